/*
 * Binds the message_activity layout: a LinearLayout root whose ten child views, among them a
 * NavigationBar and a ViewPager, become final fields. inflate builds the tree and hands it to
 * bind, which looks the views up in alphabetical field order and either builds the holder or
 * throws with the resource name of the first absent ID. Because the fields are final, they keep
 * pointing at the views found at bind time even if the hierarchy is changed later.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class MessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navigation;

  /**
   * noticeLine, noticeTab, supportLine and supportTab are typed as plain View, so bind accepts any
   * view class at those four IDs.
   */
  @NonNull
  public final View noticeLine;

  @NonNull
  public final View noticeTab;

  @NonNull
  public final FontTextView noticeTitle;

  @NonNull
  public final RelativeLayout noticeView;

  @NonNull
  public final View supportLine;

  @NonNull
  public final View supportTab;

  @NonNull
  public final FontTextView supportTitle;

  @NonNull
  public final RelativeLayout supportView;

  /**
   * Named viewPager but found under R.id.view_pager, so a search of the layout for this view must
   * use the snake_case ID.
   */
  @NonNull
  public final ViewPager viewPager;

  private MessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navigation, @NonNull View noticeLine, @NonNull View noticeTab,
      @NonNull FontTextView noticeTitle, @NonNull RelativeLayout noticeView,
      @NonNull View supportLine, @NonNull View supportTab, @NonNull FontTextView supportTitle,
      @NonNull RelativeLayout supportView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.noticeLine = noticeLine;
    this.noticeTab = noticeTab;
    this.noticeTitle = noticeTitle;
    this.noticeView = noticeView;
    this.supportLine = supportLine;
    this.supportTab = supportTab;
    this.supportTitle = supportTitle;
    this.supportView = supportView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; a non-null
    // parent still lends LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.message_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The view at this ID must be the app's NavigationBar or a subclass; any other class makes
      // this assignment throw ClassCastException instead of taking the missing-ID path.
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.noticeLine;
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must itself be the LinearLayout root
      // or this cast fails.
      return new MessageActivityBinding((LinearLayout) rootView, navigation, noticeLine, noticeTab,
          noticeTitle, noticeView, supportLine, supportTab, supportTitle, supportView, viewPager);
    }
    // A missing pager, for example, yields the name com.lordalor.artbook.student:id/view_pager in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
