/*
 * Holds typed references to the views of the about_us_activity layout, so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and hands it to bind, which resolves
 * the five required children in a fixed order and constructs the binding. bind can also be called
 * directly on a tree inflated elsewhere. All fields are final and set once in the private
 * constructor.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class AboutUsActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the inflated root to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkUpdate;

  @NonNull
  public final LinearLayout companyInfo;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final LinearLayout rating;

  @NonNull
  public final FontTextView version;

  private AboutUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkUpdate, @NonNull LinearLayout companyInfo,
      @NonNull NavigationBar navigation, @NonNull LinearLayout rating,
      @NonNull FontTextView version) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.companyInfo = companyInfo;
    this.navigation = navigation;
    this.rating = rating;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while leaving the add to the next step; parent may be null only when attachToParent is
    // false, since addView is then called on it.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Each lookup sets id before searching, so if that view is absent the error below names it:
    // for example, with check_update present and company_info missing, the exception names
    // company_info.
    missingId: {
      id = R.id.check_update;
      RelativeLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.company_info;
      LinearLayout companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rating;
      LinearLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.version;
      FontTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new AboutUsActivityBinding((LinearLayout) rootView, checkUpdate, companyInfo,
          navigation, rating, version);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
