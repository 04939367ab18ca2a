/*
 * Gives typed access to the team_item_view layout: a CardView root with a round avatar and five
 * text fields. inflate creates the layout and hands the root to bind. bind finds the six children
 * by id in a fixed order and throws, naming the first id that is absent. A returned binding
 * therefore has every field set.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class TeamItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This layout and support_message_item_view both use an avatar id, but each bind searches only
   * under its own root, so the lookups do not interfere.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final FontTextView consumeCount;

  @NonNull
  public final FontTextView nickname;

  /**
   * parentName is an id that team_header_view also binds; here it must be a FontTextView under
   * this CardView root.
   */
  @NonNull
  public final FontTextView parentName;

  @NonNull
  public final FontTextView rechargeCount;

  @NonNull
  public final FontTextView telephone;

  private TeamItemViewBinding(@NonNull CardView rootView, @NonNull RoundImageView avatar,
      @NonNull FontTextView consumeCount, @NonNull FontTextView nickname,
      @NonNull FontTextView parentName, @NonNull FontTextView rechargeCount,
      @NonNull FontTextView telephone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consumeCount = consumeCount;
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
  public static TeamItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.team_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order avatar, consumeCount, nickname, parentName, rechargeCount, telephone decides the
    // reported id; with only telephone missing, all five earlier lookups run first.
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

      // Reached only with six non-null children; the root must be a CardView for the cast.
      return new TeamItemViewBinding((CardView) rootView, avatar, consumeCount, nickname,
          parentName, rechargeCount, telephone);
    }
    // Gives the missing view's resource name rather than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
