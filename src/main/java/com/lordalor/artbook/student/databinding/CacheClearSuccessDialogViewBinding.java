/*
 * Wraps the inflated cache_clear_success_dialog_view layout, whose only required child is the
 * confirm ImageView under a LinearLayout root. inflate produces the view and hands it to bind,
 * which checks for that one child and either returns the wrapper or throws with the resource name.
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

public final class CacheClearSuccessDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirm;

  private CacheClearSuccessDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacheClearSuccessDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CacheClearSuccessDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.cache_clear_success_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacheClearSuccessDialogViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Reached only once confirm is found; a root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new CacheClearSuccessDialogViewBinding((LinearLayout) rootView, confirm);
    }
    // Only one lookup exists, so a failure here always names the confirm resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
