/*
 * Shows one adapter page at a time and turns pages with a 3D rotation around the left edge.
 * mCurrentPage and mCurrentView always name the page on screen and change only when an animation
 * ends, while mFlipping blocks new turns during a turn or wobble. setAdapter resets to page 0, the
 * two go methods or a horizontal swipe start turns, and obtainPage builds each page fresh from the
 * adapter.
 */
package com.lordalor.artbook.student.ui.widget.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * 翻书控件：每页是 adapter 的一个条目，同一时刻显示一页。
 * 翻到下一页时当前页绕左边缘翻走露出下一页，翻回上一页时上一页从左边缘翻回盖住当前页；左右滑动也可翻页。
 * 在第一页/最后一页再翻时，overFlip 开启则当前页轻晃一下，关闭则不动。
 */
public class FlipView extends FrameLayout {
    /**
     * In milliseconds; an over-flip spends half going out and half coming back, 200 ms each.
     */
    private static final long FLIP_DURATION = 400;
    private static final float OVER_FLIP_ANGLE = 15;

    private ListAdapter mAdapter;
    private int mCurrentPage = 0;
    private View mCurrentView;
    private boolean mFlipping = false;
    private boolean mOverFlipEnabled = true;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置页面，回到第一页
     */
    public void setAdapter(ListAdapter adapter) {
        // Running animations are stopped and the views removed before the new adapter takes over;
        // mFlipping is cleared so turns work again at once.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        mFlipping = false;
        mAdapter = adapter;
        mCurrentPage = 0;
        mCurrentView = null;
        // A null or empty adapter leaves no child and mCurrentView null, so both go methods return
        // at once.
        if (getPageCount() > 0) {
            mCurrentView = obtainPage(0);
            addView(mCurrentView);
        }
    }

    public void setOverFlipEnabled(boolean overFlipEnabled) {
        mOverFlipEnabled = overFlipEnabled;
    }

    public void goNextPageWithAnimation() {
        if (mFlipping || mCurrentView == null) {
            return;
        }
        // On the last page, for example page 2 of 3, a forward turn becomes a wobble of -15
        // degrees instead.
        if (mCurrentPage >= getPageCount() - 1) {
            overFlip(-OVER_FLIP_ANGLE);
            return;
        }
        mFlipping = true;
        final View oldView = mCurrentView;
        final View newView = obtainPage(mCurrentPage + 1);
        // The next page waits underneath while the current one turns away.
        addView(newView, 0);
        // The pivot is the left edge at mid-height; at -90 degrees the page is edge-on and no
        // longer visible.
        oldView.setPivotX(0);
        oldView.setPivotY(getHeight() / 2f);
        oldView.animate().rotationY(-90).setDuration(FLIP_DURATION).withEndAction(() -> {
            removeView(oldView);
            mCurrentView = newView;
            mCurrentPage++;
            mFlipping = false;
        }).start();
    }

    public void goPreviousPageWithAnimation() {
        if (mFlipping || mCurrentView == null) {
            return;
        }
        if (mCurrentPage <= 0) {
            overFlip(OVER_FLIP_ANGLE);
            return;
        }
        mFlipping = true;
        final View oldView = mCurrentView;
        final View newView = obtainPage(mCurrentPage - 1);
        // The previous page turns back over the current one.
        newView.setPivotX(0);
        newView.setPivotY(getHeight() / 2f);
        // The page starts edge-on at -90 degrees on top of the current page, hidden until it turns
        // in.
        newView.setRotationY(-90);
        addView(newView);
        newView.animate().rotationY(0).setDuration(FLIP_DURATION).withEndAction(() -> {
            removeView(oldView);
            mCurrentView = newView;
            mCurrentPage--;
            mFlipping = false;
        }).start();
    }

    // 到头时轻晃一下当前页
    private void overFlip(float angle) {
        if (!mOverFlipEnabled) {
            return;
        }
        // The wobble also sets mFlipping, so no turn starts until it is back at 0; with over-flip
        // off the flag is never set here.
        mFlipping = true;
        final View view = mCurrentView;
        // Negative angles, past the last page, pivot on the left edge like a forward turn;
        // positive ones, before the first page, pivot on the right edge.
        view.setPivotX(angle < 0 ? 0 : getWidth());
        view.setPivotY(getHeight() / 2f);
        view.animate().rotationY(angle).setDuration(FLIP_DURATION / 2).withEndAction(() ->
                view.animate().rotationY(0).setDuration(FLIP_DURATION / 2).withEndAction(() -> mFlipping = false).start()
        ).start();
    }

    private int getPageCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private View obtainPage(int position) {
        // convertView is always null, so the adapter builds a new view for every turn.
        View page = mAdapter.getView(position, null, this);
        // A far camera keeps the turning page from looking stretched.
        page.setCameraDistance(8000 * getResources().getDisplayMetrics().density);
        return page;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // A sideways swipe turns the page; vertical moves stay with the page content.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    // Returning true takes the rest of the gesture away from the page content, so
                    // onTouchEvent sees the final UP.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // The DOWN is claimed only when a page exists, so an empty view does not consume
                // touches.
                return mCurrentView != null;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    // A leftward swipe goes forward and a rightward one goes back: down at x 300
                    // and up at x 100 gives dx -200 and the next page.
                    if (dx < 0) {
                        goNextPageWithAnimation();
                    } else {
                        goPreviousPageWithAnimation();
                    }
                }
                return true;
        }
        return true;
    }
}
