/*
 * Binds OfflineCourseOrderDetailActivity's nine view fields and its back-button click to the
 * layout through ButterKnife's Utils lookups, which report a view that is missing or of the wrong
 * type. The constructor fills the fields and wires the listener; unbind clears them and may run
 * only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class OfflineCourseOrderDetailActivity_ViewBinding implements Unbinder {
  private OfflineCourseOrderDetailActivity target;

  private View backView;

  public OfflineCourseOrderDetailActivity_ViewBinding(OfflineCourseOrderDetailActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCourseOrderDetailActivity_ViewBinding(final OfflineCourseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatusTv'", TextView.class);
    target.mCourseImageIv = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'mCourseImageIv'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseNameTv'", TextView.class);
    target.mOrganizationTv = Utils.findRequiredViewAsType(source, R.id.organization, "field 'mOrganizationTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTimeTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressTv'", TextView.class);
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoneyTv'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumberTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTimeTv'", TextView.class);
    // back has no field, only the click handler, so its view is kept in backView purely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Repeated rapid clicks are suppressed, and the rest go to onClick, which finishes the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineCourseOrderDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than touching nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderStatusTv = null;
    target.mCourseImageIv = null;
    target.mCourseNameTv = null;
    target.mOrganizationTv = null;
    target.mStartTimeTv = null;
    target.mAddressTv = null;
    target.mPayMoneyTv = null;
    target.mOrderNumberTv = null;
    target.mPayTimeTv = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
