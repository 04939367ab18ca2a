/*
 * Binds the achievement_header_view layout, rooted at a LinearLayout, to seven typed child views:
 * two FontTextViews, two ImageViews and three FontCheckBoxes. inflate builds the tree and passes
 * it to bind. bind looks each id up in declaration order and either returns a binding whose final
 * fields all hold non-null views or throws for the first id it cannot find. Callers that already
 * have the inflated root can call bind directly.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class AchievementHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView balance;

  @NonNull
  public final FontTextView frozenBalance;

  @NonNull
  public final ImageView introduce;

  @NonNull
  public final ImageView introduce1;

  @NonNull
  public final FontCheckBox receive;

  @NonNull
  public final FontCheckBox withdraw;

  @NonNull
  public final FontCheckBox withdrawRecord;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private AchievementHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView balance, @NonNull FontTextView frozenBalance,
      @NonNull ImageView introduce, @NonNull ImageView introduce1, @NonNull FontCheckBox receive,
      @NonNull FontCheckBox withdraw, @NonNull FontCheckBox withdrawRecord) {
    this.rootView = rootView;
    this.balance = balance;
    this.frozenBalance = frozenBalance;
    this.introduce = introduce;
    this.introduce1 = introduce1;
    this.receive = receive;
    this.withdraw = withdraw;
    this.withdrawRecord = withdrawRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with parent null and attachToParent false; a non-null parent
    // contributes layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.achievement_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Lookup order decides which id is reported when several are missing: if balance and withdraw
    // are both absent, only balance is named, because the first break leaves the block.
    missingId: {
      id = R.id.balance;
      FontTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.frozenBalance;
      FontTextView frozenBalance = ViewBindings.findChildViewById(rootView, id);
      if (frozenBalance == null) {
        break missingId;
      }

      id = R.id.introduce;
      ImageView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      // introduce and introduce1 are separate ids and each must be present; a layout carrying only
      // one of them fails here or at the previous check.
      id = R.id.introduce1;
      ImageView introduce1 = ViewBindings.findChildViewById(rootView, id);
      if (introduce1 == null) {
        break missingId;
      }

      id = R.id.receive;
      FontCheckBox receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.withdraw;
      FontCheckBox withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdrawRecord;
      FontCheckBox withdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecord == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new AchievementHeaderViewBinding((LinearLayout) rootView, balance, frozenBalance,
          introduce, introduce1, receive, withdraw, withdrawRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
