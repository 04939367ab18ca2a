/*
 * Binds CoinFragment's two balance TextViews and forwards clicks on the recharge, exchange and
 * coin-bill views to its onClick(View). The three clickable views are kept in fields so unbind can
 * remove their listeners after clearing the fragment's fields.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CoinFragment_ViewBinding implements Unbinder {
  private CoinFragment target;

  private View rechargeView;
  private View exchangeView;
  private View coinBillView;

  public CoinFragment_ViewBinding(final CoinFragment target, View source) {
    this.target = target;

    View view;
    target.mGoldNumberTv = Utils.findRequiredViewAsType(source, R.id.gold_number, "field 'mGoldNumberTv'", TextView.class);
    target.mSliverNumberTv = Utils.findRequiredViewAsType(source, R.id.sliver_number, "field 'mSliverNumberTv'", TextView.class);
    // The three action views are not fields on the target. They are found only to attach debounced
    // click listeners that forward to target.onClick.
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_bill, "method 'onClick'");
    coinBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinFragment target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoldNumberTv = null;
    target.mSliverNumberTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment through those listeners.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    coinBillView.setOnClickListener(null);
    coinBillView = null;
  }
}
