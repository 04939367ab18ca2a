/*
 * Binds the course list screen: a RecyclerView for courses, two FontTextViews for experience and
 * formal courses, and a NavigationBar. Either inflate overload funnels into bind. Bind looks up
 * the four children in the order the fields are declared and stops at the first missing one. All
 * fields are final, so a layout that is inflated again needs a fresh bind to get a binding for the
 * new views.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class CourseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here. Its adapter and layout manager are left to the caller, as nothing in this
   * binding configures it.
   */
  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final FontTextView experienceCourse;

  @NonNull
  public final FontTextView formalCourse;

  @NonNull
  public final NavigationBar navigation;

  private CourseActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView courseRv,
      @NonNull FontTextView experienceCourse, @NonNull FontTextView formalCourse,
      @NonNull NavigationBar navigation) {
    this.rootView = rootView;
    this.courseRv = courseRv;
    this.experienceCourse = experienceCourse;
    this.formalCourse = formalCourse;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the parent is null, so the caller attaches getRoot(), for example as the
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the addView below is the only attachment. A true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.course_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids of the coin layouts, so the field names
      // here match the ids directly.
      id = R.id.courseRv;
      RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.experienceCourse;
      FontTextView experienceCourse = ViewBindings.findChildViewById(rootView, id);
      if (experienceCourse == null) {
        break missingId;
      }

      id = R.id.formalCourse;
      FontTextView formalCourse = ViewBindings.findChildViewById(rootView, id);
      if (formalCourse == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new CourseActivityBinding((LinearLayout) rootView, courseRv, experienceCourse,
          formalCourse, navigation);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a failed
    // navigation lookup yields a message ending in id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
