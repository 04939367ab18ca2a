/*
 * Binds the address_footer_view layout, rooted at a LinearLayout, to its one required
 * RelativeLayout child, addAddress. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming addAddress if the id is absent and otherwise returns the binding.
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

public final class AddressFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addAddress;

  private AddressFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addAddress) {
    this.rootView = rootView;
    this.addAddress = addAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root without container-derived layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFooterViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.addAddress;
      RelativeLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      // Reached only when addAddress was found; the cast requires a LinearLayout root.
      return new AddressFooterViewBinding((LinearLayout) rootView, addAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
