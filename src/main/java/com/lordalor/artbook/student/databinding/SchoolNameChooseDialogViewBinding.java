/*
 * Wraps school_name_choose_dialog_view: inflate creates the tree with a LinearLayout root, and
 * bind finds three required children by id, a FontTextView, a FontEditText and a RecyclerView.
 * bind fails with a NullPointerException that names the first one absent. Every public field of a
 * returned binding is non-null. The RecyclerView is handed over as found, with no adapter or
 * layout manager set here.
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
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class SchoolNameChooseDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView confirm;

  @NonNull
  public final FontEditText schoolName;

  @NonNull
  public final RecyclerView schoolNameRecyclerView;

  private SchoolNameChooseDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView confirm, @NonNull FontEditText schoolName,
      @NonNull RecyclerView schoolNameRecyclerView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.schoolName = schoolName;
    this.schoolNameRecyclerView = schoolNameRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolNameChooseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolNameChooseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets the parent's layout params. Attaching is done
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.school_name_choose_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolNameChooseDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is confirm, school_name, school_name_recycler_view; only the first missing id
    // reaches the exception, and the rest are never checked.
    missingId: {
      id = R.id.confirm;
      FontTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.school_name;
      FontEditText schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.school_name_recycler_view;
      RecyclerView schoolNameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new SchoolNameChooseDialogViewBinding((LinearLayout) rootView, confirm, schoolName,
          schoolNameRecyclerView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
