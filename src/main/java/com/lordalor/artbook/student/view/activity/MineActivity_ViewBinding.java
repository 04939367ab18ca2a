/*
 * Wires MineActivity's layout to its fields and its click handler. The constructor looks up each
 * required view under the source view and stores it in the activity's fields. For the eight menu
 * rows and the back view, it also sets a listener that forwards the tap to MineActivity.onClick.
 * Those nine clickable views are kept here as well, so unbind can detach their listeners after
 * clearing the activity's sixteen view fields. unbind may be called only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and unbind checks it to reject a second call.
   */
  private MineActivity target;

  /**
   * The nine fields from here on hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View userinfoView;

  private View coinView;

  private View buyView;

  private View addressView;

  private View inviteView;

  private View settingView;

  private View feedbackView;

  private View helpView;

  private View backView;

  public MineActivity_ViewBinding(MineActivity target) {
    // Given only the activity, the window's decor view is used as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method given in the description string.
    view = Utils.findRequiredView(source, R.id.userinfo_view, "field 'mUserinfoV' and method 'onClick'");
    target.mUserinfoV = view;
    userinfoView = view;
    // The debouncing listener ignores further clicks until a re-enable posted after the first
    // click has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mUserinfoArrowV = Utils.findRequiredView(source, R.id.userinfo_arrow, "field 'mUserinfoArrowV'");
    view = Utils.findRequiredView(source, R.id.mine_coin_view, "field 'mCoinV' and method 'onClick'");
    target.mCoinV = view;
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCoinArrowV = Utils.findRequiredView(source, R.id.coin_arrow, "field 'mCoinArrowV'");
    view = Utils.findRequiredView(source, R.id.buy_view, "field 'mBuyV' and method 'onClick'");
    target.mBuyV = view;
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBuyArrowV = Utils.findRequiredView(source, R.id.buy_arrow, "field 'mBuyArrowV'");
    view = Utils.findRequiredView(source, R.id.address_view, "field 'mAddressV' and method 'onClick'");
    target.mAddressV = view;
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAddressArrowV = Utils.findRequiredView(source, R.id.address_arrow, "field 'mAddressArrowV'");
    view = Utils.findRequiredView(source, R.id.invite_view, "field 'mInviteV' and method 'onClick'");
    target.mInviteV = view;
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mInviteArrowV = Utils.findRequiredView(source, R.id.invite_arrow, "field 'mInviteArrowV'");
    view = Utils.findRequiredView(source, R.id.setting_view, "field 'mSettingV' and method 'onClick'");
    target.mSettingV = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSettingArrowV = Utils.findRequiredView(source, R.id.setting_arrow, "field 'mSettingArrowV'");
    view = Utils.findRequiredView(source, R.id.feedback_view, "field 'mFeedbackV' and method 'onClick'");
    target.mFeedbackV = view;
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFeedbackArrowV = Utils.findRequiredView(source, R.id.feedback_arrow, "field 'mFeedbackArrowV'");
    view = Utils.findRequiredView(source, R.id.help_view, "field 'mHelpV' and method 'onClick'");
    target.mHelpV = view;
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mHelpArrowV = Utils.findRequiredView(source, R.id.help_arrow, "field 'mHelpArrowV'");
    // The back view has no activity field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserinfoV = null;
    target.mUserinfoArrowV = null;
    target.mCoinV = null;
    target.mCoinArrowV = null;
    target.mBuyV = null;
    target.mBuyArrowV = null;
    target.mAddressV = null;
    target.mAddressArrowV = null;
    target.mInviteV = null;
    target.mInviteArrowV = null;
    target.mSettingV = null;
    target.mSettingArrowV = null;
    target.mFeedbackV = null;
    target.mFeedbackArrowV = null;
    target.mHelpV = null;
    target.mHelpArrowV = null;

    // Setting each listener to null stops the views holding the anonymous listeners, which
    // reference the activity.
    userinfoView.setOnClickListener(null);
    userinfoView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
