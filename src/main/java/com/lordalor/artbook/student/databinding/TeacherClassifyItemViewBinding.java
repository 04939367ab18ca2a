/*
 * Binds the teacher_classify_item_view layout, whose root is itself the only bound view, a
 * FontTextView. bind therefore does no child lookup: it casts the root and stores it in both
 * fields.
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

public final class TeacherClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView classifyName;

  private TeacherClassifyItemViewBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView classifyName) {
    this.rootView = rootView;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static TeacherClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherClassifyItemViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts silently and yield a binding whose
    // fields are null, since a cast of null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // classifyName and rootView end up as the same object; a root that is not a FontTextView
    // throws ClassCastException here.
    FontTextView classifyName = (FontTextView) rootView;

    return new TeacherClassifyItemViewBinding((FontTextView) rootView, classifyName);
  }
}
