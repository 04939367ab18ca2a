/*
 * Wraps the withdrawal record list screen: a LinearLayout root with a NavigationBar and a
 * RecyclerView, withdrawRecordRv. inflate produces the view tree from the layout resource, and
 * bind resolves both children by ID, throwing with the resource name of whichever is missing
 * first.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

/**
 * A view binding class for the layout {@link R.layout#withdraw_record_activity}.
 */
public final class WithdrawRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final RecyclerView withdrawRecordRv;

  private WithdrawRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navigation, @NonNull RecyclerView withdrawRecordRv) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.withdrawRecordRv = withdrawRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root for bind; an attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.withdraw_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // navigation is looked up before withdrawRecordRv, so if both are missing the exception names
    // navigation.
    missingId: {
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.withdrawRecordRv;
      RecyclerView withdrawRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordRv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type getRoot declares.
      return new WithdrawRecordActivityBinding((LinearLayout) rootView, navigation,
          withdrawRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
