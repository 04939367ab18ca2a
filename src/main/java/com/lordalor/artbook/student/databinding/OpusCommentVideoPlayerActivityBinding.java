/*
 * Gives typed access to the opus_comment_video_player_activity layout, a RelativeLayout root
 * holding a back image and a VideoView from the com.dueeeke video player library. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up back and then videoView by
 * id and builds the binding only when both exist, so neither field is ever null.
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

public final class OpusCommentVideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final VideoView videoView;

  private OpusCommentVideoPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusCommentVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() to a container or
    // sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusCommentVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout itself is returned for bind; attachToParent
    // true requires parent to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.opus_comment_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusCommentVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The generic lookup casts to the library's VideoView, so a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new OpusCommentVideoPlayerActivityBinding((RelativeLayout) rootView, back, videoView);
    }
    // When both children are absent, back is checked first, so the message names package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
