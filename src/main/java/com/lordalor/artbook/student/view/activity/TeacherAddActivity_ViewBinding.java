/*
 * Wires TeacherAddActivity's two RecyclerViews from the window's view hierarchy into its fields
 * and sends clicks on the back view to its onClick method. unbind clears those fields, detaches
 * the listener and throws if called a second time.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherAddActivity_ViewBinding implements Unbinder {
  private TeacherAddActivity target;

  /**
   * The only reference to the back view, since the activity has no field for it; unbind needs it
   * to detach the listener.
   */
  private View backClickView;

  public TeacherAddActivity_ViewBinding(TeacherAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lists are looked up by id under source and cast to RecyclerView. The back view is only
   * given a debouncing listener that forwards to onClick.
   */
  public TeacherAddActivity_ViewBinding(final TeacherAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTeacherClassifyRv = Utils.findRequiredViewAsType(source, R.id.teacher_classify_recycler_view, "field 'mTeacherClassifyRv'", RecyclerView.class);
    target.mCanInviteTeacherRv = Utils.findRequiredViewAsType(source, R.id.can_invite_teacher_recycler_view, "field 'mCanInviteTeacherRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls this.target first, so a repeated call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TeacherAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherClassifyRv = null;
    target.mCanInviteTeacherRv = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
