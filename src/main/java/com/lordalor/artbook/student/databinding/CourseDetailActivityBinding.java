/*
 * Binds the course detail screen: a LinearLayout root holding a course ImageView, a NavigationBar,
 * a RelativeLayout named study and a WebView. Either inflate overload passes its root to bind,
 * which locates the four children in declaration order and builds the binding only when all four
 * exist. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final, so they keep pointing at the views of this one inflation.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class CourseDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final RelativeLayout study;

  /**
   * Only located here. WebView settings, clients and the loaded content are all left to the
   * caller.
   */
  @NonNull
  public final WebView webview;

  private CourseDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseImage, @NonNull NavigationBar navigation,
      @NonNull RelativeLayout study, @NonNull WebView webview) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.navigation = navigation;
    this.study = study;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent supplies layout params, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the addView below is the only attachment; a null
    // parent with a true flag throws there.
    View root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Order is courseImage, navigation, study, webview. The id courseImage also appears in
    // CourseItemViewBinding. Each binding searches only under its own root, so the shared id does
    // not mix the two layouts.
    missingId: {
      id = R.id.courseImage;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.study;
      RelativeLayout study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a LinearLayout, after all four
      // children were found.
      return new CourseDetailActivityBinding((LinearLayout) rootView, courseImage, navigation,
          study, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
