/*
 * Clips the drawn image to a rounded rectangle, or to a centered circle when roundRadius is not
 * set. The clip path is rebuilt in onSizeChanged from the view size and applied in onDraw.
 */
package com.lordalor.artbook.student.ui.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lordalor.artbook.student.R;

/**
 * 圆角图片（头像、商品图）：app:roundRadius 给出圆角半径，不设时裁成圆形。
 */
public class RoundImageView extends AppCompatImageView {
    // < 0 表示圆形
    private float mRadius = -1;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
        initView(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mRadius = a.getDimension(R.styleable.RoundImageView_roundRadius, -1);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mRect.set(0, 0, w, h);
        // In circle mode a 100 by 60 view gets a circle of radius 30 centered at (50, 30).
        if (mRadius < 0) {
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Only the image drawn by onDraw is clipped; the background is drawn before onDraw and
        // keeps square corners.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring the canvas removes the clip, so drawing that follows onDraw, such as the
        // foreground and scrollbars, is not clipped.
        canvas.restoreToCount(save);
    }
}
