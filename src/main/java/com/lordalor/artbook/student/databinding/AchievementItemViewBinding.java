/*
 * Binds the achievement_item_view layout, whose root is a CardView, to seven required children: a
 * RoundImageView, a FontCheckBox and five FontTextViews. The inflate overloads create the tree and
 * call bind. bind resolves each id in order and returns a binding, or throws a
 * NullPointerException naming the first missing id; no partial binding is ever built. The
 * single-argument inflate creates a detached tree, which suits a caller that adds the root to a
 * container itself.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class AchievementItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final FontTextView consumeCount;

  @NonNull
  public final FontCheckBox directMember;

  @NonNull
  public final FontTextView nickname;

  @NonNull
  public final FontTextView parentName;

  @NonNull
  public final FontTextView rechargeCount;

  @NonNull
  public final FontTextView telephone;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private AchievementItemViewBinding(@NonNull CardView rootView, @NonNull RoundImageView avatar,
      @NonNull FontTextView consumeCount, @NonNull FontCheckBox directMember,
      @NonNull FontTextView nickname, @NonNull FontTextView parentName,
      @NonNull FontTextView rechargeCount, @NonNull FontTextView telephone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consumeCount = consumeCount;
    this.directMember = directMember;
    this.nickname = nickname;
    this.parentName = parentName;
    this.rechargeCount = rechargeCount;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the last child of parent through addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.achievement_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with the current
    // id, instead of nesting seven if statements.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consumeCount;
      FontTextView consumeCount = ViewBindings.findChildViewById(rootView, id);
      if (consumeCount == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this id fails
      // the implicit cast to FontCheckBox at this assignment.
      id = R.id.directMember;
      FontCheckBox directMember = ViewBindings.findChildViewById(rootView, id);
      if (directMember == null) {
        break missingId;
      }

      id = R.id.nickname;
      FontTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.parentName;
      FontTextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      id = R.id.rechargeCount;
      FontTextView rechargeCount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCount == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      return new AchievementItemViewBinding((CardView) rootView, avatar, consumeCount, directMember,
          nickname, parentName, rechargeCount, telephone);
    }
    // Only reached after a break; the resource name shows which id was absent, for example
    // parentName when the first four views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
