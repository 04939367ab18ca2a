/*
 * Connects SettingFragment to its layout: it fills the two @BindView TextView fields and gives
 * each of the seven clickable rows a listener that forwards to target.onClick. The clicked views
 * are kept in fields so unbind can remove their listeners and drop the references, which leaves
 * the fragment unreachable from its views. The constructor and unbind must run as a pair, and
 * unbind only once.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private SettingFragment target;

  private View telephoneViewView;
  private View passwordViewView;
  private View cacheViewView;
  private View aboutUsView;
  private View logoutButtonView;
  private View userAgreementView;
  private View privateAgreementView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the id is missing from the layout or
    // is not a TextView.
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSizeTv'", TextView.class);
    target.mTelephoneTv = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.telephone_view, "method 'onClick'");
    telephoneViewView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so a
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_view, "method 'onClick'");
    passwordViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_view, "method 'onClick'");
    cacheViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'onClick'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_agreement, "method 'onClick'");
    privateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Guards against unbinding twice; the state this would clear is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's bound fields, so using them after unbind finds null instead of old
    // views.
    target.mCacheSizeTv = null;
    target.mTelephoneTv = null;

    // Removing each listener ensures the views no longer hold the anonymous listeners, which
    // capture the fragment.
    telephoneViewView.setOnClickListener(null);
    telephoneViewView = null;
    passwordViewView.setOnClickListener(null);
    passwordViewView = null;
    cacheViewView.setOnClickListener(null);
    cacheViewView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privateAgreementView.setOnClickListener(null);
    privateAgreementView = null;
  }
}
