/*
 * Binds the detail screen's views into the activity's fields and routes nine clickable views to
 * its single onClick handler, then undoes all of it in unbind. The constructor looks up each id
 * under the source view, assigns text, image, list and plain views to the activity, and attaches a
 * debouncing click listener wherever a click is bound. The views that carry listeners are also
 * kept here, so unbind can later detach them. The constructor must run before the activity touches
 * any bound field, and unbind may run only once.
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

public class OpusDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value means the bindings have been
   * cleared.
   */
  private OpusDetailActivity target;

  /**
   * This and the following View fields keep the clickable views only so that unbind can remove
   * their listeners; back, invite_comment and comment_voice_content have no activity field and are
   * reachable only through these.
   */
  private View teacherAvatarView;

  private View nextCommentView;

  private View typeTextView;

  private View typeVideoView;

  private View typeImageView;

  private View typeVoiceView;

  private View backView;

  private View inviteCommentView;

  private View commentVoiceContentView;

  public OpusDetailActivity_ViewBinding(OpusDetailActivity target) {
    // Uses the window's decor view as the lookup root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OpusDetailActivity_ViewBinding(final OpusDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, so the layout must
    // contain every id bound below with a compatible class.
    target.mOpusDetailTv = Utils.findRequiredViewAsType(source, R.id.opus_detail, "field 'mOpusDetailTv'", TextView.class);
    target.mTeachTimeTv = Utils.findRequiredViewAsType(source, R.id.teach_time, "field 'mTeachTimeTv'", TextView.class);
    target.mOpusImageRv = Utils.findRequiredViewAsType(source, R.id.opus_image_recycler_view, "field 'mOpusImageRv'", RecyclerView.class);
    target.mCommentImageRv = Utils.findRequiredViewAsType(source, R.id.comment_image_recycler_view, "field 'mCommentImageRv'", RecyclerView.class);
    target.mCommentVideoRv = Utils.findRequiredViewAsType(source, R.id.comment_video_recycler_view, "field 'mCommentVideoRv'", RecyclerView.class);
    target.mCommentVoiceV = Utils.findRequiredView(source, R.id.comment_voice_view, "field 'mCommentVoiceV'");
    // Views bound both as a field and as a click target are looked up once, then cast, and that
    // one instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.teacher_avatar, "field 'mTeacherAvatarIv' and method 'onClick'");
    target.mTeacherAvatarIv = Utils.castView(view, R.id.teacher_avatar, "field 'mTeacherAvatarIv'", ImageView.class);
    teacherAvatarView = view;
    // The listener captures the final constructor parameter rather than this.target, so it keeps
    // calling the activity until unbind removes it; the debouncing base class drops a click that
    // arrives before clicks are re-enabled after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click targets call this same onClick, so the clicked view passed in is the only
        // thing that tells them apart.
        target.onClick(p0);
      }
    });
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherNameTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education, "field 'mEducationTv'", TextView.class);
    target.mOpusScoreTv = Utils.findRequiredViewAsType(source, R.id.opus_score, "field 'mOpusScoreTv'", TextView.class);
    target.mCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTimeTv'", TextView.class);
    target.mCommentContentTextTv = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'mCommentContentTextTv'", TextView.class);
    target.mCommentV = Utils.findRequiredView(source, R.id.comment_view, "field 'mCommentV'");
    target.mNoCommentTipV = Utils.findRequiredView(source, R.id.no_comment_tip_view, "field 'mNoCommentTipV'");
    target.mCommentTypeButtonGroupV = Utils.findRequiredView(source, R.id.comment_type_button_group_view, "field 'mCommentTypeButtonGroupV'");
    target.mVoiceTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.voice_time_length, "field 'mVoiceTimeLengthTv'", TextView.class);
    target.mPlayPlayingV = Utils.findRequiredView(source, R.id.play_playing, "field 'mPlayPlayingV'");
    target.mPlayPauseV = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPauseV'");
    view = Utils.findRequiredView(source, R.id.next_comment, "field 'mNextCommentTv' and method 'onClick'");
    target.mNextCommentTv = Utils.castView(view, R.id.next_comment, "field 'mNextCommentTv'", TextView.class);
    nextCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_text, "field 'mTypeTextTv' and method 'onClick'");
    target.mTypeTextTv = Utils.castView(view, R.id.type_text, "field 'mTypeTextTv'", TextView.class);
    typeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_video, "field 'mTypeVideoTv' and method 'onClick'");
    target.mTypeVideoTv = Utils.castView(view, R.id.type_video, "field 'mTypeVideoTv'", TextView.class);
    typeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_image, "field 'mTypeImageTv' and method 'onClick'");
    target.mTypeImageTv = Utils.castView(view, R.id.type_image, "field 'mTypeImageTv'", TextView.class);
    typeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_voice, "field 'mTypeVoiceTv' and method 'onClick'");
    target.mTypeVoiceTv = Utils.castView(view, R.id.type_voice, "field 'mTypeVoiceTv'", TextView.class);
    typeVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_comment, "method 'onClick'");
    inviteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_voice_content, "method 'onClick'");
    commentVoiceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpusDetailActivity target = this.target;
    // The activity is copied into a local and the field is cleared first, so a second unbind
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto views after it is torn down.
    target.mOpusDetailTv = null;
    target.mTeachTimeTv = null;
    target.mOpusImageRv = null;
    target.mCommentImageRv = null;
    target.mCommentVideoRv = null;
    target.mCommentVoiceV = null;
    target.mTeacherAvatarIv = null;
    target.mTeacherNameTv = null;
    target.mEducationTv = null;
    target.mOpusScoreTv = null;
    target.mCommentTimeTv = null;
    target.mCommentContentTextTv = null;
    target.mCommentV = null;
    target.mNoCommentTipV = null;
    target.mCommentTypeButtonGroupV = null;
    target.mVoiceTimeLengthTv = null;
    target.mPlayPlayingV = null;
    target.mPlayPauseV = null;
    target.mNextCommentTv = null;
    target.mTypeTextTv = null;
    target.mTypeVideoTv = null;
    target.mTypeImageTv = null;
    target.mTypeVoiceTv = null;

    // Removing each listener breaks the view-to-listener-to-activity reference; these fields are
    // non-null here because the constructor either set all of them or threw.
    teacherAvatarView.setOnClickListener(null);
    teacherAvatarView = null;
    nextCommentView.setOnClickListener(null);
    nextCommentView = null;
    typeTextView.setOnClickListener(null);
    typeTextView = null;
    typeVideoView.setOnClickListener(null);
    typeVideoView = null;
    typeImageView.setOnClickListener(null);
    typeImageView = null;
    typeVoiceView.setOnClickListener(null);
    typeVoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    inviteCommentView.setOnClickListener(null);
    inviteCommentView = null;
    commentVoiceContentView.setOnClickListener(null);
    commentVoiceContentView = null;
  }
}
