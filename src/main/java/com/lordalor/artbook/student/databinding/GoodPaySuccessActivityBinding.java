/*
 * Binds the good_pay_success_activity layout to typed final fields: a LinearLayout root holding a
 * RelativeLayout, a NavigationBar and two FontTextViews. Both inflate overloads end in bind, which
 * looks up go_main, navigation, payMoney and payType in that order. Success yields an instance
 * through the private constructor, while the first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class GoodPaySuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id go_main; bind expects a RelativeLayout under that id.
   */
  @NonNull
  public final RelativeLayout goMain;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView payMoney;

  @NonNull
  public final FontTextView payType;

  private GoodPaySuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goMain, @NonNull NavigationBar navigation,
      @NonNull FontTextView payMoney, @NonNull FontTextView payType) {
    this.rootView = rootView;
    this.goMain = goMain;
    this.navigation = navigation;
    this.payMoney = payMoney;
    this.payType = payType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodPaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root element's layout_ attributes during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodPaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.good_pay_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodPaySuccessActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids mix styles, go_main with an underscore and payMoney in camelCase, so each must be
      // looked up exactly as written here. id is updated before every lookup so that the error
      // path can name the one that failed.
      id = R.id.go_main;
      RelativeLayout goMain = ViewBindings.findChildViewById(rootView, id);
      if (goMain == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.payMoney;
      FontTextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.payType;
      FontTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new GoodPaySuccessActivityBinding((LinearLayout) rootView, goMain, navigation,
          payMoney, payType);
    }
    // Converts the int held in id back to its resource name; for example, a missing payType view
    // produces a message ending in id/payType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
