/*
 * Gives typed access to the opus_comment_video_item_view layout, a CardView root holding one
 * image. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * video_image by id and builds the binding, or throws if it is absent.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class OpusCommentVideoItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView videoImage;

  private OpusCommentVideoItemViewBinding(@NonNull CardView rootView,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusCommentVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusCommentVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the CardView as the returned root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.opus_comment_video_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusCommentVideoItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, the labelled block exits early only when video_image is absent, leaving
    // id set for the error below.
    missingId: {
      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new OpusCommentVideoItemViewBinding((CardView) rootView, videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
