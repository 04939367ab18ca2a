/*
 * Attaches debouncing click listeners that forward taps on the back, upload and choose views to
 * the activity's onClick. Each view is kept so unbind can detach its listener. No fields of the
 * activity are set.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherInviteActivity_ViewBinding implements Unbinder {
  private TeacherInviteActivity target;

  private View view7f080067;

  private View view7f080327;

  private View view7f0800a3;

  /**
   * Searches under the window's decor view.
   */
  public TeacherInviteActivity_ViewBinding(TeacherInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInviteActivity_ViewBinding(final TeacherInviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView fail with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_work, "method 'onClick'");
    view7f080327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_work, "method 'onClick'");
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherInviteActivity target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops later taps from reaching the unbound activity.
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080327.setOnClickListener(null);
    view7f080327 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}
