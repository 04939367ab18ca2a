/*
 * Connects GoodOrderDetailActivity's view fields and its onClick handler to the views in its
 * layout. The constructor finds each view by id under a source view, which is the window's decor
 * view when only the activity is given, stores it in the matching field, and adds debouncing click
 * listeners to confirm_receive, refund, back and copy that all forward to target.onClick. unbind
 * undoes this by clearing each field and listener, and it throws if the bindings were already
 * cleared.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class GoodOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GoodOrderDetailActivity target;

  /**
   * view7f0800c0 holds the confirm_receive view and view7f080243 the refund view, view7f080067 the
   * back view and view7f0800c8 the copy view, so unbind can remove their listeners.
   */
  private View view7f0800c0;

  private View view7f080243;

  private View view7f080067;

  private View view7f0800c8;

  public GoodOrderDetailActivity_ViewBinding(GoodOrderDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodOrderDetailActivity_ViewBinding(final GoodOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field, so it can appear in the error raised when the id is
    // missing or has the wrong type.
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatusTv'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.confirm_receive, "field 'mConfirmReceiveTv' and method 'onClick'");
    target.mConfirmReceiveTv = Utils.castView(view, R.id.confirm_receive, "field 'mConfirmReceiveTv'", TextView.class);
    view7f0800c0 = view;
    // The debouncing listener ignores rapid repeated clicks, so one quick double tap cannot open
    // two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "field 'mRefundTv' and method 'onClick'");
    target.mRefundTv = Utils.castView(view, R.id.refund, "field 'mRefundTv'", TextView.class);
    view7f080243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameAndPhoneTv = Utils.findRequiredViewAsType(source, R.id.name_and_phone, "field 'mNameAndPhoneTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetailTv'", TextView.class);
    target.mGoodThumbIv = Utils.findRequiredViewAsType(source, R.id.good_thumb, "field 'mGoodThumbIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'mGoodNameTv'", TextView.class);
    target.mGoodCoinTypeIv = Utils.findRequiredViewAsType(source, R.id.good_coin_type, "field 'mGoodCoinTypeIv'", ImageView.class);
    target.mPayCoinTypeIv = Utils.findRequiredViewAsType(source, R.id.pay_coin_type, "field 'mPayCoinTypeIv'", ImageView.class);
    target.mGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'mGoodPriceTv'", TextView.class);
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoneyTv'", TextView.class);
    target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayTypeTv'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumberTv'", TextView.class);
    // Plain View fields need no cast, so findRequiredView is used here without a type.
    target.mLogisticsV = Utils.findRequiredView(source, R.id.logistics_view, "field 'mLogisticsV'");
    target.mLogisticsCompanyTv = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'mLogisticsCompanyTv'", TextView.class);
    target.mLogisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumberTv'", TextView.class);
    target.mPayTimeV = Utils.findRequiredView(source, R.id.pay_time_view, "field 'mPayTimeV'");
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTimeTv'", TextView.class);
    target.mPayTimeLineV = Utils.findRequiredView(source, R.id.pay_time_line, "field 'mPayTimeLineV'");
    target.mSendTimeV = Utils.findRequiredView(source, R.id.send_time_view, "field 'mSendTimeV'");
    target.mSendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'mSendTimeTv'", TextView.class);
    target.mSendTimeLineV = Utils.findRequiredView(source, R.id.send_time_line, "field 'mSendTimeLineV'");
    target.mReceiveTimeV = Utils.findRequiredView(source, R.id.receive_time_view, "field 'mReceiveTimeV'");
    target.mReceiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'mReceiveTimeTv'", TextView.class);
    target.mReceiveTimeLineV = Utils.findRequiredView(source, R.id.receive_time_line, "field 'mReceiveTimeLineV'");
    target.mRefundTimeV = Utils.findRequiredView(source, R.id.refund_time_view, "field 'mRefundTimeV'");
    target.mRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'mRefundTimeTv'", TextView.class);
    target.mRefundTimeLineV = Utils.findRequiredView(source, R.id.refund_time_line, "field 'mRefundTimeLineV'");
    target.mAddressIconIv = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'mAddressIconIv'", ImageView.class);
    target.mAddressV = Utils.findRequiredView(source, R.id.address_view, "field 'mAddressV'");
    // back and copy have no field on the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fields can still be reset below.
    GoodOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderStatusTv = null;
    target.mConfirmReceiveTv = null;
    target.mRefundTv = null;
    target.mNameAndPhoneTv = null;
    target.mAddressDetailTv = null;
    target.mGoodThumbIv = null;
    target.mGoodNameTv = null;
    target.mGoodCoinTypeIv = null;
    target.mPayCoinTypeIv = null;
    target.mGoodPriceTv = null;
    target.mPayMoneyTv = null;
    target.mPayTypeTv = null;
    target.mOrderNumberTv = null;
    target.mLogisticsV = null;
    target.mLogisticsCompanyTv = null;
    target.mLogisticsNumberTv = null;
    target.mPayTimeV = null;
    target.mPayTimeTv = null;
    target.mPayTimeLineV = null;
    target.mSendTimeV = null;
    target.mSendTimeTv = null;
    target.mSendTimeLineV = null;
    target.mReceiveTimeV = null;
    target.mReceiveTimeTv = null;
    target.mReceiveTimeLineV = null;
    target.mRefundTimeV = null;
    target.mRefundTimeTv = null;
    target.mRefundTimeLineV = null;
    target.mAddressIconIv = null;
    target.mAddressV = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to target.
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f080243.setOnClickListener(null);
    view7f080243 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
  }
}
