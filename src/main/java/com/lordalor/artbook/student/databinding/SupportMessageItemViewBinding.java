/*
 * Gives typed access to the five views of the support_message_item_view layout so callers skip
 * repeated lookups. Either inflate overload inflates the layout and passes the new root to bind.
 * bind finds each child by id in a fixed order and builds the binding only when all five exist.
 * The root must be a LinearLayout, because bind casts it to one. The binding holds the root and
 * its children and keeps no other state.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class SupportMessageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Typed as plain View, so any view class carrying the message_status id satisfies the lookup;
   * the other fields need their exact widget class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View messageStatus;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final ImageView opusImage;

  @NonNull
  public final FontTextView time;

  private SupportMessageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull View messageStatus, @NonNull FontTextView name,
      @NonNull ImageView opusImage, @NonNull FontTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageStatus = messageStatus;
    this.name = name;
    this.opusImage = opusImage;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportMessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching happens separately below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.support_message_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportMessageItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id the exception names. If both name and time are absent,
    // the message names name, because the block exits at the first null.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_status;
      View messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.opus_image;
      ImageView opusImage = ViewBindings.findChildViewById(rootView, id);
      if (opusImage == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new SupportMessageItemViewBinding((LinearLayout) rootView, avatar, messageStatus, name,
          opusImage, time);
    }
    // id still holds the resource id whose lookup returned null, so its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
