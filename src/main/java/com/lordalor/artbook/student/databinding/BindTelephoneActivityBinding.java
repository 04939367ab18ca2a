/*
 * Wraps the inflated bind_telephone_activity layout and keeps typed references to its
 * RelativeLayout root and seven child views: a back image, two text views, two edit texts and two
 * LinearLayout containers. inflate turns the layout resource into a view and passes it to bind,
 * and bind may also be called on a view that is already inflated. bind resolves each child once,
 * in a fixed order, and fails on the first one that is absent. After that, callers use the final
 * fields directly and never search the tree again.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class BindTelephoneActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView getCode;

  @NonNull
  public final FontTextView login;

  @NonNull
  public final LinearLayout loginInputView;

  @NonNull
  public final FontEditText telephone;

  @NonNull
  public final FontEditText verifyCode;

  @NonNull
  public final LinearLayout verifyCodeView;

  private BindTelephoneActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView getCode, @NonNull FontTextView login,
      @NonNull LinearLayout loginInputView, @NonNull FontEditText telephone,
      @NonNull FontEditText verifyCode, @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.back = back;
    this.getCode = getCode;
    this.login = login;
    this.loginInputView = loginInputView;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root stays unattached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindTelephoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that parent, and false defers attachment to
    // the check below; attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.bind_telephone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindTelephoneActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each step assigns id before its search, so the code after the block can name whichever
      // view was absent; the order runs from back to verifyCodeView.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.getCode;
      FontTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      FontTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginInputView;
      LinearLayout loginInputView = ViewBindings.findChildViewById(rootView, id);
      if (loginInputView == null) {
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

      // Reached only when all seven lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new BindTelephoneActivityBinding((RelativeLayout) rootView, back, getCode, login,
          loginInputView, telephone, verifyCode, verifyCodeView);
    }
    // Example: if back, getCode and login are found but loginInputView is not, id still equals
    // R.id.loginInputView and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
