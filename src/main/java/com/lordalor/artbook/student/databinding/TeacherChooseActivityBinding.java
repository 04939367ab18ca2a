/*
 * Gives typed access to the teacher_choose_activity layout: a navigation bar above two
 * RecyclerViews. inflate passes the new root to bind. bind checks the three ids in order and
 * throws on the first that is absent. The root must be a LinearLayout.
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
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class TeacherChooseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NavigationBar is a project widget; bind only checks that the view with the navigation id is
   * assignable to it.
   */
  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final RecyclerView teacherClassifyRv;

  @NonNull
  public final RecyclerView teacherRv;

  private TeacherChooseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navigation, @NonNull RecyclerView teacherClassifyRv,
      @NonNull RecyclerView teacherRv) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.teacherClassifyRv = teacherClassifyRv;
    this.teacherRv = teacherRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherChooseActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With three lookups, the exception names the earliest absent id in the order navigation,
    // teacherClassifyRv, teacherRv.
    missingId: {
      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.teacherClassifyRv;
      RecyclerView teacherClassifyRv = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassifyRv == null) {
        break missingId;
      }

      id = R.id.teacherRv;
      RecyclerView teacherRv = ViewBindings.findChildViewById(rootView, id);
      if (teacherRv == null) {
        break missingId;
      }

      // Every field is non-null here, since each null lookup has already broken out of the block.
      return new TeacherChooseActivityBinding((LinearLayout) rootView, navigation,
          teacherClassifyRv, teacherRv);
    }
    // Only this path leaves the method without a binding; the thrown NullPointerException carries
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
