/*
 * Binds the grade_school_update_dialog_view layout, a LinearLayout root holding two FontTextViews
 * and a RecyclerView. inflate produces the view and delegates to bind. bind searches for confirm,
 * grade_recycler_view and school_name in that order and stops at the first one absent, throwing
 * with its name. Otherwise it builds the binding through the private constructor.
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

public final class GradeSchoolUpdateDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView confirm;

  /**
   * Bound from grade_recycler_view; its adapter and layout manager are left to callers.
   */
  @NonNull
  public final RecyclerView gradeRecyclerView;

  @NonNull
  public final FontTextView schoolName;

  /**
   * confirm and schoolName are both FontTextView, so swapping them here or at the call in bind
   * would still compile and quietly mix up the two views.
   */
  private GradeSchoolUpdateDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView confirm, @NonNull RecyclerView gradeRecyclerView,
      @NonNull FontTextView schoolName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.gradeRecyclerView = gradeRecyclerView;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeSchoolUpdateDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSchoolUpdateDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params for the root. The explicit addView below does
    // the attaching, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.grade_school_update_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSchoolUpdateDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before every lookup keeps it equal to the last id tried. For example, if
      // confirm is found but grade_recycler_view is not, the error names grade_recycler_view and
      // school_name is never looked up.
      id = R.id.confirm;
      FontTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.grade_recycler_view;
      RecyclerView gradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecyclerView == null) {
        break missingId;
      }

      id = R.id.school_name;
      FontTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GradeSchoolUpdateDialogViewBinding((LinearLayout) rootView, confirm,
          gradeRecyclerView, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
