/*
 * Binds the mine_activity layout, exposing 22 child views as final fields: ten RelativeLayout
 * containers, ten ImageViews, one FrameLayout and one NavigationBar under a LinearLayout root.
 * Both inflate overloads build the tree and delegate to bind, which is also the entry point when
 * the tree already exists. bind resolves each view in the order the constructor takes them and
 * throws at the first absent ID. Several fields are camelCase forms of snake_case IDs, so searches
 * in the layout must use the IDs shown in bind.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class MineActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to LinearLayout, so the top element of mine_activity
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView achievementIcon;

  @NonNull
  public final RelativeLayout achievementView;

  /**
   * Found under R.id.address_icon; other fields map from snake_case IDs the same way, such as
   * buy_coin to buyCoin, frame_layout to frameLayout and userinfo_icon to userinfoIcon.
   */
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final ImageView buyCoin;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final RelativeLayout courseView;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final ImageView feedbackIcon;

  /**
   * The view at frame_layout must be a FrameLayout or subclass; another class makes the lookup
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout goodOrder;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final RelativeLayout helpView;

  @NonNull
  public final ImageView inviteIcon;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final RelativeLayout recharge;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final RelativeLayout teamView;

  @NonNull
  public final ImageView userinfoIcon;

  @NonNull
  public final RelativeLayout userinfoView;

  private MineActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView achievementIcon,
      @NonNull RelativeLayout achievementView, @NonNull ImageView addressIcon,
      @NonNull RelativeLayout addressView, @NonNull ImageView buyCoin, @NonNull ImageView coinIcon,
      @NonNull RelativeLayout courseView, @NonNull RelativeLayout feedback,
      @NonNull ImageView feedbackIcon, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout goodOrder, @NonNull ImageView helpIcon,
      @NonNull RelativeLayout helpView, @NonNull ImageView inviteIcon,
      @NonNull NavigationBar navigation, @NonNull RelativeLayout recharge,
      @NonNull RelativeLayout setting, @NonNull ImageView settingIcon,
      @NonNull ImageView teamIcon, @NonNull RelativeLayout teamView,
      @NonNull ImageView userinfoIcon, @NonNull RelativeLayout userinfoView) {
    this.rootView = rootView;
    this.achievementIcon = achievementIcon;
    this.achievementView = achievementView;
    this.addressIcon = addressIcon;
    this.addressView = addressView;
    this.buyCoin = buyCoin;
    this.coinIcon = coinIcon;
    this.courseView = courseView;
    this.feedback = feedback;
    this.feedbackIcon = feedbackIcon;
    this.frameLayout = frameLayout;
    this.goodOrder = goodOrder;
    this.helpIcon = helpIcon;
    this.helpView = helpView;
    this.inviteIcon = inviteIcon;
    this.navigation = navigation;
    this.recharge = recharge;
    this.setting = setting;
    this.settingIcon = settingIcon;
    this.teamIcon = teamIcon;
    this.teamView = teamView;
    this.userinfoIcon = userinfoIcon;
    this.userinfoView = userinfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams and the caller
   * must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value of inflate the layout root instead of parent, which
    // bind needs for its lookups and cast; parent still provides the root's LayoutParams when
    // given.
    View root = inflater.inflate(R.layout.mine_activity, parent, false);
    // parent must not be null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Fields are looked up in alphabetical order, so the ID reported is the alphabetically first
      // missing one, not the one highest in the layout; with achievementView and userinfoView both
      // missing, only achievementView is named.
      id = R.id.achievementIcon;
      // findChildViewById yields null for an absent ID, which sends control past the block to the
      // throw.
      ImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.achievementView;
      RelativeLayout achievementView = ViewBindings.findChildViewById(rootView, id);
      if (achievementView == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressView;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.buy_coin;
      ImageView buyCoin = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.courseView;
      RelativeLayout courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.goodOrder;
      RelativeLayout goodOrder = ViewBindings.findChildViewById(rootView, id);
      if (goodOrder == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.helpView;
      RelativeLayout helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.invite_icon;
      ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.navigation;
      // Requires the app's NavigationBar class at this ID, the only type outside the
      // android.widget package that this holder binds.
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.recharge;
      RelativeLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.teamIcon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.teamView;
      RelativeLayout teamView = ViewBindings.findChildViewById(rootView, id);
      if (teamView == null) {
        break missingId;
      }

      id = R.id.userinfo_icon;
      ImageView userinfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userinfoIcon == null) {
        break missingId;
      }

      id = R.id.userinfoView;
      RelativeLayout userinfoView = ViewBindings.findChildViewById(rootView, id);
      if (userinfoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes rootView is the LinearLayout
      // root.
      return new MineActivityBinding((LinearLayout) rootView, achievementIcon, achievementView,
          addressIcon, addressView, buyCoin, coinIcon, courseView, feedback, feedbackIcon,
          frameLayout, goodOrder, helpIcon, helpView, inviteIcon, navigation, recharge, setting,
          settingIcon, teamIcon, teamView, userinfoIcon, userinfoView);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.lordalor.artbook.student:id/buy_coin when buyCoin was the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although no reference was dereferenced, so callers catching a
    // binding failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
