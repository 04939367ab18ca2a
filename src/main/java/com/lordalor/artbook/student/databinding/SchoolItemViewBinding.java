/*
 * Wraps the school_item_view layout, whose root is itself the FontTextView exposed as name, so
 * bind does no child lookup and rootView and name are one object. inflate builds that single view
 * and passes it to bind.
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

public final class SchoolItemViewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView name;

  private SchoolItemViewBinding(@NonNull FontTextView rootView, @NonNull FontTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolItemViewBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so without this check a null rootView would yield a
    // binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; getRoot and name then
    // return the same view.
    FontTextView name = (FontTextView) rootView;

    return new SchoolItemViewBinding((FontTextView) rootView, name);
  }
}
