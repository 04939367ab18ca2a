/*
 * Connects CourseProgressActivity's annotated fields to views in its layout and routes clicks on
 * the back view to its onClick, then undoes all of it on unbind. The one-argument constructor
 * searches the window's decor view; the two-argument one fills the six fields, each lookup
 * requiring the view to exist and, where a type is given, to have that type.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CourseProgressActivity_ViewBinding implements Unbinder {
    private CourseProgressActivity target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View view2131230823;

    public CourseProgressActivity_ViewBinding(CourseProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseProgressActivity_ViewBinding(final CourseProgressActivity target, View source) {
        this.target = target;

        View view;
        target.mCourseSectionRv = Utils.findRequiredViewAsType(source, R.id.course_section_recycler_view, "field 'mCourseSectionRv'", RecyclerView.class);
        target.mContentRl = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentRl'", RelativeLayout.class);
        target.mSectionBackLl = Utils.findRequiredViewAsType(source, R.id.section_back, "field 'mSectionBackLl'", LinearLayout.class);
        target.mBreakThroughV = Utils.findRequiredView(source, R.id.break_through_view, "field 'mBreakThroughV'");
        target.mSectionListV = Utils.findRequiredView(source, R.id.section_list_view, "field 'mSectionListV'");
        target.mSectionListRv = Utils.findRequiredViewAsType(source, R.id.section_list_recycler_view, "field 'mSectionListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131230823 = view;
        // DebouncingOnClickListener passes clicks through doClick, so rapid repeated taps are
        // collapsed before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CourseProgressActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseSectionRv = null;
        target.mContentRl = null;
        target.mSectionBackLl = null;
        target.mBreakThroughV = null;
        target.mSectionListV = null;
        target.mSectionListRv = null;

        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
