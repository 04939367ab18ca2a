/*
 * Looks up TeacherChooseActivity's recycler view, empty-state views and title by resource id and
 * stores them in its fields. It sends clicks on the add-teacher text and the back button to the
 * activity's onClick. The two clickable views are kept until unbind(), which clears every field
 * and listener and throws if it is called a second time.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherChooseActivity_ViewBinding implements Unbinder {
    private TeacherChooseActivity target;

    private View view7f0800f6;
    private View view7f080067;

    public TeacherChooseActivity_ViewBinding(TeacherChooseActivity target) {
        // Searches the window's decor view, so the layout must be set first; each missing id
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherChooseActivity_ViewBinding(final TeacherChooseActivity target, View source) {
        this.target = target;

        target.mTeacherRv = Utils.findRequiredViewAsType(source, R.id.can_invite_teacher_recycler_view, "field 'mTeacherRv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.mEmptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'mEmptyTipTv'", TextView.class);
        View view;
        // A single lookup serves both the mAddTeacherTv field and its click listener.
        view = Utils.findRequiredView(source, R.id.empty_add_teacher, "field 'mAddTeacherTv' and method 'onClick'");
        target.mAddTeacherTv = Utils.castView(view, R.id.empty_add_teacher, "field 'mAddTeacherTv'", TextView.class);
        view7f0800f6 = view;
        // Debounced, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        // Back has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f080067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherChooseActivity target = this.target;
        // Nulling target next makes any repeat unbind() fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeacherRv = null;
        target.emptyView = null;
        target.mEmptyTipTv = null;
        target.mAddTeacherTv = null;
        target.mTitleTv = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // them.
        view7f0800f6.setOnClickListener(null);
        view7f0800f6 = null;
        view7f080067.setOnClickListener(null);
        view7f080067 = null;
    }
}
