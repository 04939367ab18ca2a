/*
 * Gives typed access to the teacher_item_view layout: a CardView root holding an apply_preview
 * container, price and teach_time text, an avatar image and a name. inflate creates the layout and
 * hands the root to bind. bind finds each of the five children by id and throws on the first that
 * is absent. A binding that is returned has every field set.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class TeacherItemViewBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound as a RelativeLayout container, not a text view, so the apply_preview view must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout applyPreview;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView teachTime;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final FontTextView teacherName;

  private TeacherItemViewBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout applyPreview, @NonNull FontTextView price,
      @NonNull FontTextView teachTime, @NonNull ImageView teacherAvatar,
      @NonNull FontTextView teacherName) {
    this.rootView = rootView;
    this.applyPreview = applyPreview;
    this.price = price;
    this.teachTime = teachTime;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching follows only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.teacher_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids mix snake_case (apply_preview, teach_time) and camelCase (teacherAvatar, teacherName) as
    // declared in R; the order apply_preview, price, teach_time, teacherAvatar, teacherName
    // decides which one is reported.
    missingId: {
      id = R.id.apply_preview;
      RelativeLayout applyPreview = ViewBindings.findChildViewById(rootView, id);
      if (applyPreview == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.teach_time;
      FontTextView teachTime = ViewBindings.findChildViewById(rootView, id);
      if (teachTime == null) {
        break missingId;
      }

      id = R.id.teacherAvatar;
      ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacherName;
      FontTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new TeacherItemViewBinding((CardView) rootView, applyPreview, price, teachTime,
          teacherAvatar, teacherName);
    }
    // Reports the first missing id by name; e.g. if price is absent, the message ends with the
    // full resource name of price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
