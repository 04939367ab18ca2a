/*
 * Wraps the main_activity layout in a holder whose final fields point straight at 19 child views,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind, which can also be called on a tree that already exists. bind resolves every
 * view in constructor-parameter order, then either builds the holder through the private
 * constructor or throws naming the first ID it could not find.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view bind received, cast to LinearLayout, so the
   * top element of main_activity must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView age;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout bannerParent;

  @NonNull
  public final ImageView course;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView goldCoinAdd;

  @NonNull
  public final FontTextView goldCoinCount;

  @NonNull
  public final RelativeLayout goldView;

  @NonNull
  public final ImageView invite;

  @NonNull
  public final BannerViewPager mainBanner;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final ImageView newWords;

  @NonNull
  public final FontTextView nickname;

  @NonNull
  public final ImageView opus;

  @NonNull
  public final ImageView shopMall;

  @NonNull
  public final ImageView silverCoinAdd;

  @NonNull
  public final FontTextView silverCoinCount;

  @NonNull
  public final RelativeLayout silverView;

  /**
   * Typed as plain View, so bind accepts any view class at this ID and callers must cast for
   * anything more specific.
   */
  @NonNull
  public final View unreadPoint;

  /**
   * Private, so bind is the only way to get an instance, and bind passes arguments here only after
   * each has been checked against null.
   */
  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull FontTextView age,
      @NonNull RoundImageView avatar, @NonNull RelativeLayout bannerParent,
      @NonNull ImageView course, @NonNull ImageView gender, @NonNull ImageView goldCoinAdd,
      @NonNull FontTextView goldCoinCount, @NonNull RelativeLayout goldView,
      @NonNull ImageView invite, @NonNull BannerViewPager mainBanner,
      @NonNull RelativeLayout messageView, @NonNull ImageView newWords,
      @NonNull FontTextView nickname, @NonNull ImageView opus, @NonNull ImageView shopMall,
      @NonNull ImageView silverCoinAdd, @NonNull FontTextView silverCoinCount,
      @NonNull RelativeLayout silverView, @NonNull View unreadPoint) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.bannerParent = bannerParent;
    this.course = course;
    this.gender = gender;
    this.goldCoinAdd = goldCoinAdd;
    this.goldCoinCount = goldCoinCount;
    this.goldView = goldView;
    this.invite = invite;
    this.mainBanner = mainBanner;
    this.messageView = messageView;
    this.newWords = newWords;
    this.nickname = nickname;
    this.opus = opus;
    this.shopMall = shopMall;
    this.silverCoinAdd = silverCoinAdd;
    this.silverCoinCount = silverCoinCount;
    this.silverView = silverView;
    this.unreadPoint = unreadPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into LayoutParams
   * and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is what bind must receive; a non-null parent still supplies the LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of main_activity, since it is cast to that type
   * once every lookup succeeds.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.age;
      // findChildViewById returns null for an absent ID instead of throwing, which the check below
      // relies on; if a view of another class sits at this ID, the assignment throws
      // ClassCastException and the missing-ID path is never reached.
      FontTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        // Lookups run in alphabetical field order and stop at the first gap, so if both age and
        // avatar were absent only age is reported; fixing one missing ID can surface the next on
        // the following run.
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bannerParent;
      RelativeLayout bannerParent = ViewBindings.findChildViewById(rootView, id);
      if (bannerParent == null) {
        break missingId;
      }

      id = R.id.course;
      ImageView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.goldCoinAdd;
      ImageView goldCoinAdd = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinAdd == null) {
        break missingId;
      }

      id = R.id.goldCoinCount;
      FontTextView goldCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinCount == null) {
        break missingId;
      }

      id = R.id.goldView;
      RelativeLayout goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.invite;
      ImageView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      // The layout must declare the imported BannerViewPager class, or a subclass, at this ID for
      // the assignment to succeed.
      id = R.id.mainBanner;
      BannerViewPager mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.messageView;
      RelativeLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.newWords;
      ImageView newWords = ViewBindings.findChildViewById(rootView, id);
      if (newWords == null) {
        break missingId;
      }

      id = R.id.nickname;
      FontTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.opus;
      ImageView opus = ViewBindings.findChildViewById(rootView, id);
      if (opus == null) {
        break missingId;
      }

      id = R.id.shopMall;
      ImageView shopMall = ViewBindings.findChildViewById(rootView, id);
      if (shopMall == null) {
        break missingId;
      }

      id = R.id.silverCoinAdd;
      ImageView silverCoinAdd = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinAdd == null) {
        break missingId;
      }

      id = R.id.silverCoinCount;
      FontTextView silverCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinCount == null) {
        break missingId;
      }

      id = R.id.silverView;
      RelativeLayout silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      id = R.id.unreadPoint;
      View unreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (unreadPoint == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, age, avatar, bannerParent, course,
          gender, goldCoinAdd, goldCoinCount, goldView, invite, mainBanner, messageView, newWords,
          nickname, opus, shopMall, silverCoinAdd, silverCoinCount, silverView, unreadPoint);
    }
    // Converts the integer ID into its package:type/entry resource name; with age missing the
    // message would end in com.lordalor.artbook.student:id/age, easier to match against the layout
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException although nothing was dereferenced, so code
    // catching a binding failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
