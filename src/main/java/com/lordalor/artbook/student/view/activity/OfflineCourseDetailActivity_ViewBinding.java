/*
 * Connects OfflineCourseDetailActivity's annotated view fields and click handler to the views of
 * its layout through ButterKnife's Utils helpers. The constructor looks up each view by id under a
 * root view, and Utils reports a view that is missing or of the wrong type. Clicks on the buy and
 * back buttons are routed to the activity's onClick. unbind reverses all of this and may be called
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

public class OfflineCourseDetailActivity_ViewBinding implements Unbinder {
  private OfflineCourseDetailActivity target;

  private View buyCourseView;
  private View backView;

  public OfflineCourseDetailActivity_ViewBinding(OfflineCourseDetailActivity target) {
    // With no root given, the lookup searches the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCourseDetailActivity_ViewBinding(final OfflineCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCourseImageIv = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'mCourseImageIv'", ImageView.class);
    target.mCourseDescTv = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'mCourseDescTv'", TextView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseNameTv'", TextView.class);
    target.mOrganizationTv = Utils.findRequiredViewAsType(source, R.id.organization, "field 'mOrganizationTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePriceTv'", TextView.class);
    target.mSignUpNumberTv = Utils.findRequiredViewAsType(source, R.id.sign_up_number, "field 'mSignUpNumberTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressTv'", TextView.class);
    // The buy button is both a field and a click source, so it is looked up once, cast for the
    // field, and also kept in buyCourseView for unbind.
    view = Utils.findRequiredView(source, R.id.buy_course, "field 'mBuyCourseTv' and method 'onClick'");
    target.mBuyCourseTv = Utils.castView(view, R.id.buy_course, "field 'mBuyCourseTv'", TextView.class);
    buyCourseView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then passes the clicked view on
    // so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has a handler but no field, so its view is kept only in backView.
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
    OfflineCourseDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseImageIv = null;
    target.mCourseDescTv = null;
    target.mCourseNameTv = null;
    target.mOrganizationTv = null;
    target.mCoursePriceTv = null;
    target.mSignUpNumberTv = null;
    target.mTimeTv = null;
    target.mAddressTv = null;
    target.mBuyCourseTv = null;

    // Removing the listeners drops their references to the activity along with the views.
    buyCourseView.setOnClickListener(null);
    buyCourseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
