/*
 * Inflates or wraps the strange_word_activity layout and binds nine children of its RelativeLayout
 * root. They are the back, to_left and to_right ImageViews, the FlipView book_view, and a grade
 * area made of two RelativeLayouts, a LinearLayout, a FontTextView name and a RecyclerView. bind
 * resolves them one by one in a fixed order. The private constructor only stores what bind hands
 * it, so a returned binding has every field set.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.flipview.FlipView;

public final class StrangeWordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FlipView bookView;

  @NonNull
  public final RelativeLayout gradeContentView;

  @NonNull
  public final FontTextView gradeName;

  @NonNull
  public final RelativeLayout gradeParentContentView;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final LinearLayout gradeView;

  @NonNull
  public final ImageView toLeft;

  @NonNull
  public final ImageView toRight;

  /**
   * Takes the views in the same order bind finds them. No checks happen here because bind has
   * already rejected nulls.
   */
  private StrangeWordActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FlipView bookView, @NonNull RelativeLayout gradeContentView,
      @NonNull FontTextView gradeName, @NonNull RelativeLayout gradeParentContentView,
      @NonNull RecyclerView gradeRv, @NonNull LinearLayout gradeView, @NonNull ImageView toLeft,
      @NonNull ImageView toRight) {
    this.rootView = rootView;
    this.back = back;
    this.bookView = bookView;
    this.gradeContentView = gradeContentView;
    this.gradeName = gradeName;
    this.gradeParentContentView = gradeParentContentView;
    this.gradeRv = gradeRv;
    this.gradeView = gradeView;
    this.toLeft = toLeft;
    this.toRight = toRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangeWordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangeWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Only the branch below adds it to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.strange_word_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangeWordActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id is exactly the id of the
      // view that was not found.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.book_view;
      // FlipView comes from the app's widget package. If the view with id book_view is of another
      // class, the inferred cast on this assignment throws ClassCastException.
      FlipView bookView = ViewBindings.findChildViewById(rootView, id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.grade_content_view;
      RelativeLayout gradeContentView = ViewBindings.findChildViewById(rootView, id);
      if (gradeContentView == null) {
        break missingId;
      }

      id = R.id.grade_name;
      FontTextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.grade_parent_content_view;
      RelativeLayout gradeParentContentView = ViewBindings.findChildViewById(rootView, id);
      if (gradeParentContentView == null) {
        break missingId;
      }

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.grade_view;
      LinearLayout gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.to_left;
      ImageView toLeft = ViewBindings.findChildViewById(rootView, id);
      if (toLeft == null) {
        break missingId;
      }

      // Example: if every view but to_right exists, eight lookups succeed and are then discarded.
      // id holds R.id.to_right, and the exception message ends in id/to_right.
      id = R.id.to_right;
      ImageView toRight = ViewBindings.findChildViewById(rootView, id);
      if (toRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new StrangeWordActivityBinding((RelativeLayout) rootView, back, bookView,
          gradeContentView, gradeName, gradeParentContentView, gradeRv, gradeView, toLeft,
          toRight);
    }
    // getResourceName yields a name of the form package:type/entry. An id it cannot resolve makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
