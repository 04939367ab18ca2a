/*
 * Inflates or wraps the silver_exchange_activity layout and binds four children under its
 * LinearLayout root: the exchange container, the goldCoinNumber input field, the NavigationBar and
 * the silverCoinNumber text. bind resolves them in that order and stops at the first absent id. It
 * turns that id into a NullPointerException whose message carries the resource name.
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
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class SilverExchangeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout exchange;

  @NonNull
  public final FontEditText goldCoinNumber;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView silverCoinNumber;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private SilverExchangeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout exchange, @NonNull FontEditText goldCoinNumber,
      @NonNull NavigationBar navigation, @NonNull FontTextView silverCoinNumber) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.goldCoinNumber = goldCoinNumber;
    this.navigation = navigation;
    this.silverCoinNumber = silverCoinNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverExchangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SilverExchangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so calling inflate with attachToParent true and a null
    // parent throws there.
    View root = inflater.inflate(R.layout.silver_exchange_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverExchangeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.exchange;
      RelativeLayout exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.goldCoinNumber;
      // The lookup's generic type is taken from this variable, so a goldCoinNumber view that is
      // not a FontEditText throws ClassCastException here rather than reaching the null check.
      FontEditText goldCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinNumber == null) {
        break missingId;
      }

      // Example: exchange and goldCoinNumber are found and navigation is missing. id is
      // R.id.navigation at the break, the message ends in id/navigation, and silverCoinNumber is
      // never looked up.
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.silverCoinNumber;
      FontTextView silverCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinNumber == null) {
        break missingId;
      }

      return new SilverExchangeActivityBinding((LinearLayout) rootView, exchange, goldCoinNumber,
          navigation, silverCoinNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
