/*
 * Binds the opus_detail_student_activity layout to typed, final view fields, using the same
 * inflate-then-bind path as the other detail binding. This layout has its own set of 28 views,
 * including like, share, grade and student avatar/name views. Both inflate overloads hand the
 * inflated root to bind. Bind looks up every id in declaration order and constructs the binding
 * only when none is missing; otherwise it throws with the first missing id's resource name. The
 * root view has to be a LinearLayout.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class OpusDetailStudentActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is cast to LinearLayout at the end of bind, after all
   * lookups, so a missing view is reported before a root of the wrong type can fail.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is non-null on any instance, because the single constructor call happens in
   * bind after all 28 null checks have passed.
   */
  @NonNull
  public final FontTextView commentContentText;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final FontTextView commentTime;

  @NonNull
  public final LinearLayout commentTypeButtonGroupView;

  @NonNull
  public final RecyclerView commentVideoRv;

  @NonNull
  public final LinearLayout commentVoiceContent;

  @NonNull
  public final LinearLayout commentVoiceView;

  @NonNull
  public final FontTextView education;

  @NonNull
  public final FontTextView gradeName;

  @NonNull
  public final FontTextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView opusDetail;

  @NonNull
  public final RecyclerView opusImageRv;

  @NonNull
  public final FontTextView opusScore;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final LottieAnimationView playPlaying;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RoundImageView studentAvatar;

  @NonNull
  public final FontTextView studentName;

  @NonNull
  public final FontTextView teachTime;

  @NonNull
  public final RoundImageView teacherAvatar;

  @NonNull
  public final FontTextView teacherName;

  @NonNull
  public final FontTextView typeImage;

  @NonNull
  public final FontTextView typeText;

  @NonNull
  public final FontTextView typeVideo;

  @NonNull
  public final FontTextView typeVoice;

  @NonNull
  public final FontTextView voiceTimeLength;

  /**
   * Private, leaving bind as the sole factory. The parameters are positional, and adjacent ones
   * often share a type (FontTextView, ImageView, RoundImageView), so a reordering that bind's call
   * does not match compiles but binds the wrong views.
   */
  private OpusDetailStudentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView commentContentText, @NonNull RecyclerView commentImageRv,
      @NonNull FontTextView commentTime, @NonNull LinearLayout commentTypeButtonGroupView,
      @NonNull RecyclerView commentVideoRv, @NonNull LinearLayout commentVoiceContent,
      @NonNull LinearLayout commentVoiceView, @NonNull FontTextView education,
      @NonNull FontTextView gradeName, @NonNull FontTextView likeCount,
      @NonNull ImageView likeIcon, @NonNull NavigationBar navigation,
      @NonNull FontTextView opusDetail, @NonNull RecyclerView opusImageRv,
      @NonNull FontTextView opusScore, @NonNull ImageView playPause,
      @NonNull LottieAnimationView playPlaying, @NonNull ImageView share,
      @NonNull RoundImageView studentAvatar, @NonNull FontTextView studentName,
      @NonNull FontTextView teachTime, @NonNull RoundImageView teacherAvatar,
      @NonNull FontTextView teacherName, @NonNull FontTextView typeImage,
      @NonNull FontTextView typeText, @NonNull FontTextView typeVideo,
      @NonNull FontTextView typeVoice, @NonNull FontTextView voiceTimeLength) {
    this.rootView = rootView;
    this.commentContentText = commentContentText;
    this.commentImageRv = commentImageRv;
    this.commentTime = commentTime;
    this.commentTypeButtonGroupView = commentTypeButtonGroupView;
    this.commentVideoRv = commentVideoRv;
    this.commentVoiceContent = commentVoiceContent;
    this.commentVoiceView = commentVoiceView;
    this.education = education;
    this.gradeName = gradeName;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.navigation = navigation;
    this.opusDetail = opusDetail;
    this.opusImageRv = opusImageRv;
    this.opusScore = opusScore;
    this.playPause = playPause;
    this.playPlaying = playPlaying;
    this.share = share;
    this.studentAvatar = studentAvatar;
    this.studentName = studentName;
    this.teachTime = teachTime;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
    this.typeImage = typeImage;
    this.typeText = typeText;
    this.typeVideo = typeVideo;
    this.typeVoice = typeVoice;
    this.voiceTimeLength = voiceTimeLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusDetailStudentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusDetailStudentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams; attachToRoot stays false. With
    // true, the returned view would be the parent itself, not the LinearLayout that bind expects.
    // Passing true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.opus_detail_student_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails, the exception comes after the root may already have been added to parent,
    // so the view remains attached with no binding returned.
    return bind(root);
  }

  @NonNull
  public static OpusDetailStudentActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup and left unchanged by break, so after the block it
    // names the view that was not found. For example, if like_icon is absent, the ten lookups
    // before it pass, id equals R.id.like_icon, and nothing after it is searched.
    missingId: {
      id = R.id.comment_content_text;
      FontTextView commentContentText = ViewBindings.findChildViewById(rootView, id);
      if (commentContentText == null) {
        break missingId;
      }

      id = R.id.commentImageRv;
      RecyclerView commentImageRv = ViewBindings.findChildViewById(rootView, id);
      if (commentImageRv == null) {
        break missingId;
      }

      id = R.id.comment_time;
      FontTextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_type_button_group_view;
      LinearLayout commentTypeButtonGroupView = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeButtonGroupView == null) {
        break missingId;
      }

      id = R.id.commentVideoRv;
      RecyclerView commentVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (commentVideoRv == null) {
        break missingId;
      }

      id = R.id.comment_voice_content;
      LinearLayout commentVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (commentVoiceContent == null) {
        break missingId;
      }

      id = R.id.comment_voice_view;
      LinearLayout commentVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (commentVoiceView == null) {
        break missingId;
      }

      id = R.id.education;
      FontTextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.gradeName;
      // The search covers descendants of rootView. A view found under this id but of a different
      // class throws ClassCastException at the assignment rather than taking the break path.
      FontTextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.like_count;
      FontTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.opus_detail;
      FontTextView opusDetail = ViewBindings.findChildViewById(rootView, id);
      if (opusDetail == null) {
        break missingId;
      }

      id = R.id.opusImageRv;
      RecyclerView opusImageRv = ViewBindings.findChildViewById(rootView, id);
      if (opusImageRv == null) {
        break missingId;
      }

      id = R.id.opus_score;
      FontTextView opusScore = ViewBindings.findChildViewById(rootView, id);
      if (opusScore == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_playing;
      LottieAnimationView playPlaying = ViewBindings.findChildViewById(rootView, id);
      if (playPlaying == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.student_avatar;
      RoundImageView studentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatar == null) {
        break missingId;
      }

      id = R.id.student_name;
      FontTextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.teach_time;
      FontTextView teachTime = ViewBindings.findChildViewById(rootView, id);
      if (teachTime == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      RoundImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      FontTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.type_image;
      FontTextView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.type_text;
      FontTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.type_video;
      FontTextView typeVideo = ViewBindings.findChildViewById(rootView, id);
      if (typeVideo == null) {
        break missingId;
      }

      id = R.id.type_voice;
      FontTextView typeVoice = ViewBindings.findChildViewById(rootView, id);
      if (typeVoice == null) {
        break missingId;
      }

      id = R.id.voice_time_length;
      FontTextView voiceTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeLength == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The argument list has to follow the
      // constructor's declared order, not the order of the lookups.
      return new OpusDetailStudentActivityBinding((LinearLayout) rootView, commentContentText,
          commentImageRv, commentTime, commentTypeButtonGroupView, commentVideoRv,
          commentVoiceContent, commentVoiceView, education, gradeName, likeCount, likeIcon,
          navigation, opusDetail, opusImageRv, opusScore, playPause, playPlaying, share,
          studentAvatar, studentName, teachTime, teacherAvatar, teacherName, typeImage, typeText,
          typeVideo, typeVoice, voiceTimeLength);
    }
    // Turns the failing numeric id into its package:type/entry name, for example
    // "<package>:id/like_icon", which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
