/*
 * Gives typed access to the five child views of the good_order_item_view layout, whose root is a
 * CardView. inflate turns the layout into a view and passes it to bind. bind, which can also be
 * called on its own, finds coin_type, good_image, good_name, pay_money and time in that order. It
 * then either constructs the binding or throws, naming the first absent id.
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

public final class GoodOrderItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coinType;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final FontTextView goodName;

  @NonNull
  public final FontTextView payMoney;

  @NonNull
  public final FontTextView time;

  /**
   * Reachable only from bind, so all five views are non-null. The two ImageView parameters share a
   * type, as do the three FontTextView ones, so their order here and in bind must stay in step.
   */
  private GoodOrderItemViewBinding(@NonNull CardView rootView, @NonNull ImageView coinType,
      @NonNull ImageView goodImage, @NonNull FontTextView goodName, @NonNull FontTextView payMoney,
      @NonNull FontTextView time) {
    this.rootView = rootView;
    this.coinType = coinType;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.payMoney = payMoney;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the CardView layout params from parent while still
    // returning the card itself for bind.
    View root = inflater.inflate(R.layout.good_order_item_view, parent, false);
    // A non-null parent is required when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodOrderItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource ids use underscores while fields use camelCase, so coin_type binds to coinType.
      // id is set before the lookup so that a break leaves it naming the missing view.
      id = R.id.coin_type;
      ImageView coinType = ViewBindings.findChildViewById(rootView, id);
      if (coinType == null) {
        break missingId;
      }

      id = R.id.good_image;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_name;
      FontTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.pay_money;
      FontTextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new GoodOrderItemViewBinding((CardView) rootView, coinType, goodImage, goodName,
          payMoney, time);
    }
    // Reached only through a break from the block above; for example, if only time is missing, the
    // message ends in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
