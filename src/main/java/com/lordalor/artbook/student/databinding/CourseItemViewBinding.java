/*
 * Binds a course item layout whose root is a CardView, exposing the course image and name plus two
 * RelativeLayouts, courseDetail and goStudy. The three-argument inflate gives the inflater the
 * parent for layout params without attaching. That lets a container add the item later. Bind can
 * also wrap an item view that is already inflated. It either returns all four children or throws.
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

public final class CourseItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout courseDetail;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final FontTextView courseName;

  @NonNull
  public final RelativeLayout goStudy;

  private CourseItemViewBinding(@NonNull CardView rootView, @NonNull RelativeLayout courseDetail,
      @NonNull ImageView courseImage, @NonNull FontTextView courseName,
      @NonNull RelativeLayout goStudy) {
    this.rootView = rootView;
    this.courseDetail = courseDetail;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.goStudy = goStudy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's control. With attachToParent true, the
    // root is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.course_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Order is courseDetail, courseImage, courseName, goStudy. If both courseName and goStudy are
    // absent, only courseName appears in the exception.
    missingId: {
      id = R.id.courseDetail;
      RelativeLayout courseDetail = ViewBindings.findChildViewById(rootView, id);
      if (courseDetail == null) {
        break missingId;
      }

      id = R.id.courseImage;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.courseName;
      FontTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.goStudy;
      RelativeLayout goStudy = ViewBindings.findChildViewById(rootView, id);
      if (goStudy == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView. Another root type throws a
      // ClassCastException, and only after all four lookups succeeded.
      return new CourseItemViewBinding((CardView) rootView, courseDetail, courseImage, courseName,
          goStudy);
    }
    // getResourceName gives package:type/entry form. For example, a missing goStudy yields a
    // message ending in id/goStudy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
