/*
 * Wires StudentOpusDetailActivity's layout into the activity: the constructor looks up each view
 * by id in a source view, stores it in the activity's field (cast where the field is typed), and
 * attaches a listener to ten views that forwards every click to the activity's single onClick
 * method. unbind reverses this by nulling the activity's fields and detaching those listeners, and
 * it may run only once. The description string passed with each lookup names the field or method
 * involved, so a missing id can be traced to its binding.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class StudentOpusDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which uses that null to reject a second call.
   */
  private StudentOpusDetailActivity target;

  /**
   * Each of the ten *ClickView fields keeps the view that received a listener so unbind can detach
   * it. For back, comment_voice_content and share, this is the only reference, since the activity
   * has no field for them.
   */
  private View likeCountClickView;

  private View teacherAvatarClickView;

  private View likeIconClickView;

  private View typeTextClickView;

  private View typeVideoClickView;

  private View typeImageClickView;

  private View typeVoiceClickView;

  private View backClickView;

  private View commentVoiceContentClickView;

  private View shareClickView;

  /**
   * Uses the activity's decor view as the search root, so every bound id must sit in the activity
   * window's hierarchy. Calling this before the layout is set means the lookups fail.
   */
  public StudentOpusDetailActivity_ViewBinding(StudentOpusDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentOpusDetailActivity_ViewBinding(final StudentOpusDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStudentAvatarIv = Utils.findRequiredViewAsType(source, R.id.student_avatar, "field 'mStudentAvatarIv'", ImageView.class);
    target.mStudentNameTv = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mStudentNameTv'", TextView.class);
    // This view both fills a field and takes a click listener, so it is fetched untyped first and
    // cast afterwards. The description names both uses.
    view = Utils.findRequiredView(source, R.id.like_count, "field 'mLikeCountTv' and method 'onClick'");
    target.mLikeCountTv = Utils.castView(view, R.id.like_count, "field 'mLikeCountTv'", TextView.class);
    likeCountClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly and only
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick, so the activity tells the sources apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.mOpusImageRv = Utils.findRequiredViewAsType(source, R.id.opus_image_recycler_view, "field 'mOpusImageRv'", RecyclerView.class);
    target.mCommentImageRv = Utils.findRequiredViewAsType(source, R.id.comment_image_recycler_view, "field 'mCommentImageRv'", RecyclerView.class);
    target.mCommentVideoRv = Utils.findRequiredViewAsType(source, R.id.comment_video_recycler_view, "field 'mCommentVideoRv'", RecyclerView.class);
    // Bound as a plain View, so no cast is applied; the same holds for mPlayPlayingV and
    // mPlayPauseV.
    target.mCommentVoiceV = Utils.findRequiredView(source, R.id.comment_voice_view, "field 'mCommentVoiceV'");
    view = Utils.findRequiredView(source, R.id.teacher_avatar, "field 'mTeacherAvatarIv' and method 'onClick'");
    target.mTeacherAvatarIv = Utils.castView(view, R.id.teacher_avatar, "field 'mTeacherAvatarIv'", ImageView.class);
    teacherAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherNameTv'", TextView.class);
    target.mTeachTimeTv = Utils.findRequiredViewAsType(source, R.id.teach_time, "field 'mTeachTimeTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education, "field 'mEducationTv'", TextView.class);
    target.mOpusScoreTv = Utils.findRequiredViewAsType(source, R.id.opus_score, "field 'mOpusScoreTv'", TextView.class);
    target.mCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTimeTv'", TextView.class);
    target.mCommentContentTextTv = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'mCommentContentTextTv'", TextView.class);
    target.mVoiceTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.voice_time_length, "field 'mVoiceTimeLengthTv'", TextView.class);
    target.mPlayPlayingV = Utils.findRequiredView(source, R.id.play_playing, "field 'mPlayPlayingV'");
    target.mPlayPauseV = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPauseV'");
    view = Utils.findRequiredView(source, R.id.like_icon, "field 'mLikeIconIv' and method 'onClick'");
    target.mLikeIconIv = Utils.castView(view, R.id.like_icon, "field 'mLikeIconIv'", ImageView.class);
    likeIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOpusDetailTv = Utils.findRequiredViewAsType(source, R.id.opus_detail, "field 'mOpusDetailTv'", TextView.class);
    target.mGradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'mGradeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_text, "field 'mTypeTextTv' and method 'onClick'");
    target.mTypeTextTv = Utils.castView(view, R.id.type_text, "field 'mTypeTextTv'", TextView.class);
    typeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_video, "field 'mTypeVideoTv' and method 'onClick'");
    target.mTypeVideoTv = Utils.castView(view, R.id.type_video, "field 'mTypeVideoTv'", TextView.class);
    typeVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_image, "field 'mTypeImageTv' and method 'onClick'");
    target.mTypeImageTv = Utils.castView(view, R.id.type_image, "field 'mTypeImageTv'", TextView.class);
    typeImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_voice, "field 'mTypeVoiceTv' and method 'onClick'");
    target.mTypeVoiceTv = Utils.castView(view, R.id.type_voice, "field 'mTypeVoiceTv'", TextView.class);
    typeVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back, comment_voice_content and share are bound only for clicks, so no cast and no activity
    // field are involved.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_voice_content, "method 'onClick'");
    commentVoiceContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Takes the target and nulls this.target before any clearing, so a repeated call throws
   * IllegalStateException instead of touching the fields twice.
   */
  @Override
  public void unbind() {
    StudentOpusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds references to the
    // views after unbinding.
    target.mStudentAvatarIv = null;
    target.mStudentNameTv = null;
    target.mLikeCountTv = null;
    target.mOpusImageRv = null;
    target.mCommentImageRv = null;
    target.mCommentVideoRv = null;
    target.mCommentVoiceV = null;
    target.mTeacherAvatarIv = null;
    target.mTeacherNameTv = null;
    target.mTeachTimeTv = null;
    target.mEducationTv = null;
    target.mOpusScoreTv = null;
    target.mCommentTimeTv = null;
    target.mCommentContentTextTv = null;
    target.mVoiceTimeLengthTv = null;
    target.mPlayPlayingV = null;
    target.mPlayPauseV = null;
    target.mLikeIconIv = null;
    target.mOpusDetailTv = null;
    target.mGradeNameTv = null;
    target.mTypeTextTv = null;
    target.mTypeVideoTv = null;
    target.mTypeImageTv = null;
    target.mTypeVoiceTv = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable. The click-view fields are then dropped as well.
    likeCountClickView.setOnClickListener(null);
    likeCountClickView = null;
    teacherAvatarClickView.setOnClickListener(null);
    teacherAvatarClickView = null;
    likeIconClickView.setOnClickListener(null);
    likeIconClickView = null;
    typeTextClickView.setOnClickListener(null);
    typeTextClickView = null;
    typeVideoClickView.setOnClickListener(null);
    typeVideoClickView = null;
    typeImageClickView.setOnClickListener(null);
    typeImageClickView = null;
    typeVoiceClickView.setOnClickListener(null);
    typeVoiceClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    commentVoiceContentClickView.setOnClickListener(null);
    commentVoiceContentClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
