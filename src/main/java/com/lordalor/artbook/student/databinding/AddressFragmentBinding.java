/*
 * Binds the address_fragment layout, rooted at a CardView, to its single required RecyclerView,
 * deliveryAddressRv. bind is the one place views are checked. inflate only builds the tree and
 * forwards it, so a layout lacking the id fails in bind with a NullPointerException naming it.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class AddressFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView deliveryAddressRv;

  private AddressFragmentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView deliveryAddressRv) {
    this.rootView = rootView;
    this.deliveryAddressRv = deliveryAddressRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given but attachToParent is false, the root keeps layout params from parent
    // yet stays detached for the caller to add.
    View root = inflater.inflate(R.layout.address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.deliveryAddressRv;
      RecyclerView deliveryAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressRv == null) {
        break missingId;
      }

      return new AddressFragmentBinding((CardView) rootView, deliveryAddressRv);
    }
    // Runs only after the lookup failed; getResourceName gives the id's name, so the message reads
    // as a resource reference instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
