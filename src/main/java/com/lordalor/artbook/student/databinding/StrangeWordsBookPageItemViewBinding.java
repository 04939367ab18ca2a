/*
 * Inflates or wraps the strange_words_book_page_item_view layout, a LinearLayout root with two
 * mirrored halves, each a FontTextView name plus a RecyclerView. bind finds left_name, the left
 * RecyclerView, right_name and the right RecyclerView in that order, so the left half is fully
 * checked before the right. A missing id ends in a NullPointerException carrying its resource
 * name.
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

public final class StrangeWordsBookPageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView leftName;

  @NonNull
  public final RecyclerView leftStrangeWordsRecyclerView;

  @NonNull
  public final FontTextView rightName;

  @NonNull
  public final RecyclerView rightStrangeWordsRecyclerView;

  /**
   * Stores the four views as bind passes them. Being private, it cannot be reached with unchecked
   * references.
   */
  private StrangeWordsBookPageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView leftName, @NonNull RecyclerView leftStrangeWordsRecyclerView,
      @NonNull FontTextView rightName, @NonNull RecyclerView rightStrangeWordsRecyclerView) {
    this.rootView = rootView;
    this.leftName = leftName;
    this.leftStrangeWordsRecyclerView = leftStrangeWordsRecyclerView;
    this.rightName = rightName;
    this.rightStrangeWordsRecyclerView = rightStrangeWordsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangeWordsBookPageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangeWordsBookPageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here. Attaching is done by addView below and
    // requires parent to be non-null when requested.
    View root = inflater.inflate(R.layout.strange_words_book_page_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangeWordsBookPageItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.left_name;
      FontTextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      // Example: left_name is found and this lookup returns null. id is
      // R.id.left_strange_words_recycler_view at the break, and neither right-side view is looked
      // up.
      id = R.id.left_strange_words_recycler_view;
      RecyclerView leftStrangeWordsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftStrangeWordsRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_name;
      FontTextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_strange_words_recycler_view;
      // A view with this id that is not a RecyclerView fails the inferred cast on this line with
      // ClassCastException.
      RecyclerView rightStrangeWordsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightStrangeWordsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new StrangeWordsBookPageItemViewBinding((LinearLayout) rootView, leftName,
          leftStrangeWordsRecyclerView, rightName, rightStrangeWordsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
