/*
 * Gives a LinearLayout rounded corners in two ways: initView turns a plain color background into a
 * rounded GradientDrawable, and dispatchDraw clips the children to a rounded path rebuilt in
 * onSizeChanged. Both use the same mRadius.
 */
package com.lordalor.artbook.student.ui.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lordalor.artbook.student.R;

/**
 * 圆角 LinearLayout：背景是圆角色块，子 View 也裁在圆角内。
 * app:roundRadius 圆角半径（默认 10dp），app:roundBackgroundColor 背景色（默认取 android:background 的颜色，否则白色）。
 */
public class RoundLinearLayout extends LinearLayout {
    private float mRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundLinearLayout(Context context) {
        super(context);
        initView(null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Read after the super constructor, so it already holds the android:background from XML.
        Drawable background = getBackground();
        int defaultColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
        // The default radius is 10 dp converted to pixels, for example 30 px at density 3.
        mRadius = a.getDimension(R.styleable.RoundLinearLayout_roundRadius, 10 * getResources().getDisplayMetrics().density);
        int color = a.getColor(R.styleable.RoundLinearLayout_roundBackgroundColor, defaultColor);
        a.recycle();
        // Any other drawable background (image, selector) is kept as it is.
        if (background == null || background instanceof ColorDrawable) {
            // A null background is replaced as well, so the rounded shape shows even when no
            // background was set.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(mRadius);
            setBackground(drawable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mRect.set(0, 0, w, h);
        // Rebuilt on every size change so the clip follows the current bounds.
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // Children are clipped so their corners follow the rounded background; the layout's own
        // background is drawn outside dispatchDraw and is not clipped here.
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
