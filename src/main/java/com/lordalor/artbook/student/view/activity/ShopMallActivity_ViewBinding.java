/*
 * Connects ShopMallActivity's annotated view fields and its onClick handler to views in the
 * layout, and undoes all of it in unbind. The one-argument constructor searches the activity
 * window's decor view. Each required lookup fails, naming the quoted field or method, when its id
 * is absent. The three clickable views are kept in fields so unbind can detach their listeners.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class ShopMallActivity_ViewBinding implements Unbinder {
  private ShopMallActivity target;

  private View backView;
  private View priceView;
  private View goFrontView;

  /**
   * Uses the whole window content as the search root for every id.
   */
  public ShopMallActivity_ViewBinding(ShopMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMallActivity_ViewBinding(final ShopMallActivity target, View source) {
    this.target = target;

    // Each field is looked up and checked against its declared type before assignment.
    target.mGoodRv = Utils.findRequiredViewAsType(source, R.id.good_recycler_view, "field 'mGoodRv'", RecyclerView.class);
    target.mPriceAscIv = Utils.findRequiredViewAsType(source, R.id.price_asc, "field 'mPriceAscIv'", ImageView.class);
    target.mPriceDescIv = Utils.findRequiredViewAsType(source, R.id.price_desc, "field 'mPriceDescIv'", ImageView.class);
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'mKeywordEt'", EditText.class);

    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so rapid
    // taps reach onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onClick(p0);
        }
    });

    priceView = Utils.findRequiredView(source, R.id.price_view, "method 'onClick'");
    priceView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onClick(p0);
        }
    });

    goFrontView = Utils.findRequiredView(source, R.id.go_front, "method 'onClick'");
    goFrontView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onClick(p0);
        }
    });
  }

  @Override
  public void unbind() {
    ShopMallActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodRv = null;
    target.mPriceAscIv = null;
    target.mPriceDescIv = null;
    target.mKeywordEt = null;

    // Detaching the listeners removes the last references from these views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    goFrontView.setOnClickListener(null);
    goFrontView = null;
  }
}
