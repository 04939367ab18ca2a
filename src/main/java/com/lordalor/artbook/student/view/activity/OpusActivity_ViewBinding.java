/*
 * Connects OpusActivity's bound fields to views looked up under a source view. Clicks on the three
 * tab views and on the back button are routed to target.onClick through DebouncingOnClickListener.
 * The clicked views are also kept here, so that unbind can detach their listeners after it nulls
 * the target's fields. unbind may be called only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class OpusActivity_ViewBinding implements Unbinder {
  private OpusActivity target;

  private View studentOpusClickView;
  private View teacherOpusClickView;
  private View myOpusClickView;
  private View backClickView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public OpusActivity_ViewBinding(OpusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpusActivity_ViewBinding(final OpusActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error that Utils raises when
    // this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.student_opus_view, "field 'mStudentOpusV' and method 'onClick'");
    target.mStudentOpusV = view;
    studentOpusClickView = view;
    // The debouncing listener filters out rapid repeated clicks before it calls doClick, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStudentOpusTabV = Utils.findRequiredView(source, R.id.student_opus_tab, "field 'mStudentOpusTabV'");
    view = Utils.findRequiredView(source, R.id.teacher_opus_view, "field 'mTeacherOpusV' and method 'onClick'");
    target.mTeacherOpusV = view;
    teacherOpusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeacherOpusTabV = Utils.findRequiredView(source, R.id.teacher_opus_tab, "field 'mTeacherOpusTabV'");
    view = Utils.findRequiredView(source, R.id.my_opus_view, "field 'mMyOpusV' and method 'onClick'");
    target.mMyOpusV = view;
    myOpusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyOpusTabV = Utils.findRequiredView(source, R.id.my_opus_tab, "field 'mMyOpusTabV'");
    target.mStudentOpusRv = Utils.findRequiredViewAsType(source, R.id.student_opus_recycler_view, "field 'mStudentOpusRv'", RecyclerView.class);
    target.mTeacherOpusRv = Utils.findRequiredViewAsType(source, R.id.teacher_opus_recycler_view, "field 'mTeacherOpusRv'", RecyclerView.class);
    target.mMyOpusRv = Utils.findRequiredViewAsType(source, R.id.my_opus_recycler_view, "field 'mMyOpusRv'", RecyclerView.class);
    // The back button has no field on the target. Only its listener is bound, and the view is held
    // here so the listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpusActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException, instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentOpusV = null;
    target.mStudentOpusTabV = null;
    target.mTeacherOpusV = null;
    target.mTeacherOpusTabV = null;
    target.mMyOpusV = null;
    target.mMyOpusTabV = null;
    target.mStudentOpusRv = null;
    target.mTeacherOpusRv = null;
    target.mMyOpusRv = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    studentOpusClickView.setOnClickListener(null);
    studentOpusClickView = null;
    teacherOpusClickView.setOnClickListener(null);
    teacherOpusClickView = null;
    myOpusClickView.setOnClickListener(null);
    myOpusClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
