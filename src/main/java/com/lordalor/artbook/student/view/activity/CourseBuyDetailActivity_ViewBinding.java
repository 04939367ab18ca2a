/*
 * Butter Knife binding for CourseBuyDetailActivity. The constructor assigns the twelve view fields
 * from the window's views and wires the back and go-study buttons to onClick. unbind nulls those
 * fields and detaches both listeners.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CourseBuyDetailActivity_ViewBinding implements Unbinder {
  private CourseBuyDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the go-study view.
   */
  private View goStudyView;

  private View backView;

  public CourseBuyDetailActivity_ViewBinding(CourseBuyDetailActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseBuyDetailActivity_ViewBinding(final CourseBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has the wrong type, and the message
    // names the field.
    target.mCourseImageIv = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'mCourseImageIv'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseNameTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePriceTv'", TextView.class);
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoneyTv'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumberTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTimeTv'", TextView.class);
    target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_status, "field 'mCourseStatusTv'", TextView.class);
    target.mStatusDescTv = Utils.findRequiredViewAsType(source, R.id.status_desc, "field 'mStatusDescTv'", TextView.class);
    // The go-study view is both a field and a click target, so it is found once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.go_study, "field 'mGoStudyIv' and method 'onClick'");
    target.mGoStudyIv = Utils.castView(view, R.id.go_study, "field 'mGoStudyIv'", ImageView.class);
    goStudyView = view;
    // Debounced clicks go to the same onClick as back, and the activity tells them apart by view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The refund-date row and its divider are bound as plain Views because the activity only
    // toggles their visibility.
    target.mRefundDateV = Utils.findRequiredView(source, R.id.refund_date_view, "field 'mRefundDateV'");
    target.mRefundDateLineV = Utils.findRequiredView(source, R.id.refund_date_line, "field 'mRefundDateLineV'");
    target.mRefundDateTv = Utils.findRequiredViewAsType(source, R.id.refund_date, "field 'mRefundDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CourseBuyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mCourseImageIv = null;
    target.mCourseNameTv = null;
    target.mCoursePriceTv = null;
    target.mPayMoneyTv = null;
    target.mOrderNumberTv = null;
    target.mPayTimeTv = null;
    target.mCourseStatusTv = null;
    target.mStatusDescTv = null;
    target.mGoStudyIv = null;
    target.mRefundDateV = null;
    target.mRefundDateLineV = null;
    target.mRefundDateTv = null;

    // Detaching both listeners means the views no longer reach the activity after unbinding.
    goStudyView.setOnClickListener(null);
    goStudyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
