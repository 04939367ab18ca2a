/*
 * Wraps the register_activity layout: inflate builds the view tree from that layout and hands its
 * root to bind, which looks up nine required child views by id and stores them in public final
 * fields, so callers do not repeat the lookups. bind checks the ids in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. A returned binding
 * therefore has every field non-null. The root must be a RelativeLayout, since bind casts it
 * before building the binding.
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

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView getCode;

  @NonNull
  public final FontEditText inviteCode;

  @NonNull
  public final LinearLayout loginInputView;

  @NonNull
  public final FontEditText password;

  @NonNull
  public final FontTextView register;

  @NonNull
  public final FontEditText telephone;

  @NonNull
  public final FontEditText verifyCode;

  @NonNull
  public final LinearLayout verifyCodeView;

  private RegisterActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView getCode, @NonNull FontEditText inviteCode,
      @NonNull LinearLayout loginInputView, @NonNull FontEditText password,
      @NonNull FontTextView register, @NonNull FontEditText telephone,
      @NonNull FontEditText verifyCode, @NonNull LinearLayout verifyCodeView) {
    this.rootView = rootView;
    this.back = back;
    this.getCode = getCode;
    this.inviteCode = inviteCode;
    this.loginInputView = loginInputView;
    this.password = password;
    this.register = register;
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
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done by hand below, so a null parent with attachToParent true fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order. If both password and telephone were missing, the message
    // would name password, because the block is left at the first failure and the later lookups
    // never run.
    missingId: {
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

      id = R.id.inviteCode;
      FontEditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.loginInputView;
      LinearLayout loginInputView = ViewBindings.findChildViewById(rootView, id);
      if (loginInputView == null) {
        break missingId;
      }

      id = R.id.password;
      FontEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      FontTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all nine
      // children were found.
      return new RegisterActivityBinding((RelativeLayout) rootView, back, getCode, inviteCode,
          loginInputView, password, register, telephone, verifyCode, verifyCodeView);
    }
    // Reached only through a break, when id holds the resource id of the missing view;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
