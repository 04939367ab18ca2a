/*
 * Wraps the inflated apply_comment_success_dialog_view layout and keeps typed references to its
 * LinearLayout root, the confirm RelativeLayout and the title FontTextView. An instance comes
 * either from inflate, which inflates the layout resource and passes the root to bind, or from
 * calling bind on a view that is already inflated. bind searches the tree once, in a fixed order,
 * so later code reads the final fields and does not look views up again.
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

public final class ApplyCommentSuccessDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final FontTextView title;

  private ApplyCommentSuccessDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout confirm, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCommentSuccessDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays unattached and has no parent to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCommentSuccessDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so attachment is decided just below; when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.apply_comment_success_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCommentSuccessDialogViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ApplyCommentSuccessDialogViewBinding((LinearLayout) rootView, confirm, title);
    }
    // id still holds the identifier of the lookup that failed; for example, if confirm was found
    // but title was not, the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
