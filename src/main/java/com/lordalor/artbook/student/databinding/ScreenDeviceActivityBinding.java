/*
 * Wraps screen_device_activity: inflate builds it, and bind finds a NavigationBar and a
 * RecyclerView under a LinearLayout root, returning a binding only when both exist. A missing
 * child stops bind with a NullPointerException naming its resource, so callers never get a partly
 * filled binding.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class ScreenDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final RecyclerView screenDeviceRv;

  private ScreenDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navigation, @NonNull RecyclerView screenDeviceRv) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.screenDeviceRv = screenDeviceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and nothing attaches it; the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDeviceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // navigation is checked before screenDeviceRv, so if both are missing the message names
    // navigation.
    missingId: {
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.screenDeviceRv;
      RecyclerView screenDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (screenDeviceRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ScreenDeviceActivityBinding((LinearLayout) rootView, navigation, screenDeviceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
