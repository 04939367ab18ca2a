/*
 * Binds the good_detail_activity layout to typed references so callers can reach its views without
 * their own lookups. Both inflate overloads build the layout and hand its root to bind, which can
 * also be called on a view inflated elsewhere. bind looks up every required child by id in a fixed
 * order, then passes them all with the cast root to the private constructor, so an instance exists
 * only when the whole set was found. On the first absent id it throws instead of returning a
 * partial binding, and getRoot returns the top LinearLayout.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class GoodDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching snake_case id, such as
   * this one under R.id.address_detail; all are final and set once by the constructor.
   */
  @NonNull
  public final FontTextView addressDetail;

  @NonNull
  public final LinearLayout addressDetailView;

  @NonNull
  public final LinearLayout addressView;

  /**
   * Typed as the banner widget from the bgabanner library; if the view with id good_banner is some
   * other class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BGABanner goodBanner;

  @NonNull
  public final WebView goodInfoWebView;

  @NonNull
  public final FontTextView goodName;

  @NonNull
  public final FontTextView goodPrice;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView pay;

  @NonNull
  public final FontTextView payMoney;

  @NonNull
  public final ImageView payMoneyIcon;

  @NonNull
  public final FontTextView pleaseChoose;

  @NonNull
  public final FontTextView productType;

  @NonNull
  public final FontTextView telephone;

  /**
   * Only stores references; no null checks are needed because bind, its sole caller, breaks out
   * before reaching it when any lookup returns null.
   */
  private GoodDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView addressDetail, @NonNull LinearLayout addressDetailView,
      @NonNull LinearLayout addressView, @NonNull BGABanner goodBanner,
      @NonNull WebView goodInfoWebView, @NonNull FontTextView goodName,
      @NonNull FontTextView goodPrice, @NonNull ImageView moneyIcon, @NonNull FontTextView name,
      @NonNull NavigationBar navigation, @NonNull FontTextView pay, @NonNull FontTextView payMoney,
      @NonNull ImageView payMoneyIcon, @NonNull FontTextView pleaseChoose,
      @NonNull FontTextView productType, @NonNull FontTextView telephone) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressDetailView = addressDetailView;
    this.addressView = addressView;
    this.goodBanner = goodBanner;
    this.goodInfoWebView = goodInfoWebView;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.moneyIcon = moneyIcon;
    this.name = name;
    this.navigation = navigation;
    this.pay = pay;
    this.payMoney = payMoney;
    this.payMoneyIcon = payMoneyIcon;
    this.pleaseChoose = pleaseChoose;
    this.productType = productType;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from the layout's
    // root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent rather than the inflated root and bind would search the wrong view; a given parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.good_detail_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_detail;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which ends the block; id was set first so it still names the failing lookup.
      FontTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_detail_view;
      LinearLayout addressDetailView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailView == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.good_banner;
      BGABanner goodBanner = ViewBindings.findChildViewById(rootView, id);
      if (goodBanner == null) {
        break missingId;
      }

      id = R.id.good_info_web_view;
      WebView goodInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (goodInfoWebView == null) {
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

      id = R.id.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.pay;
      FontTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_money;
      FontTextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_money_icon;
      ImageView payMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyIcon == null) {
        break missingId;
      }

      id = R.id.please_choose;
      FontTextView pleaseChoose = ViewBindings.findChildViewById(rootView, id);
      if (pleaseChoose == null) {
        break missingId;
      }

      id = R.id.product_type;
      FontTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The root is cast without a lookup, so bind expects the layout's own top LinearLayout and
      // throws ClassCastException for a view of any other class.
      return new GoodDetailActivityBinding((LinearLayout) rootView, addressDetail,
          addressDetailView, addressView, goodBanner, goodInfoWebView, goodName, goodPrice,
          moneyIcon, name, navigation, pay, payMoney, payMoneyIcon, pleaseChoose, productType,
          telephone);
    }
    // Worked case: if good_price is the first id absent, id still equals R.id.good_price and
    // getResourceName gives its full package:id/good_price name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
