/*
 * Animates a View's layout width or height in pixels from its current size to a target. A
 * ValueAnimator of ints writes each frame's value into the LayoutParams and reapplies them, and an
 * optional listener receives the animator's lifecycle events.
 */
package com.lordalor.artbook.student.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 宽高变化动画：将 View 的 "width" 或 "height" 从当前值渐变到目标像素值
 */
public class WHChangeWithAnim {

    /**
     * Same animation with no lifecycle listener.
     */
    public static void doAnim(View target, String property, int toValue, int duration) {
        doAnim(target, property, toValue, duration, null);
    }

    public static void doAnim(final View target, final String property, int toValue, int duration, Animator.AnimatorListener listener) {
        // Any property other than exactly "width" animates the height.
        final boolean isWidth = "width".equals(property);
        // The current laid-out size is the start value; before the first layout it is 0, so the
        // animation grows from nothing.
        int fromValue = isWidth ? target.getWidth() : target.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // A view not yet attached to a parent has no LayoutParams, and that frame is skipped.
            if (params == null) {
                return;
            }
            int value = (int) animation.getAnimatedValue();
            if (isWidth) {
                params.width = value;
            } else {
                params.height = value;
            }
            // Reassigning the params requests a new layout, so the changed size shows on this
            // frame.
            target.setLayoutParams(params);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
