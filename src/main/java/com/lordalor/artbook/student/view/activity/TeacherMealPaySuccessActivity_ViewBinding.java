/*
 * Binds the confirm and back buttons of TeacherMealPaySuccessActivity to its onClick through
 * debouncing click listeners. It keeps both views so unbind can remove the listeners, and a second
 * unbind throws.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherMealPaySuccessActivity_ViewBinding implements Unbinder {
  private TeacherMealPaySuccessActivity target;

  private View confirmView;

  private View backView;

  public TeacherMealPaySuccessActivity_ViewBinding(TeacherMealPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMealPaySuccessActivity_ViewBinding(final TeacherMealPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Both buttons must exist in the layout; each gets its own listener, but both call the same
    // onClick, which closes the screen.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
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
  }

  @Override
  public void unbind() {
    // Only the listeners are cleared, since this activity has no bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
