/*
 * Wraps setting_fragment, whose root is a CardView: inflate builds the tree and bind finds ten
 * required children by id, seven LinearLayouts, two FontTextViews and a RelativeLayout. Every
 * lookup must succeed before the private constructor runs, so a returned binding never holds a
 * null view. The first failure throws a NullPointerException that names the missing resource. Only
 * views are gathered here; no text, clicks or state are set on them.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class SettingFragmentBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it; getRoot returns this typed reference.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final FontTextView cacheSize;

  @NonNull
  public final LinearLayout cacheView;

  /**
   * Bound as a RelativeLayout. R.id.confirm is also looked up as a FontTextView in
   * SchoolNameChooseDialogViewBinding, which works because each bind searches only its own
   * rootView.
   */
  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final LinearLayout destroyAccount;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final LinearLayout privateAgreement;

  /**
   * R.id.telephone is also bound in RegisterActivityBinding, as a FontEditText there; here the
   * same id must be a FontTextView.
   */
  @NonNull
  public final FontTextView telephone;

  @NonNull
  public final LinearLayout telephoneView;

  @NonNull
  public final LinearLayout userAgreement;

  private SettingFragmentBinding(@NonNull CardView rootView, @NonNull LinearLayout aboutUs,
      @NonNull FontTextView cacheSize, @NonNull LinearLayout cacheView,
      @NonNull RelativeLayout confirm, @NonNull LinearLayout destroyAccount,
      @NonNull LinearLayout passwordView, @NonNull LinearLayout privateAgreement,
      @NonNull FontTextView telephone, @NonNull LinearLayout telephoneView,
      @NonNull LinearLayout userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.cacheSize = cacheSize;
    this.cacheView = cacheView;
    this.confirm = confirm;
    this.destroyAccount = destroyAccount;
    this.passwordView = passwordView;
    this.privateAgreement = privateAgreement;
    this.telephone = telephone;
    this.telephoneView = telephoneView;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. It is attached below only when asked, and a non-null
    // parent is needed then.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order from about_us to user_agreement. If cache_size and telephone_view
    // were both missing, only cache_size would be reported.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.cache_size;
      FontTextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.cache_view;
      LinearLayout cacheView = ViewBindings.findChildViewById(rootView, id);
      if (cacheView == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.destroy_account;
      LinearLayout destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.private_agreement;
      LinearLayout privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_view;
      LinearLayout telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException, even after all ten
      // lookups succeed.
      return new SettingFragmentBinding((CardView) rootView, aboutUs, cacheSize, cacheView, confirm,
          destroyAccount, passwordView, privateAgreement, telephone, telephoneView, userAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
