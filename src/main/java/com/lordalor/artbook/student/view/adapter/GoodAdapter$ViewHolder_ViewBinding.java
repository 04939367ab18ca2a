/*
 * Connects the four view fields of the goods row holder to views found by id under a given root
 * view, and later clears them. The constructor binds the fields, and unbind releases them; unbind
 * may run only once.
 */
package com.lordalor.artbook.student.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class GoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodAdapter.ViewHolder target;

  @UiThread
  public GoodAdapter$ViewHolder_ViewBinding(GoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'mGoodNameTv'", TextView.class);
    target.mGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'mGoodPriceTv'", TextView.class);
    target.mSaleNumberTv = Utils.findRequiredViewAsType(source, R.id.sale_number, "field 'mSaleNumberTv'", TextView.class);
    target.mMoneyIconIv = Utils.findRequiredViewAsType(source, R.id.money_icon, "field 'mMoneyIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodNameTv = null;
    target.mGoodPriceTv = null;
    target.mSaleNumberTv = null;
    target.mMoneyIconIv = null;
  }
}
