/*
 * Wraps screen_device_player_activity: inflate builds the tree under a RelativeLayout root, and
 * bind finds nine required children by id, among them a SeekBar, two plain TextViews and two
 * ImageViews, before any binding exists. The lookups run in field order, and the first one to fail
 * ends bind with a NullPointerException carrying that view's resource name. A returned binding
 * therefore has every field non-null. None of the views are configured here, so listeners and
 * values are left to the caller.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class ScreenDevicePlayerActivityBinding implements ViewBinding {
  /**
   * Same view object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FontTextView changeDevice;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final FontTextView exitThrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final TextView totalTime;

  /**
   * Private, reached only from bind after all nine lookups succeed.
   */
  private ScreenDevicePlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout bottomContainer,
      @NonNull FontTextView changeDevice, @NonNull TextView currTime,
      @NonNull FontTextView exitThrow, @NonNull ImageView ivPlay, @NonNull SeekBar seekBar,
      @NonNull FontTextView title, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.changeDevice = changeDevice;
    this.currTime = currTime;
    this.exitThrow = exitThrow;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.title = title;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDevicePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDevicePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, which
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.screen_device_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDevicePlayerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is back, bottom_container, change_device, curr_time, exit_throw, iv_play, seekBar,
    // title, total_time. If curr_time and title were both missing, the message would name
    // curr_time, since later lookups never run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.change_device;
      FontTextView changeDevice = ViewBindings.findChildViewById(rootView, id);
      if (changeDevice == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.exit_throw;
      FontTextView exitThrow = ViewBindings.findChildViewById(rootView, id);
      if (exitThrow == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for any other root type.
      return new ScreenDevicePlayerActivityBinding((RelativeLayout) rootView, back, bottomContainer,
          changeDevice, currTime, exitThrow, ivPlay, seekBar, title, totalTime);
    }
    // getResourceName gives id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
