/*
 * Connects CaptureResultActivity's result text view and its back handler to views under a root
 * view, and unbind clears them again. The text view is looked up as a TextView, and back taps are
 * debounced before they reach onBack.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CaptureResultActivity_ViewBinding implements Unbinder {
  private CaptureResultActivity target;

  private View view7f080067;

  @UiThread
  public CaptureResultActivity_ViewBinding(CaptureResultActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureResultActivity_ViewBinding(final CaptureResultActivity target, View source) {
    this.target = target;

    View view;
    // This fails with a labelled error if the view is missing or is not a TextView.
    target.mSweepResultTv = Utils.findRequiredViewAsType(source, R.id.sweep_result, "field 'mSweepResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureResultActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSweepResultTv = null;

    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
