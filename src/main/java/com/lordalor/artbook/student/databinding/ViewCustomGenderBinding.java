/*
 * Binds the view_custom_gender layout to a holder with two fields. The root layout itself is
 * exposed as genderBack, and the child under gender_type is exposed as genderType. bind casts the
 * root up front and then looks up the one child. If the child is absent, bind throws with that
 * child's resource name.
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

public final class ViewCustomGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout genderBack;

  @NonNull
  public final FontTextView genderType;

  private ViewCustomGenderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout genderBack, @NonNull FontTextView genderType) {
    this.rootView = rootView;
    this.genderBack = genderBack;
    this.genderType = genderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomGenderBinding bind(@NonNull View rootView) {
    // The root layout itself is the gender background.
    RelativeLayout genderBack = (RelativeLayout) rootView;

    // Only the child needs a lookup; the root was obtained directly, so the block below has a
    // single exit check.
    int id;
    missingId: {
      id = R.id.gender_type;
      FontTextView genderType = ViewBindings.findChildViewById(rootView, id);
      if (genderType == null) {
        break missingId;
      }

      // rootView and genderBack are the same object, so both fields reference one view. Because
      // genderBack was cast before the lookup, a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check runs.
      return new ViewCustomGenderBinding((RelativeLayout) rootView, genderBack, genderType);
    }
    // Reached only when gender_type is absent; getResourceName yields a name ending in
    // id/gender_type for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
