/*
 * Gives typed access to the opus_activity layout: a LinearLayout root with a NavigationBar, a
 * RecyclerView and two matching tab groups, notice and support, each made of a RelativeLayout
 * container, a title text, a tab view and a line view. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves all ten children by id in field order and builds the
 * binding only when every one is found, so the fields are never null. bind also works on a root
 * inflated elsewhere, provided the root is a LinearLayout with all ten ids.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class OpusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final View noticeLine;

  @NonNull
  public final View noticeTab;

  @NonNull
  public final FontTextView noticeTitle;

  @NonNull
  public final RelativeLayout noticeView;

  @NonNull
  public final RecyclerView opusRv;

  @NonNull
  public final View supportLine;

  @NonNull
  public final View supportTab;

  @NonNull
  public final FontTextView supportTitle;

  @NonNull
  public final RelativeLayout supportView;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing child.
   */
  private OpusActivityBinding(@NonNull LinearLayout rootView, @NonNull NavigationBar navigation,
      @NonNull View noticeLine, @NonNull View noticeTab, @NonNull FontTextView noticeTitle,
      @NonNull RelativeLayout noticeView, @NonNull RecyclerView opusRv, @NonNull View supportLine,
      @NonNull View supportTab, @NonNull FontTextView supportTitle,
      @NonNull RelativeLayout supportView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.noticeLine = noticeLine;
    this.noticeTab = noticeTab;
    this.noticeTitle = noticeTitle;
    this.noticeView = noticeView;
    this.opusRv = opusRv;
    this.supportLine = supportLine;
    this.supportTab = supportTab;
    this.supportTitle = supportTitle;
    this.supportView = supportView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is expected to set getRoot() as the
    // content or add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own LinearLayout, not parent;
    // if attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.opus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusActivityBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById is generic, so assigning to NavigationBar inserts a cast; a view with
      // this id of another type throws ClassCastException rather than the missing-view error.
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.noticeLine;
      // The line and tab children are held as plain View, so any view type with these ids matches.
      View noticeLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeLine == null) {
        break missingId;
      }

      id = R.id.noticeTab;
      View noticeTab = ViewBindings.findChildViewById(rootView, id);
      if (noticeTab == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      FontTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.noticeView;
      RelativeLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.opusRv;
      RecyclerView opusRv = ViewBindings.findChildViewById(rootView, id);
      if (opusRv == null) {
        break missingId;
      }

      id = R.id.supportLine;
      View supportLine = ViewBindings.findChildViewById(rootView, id);
      if (supportLine == null) {
        break missingId;
      }

      id = R.id.supportTab;
      View supportTab = ViewBindings.findChildViewById(rootView, id);
      if (supportTab == null) {
        break missingId;
      }

      id = R.id.supportTitle;
      FontTextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.supportView;
      RelativeLayout supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, the type getRoot
      // returns.
      return new OpusActivityBinding((LinearLayout) rootView, navigation, noticeLine, noticeTab,
          noticeTitle, noticeView, opusRv, supportLine, supportTab, supportTitle, supportView);
    }
    // Because lookups run in field order, the name reported is the first absent id; with noticeTab
    // and opusRv both missing, the message ends in package:id/noticeTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
