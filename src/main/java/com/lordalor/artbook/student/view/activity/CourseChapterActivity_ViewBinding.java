/*
 * Butter Knife binding for CourseChapterActivity. The constructor finds the chapter RecyclerView
 * and the back button and sends back clicks to onBack, and unbind releases both.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CourseChapterActivity_ViewBinding implements Unbinder {
  private CourseChapterActivity target;

  private View backView;

  public CourseChapterActivity_ViewBinding(CourseChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseChapterActivity_ViewBinding(final CourseChapterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the layout lacks this ID or the view is not a RecyclerView.
    target.mCourseChapterRv = Utils.findRequiredViewAsType(source, R.id.course_chapter_recycler_view, "field 'mCourseChapterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    // Debounced, so a rapid double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CourseChapterActivity target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseChapterRv = null;

    // Detaching the listener keeps the button from calling the activity after it is unbound.
    backView.setOnClickListener(null);
    backView = null;
  }
}
