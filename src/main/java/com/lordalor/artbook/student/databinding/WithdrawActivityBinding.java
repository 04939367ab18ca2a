/*
 * Wraps the withdraw form layout: a LinearLayout root holding three FontEditText inputs (account,
 * amount, name), an amountView LinearLayout, a confirm RelativeLayout and a NavigationBar. The
 * inflate overloads build the tree from the layout resource and give its root to bind, which finds
 * all six children by ID and constructs the binding. Every field is final and set once in the
 * constructor, so the views a binding holds never change.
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
import com.lordalor.artbook.student.ui.widget.NavigationBar;

/**
 * A view binding class for the layout {@link R.layout#withdraw_activity}.
 */
public final class WithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontEditText account;

  @NonNull
  public final FontEditText amount;

  @NonNull
  public final LinearLayout amountView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final FontEditText name;

  @NonNull
  public final NavigationBar navigation;

  private WithdrawActivityBinding(@NonNull LinearLayout rootView, @NonNull FontEditText account,
      @NonNull FontEditText amount, @NonNull LinearLayout amountView,
      @NonNull RelativeLayout confirm, @NonNull FontEditText name,
      @NonNull NavigationBar navigation) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.amountView = amountView;
    this.confirm = confirm;
    this.name = name;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, which bind
    // expects. The manual addView below attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.withdraw_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run account, amount, amountView, confirm, name, navigation, and id is updated before
    // each one. Leaving the block early therefore reports the first absent view; if amount and
    // navigation are both missing, amount is named.
    missingId: {
      id = R.id.account;
      FontEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.amount;
      FontEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountView;
      LinearLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.name;
      FontEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WithdrawActivityBinding((LinearLayout) rootView, account, amount, amountView,
          confirm, name, navigation);
    }
    // The message carries the resource name of the missing ID, a string of the form
    // package:id/confirm when confirm is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
