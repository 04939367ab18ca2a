/*
 * Connects CourseChapterPlayerActivity's ten view fields to the views in its layout and sends
 * clicks on six of those views to the activity's single onClick. Each lookup passes a description
 * string naming the field or method, which is used when the view is missing or has the wrong type.
 * The constructor keeps each clickable view so that unbind can later detach its listener. unbind
 * also nulls every bound field, and it can only be called once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;

public class CourseChapterPlayerActivity_ViewBinding implements Unbinder {
    private CourseChapterPlayerActivity target;

    /**
     * These are the six views that get click listeners, kept only so unbind can remove them.
     */
    private View view7f0802a8;
    private View view7f0801de;
    private View view7f0800a2;
    private View view7f080282;
    private View view7f0801e3;
    private View view7f080067;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public CourseChapterPlayerActivity_ViewBinding(CourseChapterPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseChapterPlayerActivity_ViewBinding(final CourseChapterPlayerActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails instead of returning null, so a layout without this id stops
        // binding here.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.study_again, "field 'mStudyAgainIv' and method 'onClick'");
        target.mStudyAgainIv = Utils.castView(view, R.id.study_again, "field 'mStudyAgainIv'", ImageView.class);
        view7f0802a8 = view;
        // Repeated quick clicks are filtered, and each view forwards to the same onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_node, "field 'mNextNodeIv' and method 'onClick'");
        target.mNextNodeIv = Utils.castView(view, R.id.next_node, "field 'mNextNodeIv'", ImageView.class);
        view7f0801de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_node, "field 'mChooseNodeIv' and method 'onClick'");
        target.mChooseNodeIv = Utils.castView(view, R.id.choose_node, "field 'mChooseNodeIv'", ImageView.class);
        view7f0800a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_screen, "field 'mShareScreenIv' and method 'onClick'");
        target.mShareScreenIv = Utils.castView(view, R.id.share_screen, "field 'mShareScreenIv'", ImageView.class);
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are bound as fields only; they get no click handling.
        target.mGifImageIv = Utils.findRequiredViewAsType(source, R.id.gif_image, "field 'mGifImageIv'", ImageView.class);
        target.mTargetIv = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'mTargetIv'", ImageView.class);
        target.mPauseNodeRv = Utils.findRequiredViewAsType(source, R.id.pause_node_recycler_view, "field 'mPauseNodeRv'", RecyclerView.class);
        // node_view is both a plain View field and a click target; its clicks close the point list
        // in onClick.
        view = Utils.findRequiredView(source, R.id.node_view, "field 'mNodeView' and method 'onClick'");
        target.mNodeView = view;
        view7f0801e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // anim_view is bound without a listener; the activity only changes its visibility.
        target.mAnimView = Utils.findRequiredView(source, R.id.anim_view, "field 'mAnimView'");
        // back has a click handler but no field in the activity.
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
        CourseChapterPlayerActivity target = this.target;
        // A second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds the views after unbinding.
        target.mVideoView = null;
        target.mStudyAgainIv = null;
        target.mNextNodeIv = null;
        target.mChooseNodeIv = null;
        target.mShareScreenIv = null;
        target.mGifImageIv = null;
        target.mTargetIv = null;
        target.mPauseNodeRv = null;
        target.mNodeView = null;
        target.mAnimView = null;

        // Removes each stored listener and then drops the reference.
        view7f0802a8.setOnClickListener(null);
        view7f0802a8 = null;
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f0801e3.setOnClickListener(null);
        view7f0801e3 = null;
        view7f080067.setOnClickListener(null);
        view7f080067 = null;
    }
}
