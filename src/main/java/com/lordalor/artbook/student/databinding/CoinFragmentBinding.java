/*
 * Binds the coin fragment layout, resolving one LinearLayout (coinBill) and four FontTextViews
 * (exchange, goldNumber, recharge, sliverNumber) once and exposing them as final fields. Control
 * runs from either inflate overload into bind, or straight into bind for an existing view. The
 * private constructor is reached only from bind, and only after every lookup returned non-null.
 * Each instance therefore holds five present children plus its root.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class CoinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout rather than a text view. If the coin_bill id names a different view
   * class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout coinBill;

  @NonNull
  public final FontTextView exchange;

  @NonNull
  public final FontTextView goldNumber;

  @NonNull
  public final FontTextView recharge;

  @NonNull
  public final FontTextView sliverNumber;

  private CoinFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coinBill,
      @NonNull FontTextView exchange, @NonNull FontTextView goldNumber,
      @NonNull FontTextView recharge, @NonNull FontTextView sliverNumber) {
    this.rootView = rootView;
    this.coinBill = coinBill;
    this.exchange = exchange;
    this.goldNumber = goldNumber;
    this.recharge = recharge;
    this.sliverNumber = sliverNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here, but attachment waits for the check below. A
    // true attachToParent with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.coin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Lookups run in field order: coin_bill, exchange, gold_number, recharge, sliver_number. If
    // both exchange and recharge were absent, the exception names only exchange, because the block
    // exits at the first null.
    missingId: {
      id = R.id.coin_bill;
      LinearLayout coinBill = ViewBindings.findChildViewById(rootView, id);
      if (coinBill == null) {
        break missingId;
      }

      id = R.id.exchange;
      FontTextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.gold_number;
      FontTextView goldNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldNumber == null) {
        break missingId;
      }

      id = R.id.recharge;
      FontTextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.sliver_number;
      FontTextView sliverNumber = ViewBindings.findChildViewById(rootView, id);
      if (sliverNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A wrong root type therefore surfaces only once
      // all five children have been found.
      return new CoinFragmentBinding((LinearLayout) rootView, coinBill, exchange, goldNumber,
          recharge, sliverNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
