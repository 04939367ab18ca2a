/*
 * Binds a dialog layout whose cancel and confirm controls are both RelativeLayouts. The lookups
 * therefore require those ids to name RelativeLayouts or subclasses of it. Callers inflate through
 * either overload or call bind on an existing view. Bind returns a complete binding or throws,
 * never a partly filled one.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class CoinNotEnoughDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout confirm;

  private CoinNotEnoughDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull RelativeLayout confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinNotEnoughDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinNotEnoughDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coin_not_enough_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinNotEnoughDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // With only two lookups, a layout lacking both cancel and confirm reports cancel, since cancel
    // is checked first.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Only the root is cast explicitly here. The two children were already type-checked by their
      // assignments above.
      return new CoinNotEnoughDialogViewBinding((RelativeLayout) rootView, cancel, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
