/*
 * Inflates or wraps the share_dialog_view layout and keeps typed references to its LinearLayout
 * root and five child views. Both inflate overloads lead to bind. bind finds each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class ShareDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final LinearLayout saveImageView;

  @NonNull
  public final ImageView shareToCircle;

  @NonNull
  public final ImageView shareToFriend;

  @NonNull
  public final ImageView shareToQq;

  private ShareDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView saveImage,
      @NonNull LinearLayout saveImageView, @NonNull ImageView shareToCircle,
      @NonNull ImageView shareToFriend, @NonNull ImageView shareToQq) {
    this.rootView = rootView;
    this.saveImage = saveImage;
    this.saveImageView = saveImageView;
    this.shareToCircle = shareToCircle;
    this.shareToFriend = shareToFriend;
    this.shareToQq = shareToQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A non-null parent only supplies layout params,
    // and addView below does the attaching, so attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.saveImage;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of yielding null.
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // Example: if saveImage is found but this lookup returns null, id still holds
      // R.id.saveImageView at the break. The message then names saveImageView, and the last three
      // lookups never run.
      id = R.id.saveImageView;
      LinearLayout saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.share_to_circle;
      ImageView shareToCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareToCircle == null) {
        break missingId;
      }

      id = R.id.share_to_friend;
      ImageView shareToFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareToFriend == null) {
        break missingId;
      }

      id = R.id.share_to_qq;
      ImageView shareToQq = ViewBindings.findChildViewById(rootView, id);
      if (shareToQq == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ShareDialogViewBinding((LinearLayout) rootView, saveImage, saveImageView,
          shareToCircle, shareToFriend, shareToQq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
