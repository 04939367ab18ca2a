/*
 * Binds the input dialog layout: a LinearLayout root holding a confirm ImageView and an EditText
 * for the message. inflate builds the view tree and hands it to bind, which resolves both children
 * in a fixed order and fails fast if either is absent, so a returned binding always has every
 * field set.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class InputDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final EditText messageInput;

  private InputDialogViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView confirm,
      @NonNull EditText messageInput) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.messageInput = messageInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm first, then message_input. id is reassigned before each one, so when a
    // lookup returns null the break leaves id on that view and the message names the first missing
    // one. For example, if confirm is found and message_input is not, only message_input is
    // reported.
    missingId: {
      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      return new InputDialogViewBinding((LinearLayout) rootView, confirm, messageInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
