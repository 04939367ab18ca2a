/*
 * Binds the preview screen's photo, border, frame and cycle views into the activity and routes the
 * close, confirm and next_change clicks to its single onBack handler. The constructor performs the
 * lookups and attaches the listeners, and unbind clears the fields and detaches the listeners
 * exactly once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class OpusPreviewActivity_ViewBinding implements Unbinder {
  private OpusPreviewActivity target;

  /**
   * Kept only so unbind can remove the click listeners; close and confirm have no field in the
   * activity.
   */
  private View nextChangeView;

  private View closeView;

  private View confirmView;

  public OpusPreviewActivity_ViewBinding(OpusPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpusPreviewActivity_ViewBinding(final OpusPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mOpusImageIv = Utils.findRequiredViewAsType(source, R.id.opus_image, "field 'mOpusImageIv'", ImageView.class);
    // next_change is found once and serves as both the mNextChangeTv field and an onBack click
    // target.
    view = Utils.findRequiredView(source, R.id.next_change, "field 'mNextChangeTv' and method 'onBack'");
    target.mNextChangeTv = Utils.castView(view, R.id.next_change, "field 'mNextChangeTv'", TextView.class);
    nextChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBack receives all three clicks and tells them apart by the view it is given.
        target.onBack(p0);
      }
    });
    target.mFrameBorderIv = Utils.findRequiredViewAsType(source, R.id.frame_border, "field 'mFrameBorderIv'", ImageView.class);
    target.mFrameV = Utils.findRequiredView(source, R.id.frame_view, "field 'mFrameV'");
    view = Utils.findRequiredView(source, R.id.close, "method 'onBack'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onBack'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpusPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind throws.
    this.target = null;

    target.mOpusImageIv = null;
    target.mNextChangeTv = null;
    target.mFrameBorderIv = null;
    target.mFrameV = null;

    // Removing the listeners drops the references they hold to the activity.
    nextChangeView.setOnClickListener(null);
    nextChangeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
