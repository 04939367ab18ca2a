/*
 * Connects AddressFragment to its layout: it finds the recycler view and stores it in the
 * fragment's field, and routes taps on the add button through a debouncing listener to the
 * fragment's onClick; unbind undoes both links.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept so unbind can remove the click listener that was set on it.
   */
  private View view7f080044;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.mDeliveryAddressRv = Utils.findRequiredViewAsType(source, R.id.delivery_address_recycler_view, "field 'mDeliveryAddressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // A second call fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliveryAddressRv = null;

    view7f080044.setOnClickListener(null);
    view7f080044 = null;
  }
}
