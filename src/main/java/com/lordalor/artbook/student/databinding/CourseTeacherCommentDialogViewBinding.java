/*
 * Binds the course_teacher_comment_dialog_view layout, rooted in a LinearLayout, to two
 * FontTextViews and a RecyclerView. inflate builds the tree and defers to bind, which checks the
 * three IDs in order. It builds the instance only when all are found, and otherwise throws a
 * NullPointerException naming the first absent one.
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

public final class CourseTeacherCommentDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView content;

  @NonNull
  public final RecyclerView opusImageRv;

  @NonNull
  public final FontTextView workContent;

  private CourseTeacherCommentDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView content, @NonNull RecyclerView opusImageRv,
      @NonNull FontTextView workContent) {
    this.rootView = rootView;
    this.content = content;
    this.opusImageRv = opusImageRv;
    this.workContent = workContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTeacherCommentDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTeacherCommentDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent. A parent, which must be
    // non-null when attachToParent is true, only lends layout parameters before addView.
    View root = inflater.inflate(R.layout.course_teacher_comment_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTeacherCommentDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      FontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Checked second, so if content is also missing the error names content instead.
      id = R.id.opusImageRv;
      RecyclerView opusImageRv = ViewBindings.findChildViewById(rootView, id);
      if (opusImageRv == null) {
        break missingId;
      }

      id = R.id.work_content;
      FontTextView workContent = ViewBindings.findChildViewById(rootView, id);
      if (workContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException here.
      return new CourseTeacherCommentDialogViewBinding((LinearLayout) rootView, content,
          opusImageRv, workContent);
    }
    // id still holds the value set just before the failing check, for example R.id.work_content
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
