/*
 * Binds the loading dialog layout, whose root is a RoundLinearLayout holding a Lottie animation
 * view and a TextView tip. inflate produces the tree and bind checks home_page_icon and then tip.
 * It returns a holder only when both exist and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.roundview.RoundLinearLayout;

public final class LoadingDialogViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LottieAnimationView homePageIcon;

  @NonNull
  public final TextView tip;

  private LoadingDialogViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LottieAnimationView homePageIcon, @NonNull TextView tip) {
    this.rootView = rootView;
    this.homePageIcon = homePageIcon;
    this.tip = tip;
  }

  /**
   * Returns the root under its concrete RoundLinearLayout type, so callers can use that class's
   * methods without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must not be null, since addView is called on it. Inflating
   * with false keeps the parent's layout params but leaves adding the view to the caller.
   */
  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_page_icon;
      LottieAnimationView homePageIcon = ViewBindings.findChildViewById(rootView, id);
      if (homePageIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout, so a tree with any other root type fails here even
      // when both children were found.
      return new LoadingDialogViewBinding((RoundLinearLayout) rootView, homePageIcon, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
