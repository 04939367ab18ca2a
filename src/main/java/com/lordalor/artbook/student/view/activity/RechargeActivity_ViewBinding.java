/*
 * Wires RechargeActivity to its layout by id. The two payment-method views are stored in activity
 * fields and also forward clicks, so onClick can restyle them; the two dot views are fields only;
 * back, the terms link and the recharge button only forward clicks. Each click goes through a
 * debouncing listener to the activity's onClick, and the five clickable views are kept here so
 * unbind can detach their listeners.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view7f08034f;

  private View view7f080052;

  private View view7f080067;

  private View view7f080241;

  private View view7f080240;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // The required lookups fail when the id is missing from the layout, and the typed form also
    // checks the view's class.
    target.mRechargeNumberEt = Utils.findRequiredViewAsType(source, R.id.recharge_number, "field 'mRechargeNumberEt'", EditText.class);
    View view;
    // One lookup feeds both the field and the click wiring, as the description string names both.
    view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'mWechatPayV' and method 'onClick'");
    target.mWechatPayV = view;
    view7f08034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "field 'mAliPayV' and method 'onClick'");
    target.mAliPayV = view;
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWechatPointV = Utils.findRequiredView(source, R.id.wechat_point, "field 'mWechatPointV'");
    target.mAlipayPointV = Utils.findRequiredView(source, R.id.alipay_point, "field 'mAlipayPointV'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_agreement, "method 'onClick'");
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeNumberEt = null;
    target.mWechatPayV = null;
    target.mAliPayV = null;
    target.mWechatPointV = null;
    target.mAlipayPointV = null;

    // Listeners are removed after the activity's fields are cleared, so no later click reaches the
    // activity.
    view7f08034f.setOnClickListener(null);
    view7f08034f = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
  }
}
