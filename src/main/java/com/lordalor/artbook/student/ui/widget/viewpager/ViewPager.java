/*
 * Catches IllegalArgumentException from the androidx ViewPager's intercept and touch handling and
 * reports the event as neither intercepted nor consumed. Other exceptions still propagate, and
 * normal events behave exactly as in the parent class.
 */
package com.lordalor.artbook.student.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片预览用的 ViewPager：页面里是可缩放的 PhotoView，双指缩放时 androidx ViewPager 会因
 * pointerIndex out of range 抛 IllegalArgumentException，这里吞掉该异常，当作未处理。
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false here lets the child page keep getting the gesture instead of the
            // pager taking it over.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
