/*
 * Holds the views of layout opus_my_header_view. The inflate methods build the tree and pass its
 * root to bind, which finds the single required child publishOpus and stores it with the CardView
 * root. Callers read the public field instead of repeating lookups, and bind can also be called
 * alone on a tree inflated elsewhere.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class OpusMyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout publishOpus;

  private OpusMyHeaderViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout publishOpus) {
    this.rootView = rootView;
    this.publishOpus = publishOpus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusMyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusMyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent but
    // still returns the root itself rather than parent. Attaching happens afterwards and needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.opus_my_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusMyHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      id = R.id.publishOpus;
      LinearLayout publishOpus = ViewBindings.findChildViewById(rootView, id);
      if (publishOpus == null) {
        break missingId;
      }

      return new OpusMyHeaderViewBinding((CardView) rootView, publishOpus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
