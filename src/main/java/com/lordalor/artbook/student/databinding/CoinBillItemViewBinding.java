/*
 * Wraps the coin bill item layout so callers reach its amount, bill type and time text views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, and bind
 * also serves a view that is already inflated. The private constructor is called only from bind,
 * after all three children were found, so a binding never holds a null child.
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

public final class CoinBillItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView amount;

  @NonNull
  public final FontTextView billType;

  @NonNull
  public final FontTextView time;

  private CoinBillItemViewBinding(@NonNull LinearLayout rootView, @NonNull FontTextView amount,
      @NonNull FontTextView billType, @NonNull FontTextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.billType = billType;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root: the parent is null and nothing is attached, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CoinBillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // attaching is left to the check below. Passing true with a null parent therefore throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.coin_bill_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBillItemViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.amount;
      FontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill_type;
      FontTextView billType = ViewBindings.findChildViewById(rootView, id);
      if (billType == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with a ClassCastException, and only after all three lookups succeeded.
      return new CoinBillItemViewBinding((LinearLayout) rootView, amount, billType, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
