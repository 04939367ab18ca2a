/*
 * Binds the good_item_view layout, whose root is a CardView, to five typed child references.
 * inflate creates the layout and passes its root to bind, which finds each child by id and throws
 * naming the first one absent; the private constructor is reached only when all five are present.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class GoodItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final FontTextView goodName;

  @NonNull
  public final FontTextView goodPrice;

  @NonNull
  public final ImageView moneyIcon;

  /**
   * Typed as ImageView; bind's assignment throws ClassCastException if the view under sale_number
   * is not an ImageView.
   */
  @NonNull
  public final ImageView saleNumber;

  private GoodItemViewBinding(@NonNull CardView rootView, @NonNull ImageView goodImage,
      @NonNull FontTextView goodName, @NonNull FontTextView goodPrice,
      @NonNull ImageView moneyIcon, @NonNull ImageView saleNumber) {
    this.rootView = rootView;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.moneyIcon = moneyIcon;
    this.saleNumber = saleNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the card itself rather than the parent;
    // the parent, when given, only supplies layout params, and attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.good_image;
      // Lookups run in the order good_image, good_name, good_price, money_icon, sale_number, so if
      // several are missing the message names the earliest of these.
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_name;
      FontTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      FontTextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.sale_number;
      ImageView saleNumber = ViewBindings.findChildViewById(rootView, id);
      if (saleNumber == null) {
        break missingId;
      }

      // Casts the root to CardView; passing bind any other view type throws ClassCastException.
      return new GoodItemViewBinding((CardView) rootView, goodImage, goodName, goodPrice, moneyIcon,
          saleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
