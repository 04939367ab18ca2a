/*
 * Wraps layout opus_preview_activity, whose RelativeLayout root must contain six children, among
 * them a nested RelativeLayout and a PhotoView. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each child by id and builds the holder only
 * once every one is found.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class OpusPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final ImageView frameBorder;

  @NonNull
  public final RelativeLayout frameView;

  @NonNull
  public final FontTextView nextChange;

  @NonNull
  public final PhotoView opusImage;

  /**
   * Private, so every instance comes through bind and has had each of the six arguments checked
   * for null first.
   */
  private OpusPreviewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView confirm, @NonNull ImageView frameBorder,
      @NonNull RelativeLayout frameView, @NonNull FontTextView nextChange,
      @NonNull PhotoView opusImage) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.frameBorder = frameBorder;
    this.frameView = frameView;
    this.nextChange = nextChange;
    this.opusImage = opusImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opus_preview_activity, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. If a child is missing, the exception is
      // thrown with the root already placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusPreviewActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.frame_border;
      ImageView frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
        break missingId;
      }

      id = R.id.frame_view;
      RelativeLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.next_change;
      FontTextView nextChange = ViewBindings.findChildViewById(rootView, id);
      if (nextChange == null) {
        break missingId;
      }

      id = R.id.opus_image;
      // The assignment casts to the PhotoView class from the picture library, so a plain ImageView
      // under this id fails with ClassCastException.
      PhotoView opusImage = ViewBindings.findChildViewById(rootView, id);
      if (opusImage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. getRoot returns
      // that type, so callers need no cast of their own.
      return new OpusPreviewActivityBinding((RelativeLayout) rootView, close, confirm, frameBorder,
          frameView, nextChange, opusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
