/*
 * Wraps the inflated change_telephone_dialog_view layout and keeps typed references to its
 * LinearLayout root and five children: the confirm RelativeLayout, the getCode text view, the
 * telephone and verifyCode edit texts, and the verifyCodeView container. Callers get an instance
 * from inflate, which inflates the resource and delegates to bind, or from bind on an existing
 * view. bind resolves the children once and throws on the first one that is missing.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class ChangeTelephoneDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final FontTextView getCode;

  @NonNull
  public final FontEditText telephone;

  @NonNull
  public final FontEditText verifyCode;

  @NonNull
  public final LinearLayout verifyCodeView;

  private ChangeTelephoneDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout confirm, @NonNull FontTextView getCode,
      @NonNull FontEditText telephone, @NonNull FontEditText verifyCode,
      @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getCode = getCode;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeTelephoneDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeTelephoneDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and attachment happens below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.change_telephone_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeTelephoneDialogViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups go from confirm through verifyCodeView, and id is set before each one so the
      // failure message names the view that stopped the sequence.
      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getCode;
      FontTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      FontEditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      LinearLayout verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ChangeTelephoneDialogViewBinding((LinearLayout) rootView, confirm, getCode,
          telephone, verifyCode, verifyCodeView);
    }
    // Example: if telephone is missing, confirm and getCode have already been found, id equals
    // R.id.telephone, and verifyCode is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
