/*
 * Gives typed access to the token_invalid_dialog_view layout: a RelativeLayout root with a confirm
 * text and a title. inflate creates the layout and passes the root to bind. bind finds both
 * children by id and throws if either is absent; otherwise it returns a binding holding all three
 * views.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class TokenInvalidDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here confirm is a FontTextView, while system_notice_fragment binds an id of the same name as a
   * RelativeLayout; each layout fixes its own type.
   */
  @NonNull
  public final FontTextView confirm;

  @NonNull
  public final FontTextView title;

  private TokenInvalidDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView confirm, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenInvalidDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenInvalidDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached; addView attaches it only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.token_invalid_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenInvalidDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // confirm is checked before title, so if both are absent the exception names confirm.
    missingId: {
      id = R.id.confirm;
      FontTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires a RelativeLayout.
      return new TokenInvalidDialogViewBinding((RelativeLayout) rootView, confirm, title);
    }
    // Resolves the failing id to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
