/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view and assigns the typed ones to the activity's fields. It
 * also attaches a debouncing listener that routes every click to target.onClick. unbind reverses
 * this by clearing the fields and the listeners, and it can succeed only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the activity's fields can be cleared. A null value afterwards marks the
   * bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are stored here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View mGetCodeView;

  private View mBackView;

  private View mLoginView;

  private View mRegisterView;

  private View mWechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in the error message.
    target.mLoginTypeRg = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'mLoginTypeRg'", RadioGroup.class);
    target.mLoginTypePasswordRb = Utils.findRequiredViewAsType(source, R.id.login_type_password, "field 'mLoginTypePasswordRb'", RadioButton.class);
    target.mLoginTypeVerifyCodeRb = Utils.findRequiredViewAsType(source, R.id.login_type_verify_code, "field 'mLoginTypeVerifyCodeRb'", RadioButton.class);
    target.mTelephoneEt = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephoneEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEt'", EditText.class);
    target.mVerifyCodeV = Utils.findRequiredView(source, R.id.verify_code_view, "field 'mVerifyCodeV'");
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCodeEt'", EditText.class);
    // get_code is both a field and a click target, so one lookup feeds the field, the saved view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCodeTv' and method 'onClick'");
    target.mGetCodeTv = Utils.castView(view, R.id.get_code, "field 'mGetCodeTv'", TextView.class);
    mGetCodeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending. A
    // fast double tap therefore sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onClick'");
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    mWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginTypeRg = null;
    target.mLoginTypePasswordRb = null;
    target.mLoginTypeVerifyCodeRb = null;
    target.mTelephoneEt = null;
    target.mPasswordEt = null;
    target.mVerifyCodeV = null;
    target.mVerifyCodeEt = null;
    target.mGetCodeTv = null;

    // Listeners are removed so these views stop holding the anonymous listeners that reference the
    // activity.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mWechatLoginView.setOnClickListener(null);
    mWechatLoginView = null;
  }
}
