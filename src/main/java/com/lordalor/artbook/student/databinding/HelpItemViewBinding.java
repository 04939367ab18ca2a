/*
 * Binds the help_item_view layout, a LinearLayout root holding answer_content and question_title
 * text views, an item_point ImageView and a nested title_view LinearLayout. Entry is through
 * inflate, which inflates and calls bind, or through bind on an existing view. bind resolves the
 * four ids in that order and throws naming the first one absent; otherwise it builds a set of
 * final references.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class HelpItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView answerContent;

  @NonNull
  public final ImageView itemPoint;

  @NonNull
  public final FontTextView questionTitle;

  /**
   * A LinearLayout nested somewhere under the root LinearLayout; it is a separate view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout titleView;

  /**
   * rootView and titleView share a type, as do answerContent and questionTitle, so the parameter
   * order must match the call in bind.
   */
  private HelpItemViewBinding(@NonNull LinearLayout rootView, @NonNull FontTextView answerContent,
      @NonNull ImageView itemPoint, @NonNull FontTextView questionTitle,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.itemPoint = itemPoint;
    this.questionTitle = questionTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the root while the return value stays the root itself;
    // attaching, if asked for, happens separately.
    View root = inflater.inflate(R.layout.help_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that the error path after the block can report it.
      // For example, if answer_content and item_point exist but question_title does not, the
      // message ends in id/question_title.
      id = R.id.answer_content;
      FontTextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.item_point;
      ImageView itemPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.question_title;
      FontTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HelpItemViewBinding((LinearLayout) rootView, answerContent, itemPoint,
          questionTitle, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
