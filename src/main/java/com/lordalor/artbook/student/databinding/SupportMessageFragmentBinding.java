/*
 * Inflates or wraps support_message_fragment, a LinearLayout root holding the supportMessageRv
 * RecyclerView, and returns a binding exposing both. inflate always goes through bind, which
 * throws a NullPointerException naming the id when that RecyclerView is absent.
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

public final class SupportMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView supportMessageRv;

  private SupportMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView supportMessageRv) {
    this.rootView = rootView;
    this.supportMessageRv = supportMessageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does so only when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.support_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportMessageFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.supportMessageRv;
      RecyclerView supportMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageRv == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new SupportMessageFragmentBinding((LinearLayout) rootView, supportMessageRv);
    }
    // Reached only by the break. getResourceName turns the id into package:id/supportMessageRv for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
