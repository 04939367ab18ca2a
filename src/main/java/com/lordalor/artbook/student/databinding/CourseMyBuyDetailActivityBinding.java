/*
 * Binds the course_my_buy_detail_activity layout to typed references for its ten named child
 * views. An instance comes from one of two paths: inflate builds the layout from the resource and
 * then passes its root to bind, or bind is called directly on an existing tree. bind checks each
 * ID in a fixed order and only then calls the private constructor, so every public field of a
 * returned instance is non-null. The first ID not found stops the lookups and is reported in a
 * NullPointerException.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class CourseMyBuyDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView courseName;

  @NonNull
  public final ImageView courseThumb;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView orderNumber;

  @NonNull
  public final FontTextView payMoney;

  @NonNull
  public final FontTextView payTime;

  @NonNull
  public final FontTextView refundDate;

  @NonNull
  public final View refundDateLine;

  @NonNull
  public final LinearLayout refundDateView;

  @NonNull
  public final RelativeLayout study;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null.
   */
  private CourseMyBuyDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView courseName, @NonNull ImageView courseThumb,
      @NonNull NavigationBar navigation, @NonNull FontTextView orderNumber,
      @NonNull FontTextView payMoney, @NonNull FontTextView payTime, @NonNull FontTextView refundDate,
      @NonNull View refundDateLine, @NonNull LinearLayout refundDateView,
      @NonNull RelativeLayout study) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.courseThumb = courseThumb;
    this.navigation = navigation;
    this.orderNumber = orderNumber;
    this.payMoney = payMoney;
    this.payTime = payTime;
    this.refundDate = refundDate;
    this.refundDateLine = refundDateLine;
    this.refundDateView = refundDateView;
    this.study = study;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root keeps no layout parameters from a
   * container.
   */
  @NonNull
  public static CourseMyBuyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMyBuyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. A given parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.course_my_buy_detail_activity, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMyBuyDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.courseName;
      // findChildViewById searches the views below rootView, so the root itself never matches a
      // lookup.
      FontTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_thumb;
      ImageView courseThumb = ViewBindings.findChildViewById(rootView, id);
      if (courseThumb == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.order_number;
      FontTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay_money;
      FontTextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_time;
      FontTextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.refund_date;
      FontTextView refundDate = ViewBindings.findChildViewById(rootView, id);
      if (refundDate == null) {
        break missingId;
      }

      id = R.id.refund_date_line;
      View refundDateLine = ViewBindings.findChildViewById(rootView, id);
      if (refundDateLine == null) {
        break missingId;
      }

      id = R.id.refund_date_view;
      LinearLayout refundDateView = ViewBindings.findChildViewById(rootView, id);
      if (refundDateView == null) {
        break missingId;
      }

      id = R.id.study;
      RelativeLayout study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. A root of any other type fails this cast with a
      // ClassCastException, but only after all lookups have succeeded.
      return new CourseMyBuyDetailActivityBinding((LinearLayout) rootView, courseName, courseThumb,
          navigation, orderNumber, payMoney, payTime, refundDate, refundDateLine, refundDateView,
          study);
    }
    // id holds the ID at which the lookups stopped. For example, if courseName is found but
    // course_thumb is not, the second check breaks out and the message ends with the resource name
    // for id/course_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
