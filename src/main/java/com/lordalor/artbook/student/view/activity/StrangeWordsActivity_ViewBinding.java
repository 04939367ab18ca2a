/*
 * Binds views from a StrangeWordsActivity layout to the activity's fields and sends clicks on five
 * views to the activity's onClick, then undoes all of this in unbind. The constructor looks up
 * each view by id under one root view and fails if a required view is missing or has the wrong
 * type. It keeps each clicked view so unbind can detach that view's listener. unbind may run only
 * once; a second call throws.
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
import com.lordalor.artbook.student.view.widget.flipview.FlipView;

public class StrangeWordsActivity_ViewBinding implements Unbinder {
  private StrangeWordsActivity target;

  /**
   * view7f080145 and the four fields after it exist only so unbind can reach the clicked views,
   * including the two that have no activity field.
   */
  private View view7f080145;

  private View view7f0802ed;

  private View view7f0802ee;

  private View view7f080067;

  private View view7f080147;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window content;
   * the window must already have its content when this runs.
   */
  public StrangeWordsActivity_ViewBinding(StrangeWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrangeWordsActivity_ViewBinding(final StrangeWordsActivity target, View source) {
    this.target = target;

    View view;
    target.mBookView = Utils.findRequiredViewAsType(source, R.id.book_view, "field 'mBookView'", FlipView.class);
    // The description string only feeds the error message thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.grade_parent_content_view, "field 'mGradeParentContentV' and method 'onClick'");
    target.mGradeParentContentV = view;
    view7f080145 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGradeContentV = Utils.findRequiredView(source, R.id.grade_content_view, "field 'mGradeContentV'");
    target.mGradeRv = Utils.findRequiredViewAsType(source, R.id.grade_recycler_view, "field 'mGradeRv'", RecyclerView.class);
    target.mGradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'mGradeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_left, "field 'mToLeftIv' and method 'onClick'");
    // castView fails with a message naming mToLeftIv if the view found under to_left is not an
    // ImageView.
    target.mToLeftIv = Utils.castView(view, R.id.to_left, "field 'mToLeftIv'", ImageView.class);
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_right, "field 'mToRightIv' and method 'onClick'");
    target.mToRightIv = Utils.castView(view, R.id.to_right, "field 'mToRightIv'", ImageView.class);
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back and grade_view get click handling but no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_view, "method 'onClick'");
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StrangeWordsActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code must not use them afterward.
    target.mBookView = null;
    target.mGradeParentContentV = null;
    target.mGradeContentV = null;
    target.mGradeRv = null;
    target.mGradeNameTv = null;
    target.mToLeftIv = null;
    target.mToRightIv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}
