/*
 * Binds layout pause_node_item_view: a LinearLayout root with two required TextViews, index and
 * pause_node_name. inflate builds and optionally attaches the tree. bind then finds both children
 * in that order and builds the holder, or throws naming the first one absent.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class PauseNodeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView pauseNodeName;

  private PauseNodeItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView index,
      @NonNull TextView pauseNodeName) {
    this.rootView = rootView;
    this.index = index;
    this.pauseNodeName = pauseNodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseNodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseNodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here regardless of the argument, so inflate returns the
    // LinearLayout root itself and not parent, which bind then casts.
    View root = inflater.inflate(R.layout.pause_node_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseNodeItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.pause_node_name;
      TextView pauseNodeName = ViewBindings.findChildViewById(rootView, id);
      if (pauseNodeName == null) {
        break missingId;
      }

      // Both children are plain TextViews, so any TextView subclass satisfies the casts. A view
      // that is not a TextView under either id throws ClassCastException.
      return new PauseNodeItemViewBinding((LinearLayout) rootView, index, pauseNodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
