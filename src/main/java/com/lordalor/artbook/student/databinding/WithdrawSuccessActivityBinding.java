/*
 * Wraps the withdrawal success screen: a LinearLayout root with a confirm RelativeLayout and a
 * NavigationBar. inflate builds the tree from the layout resource, and bind fetches both children
 * by ID, failing with the name of the first missing one.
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
import com.lordalor.artbook.student.ui.widget.NavigationBar;

/**
 * A view binding class for the layout {@link R.layout#withdraw_success_activity}.
 */
public final class WithdrawSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final NavigationBar navigation;

  private WithdrawSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout confirm, @NonNull NavigationBar navigation) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is done by addView, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // confirm is checked before navigation, so id names confirm when both are absent.
    missingId: {
      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new WithdrawSuccessActivityBinding((LinearLayout) rootView, confirm, navigation);
    }
    // getResourceName turns the stored int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
