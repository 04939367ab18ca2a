/*
 * Wraps the work upload screen: a LinearLayout root with applyComment (RelativeLayout), imageRv
 * (RecyclerView), navigation (NavigationBar) and workDetail (FontEditText). inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves the four children by ID
 * in that order and either returns a binding holding them all or throws naming the first missing
 * ID.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

/**
 * A view binding class for the layout {@link R.layout#work_upload_activity}.
 */
public final class WorkUploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout applyComment;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontEditText workDetail;

  private WorkUploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout applyComment, @NonNull RecyclerView imageRv,
      @NonNull NavigationBar navigation, @NonNull FontEditText workDetail) {
    this.rootView = rootView;
    this.applyComment = applyComment;
    this.imageRv = imageRv;
    this.navigation = navigation;
    this.workDetail = workDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind then wraps. parent,
    // when given, only lends layout params until addView attaches the root, and an attachToParent
    // of true needs it non-null.
    View root = inflater.inflate(R.layout.work_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkUploadActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findChildViewById, so any break reaches the throw with id equal to
    // the view that was not found, for example imageRv if only the RecyclerView is absent.
    missingId: {
      id = R.id.applyComment;
      RelativeLayout applyComment = ViewBindings.findChildViewById(rootView, id);
      if (applyComment == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.workDetail;
      FontEditText workDetail = ViewBindings.findChildViewById(rootView, id);
      if (workDetail == null) {
        break missingId;
      }

      return new WorkUploadActivityBinding((LinearLayout) rootView, applyComment, imageRv,
          navigation, workDetail);
    }
    // The exception message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
