/*
 * Inflates or wraps the shop_mall_activity layout and exposes its RelativeLayout root, the goodRv
 * RecyclerView and the NavigationBar. bind checks goodRv first and navigation second, so when both
 * are absent the exception names goodRv.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class ShopMallActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView goodRv;

  @NonNull
  public final NavigationBar navigation;

  private ShopMallActivityBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView goodRv,
      @NonNull NavigationBar navigation) {
    this.rootView = rootView;
    this.goodRv = goodRv;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because addView below does the attaching. A non-null
    // parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.shop_mall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMallActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.goodRv;
      // Searches the root's descendants. A null result, not an exception, signals that no view
      // carries this id.
      RecyclerView goodRv = ViewBindings.findChildViewById(rootView, id);
      if (goodRv == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new ShopMallActivityBinding((RelativeLayout) rootView, goodRv, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
