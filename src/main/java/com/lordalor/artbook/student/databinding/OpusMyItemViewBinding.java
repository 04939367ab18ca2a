/*
 * Keeps the views of layout opus_my_item_view, a CardView with four required children. Each
 * inflate overload ends in bind, which looks the children up in a fixed order and stops at the
 * first one absent. If all are found, bind hands all five views to the private constructor. The
 * fields are final, so a holder stays tied to the tree it was built from.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class OpusMyItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout lookComment;

  @NonNull
  public final FontTextView opusDetail;

  @NonNull
  public final RecyclerView opusImageRecyclerView;

  @NonNull
  public final FontTextView uploadTime;

  private OpusMyItemViewBinding(@NonNull CardView rootView, @NonNull RelativeLayout lookComment,
      @NonNull FontTextView opusDetail, @NonNull RecyclerView opusImageRecyclerView,
      @NonNull FontTextView uploadTime) {
    this.rootView = rootView;
    this.lookComment = lookComment;
    this.opusDetail = opusDetail;
    this.opusImageRecyclerView = opusImageRecyclerView;
    this.uploadTime = uploadTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusMyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the root's own layout_ attributes are not turned into layout params, so
    // the caller must supply them when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusMyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opus_my_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusMyItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      id = R.id.lookComment;
      RelativeLayout lookComment = ViewBindings.findChildViewById(rootView, id);
      if (lookComment == null) {
        break missingId;
      }

      // The check order decides what is reported. If opus_detail and upload_time are both absent,
      // the message names opus_detail, because the block breaks before upload_time is tried.
      id = R.id.opus_detail;
      FontTextView opusDetail = ViewBindings.findChildViewById(rootView, id);
      if (opusDetail == null) {
        break missingId;
      }

      id = R.id.opus_image_recycler_view;
      // The lookup searches the children below rootView, not rootView itself. The result is cast
      // to the declared type, so a child with this id but another view class throws
      // ClassCastException.
      RecyclerView opusImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (opusImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.upload_time;
      FontTextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      return new OpusMyItemViewBinding((CardView) rootView, lookComment, opusDetail,
          opusImageRecyclerView, uploadTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
