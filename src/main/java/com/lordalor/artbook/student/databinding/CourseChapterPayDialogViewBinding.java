/*
 * Binds the chapter payment dialog layout, exposing cancel, confirm and title as FontTextViews on
 * a RelativeLayout root. Unlike the coin dialog binding, cancel and confirm here are text views,
 * so code written against one binding's field types does not carry over to the other. The flow is
 * otherwise the same: inflate leads to bind, which either builds the full binding or throws.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class CourseChapterPayDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView cancel;

  @NonNull
  public final FontTextView confirm;

  @NonNull
  public final FontTextView title;

  private CourseChapterPayDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView cancel, @NonNull FontTextView confirm, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterPayDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent and no attachment, so the caller places getRoot() into the dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterPayDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens solely below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_chapter_pay_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterPayDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Order is cancel, confirm, title. A layout missing only title fails after two successful
    // lookups, with a message naming title.
    missingId: {
      id = R.id.cancel;
      FontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      FontTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws a ClassCastException here.
      return new CourseChapterPayDialogViewBinding((RelativeLayout) rootView, cancel, confirm,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
