/*
 * Connects CoinBillActivity's tab, title and list views and its click handler to views under a
 * root view. The two tab views are stored both as fields and as click targets, while back is only
 * a click target. unbind nulls all eight fields and detaches all three listeners.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CoinBillActivity_ViewBinding implements Unbinder {
  private CoinBillActivity target;

  private View view7f080131;

  private View view7f08028e;

  private View view7f080067;

  @UiThread
  public CoinBillActivity_ViewBinding(CoinBillActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinBillActivity_ViewBinding(final CoinBillActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as the mGoldCoinV field and as a click source, so it is also kept in
    // view7f080131 for unbind to detach.
    view = Utils.findRequiredView(source, R.id.gold_coin_view, "field 'mGoldCoinV' and method 'onClick'");
    target.mGoldCoinV = view;
    view7f080131 = view;
    // All three click sources call the same onClick, which switches on the view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoldCoinTabV = Utils.findRequiredView(source, R.id.gold_coin_tab, "field 'mGoldCoinTabV'");
    // silver_coin_view is bound to the field mTeacherOpusV and also routes taps to onClick.
    view = Utils.findRequiredView(source, R.id.silver_coin_view, "field 'mTeacherOpusV' and method 'onClick'");
    target.mTeacherOpusV = view;
    view7f08028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeacherOpusTabV = Utils.findRequiredView(source, R.id.silver_coin_tab, "field 'mTeacherOpusTabV'");
    // The typed lookups fail with a labelled error if the view is missing or has the wrong class.
    target.mIncomeTitleTv = Utils.findRequiredViewAsType(source, R.id.income_title, "field 'mIncomeTitleTv'", TextView.class);
    target.mExpendTitleTv = Utils.findRequiredViewAsType(source, R.id.expend_title, "field 'mExpendTitleTv'", TextView.class);
    target.mIncomeBillRv = Utils.findRequiredViewAsType(source, R.id.income_bill_recycler_view, "field 'mIncomeBillRv'", RecyclerView.class);
    target.mExpendBillRv = Utils.findRequiredViewAsType(source, R.id.expend_bill_recycler_view, "field 'mExpendBillRv'", RecyclerView.class);
    // back has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinBillActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoldCoinV = null;
    target.mGoldCoinTabV = null;
    target.mTeacherOpusV = null;
    target.mTeacherOpusTabV = null;
    target.mIncomeTitleTv = null;
    target.mExpendTitleTv = null;
    target.mIncomeBillRv = null;
    target.mExpendBillRv = null;

    // Listeners are removed through the stored references, since the target's fields have already
    // been nulled.
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f08028e.setOnClickListener(null);
    view7f08028e = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
