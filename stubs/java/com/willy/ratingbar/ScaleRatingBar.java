/*
 * Stand-in for willy's ScaleRatingBar (com.willy.ratingbar): that library is not served on Maven
 * Central. Draws getNumStars() filled stars in a row; no touch rating.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends View {

    private static final int STAR_COLOR = 0xFFFFB400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path mStar = new Path();

    private final float mStarSize;

    private final float mStarPadding;

    private int mNumStars = 5;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here the library's own XML attributes are never read; the size and padding are fixed,
        // and there are 5 stars until setNumStars is called.
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = 14 * density;
        mStarPadding = 3 * density;
        mPaint.setColor(STAR_COLOR);
    }

    public void setNumStars(int numStars) {
        mNumStars = Math.max(0, numStars);
        requestLayout();
        invalidate();
    }

    public int getNumStars() {
        return mNumStars;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mNumStars * (mStarSize + mStarPadding)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mStarSize / 2;
        float cy = getPaddingTop() + radius;
        // Here every star is drawn filled; the library fills stars only up to its rating and draws
        // the rest empty.
        for (int i = 0; i < mNumStars; i++) {
            float cx = getPaddingLeft() + i * (mStarSize + mStarPadding) + radius;
            mStar.reset();
            // five outer points with inner points between them, starting at the top
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mStar.moveTo(x, y);
                } else {
                    mStar.lineTo(x, y);
                }
            }
            mStar.close();
            canvas.drawPath(mStar, mPaint);
        }
    }
}
