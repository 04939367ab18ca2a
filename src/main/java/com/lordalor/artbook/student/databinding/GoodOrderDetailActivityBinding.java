/*
 * Binds the good_order_detail_activity layout to 32 typed child references under a LinearLayout
 * root. inflate builds the layout and forwards its root to bind, which looks up every child by id,
 * stops at the first that is missing and throws with its resource name, and otherwise passes them
 * all to the private constructor. The children include four parallel groups, for pay, send,
 * receive and refund, each made of a time text, a line view and a LinearLayout container, and
 * every member of each group is required.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

/**
 * Since the constructor is private and bind checks every lookup, any instance has all 32 child
 * fields non-null.
 */
public final class GoodOrderDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is why bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and filled from the id whose snake_case spelling matches the
   * field name, for example nameAndPhone from R.id.name_and_phone.
   */
  @NonNull
  public final FontTextView addressDetail;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final FontTextView confirmReceive;

  @NonNull
  public final FontTextView copy;

  @NonNull
  public final ImageView goodCoinType;

  @NonNull
  public final FontTextView goodName;

  @NonNull
  public final FontTextView goodPrice;

  /**
   * Typed as the project's RoundImageView, so the view under good_thumb must be that class or a
   * subclass or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RoundImageView goodThumb;

  /**
   * logisticsCompany, logisticsNumber and their logisticsView container are required like every
   * other child; bind has no optional views for this layout.
   */
  @NonNull
  public final FontTextView logisticsCompany;

  @NonNull
  public final FontTextView logisticsNumber;

  @NonNull
  public final LinearLayout logisticsView;

  @NonNull
  public final FontTextView nameAndPhone;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView orderNumber;

  @NonNull
  public final FontTextView orderStatus;

  @NonNull
  public final ImageView payCoinType;

  @NonNull
  public final FontTextView payMoney;

  @NonNull
  public final FontTextView payTime;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under pay_time_line and this
   * assignment can never fail a cast, unlike the typed fields.
   */
  @NonNull
  public final View payTimeLine;

  @NonNull
  public final LinearLayout payTimeView;

  @NonNull
  public final FontTextView payType;

  @NonNull
  public final FontTextView receiveTime;

  @NonNull
  public final View receiveTimeLine;

  @NonNull
  public final LinearLayout receiveTimeView;

  @NonNull
  public final FontTextView refund;

  @NonNull
  public final FontTextView refundTime;

  /**
   * Also plain View, as with payTimeLine, so only the absence of refund_time_line can make its
   * lookup fail bind.
   */
  @NonNull
  public final View refundTimeLine;

  @NonNull
  public final LinearLayout refundTimeView;

  @NonNull
  public final FontTextView sendTime;

  @NonNull
  public final View sendTimeLine;

  @NonNull
  public final LinearLayout sendTimeView;

  /**
   * Takes 33 parameters, the root first, then the children in alphabetical field order; many share
   * the FontTextView type, so swapping two arguments would still compile and bind the wrong views,
   * and any edit must keep this order in step with the call in bind.
   */
  private GoodOrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView addressDetail, @NonNull ImageView addressIcon,
      @NonNull LinearLayout addressView, @NonNull FontTextView confirmReceive,
      @NonNull FontTextView copy, @NonNull ImageView goodCoinType, @NonNull FontTextView goodName,
      @NonNull FontTextView goodPrice, @NonNull RoundImageView goodThumb,
      @NonNull FontTextView logisticsCompany, @NonNull FontTextView logisticsNumber,
      @NonNull LinearLayout logisticsView, @NonNull FontTextView nameAndPhone,
      @NonNull NavigationBar navigation, @NonNull FontTextView orderNumber,
      @NonNull FontTextView orderStatus, @NonNull ImageView payCoinType,
      @NonNull FontTextView payMoney, @NonNull FontTextView payTime, @NonNull View payTimeLine,
      @NonNull LinearLayout payTimeView, @NonNull FontTextView payType,
      @NonNull FontTextView receiveTime, @NonNull View receiveTimeLine,
      @NonNull LinearLayout receiveTimeView, @NonNull FontTextView refund,
      @NonNull FontTextView refundTime, @NonNull View refundTimeLine,
      @NonNull LinearLayout refundTimeView, @NonNull FontTextView sendTime,
      @NonNull View sendTimeLine, @NonNull LinearLayout sendTimeView) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressIcon = addressIcon;
    this.addressView = addressView;
    this.confirmReceive = confirmReceive;
    this.copy = copy;
    this.goodCoinType = goodCoinType;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.goodThumb = goodThumb;
    this.logisticsCompany = logisticsCompany;
    this.logisticsNumber = logisticsNumber;
    this.logisticsView = logisticsView;
    this.nameAndPhone = nameAndPhone;
    this.navigation = navigation;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.payCoinType = payCoinType;
    this.payMoney = payMoney;
    this.payTime = payTime;
    this.payTimeLine = payTimeLine;
    this.payTimeView = payTimeView;
    this.payType = payType;
    this.receiveTime = receiveTime;
    this.receiveTimeLine = receiveTimeLine;
    this.receiveTimeView = receiveTimeView;
    this.refund = refund;
    this.refundTime = refundTime;
    this.refundTimeLine = refundTimeLine;
    this.refundTimeView = refundTimeView;
    this.sendTime = sendTime;
    this.sendTimeLine = sendTimeLine;
    this.sendTimeView = sendTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent; a non-null parent is used here only to build the root's layout params.
    View root = inflater.inflate(R.layout.good_order_detail_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; calling addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_detail;
      // Each lookup first stores its id, then calls findChildViewById, which searches below
      // rootView and returns null if no descendant has that id; that null triggers the break,
      // leaving id pointing at the view that was not found.
      FontTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.confirm_receive;
      FontTextView confirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceive == null) {
        break missingId;
      }

      // The ids are checked alphabetically, so with both copy and send_time absent the exception
      // names copy, the earlier of the two.
      id = R.id.copy;
      FontTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.good_coin_type;
      ImageView goodCoinType = ViewBindings.findChildViewById(rootView, id);
      if (goodCoinType == null) {
        break missingId;
      }

      id = R.id.good_name;
      FontTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      FontTextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_thumb;
      RoundImageView goodThumb = ViewBindings.findChildViewById(rootView, id);
      if (goodThumb == null) {
        break missingId;
      }

      id = R.id.logistics_company;
      FontTextView logisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompany == null) {
        break missingId;
      }

      id = R.id.logistics_number;
      FontTextView logisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumber == null) {
        break missingId;
      }

      id = R.id.logistics_view;
      LinearLayout logisticsView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsView == null) {
        break missingId;
      }

      id = R.id.name_and_phone;
      FontTextView nameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (nameAndPhone == null) {
        break missingId;
      }

      // R.id.navigation is the same constant GoodDetailActivityBinding looks up, but the search is
      // scoped to this rootView, so only this layout's NavigationBar is found.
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

      id = R.id.order_status;
      FontTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay_coin_type;
      ImageView payCoinType = ViewBindings.findChildViewById(rootView, id);
      if (payCoinType == null) {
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

      id = R.id.pay_time_line;
      View payTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (payTimeLine == null) {
        break missingId;
      }

      id = R.id.pay_time_view;
      LinearLayout payTimeView = ViewBindings.findChildViewById(rootView, id);
      if (payTimeView == null) {
        break missingId;
      }

      id = R.id.pay_type;
      FontTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.receive_time;
      FontTextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.receive_time_line;
      View receiveTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeLine == null) {
        break missingId;
      }

      id = R.id.receive_time_view;
      LinearLayout receiveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeView == null) {
        break missingId;
      }

      id = R.id.refund;
      FontTextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_time;
      FontTextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      id = R.id.refund_time_line;
      View refundTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLine == null) {
        break missingId;
      }

      id = R.id.refund_time_view;
      LinearLayout refundTimeView = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeView == null) {
        break missingId;
      }

      id = R.id.send_time;
      FontTextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.send_time_line;
      View sendTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeLine == null) {
        break missingId;
      }

      id = R.id.send_time_view;
      LinearLayout sendTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeView == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeeded; the cast of rootView to LinearLayout is not
      // checked by id, so a root of another class throws ClassCastException here.
      return new GoodOrderDetailActivityBinding((LinearLayout) rootView, addressDetail, addressIcon,
          addressView, confirmReceive, copy, goodCoinType, goodName, goodPrice, goodThumb,
          logisticsCompany, logisticsNumber, logisticsView, nameAndPhone, navigation, orderNumber,
          orderStatus, payCoinType, payMoney, payTime, payTimeLine, payTimeView, payType,
          receiveTime, receiveTimeLine, receiveTimeView, refund, refundTime, refundTimeLine,
          refundTimeView, sendTime, sendTimeLine, sendTimeView);
    }
    // getResourceName turns the saved id into its full package:id/name text, for example ending in
    // id/refund_time when that view is the first missing, before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the missing view as a failure of the whole
    // bind rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
