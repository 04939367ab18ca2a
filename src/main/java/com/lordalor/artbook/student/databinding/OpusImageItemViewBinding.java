/*
 * Binds the opus_image_item_view layout, whose LinearLayout root holds the single required view,
 * opus_image. Both inflate overloads pass through bind, so every instance holds a found image
 * view. If opus_image is absent, bind throws with that id's resource name.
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

public final class OpusImageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView opusImage;

  private OpusImageItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView opusImage) {
    this.rootView = rootView;
    this.opusImage = opusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opus_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusImageItemViewBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.opus_image;
      ImageView opusImage = ViewBindings.findChildViewById(rootView, id);
      if (opusImage == null) {
        break missingId;
      }

      // The cast follows the lookup. A tree lacking opus_image reports the missing id even when
      // its root is not a LinearLayout, while a tree that has the id but a different root type
      // throws ClassCastException here.
      return new OpusImageItemViewBinding((LinearLayout) rootView, opusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
