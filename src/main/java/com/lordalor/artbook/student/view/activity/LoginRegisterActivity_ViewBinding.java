/*
 * Connects LoginRegisterActivity's checkbox field and its four click targets to the layout, and
 * forwards every click through a debouncing listener to target.onClick. unbind clears the field,
 * removes each listener and drops the saved views. It throws if it is called a second time.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  /**
   * The checkbox view is also saved here, apart from the activity field, so its listener can be
   * removed after that field is cleared.
   */
  private View mCheckboxView;

  private View mLoginButtonView;

  private View mRegisterView;

  private View mAgreementView;

  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a checkbox that is not an ImageView, makes this lookup throw when binding
    // happens rather than later on a click.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckboxIv' and method 'onClick'");
    target.mCheckboxIv = Utils.castView(view, R.id.checkbox, "field 'mCheckboxIv'", ImageView.class);
    mCheckboxView = view;
    // Debouncing drops a click that lands while the previous one is still pending, so a very fast
    // double tap toggles the agreement only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    mLoginButtonView = view;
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
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    mAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // The null target marks bindings that were already cleared, and it makes a repeated unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckboxIv = null;

    // Each listener is detached before its view reference is dropped, so no listener in the layout
    // keeps pointing back at the activity.
    mCheckboxView.setOnClickListener(null);
    mCheckboxView = null;
    mLoginButtonView.setOnClickListener(null);
    mLoginButtonView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
  }
}
