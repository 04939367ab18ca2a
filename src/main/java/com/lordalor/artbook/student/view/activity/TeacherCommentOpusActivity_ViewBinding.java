/*
 * Looks up the activity's tab views and both RecyclerViews under a root view and stores them in
 * its fields. It also routes clicks on the two tab views and the back view to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners, and it may run
 * only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherCommentOpusActivity_ViewBinding implements Unbinder {
  private TeacherCommentOpusActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f080347;

  private View view7f08014c;

  private View view7f080067;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public TeacherCommentOpusActivity_ViewBinding(TeacherCommentOpusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCommentOpusActivity_ViewBinding(final TeacherCommentOpusActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView fail, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.wait_comment_view, "field 'mWaitCommentV' and method 'onClick'");
    target.mWaitCommentV = view;
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWaitCommentTabV = Utils.findRequiredView(source, R.id.wait_comment_tab, "field 'mWaitCommentTabV'");
    view = Utils.findRequiredView(source, R.id.had_comment_view, "field 'mHadCommentV' and method 'onClick'");
    target.mHadCommentV = view;
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHadCommentTabV = Utils.findRequiredView(source, R.id.had_comment_tab, "field 'mHadCommentTabV'");
    target.mWaitCommentOpusRv = Utils.findRequiredViewAsType(source, R.id.wait_comment_opus_recycler_view, "field 'mWaitCommentOpusRv'", RecyclerView.class);
    target.mHadCommentOpusRv = Utils.findRequiredViewAsType(source, R.id.had_comment_opus_recycler_view, "field 'mHadCommentOpusRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherCommentOpusActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitCommentV = null;
    target.mWaitCommentTabV = null;
    target.mHadCommentV = null;
    target.mHadCommentTabV = null;
    target.mWaitCommentOpusRv = null;
    target.mHadCommentOpusRv = null;

    // Detaches the click listeners so the views no longer call back into the activity.
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
