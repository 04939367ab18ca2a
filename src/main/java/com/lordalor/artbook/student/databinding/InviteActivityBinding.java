/*
 * Holds typed references into the invite screen layout under a LinearLayout root: a back button,
 * the content area, the invite code and share text views, poster and QR images, and the toolbar
 * container. Callers either get a new tree from inflate or pass an existing one to bind. Either
 * way, bind checks all seven children before the private constructor runs, so every field of a
 * returned binding is non-null. The fields are final, so the binding stays tied to the views it
 * was built with.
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

public final class InviteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FontTextView inviteCode;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final FontTextView share;

  @NonNull
  public final RelativeLayout toolbarContent;

  private InviteActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout content, @NonNull FontTextView inviteCode,
      @NonNull ImageView poster, @NonNull ImageView qrImage, @NonNull FontTextView share,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.inviteCode = inviteCode;
    this.poster = poster;
    this.qrImage = qrImage;
    this.share = share;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attaching are kept apart: the inflater receives parent only for layout params
   * and never attaches. addView runs only when attachToParent is true, and that needs a non-null
   * parent.
   */
  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups sets id before searching, so breaking out carries the ID of the
    // first absent child in declaration order, from back through toolbar_content. A view found
    // with an unexpected type instead fails at its assignment with a ClassCastException.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      FontTextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.share;
      FontTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a tree whose root is another type throws
      // ClassCastException even after all lookups pass.
      return new InviteActivityBinding((LinearLayout) rootView, back, content, inviteCode, poster,
          qrImage, share, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
