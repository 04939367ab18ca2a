/*
 * Gives typed access to the views of the my_course_buy_item_view layout, whose root is a CardView
 * holding a course name, price, thumbnail, money icon and pay time. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each child by id
 * and builds the instance, and it can also be called on a root that is already inflated. The
 * constructor is private, so every instance comes from bind with all five fields non-null.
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

public final class MyCourseBuyItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView courseName;

  @NonNull
  public final FontTextView coursePrice;

  @NonNull
  public final ImageView courseThumb;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final FontTextView payTime;

  private MyCourseBuyItemViewBinding(@NonNull CardView rootView, @NonNull FontTextView courseName,
      @NonNull FontTextView coursePrice, @NonNull ImageView courseThumb,
      @NonNull ImageView moneyIcon, @NonNull FontTextView payTime) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.coursePrice = coursePrice;
    this.courseThumb = courseThumb;
    this.moneyIcon = moneyIcon;
    this.payTime = payTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCourseBuyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseBuyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs, while parent can still supply layout params; attachToParent true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.my_course_buy_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseBuyItemViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.course_name;
      FontTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_price;
      FontTextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_thumb;
      ImageView courseThumb = ViewBindings.findChildViewById(rootView, id);
      if (courseThumb == null) {
        break missingId;
      }

      id = R.id.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.pay_time;
      FontTextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView, which is also the type
      // getRoot returns.
      return new MyCourseBuyItemViewBinding((CardView) rootView, courseName, coursePrice,
          courseThumb, moneyIcon, payTime);
    }
    // Lookups run in field order, so if course_price and pay_time are both absent the message
    // names only course_price, as package:id/course_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
