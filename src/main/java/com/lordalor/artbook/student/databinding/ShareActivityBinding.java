/*
 * Wraps share_activity: inflate builds the tree under a LinearLayout root, and bind finds four
 * required children by id: a LinearLayout, two FontTextViews and a NavigationBar. The first id
 * that is not found ends bind with a NullPointerException naming it, so a returned binding never
 * has a null field.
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

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class ShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonParent;

  @NonNull
  public final FontTextView learnMore;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView share;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ShareActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonParent,
      @NonNull FontTextView learnMore, @NonNull NavigationBar navigation, @NonNull FontTextView share) {
    this.rootView = rootView;
    this.buttonParent = buttonParent;
    this.learnMore = learnMore;
    this.navigation = navigation;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. Attaching waits for the check
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order buttonParent, learnMore, navigation, share; a missing learnMore is
    // reported even if share is also absent.
    missingId: {
      id = R.id.buttonParent;
      LinearLayout buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      id = R.id.learnMore;
      FontTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.share;
      FontTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ShareActivityBinding((LinearLayout) rootView, buttonParent, learnMore, navigation,
          share);
    }
    // id holds the value set before the failed lookup, and getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
