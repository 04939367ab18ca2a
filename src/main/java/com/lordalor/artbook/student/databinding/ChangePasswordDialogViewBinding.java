/*
 * Wraps the inflated change_password_dialog_view layout and keeps typed references to its
 * LinearLayout root and six children: the confirm RelativeLayout, the getCode and telephone text
 * views, the password and verifyCode edit texts, and the verifyCodeView container. inflate
 * produces the view from the layout resource and hands it to bind, and bind also works on any view
 * that is already inflated. bind fails on the first absent child, so a returned instance always
 * has every field set.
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

public final class ChangePasswordDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final FontTextView getCode;

  @NonNull
  public final FontEditText password;

  @NonNull
  public final FontTextView telephone;

  @NonNull
  public final FontEditText verifyCode;

  @NonNull
  public final LinearLayout verifyCodeView;

  private ChangePasswordDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout confirm, @NonNull FontTextView getCode,
      @NonNull FontEditText password, @NonNull FontTextView telephone,
      @NonNull FontEditText verifyCode, @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getCode = getCode;
    this.password = password;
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
  public static ChangePasswordDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and false leaves attachment to the branch below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.change_password_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Searches run from confirm to verifyCodeView, and each one stores its id first so the
      // failure path after the block knows which view was absent.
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

      id = R.id.password;
      FontEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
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

      // All six children exist at this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ChangePasswordDialogViewBinding((LinearLayout) rootView, confirm, getCode,
          password, telephone, verifyCode, verifyCodeView);
    }
    // Example: with confirm and getCode present but password absent, id holds R.id.password, and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
