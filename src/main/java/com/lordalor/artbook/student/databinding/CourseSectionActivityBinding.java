/*
 * Binds the course_section_activity layout, exposing its courseSectionRv list and navigation bar
 * as typed non-null fields. inflate builds the layout and defers to bind, which checks both IDs in
 * order before building the instance through the private constructor.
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
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class CourseSectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseSectionRv;

  @NonNull
  public final NavigationBar navigation;

  private CourseSectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseSectionRv, @NonNull NavigationBar navigation) {
    this.rootView = rootView;
    this.courseSectionRv = courseSectionRv;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind expects. Attaching
    // to parent, which must then be non-null, is done by addView.
    View root = inflater.inflate(R.layout.course_section_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSectionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.courseSectionRv;
      RecyclerView courseSectionRv = ViewBindings.findChildViewById(rootView, id);
      if (courseSectionRv == null) {
        break missingId;
      }

      // Checked second, so when both views are missing the error names courseSectionRv, not
      // navigation.
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with a ClassCastException.
      return new CourseSectionActivityBinding((LinearLayout) rootView, courseSectionRv, navigation);
    }
    // id holds the ID of the check that broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
