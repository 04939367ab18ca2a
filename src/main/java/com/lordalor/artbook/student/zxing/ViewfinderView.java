/*
 * Computes the whole overlay in onDraw from the current view size alone, so it fits any size and
 * keeps no layout state between draws.
 */
package com.lordalor.artbook.student.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码框：取景区以外蒙一层半透明黑色，取景区为居中的正方形，四角画出框线
 */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(Color.WHITE);
        // The corner lines are 4 dp thick on any screen density.
        cornerPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame is a square of 3/5 of the shorter side, centred.
        int size = Math.min(width, height) * 3 / 5;
        // Example: a 1080×1920 view gives size 648, left 216, top 636, right 864 and bottom 1284.
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;
        // The four mask bands tile the area around the frame without overlapping: full-width bands
        // above and below, and side bands only between top and bottom, so no area is darkened
        // twice.
        canvas.drawRect(0, 0, width, top, maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, width, bottom, maskPaint);
        canvas.drawRect(0, bottom, width, height, maskPaint);
        // Each corner arm is 1/8 of the side, which is 81 pixels in the example above.
        float corner = size / 8f;
        // Eight segments of four floats each (x1, y1, x2, y2): one horizontal and one vertical arm
        // from each corner.
        float[] lines = {
                left, top, left + corner, top, left, top, left, top + corner,
                right, top, right - corner, top, right, top, right, top + corner,
                left, bottom, left + corner, bottom, left, bottom, left, bottom - corner,
                right, bottom, right - corner, bottom, right, bottom, right, bottom - corner
        };
        canvas.drawLines(lines, cornerPaint);
    }
}
