/*
 * Binds CoursePaySuccessActivity's tip field and routes its back and confirm buttons to onClick
 * through debouncing listeners. Both buttons are kept so unbind can detach them; unbind works once
 * and then throws.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CoursePaySuccessActivity_ViewBinding implements Unbinder {
  private CoursePaySuccessActivity target;

  private View viewBack;

  private View viewConfirm;

  public CoursePaySuccessActivity_ViewBinding(CoursePaySuccessActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePaySuccessActivity_ViewBinding(final CoursePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, and the quoted text names the field in the error.
    target.mPaySuccessTipTv = Utils.findRequiredViewAsType(source, R.id.pay_success_tip, "field 'mPaySuccessTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePaySuccessActivity target = this.target;
    // Clearing target first makes any second call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaySuccessTipTv = null;

    // Detaching the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
