/*
 * Binds the help_fragment layout, a CardView root with one RecyclerView, so callers get both as
 * typed fields. inflate creates the view and calls bind. bind finds helpRv, throwing with its
 * resource name if it is absent, and otherwise wraps the root and the list in a new instance.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView helpRv;

  /**
   * Private, so every instance comes from bind with helpRv already confirmed non-null.
   */
  private HelpFragmentBinding(@NonNull CardView rootView, @NonNull RecyclerView helpRv) {
    this.rootView = rootView;
    this.helpRv = helpRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.helpRv on the error path, so the message always
    // ends in id/helpRv.
    missingId: {
      id = R.id.helpRv;
      RecyclerView helpRv = ViewBindings.findChildViewById(rootView, id);
      if (helpRv == null) {
        break missingId;
      }

      // A root other than a CardView fails here with ClassCastException.
      return new HelpFragmentBinding((CardView) rootView, helpRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
