/*
 * Binds the grade_item_view layout, whose root is itself a FontTextView with no children looked
 * up. bind casts the root once and stores the same object both as the root and as gradeName, so
 * there is no id search and no missing-view error path.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class GradeItemViewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Refers to the same view object as rootView, so any change made through either reference shows
   * up through the other.
   */
  @NonNull
  public final FontTextView gradeName;

  private GradeItemViewBinding(@NonNull FontTextView rootView, @NonNull FontTextView gradeName) {
    this.rootView = rootView;
    this.gradeName = gradeName;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grade_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeItemViewBinding bind(@NonNull View rootView) {
    // A null argument is the only failure checked here; a root of any other type fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because gradeName is the root itself, no ViewBindings lookup is needed.
    FontTextView gradeName = (FontTextView) rootView;

    return new GradeItemViewBinding((FontTextView) rootView, gradeName);
  }
}
