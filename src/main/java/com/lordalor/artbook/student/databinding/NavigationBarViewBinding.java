/*
 * Gives typed access to the ten child views of the navigation_bar_view layout, whose root is a
 * LinearLayout: back, customService and icon images, a title, and gold and silver groups, each
 * with a RelativeLayout container, a count text and an add image. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves every child by id in a fixed order and
 * builds the instance, so a binding never exists with a missing child. bind also accepts a root
 * inflated elsewhere, provided it is a LinearLayout containing all ten ids.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class NavigationBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView customService;

  @NonNull
  public final ImageView goldCoinAdd;

  @NonNull
  public final FontTextView goldCoinCount;

  @NonNull
  public final RelativeLayout goldView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView silverCoinAdd;

  @NonNull
  public final FontTextView silverCoinCount;

  @NonNull
  public final RelativeLayout silverView;

  @NonNull
  public final FontTextView title;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private NavigationBarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView customService, @NonNull ImageView goldCoinAdd,
      @NonNull FontTextView goldCoinCount, @NonNull RelativeLayout goldView,
      @NonNull ImageView icon, @NonNull ImageView silverCoinAdd,
      @NonNull FontTextView silverCoinCount, @NonNull RelativeLayout silverView,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.customService = customService;
    this.goldCoinAdd = goldCoinAdd;
    this.goldCoinCount = goldCoinCount;
    this.goldView = goldView;
    this.icon = icon;
    this.silverCoinAdd = silverCoinAdd;
    this.silverCoinCount = silverCoinCount;
    this.silverView = silverView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the bar's own LinearLayout
    // rather than parent; attaching is done after by addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, so the first absent one decides the
      // error: with both goldView and title missing, only goldView is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.customService;
      ImageView customService = ViewBindings.findChildViewById(rootView, id);
      if (customService == null) {
        break missingId;
      }

      id = R.id.goldCoinAdd;
      ImageView goldCoinAdd = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinAdd == null) {
        break missingId;
      }

      id = R.id.goldCoinCount;
      FontTextView goldCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinCount == null) {
        break missingId;
      }

      id = R.id.goldView;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.silverCoinAdd;
      ImageView silverCoinAdd = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinAdd == null) {
        break missingId;
      }

      id = R.id.silverCoinCount;
      FontTextView silverCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinCount == null) {
        break missingId;
      }

      id = R.id.silverView;
      RelativeLayout silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, the type getRoot
      // returns.
      return new NavigationBarViewBinding((LinearLayout) rootView, back, customService, goldCoinAdd,
          goldCoinCount, goldView, icon, silverCoinAdd, silverCoinCount, silverView, title);
    }
    // Builds the message from the resource name of the failing id, in the form
    // package:id/goldView, so the log names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
