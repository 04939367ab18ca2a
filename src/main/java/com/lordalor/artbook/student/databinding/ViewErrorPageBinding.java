/*
 * Binds the view_error_page layout, rooted in a LinearLayout, to its two required children: an
 * animation view under home_page_icon and a text view under tip. The inflate overloads create the
 * tree and delegate to bind. bind resolves the children in that order and, on the first miss,
 * throws with the missing id's resource name. A returned binding therefore always holds both
 * children and the root.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class ViewErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView homePageIcon;

  @NonNull
  public final FontTextView tip;

  private ViewErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView homePageIcon, @NonNull FontTextView tip) {
    this.rootView = rootView;
    this.homePageIcon = homePageIcon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // home_page_icon is checked before tip, so when both are missing the message names
    // home_page_icon.
    missingId: {
      id = R.id.home_page_icon;
      LottieAnimationView homePageIcon = ViewBindings.findChildViewById(rootView, id);
      if (homePageIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      FontTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ViewErrorPageBinding((LinearLayout) rootView, homePageIcon, tip);
    }
    // The int id is turned into a package:id/entry name so the error identifies the view, for
    // example id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
