/*
 * Holds the views of layout recharge_activity: a LinearLayout root with eleven required children,
 * namely three RelativeLayouts, four ImageViews, a FontTextView, a NavigationBar, a FontCheckBox
 * and a FontEditText. inflate builds the tree, attaches it to parent only on request, and hands
 * the root to bind. bind looks up the ids in a fixed order and leaves its labeled block at the
 * first one absent. Otherwise it passes all twelve views to the private constructor, so a returned
 * holder has no null field.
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

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class RechargeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aliPay;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView alipayPoint;

  @NonNull
  public final FontTextView amount;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final RelativeLayout recharge;

  @NonNull
  public final FontCheckBox rechargeAgreement;

  @NonNull
  public final FontEditText rechargeNumber;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final RelativeLayout wechatPay;

  @NonNull
  public final ImageView wechatPoint;

  /**
   * Private and only reached from bind, so every field holds a view that bind found. The twelve
   * parameters must stay in the same order as the arguments in bind.
   */
  private RechargeActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aliPay,
      @NonNull ImageView alipayIcon, @NonNull ImageView alipayPoint, @NonNull FontTextView amount,
      @NonNull NavigationBar navigation, @NonNull RelativeLayout recharge,
      @NonNull FontCheckBox rechargeAgreement, @NonNull FontEditText rechargeNumber,
      @NonNull ImageView wechatIcon, @NonNull RelativeLayout wechatPay,
      @NonNull ImageView wechatPoint) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.alipayIcon = alipayIcon;
    this.alipayPoint = alipayPoint;
    this.amount = amount;
    this.navigation = navigation;
    this.recharge = recharge;
    this.rechargeAgreement = rechargeAgreement;
    this.rechargeNumber = rechargeNumber;
    this.wechatIcon = wechatIcon;
    this.wechatPay = wechatPay;
    this.wechatPoint = wechatPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation uses it for the root's layout params while still returning the
    // root. With attachToParent true, the same parent is then added to, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.recharge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      id = R.id.aliPay;
      RelativeLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      // Both camelCase and snake_case ids are used in this layout. Each must match the layout's id
      // spelling exactly, or that lookup returns null and bind throws.
      id = R.id.alipayPoint;
      ImageView alipayPoint = ViewBindings.findChildViewById(rootView, id);
      if (alipayPoint == null) {
        break missingId;
      }

      id = R.id.amount;
      FontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The navigation id also appears in OpusPublishActivityBinding, with the same NavigationBar
      // type. The two do not clash because each bind searches only under its own root.
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.recharge;
      RelativeLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // If rechargeAgreement and rechargeNumber are both absent, only rechargeAgreement is named,
      // because the block breaks before rechargeNumber is tried. Fixing one missing child can
      // expose the next.
      id = R.id.rechargeAgreement;
      FontCheckBox rechargeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAgreement == null) {
        break missingId;
      }

      id = R.id.rechargeNumber;
      FontEditText rechargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumber == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.wechatPay;
      RelativeLayout wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      id = R.id.wechatPoint;
      ImageView wechatPoint = ViewBindings.findChildViewById(rootView, id);
      if (wechatPoint == null) {
        break missingId;
      }

      // Several arguments share a type, such as the three RelativeLayout children and the four
      // ImageView children. A reordering would still compile but point fields at the wrong views.
      return new RechargeActivityBinding((LinearLayout) rootView, aliPay, alipayIcon, alipayPoint,
          amount, navigation, recharge, rechargeAgreement, rechargeNumber, wechatIcon, wechatPay,
          wechatPoint);
    }
    // getResourceName yields the full package:type/entry name. A missing wechatPoint is reported
    // as com.lordalor.artbook.student:id/wechatPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
