/*
 * Connects OpusUploadActivity to its layout: it looks up the image grid and the description field
 * by id, stores them in the activity's fields, and routes clicks on the back and confirm views
 * through a debouncing listener to the activity's onClick. The two clickable views are kept here
 * so unbind can detach their listeners.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class OpusUploadActivity_ViewBinding implements Unbinder {
  private OpusUploadActivity target;

  private View view7f080067;

  private View view7f0800be;

  /**
   * Uses the window's decor view as the root for every lookup, so the content view must already be
   * set.
   */
  public OpusUploadActivity_ViewBinding(OpusUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpusUploadActivity_ViewBinding(OpusUploadActivity target, View source) {
    this.target = target;

    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'mImageRv'", RecyclerView.class);
    target.mOpusDetailEt = Utils.findRequiredViewAsType(source, R.id.opus_detail, "field 'mOpusDetailEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpusUploadActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRv = null;
    target.mOpusDetailEt = null;

    // Removing the listeners stops clicks from reaching an activity whose bound fields are now
    // null.
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
  }
}
