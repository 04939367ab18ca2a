/*
 * Inflates or wraps strange_words_grade_item_view, whose root is itself the FontTextView, so the
 * binding needs no child lookup and rootView and gradeName hold the same object.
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

public final class StrangeWordsGradeItemViewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView gradeName;

  private StrangeWordsGradeItemViewBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView gradeName) {
    this.rootView = rootView;
    this.gradeName = gradeName;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangeWordsGradeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangeWordsGradeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.strange_words_grade_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangeWordsGradeItemViewBinding bind(@NonNull View rootView) {
    // The annotation alone enforces nothing at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as gradeName, so a root that is not a FontTextView throws
    // ClassCastException at this cast.
    FontTextView gradeName = (FontTextView) rootView;

    return new StrangeWordsGradeItemViewBinding((FontTextView) rootView, gradeName);
  }
}
