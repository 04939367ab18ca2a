/*
 * Wraps a single withdrawal record card: a CardView root whose six FontTextView children, account,
 * amount, date, name, reason and status, are held as final fields. inflate builds the card from
 * its layout resource and hands the root to bind. bind looks up every child by ID and constructs
 * the binding, or throws naming the first ID not found.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

/**
 * A view binding class for the layout {@link R.layout#withdraw_record_item_view}.
 */
public final class WithdrawRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView account;

  @NonNull
  public final FontTextView amount;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView reason;

  @NonNull
  public final FontTextView status;

  private WithdrawRecordItemViewBinding(@NonNull CardView rootView, @NonNull FontTextView account,
      @NonNull FontTextView amount, @NonNull FontTextView date, @NonNull FontTextView name,
      @NonNull FontTextView reason, @NonNull FontTextView status) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.date = date;
    this.name = name;
    this.reason = reason;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the card while still returning the card itself. The card is attached only if attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_record_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each of the six lookups in the order account, amount, date, name,
    // reason, status, so a break leaves it on the first missing one. If date and status are both
    // absent, the message names date.
    missingId: {
      id = R.id.account;
      FontTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.amount;
      FontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reason;
      FontTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.status;
      FontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new WithdrawRecordItemViewBinding((CardView) rootView, account, amount, date, name,
          reason, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
