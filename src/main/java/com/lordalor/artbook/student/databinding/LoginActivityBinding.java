/*
 * Binds the login screen, a RelativeLayout root holding sixteen child views. These are the
 * telephone, password and verification-code fields with their wrapper layouts, a get-code text
 * view, login and WeChat login controls, agreement and register check boxes, a login-type check
 * box and a back button. inflate builds the tree from login_activity, and bind resolves every
 * child before the constructor runs, so no field is null in a returned binding. The public fields
 * are final, so a binding always refers to the views it was built with.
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
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * checkbox is a plain ImageView, unlike the FontCheckBox fields, so it has no checked state of
   * its own and any toggled state has to be tracked outside the view.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FontTextView getCode;

  @NonNull
  public final FontTextView login;

  /**
   * loginInputView, passwordView, verifyCodeView and wechatLoginView are LinearLayout containers
   * bound alongside the fields inside them, so a whole group can be shown or hidden by setting the
   * container's visibility.
   */
  @NonNull
  public final LinearLayout loginInputView;

  @NonNull
  public final FontCheckBox loginType;

  @NonNull
  public final FontEditText password;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final FontCheckBox privateAgreement;

  @NonNull
  public final FontCheckBox register;

  @NonNull
  public final FontEditText telephone;

  @NonNull
  public final FontCheckBox userAgreement;

  @NonNull
  public final FontEditText verifyCode;

  @NonNull
  public final LinearLayout verifyCodeView;

  @NonNull
  public final FontTextView wechatLogin;

  @NonNull
  public final LinearLayout wechatLoginView;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView checkbox, @NonNull FontTextView getCode, @NonNull FontTextView login,
      @NonNull LinearLayout loginInputView, @NonNull FontCheckBox loginType,
      @NonNull FontEditText password, @NonNull LinearLayout passwordView,
      @NonNull FontCheckBox privateAgreement, @NonNull FontCheckBox register,
      @NonNull FontEditText telephone, @NonNull FontCheckBox userAgreement,
      @NonNull FontEditText verifyCode, @NonNull LinearLayout verifyCodeView,
      @NonNull FontTextView wechatLogin, @NonNull LinearLayout wechatLoginView) {
    this.rootView = rootView;
    this.back = back;
    this.checkbox = checkbox;
    this.getCode = getCode;
    this.login = login;
    this.loginInputView = loginInputView;
    this.loginType = loginType;
    this.password = password;
    this.passwordView = passwordView;
    this.privateAgreement = privateAgreement;
    this.register = register;
    this.telephone = telephone;
    this.userAgreement = userAgreement;
    this.verifyCode = verifyCode;
    this.verifyCodeView = verifyCodeView;
    this.wechatLogin = wechatLogin;
    this.wechatLoginView = wechatLoginView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only so the root gets layout params from it, and the inflater
   * never attaches. When attachToParent is true, addView is called directly, which throws if
   * parent is null.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup and read only after a break, so the exception reports the
    // first of the sixteen IDs, in field order, whose view is absent. For example, a layout
    // lacking both password and verifyCode fails naming password.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.loginType;
      FontCheckBox loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.password;
      FontEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordView;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.privateAgreement;
      FontCheckBox privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.register;
      FontCheckBox register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      FontCheckBox userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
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

      id = R.id.wechatLogin;
      FontTextView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.wechatLoginView;
      LinearLayout wechatLoginView = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginView == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other type fails here with
      // ClassCastException even when all sixteen children were found.
      return new LoginActivityBinding((RelativeLayout) rootView, back, checkbox, getCode, login,
          loginInputView, loginType, password, passwordView, privateAgreement, register, telephone,
          userAgreement, verifyCode, verifyCodeView, wechatLogin, wechatLoginView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and this
    // lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
