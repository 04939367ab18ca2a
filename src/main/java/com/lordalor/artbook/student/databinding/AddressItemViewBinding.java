/*
 * Binds the address_item_view layout, rooted at a CardView, to six required children: three
 * FontTextViews, two FontCheckBoxes and an ImageView. inflate builds the tree and passes it to
 * bind, which resolves each id in order. bind stops at the first id not found and throws a
 * NullPointerException naming it; otherwise it constructs a binding with all six fields non-null.
 * Fields are final, so one binding stays tied to one inflated tree.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class AddressItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView address;

  @NonNull
  public final FontCheckBox delete;

  @NonNull
  public final FontCheckBox edit;

  @NonNull
  public final ImageView isDefault;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView telephone;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private AddressItemViewBinding(@NonNull CardView rootView, @NonNull FontTextView address,
      @NonNull FontCheckBox delete, @NonNull FontCheckBox edit, @NonNull ImageView isDefault,
      @NonNull FontTextView name, @NonNull FontTextView telephone) {
    this.rootView = rootView;
    this.address = address;
    this.delete = delete;
    this.edit = edit;
    this.isDefault = isDefault;
    this.name = name;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is then called on it; with
    // false it may be null.
    View root = inflater.inflate(R.layout.address_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Lookup order is address, delete, edit, is_default, name, telephone; for example, if edit and
    // name are both missing, the message names edit, because the break leaves the block before
    // name is searched.
    missingId: {
      id = R.id.address;
      FontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.delete;
      FontCheckBox delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      FontCheckBox edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.is_default;
      ImageView isDefault = ViewBindings.findChildViewById(rootView, id);
      if (isDefault == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The CardView cast assumes the layout root's type; a different root fails with
      // ClassCastException here, after all six lookups have passed.
      return new AddressItemViewBinding((CardView) rootView, address, delete, edit, isDefault, name,
          telephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
