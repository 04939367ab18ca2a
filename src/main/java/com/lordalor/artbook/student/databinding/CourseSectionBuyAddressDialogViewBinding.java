/*
 * Binds the course_section_buy_address_dialog_view layout, whose root is a CardView, to seven
 * typed child views. inflate builds the tree and passes its root to bind. bind checks each ID in
 * order and only then builds the instance, so all fields are non-null. A missing ID ends the
 * checks and is reported by name in a NullPointerException.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class CourseSectionBuyAddressDialogViewBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that type, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView addressDetail;

  /**
   * Looked up with findChildViewById, which skips the root, so this is a separate CardView nested
   * inside rootView even though both share a type.
   */
  @NonNull
  public final CardView addressParentView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final LinearLayout pleaseChoose;

  @NonNull
  public final FontTextView telephone;

  private CourseSectionBuyAddressDialogViewBinding(@NonNull CardView rootView,
      @NonNull FontTextView addressDetail, @NonNull CardView addressParentView,
      @NonNull LinearLayout addressView, @NonNull RelativeLayout confirm,
      @NonNull FontTextView name, @NonNull LinearLayout pleaseChoose,
      @NonNull FontTextView telephone) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressParentView = addressParentView;
    this.addressView = addressView;
    this.confirm = confirm;
    this.name = name;
    this.pleaseChoose = pleaseChoose;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSectionBuyAddressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSectionBuyAddressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root, not parent. Any parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.course_section_buy_address_dialog_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree already holding all seven IDs; it inflates nothing.
   */
  @NonNull
  public static CourseSectionBuyAddressDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_detail;
      FontTextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_parent_view;
      CardView addressParentView = ViewBindings.findChildViewById(rootView, id);
      if (addressParentView == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.please_choose;
      LinearLayout pleaseChoose = ViewBindings.findChildViewById(rootView, id);
      if (pleaseChoose == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException after every lookup
      // has passed.
      return new CourseSectionBuyAddressDialogViewBinding((CardView) rootView, addressDetail,
          addressParentView, addressView, confirm, name, pleaseChoose, telephone);
    }
    // For example, a tree with address_detail but no address_parent_view breaks out at the second
    // check, and the message names id/address_parent_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
