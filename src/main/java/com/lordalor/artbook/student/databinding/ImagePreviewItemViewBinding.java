/*
 * Wraps an inflated preview-item layout whose root is a RelativeLayout holding one zoomable
 * PhotoView under item_image. Both inflate overloads end in bind, which looks up that child, casts
 * the root and returns a holder with final fields, so callers reach the image through a field
 * instead of repeated lookups.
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

import com.luck.picture.lib.photoview.PhotoView;
import com.lordalor.artbook.student.R;

public final class ImagePreviewItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView itemImage;

  private ImagePreviewItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it supply layout params, while attaching is done by hand below.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.image_preview_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      PhotoView itemImage = ViewBindings.findChildViewById(rootView, id);
      // If item_image is absent, the break leaves id set to it, so the exception names that
      // resource.
      if (itemImage == null) {
        break missingId;
      }

      return new ImagePreviewItemViewBinding((RelativeLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
