/*
 * Gives typed, non-null handles to the views of the opus_detail_activity layout, so callers do not
 * repeat id lookups. Both inflate overloads end in bind. Bind searches the tree for every required
 * id and only then calls the private constructor, so an instance exists only once all 27 views
 * were found. A missing view stops binding with an exception that names its resource id. The
 * layout root must be a LinearLayout, which getRoot hands back; the view fields are final and stay
 * fixed once bound.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class OpusDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Bind casts the incoming view to LinearLayout only
   * after every lookup has succeeded, so a missing id is reported before a wrong root type can
   * fail the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, by the constructor. Bind is the only caller and
   * returns only when every lookup succeeded, so no field is null on an instance.
   */
  @NonNull
  public final RelativeLayout applyPreview;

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
  public final NestedScrollView commentView;

  @NonNull
  public final LinearLayout commentVoiceContent;

  @NonNull
  public final LinearLayout commentVoiceView;

  @NonNull
  public final FontTextView education;

  @NonNull
  public final FontTextView emptyTip;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final LinearLayout noCommentTipView;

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
  public final LinearLayout scoreView;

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
   * Only bind can call this private constructor. The arguments are positional and many share the
   * FontTextView type, so changing the parameter order without changing bind's call would swap
   * views with no compile error.
   */
  private OpusDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout applyPreview, @NonNull FontTextView commentContentText,
      @NonNull RecyclerView commentImageRv, @NonNull FontTextView commentTime,
      @NonNull LinearLayout commentTypeButtonGroupView, @NonNull RecyclerView commentVideoRv,
      @NonNull NestedScrollView commentView, @NonNull LinearLayout commentVoiceContent,
      @NonNull LinearLayout commentVoiceView, @NonNull FontTextView education,
      @NonNull FontTextView emptyTip, @NonNull NavigationBar navigation,
      @NonNull LinearLayout noCommentTipView, @NonNull FontTextView opusDetail,
      @NonNull RecyclerView opusImageRv, @NonNull FontTextView opusScore,
      @NonNull ImageView playPause, @NonNull LottieAnimationView playPlaying,
      @NonNull LinearLayout scoreView, @NonNull FontTextView teachTime,
      @NonNull RoundImageView teacherAvatar, @NonNull FontTextView teacherName,
      @NonNull FontTextView typeImage, @NonNull FontTextView typeText,
      @NonNull FontTextView typeVideo, @NonNull FontTextView typeVoice,
      @NonNull FontTextView voiceTimeLength) {
    this.rootView = rootView;
    this.applyPreview = applyPreview;
    this.commentContentText = commentContentText;
    this.commentImageRv = commentImageRv;
    this.commentTime = commentTime;
    this.commentTypeButtonGroupView = commentTypeButtonGroupView;
    this.commentVideoRv = commentVideoRv;
    this.commentView = commentView;
    this.commentVoiceContent = commentVoiceContent;
    this.commentVoiceView = commentVoiceView;
    this.education = education;
    this.emptyTip = emptyTip;
    this.navigation = navigation;
    this.noCommentTipView = noCommentTipView;
    this.opusDetail = opusDetail;
    this.opusImageRv = opusImageRv;
    this.opusScore = opusScore;
    this.playPause = playPause;
    this.playPlaying = playPlaying;
    this.scoreView = scoreView;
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

  /**
   * Inflates with no container. The layout root's own layout_ attributes then have no parent to
   * build LayoutParams from, and the root is left detached.
   */
  @NonNull
  public static OpusDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. The parent is still handed to the inflater so that the root's layout params
   * are built for that container.
   */
  @NonNull
  public static OpusDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true and a non-null parent, LayoutInflater returns
    // the parent rather than the layout root, and bind would then start its search and its cast
    // from the wrong view. Adding the view by hand afterwards keeps root pointing at the layout
    // itself.
    View root = inflater.inflate(R.layout.opus_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups run. If bind throws, the inflated view stays inside
    // parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static OpusDetailActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup leaves the labelled block through break, skipping the return; id still holds
    // the id that failed. For example, if comment_time is absent, the three lookups before it
    // succeed, id equals R.id.comment_time at the break, and the later ids are never checked.
    missingId: {
      id = R.id.apply_preview;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id. The generic result is cast at this assignment, so a view of another class under
      // the same id throws ClassCastException here instead of breaking.
      RelativeLayout applyPreview = ViewBindings.findChildViewById(rootView, id);
      if (applyPreview == null) {
        break missingId;
      }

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

      id = R.id.comment_view;
      NestedScrollView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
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

      id = R.id.empty_tip;
      FontTextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_comment_tip_view;
      LinearLayout noCommentTipView = ViewBindings.findChildViewById(rootView, id);
      if (noCommentTipView == null) {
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

      id = R.id.scoreView;
      LinearLayout scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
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

      // Reached only when all 27 lookups returned a view. The argument order must match the
      // constructor's parameter order exactly.
      return new OpusDetailActivityBinding((LinearLayout) rootView, applyPreview,
          commentContentText, commentImageRv, commentTime, commentTypeButtonGroupView,
          commentVideoRv, commentView, commentVoiceContent, commentVoiceView, education, emptyTip,
          navigation, noCommentTipView, opusDetail, opusImageRv, opusScore, playPause, playPlaying,
          scoreView, teachTime, teacherAvatar, teacherName, typeImage, typeText, typeVideo,
          typeVoice, voiceTimeLength);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // "<package>:id/comment_time". The id comes from R, so a name exists for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
