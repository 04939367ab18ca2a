/*
 * Wires OpusChooseActivity's views in the ButterKnife manner. The constructor finds each required
 * view under a root, stores it in the activity's fields, and routes clicks on five views to the
 * activity's onClick through debouncing listeners. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may run only once per binding.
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

public class OpusChooseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private OpusChooseActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View emptyAddTeacherView;

  private View backView;

  private View applyCommentView;

  private View checkAllView;

  private View goFrontView;

  public OpusChooseActivity_ViewBinding(OpusChooseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpusChooseActivity_ViewBinding(final OpusChooseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or has the
    // wrong type.
    target.mOpusRv = Utils.findRequiredViewAsType(source, R.id.opus_recycler_view, "field 'mOpusRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.mEmptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'mEmptyTipTv'", TextView.class);
    // This id is both a bound field and a click target, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.empty_add_teacher, "field 'mAddOpusTv' and method 'onClick'");
    target.mAddOpusTv = Utils.castView(view, R.id.empty_add_teacher, "field 'mAddOpusTv'", TextView.class);
    emptyAddTeacherView = view;
    // The debouncing listener drops a click that arrives before the previous click's debounce has
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAllCheckboxIv = Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'mAllCheckboxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_comment, "method 'onClick'");
    applyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all, "method 'onClick'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_front, "method 'onClick'");
    goFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpusChooseActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpusRv = null;
    target.emptyView = null;
    target.mEmptyTipTv = null;
    target.mAddOpusTv = null;
    target.mAllCheckboxIv = null;

    // Detaching listeners stops the views from calling back into the released activity.
    emptyAddTeacherView.setOnClickListener(null);
    emptyAddTeacherView = null;
    backView.setOnClickListener(null);
    backView = null;
    applyCommentView.setOnClickListener(null);
    applyCommentView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    goFrontView.setOnClickListener(null);
    goFrontView = null;
  }
}
