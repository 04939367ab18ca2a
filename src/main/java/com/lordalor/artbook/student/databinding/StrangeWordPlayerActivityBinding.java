/*
 * Inflates or wraps the strange_word_player_activity layout and binds its RelativeLayout root to
 * three children: the back and share_screen ImageViews and a VideoView from the
 * com.dueeeke.videoplayer library. Both inflate overloads end in bind, which checks the ids in
 * that order and throws for the first one absent.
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

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;

public final class StrangeWordPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView shareScreen;

  @NonNull
  public final VideoView videoView;

  /**
   * Private constructor. bind is its only caller and passes views it has already checked for null.
   */
  private StrangeWordPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView shareScreen, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.shareScreen = shareScreen;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangeWordPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangeWordPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.strange_word_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangeWordPlayerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.share_screen;
      ImageView shareScreen = ViewBindings.findChildViewById(rootView, id);
      if (shareScreen == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The VideoView type comes from the assignment, so a video_view element of any other class
      // throws ClassCastException rather than returning null.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new StrangeWordPlayerActivityBinding((RelativeLayout) rootView, back, shareScreen,
          videoView);
    }
    // Example: back is found and share_screen is missing. id holds R.id.share_screen, the message
    // ends in id/share_screen, and video_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
