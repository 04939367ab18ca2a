/*
 * Inflates or wraps strange_word_item_view, whose root is a SquareRelativeLayout holding a single
 * FontTextView with id word. bind returns a binding only when that child exists; otherwise it
 * throws a NullPointerException naming the id.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.SquareRelativeLayout;

public final class StrangeWordItemViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final FontTextView word;

  private StrangeWordItemViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull FontTextView word) {
    this.rootView = rootView;
    this.word = word;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangeWordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is detached and gets no layout params from a
    // container. The three-argument overload with a parent lets the inflater build fitting ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangeWordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.strange_word_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangeWordItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.word;
      // Looks only below the root. Null means no descendant has id word, which sends control to
      // the throw.
      FontTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Requires the root to be a SquareRelativeLayout; another root type fails this cast.
      return new StrangeWordItemViewBinding((SquareRelativeLayout) rootView, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
