/*
 * Wires a teacher work detail screen to its layout. The constructor looks up every view that the
 * screen's fields need and stores it on the target. It then puts one click listener on each of
 * five tappable views, and all five forward to the target's single onClick, which must tell them
 * apart by view. unbind undoes both steps and may run only once; after it the target's view fields
 * are null again.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.widget.flowlayout.TagFlowLayout;

/**
 * Binds the work and teacher views; support, look-detail, share, back and work-image taps go to
 * onClick.
 */
public class TeacherOpusDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private TeacherOpusDetailActivity target;

  /**
   * The five clickable views are kept only so that unbind can detach their listeners; the other
   * views found are stored on the target alone.
   */
  private View viewSupport;

  private View viewLookDetail;

  private View viewShare;

  private View viewBack;

  private View viewOpusImage;

  public TeacherOpusDetailActivity_ViewBinding(TeacherOpusDetailActivity target) {
    // With no view given, lookups start from the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherOpusDetailActivity_ViewBinding(final TeacherOpusDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.mOpusNameTv = Utils.findRequiredViewAsType(source, R.id.opus_name, "field 'mOpusNameTv'", TextView.class);
    target.mOpusDescTv = Utils.findRequiredViewAsType(source, R.id.opus_desc, "field 'mOpusDescTv'", TextView.class);
    target.mTeacherAvatarIv = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'mTeacherAvatarIv'", ImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherNameTv'", TextView.class);
    target.mTeacherTagFl = Utils.findRequiredViewAsType(source, R.id.teacher_tag_flow_layout, "field 'mTeacherTagFl'", TagFlowLayout.class);
    target.mTeachTimeTv = Utils.findRequiredViewAsType(source, R.id.teach_time, "field 'mTeachTimeTv'", TextView.class);
    target.mTeacherDescTv = Utils.findRequiredViewAsType(source, R.id.teacher_desc, "field 'mTeacherDescTv'", TextView.class);
    target.mLikeIconIv = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'mLikeIconIv'", ImageView.class);
    target.mSupportCountTv = Utils.findRequiredViewAsType(source, R.id.support_count, "field 'mSupportCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.support, "method 'onClick'");
    viewSupport = view;
    // A debouncing listener drops a tap that follows another before the main thread has re-enabled
    // clicks, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'mLookDetailTv' and method 'onClick'");
    // look_detail is both a field and a click target, so it is found once as a plain View for the
    // listener and then cast for the field.
    target.mLookDetailTv = Utils.castView(view, R.id.look_detail, "field 'mLookDetailTv'", TextView.class);
    viewLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opus_image, "field 'mOpusImageIv' and method 'onClick'");
    target.mOpusImageIv = Utils.castView(view, R.id.opus_image, "field 'mOpusImageIv'", ImageView.class);
    viewOpusImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherOpusDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it touches fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpusNameTv = null;
    target.mOpusDescTv = null;
    target.mTeacherAvatarIv = null;
    target.mTeacherNameTv = null;
    target.mTeacherTagFl = null;
    target.mTeachTimeTv = null;
    target.mTeacherDescTv = null;
    target.mLikeIconIv = null;
    target.mSupportCountTv = null;
    target.mLookDetailTv = null;
    target.mOpusImageIv = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    viewSupport.setOnClickListener(null);
    viewSupport = null;
    viewLookDetail.setOnClickListener(null);
    viewLookDetail = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOpusImage.setOnClickListener(null);
    viewOpusImage = null;
  }
}
