/*
 * Draws the scan overlay on each frame: a centred square window with a dimmed mask around it, four
 * corner marks, and a line moving down through the window. Each draw schedules the next one, so
 * the line animates for as long as the view keeps drawing.
 */
package com.app.ffcs.scan.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.app.ffcs.scan.R;

/**
 * 取景框：框外的遮罩、框的四个角和上下移动的扫描线
 */
public class ViewfinderView extends View {
    /**
     * 20 ms between redraws gives about 50 steps a second, each moving the line LINE_STEP pixels.
     */
    private static final long ANIMATION_DELAY = 20L;
    private static final int LINE_STEP = 6;

    private final Paint paint = new Paint();
    private final int maskColor;
    private final Drawable cornerTopLeft;
    private final Drawable cornerTopRight;
    private final Drawable cornerBottomLeft;
    private final Drawable cornerBottomRight;
    private final Drawable scanLine;
    private int lineOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
        cornerTopLeft = ContextCompat.getDrawable(context, R.drawable.scan_corner_top_left);
        cornerTopRight = ContextCompat.getDrawable(context, R.drawable.scan_corner_top_right);
        cornerBottomLeft = ContextCompat.getDrawable(context, R.drawable.scan_corner_bottom_left);
        cornerBottomRight = ContextCompat.getDrawable(context, R.drawable.scan_corner_bottom_right);
        scanLine = ContextCompat.getDrawable(context, R.drawable.scan_line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 居中的正方形取景框
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        // Four rectangles cover the area outside the window: full-width bands above and below it,
        // and side strips between top and bottom.
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        drawCorner(canvas, cornerTopLeft, left, top);
        // The right and bottom corners are shifted by their intrinsic size, so all four sit inside
        // the window.
        drawCorner(canvas, cornerTopRight, right - cornerTopRight.getIntrinsicWidth(), top);
        drawCorner(canvas, cornerBottomLeft, left, bottom - cornerBottomLeft.getIntrinsicHeight());
        drawCorner(canvas, cornerBottomRight, right - cornerBottomRight.getIntrinsicWidth(),
                bottom - cornerBottomRight.getIntrinsicHeight());

        int lineHeight = scanLine.getIntrinsicHeight();
        lineOffset += LINE_STEP;
        // Keeps the whole line inside the window. With side 720 and a 12 px line, offsets run 6,
        // 12, ... 708, and 714 wraps back to 0.
        if (lineOffset > size - lineHeight) {
            lineOffset = 0;
        }
        scanLine.setBounds(left, top + lineOffset, right, top + lineOffset + lineHeight);
        scanLine.draw(canvas);

        // 只重绘取景框，让扫描线动起来
        postInvalidateDelayed(ANIMATION_DELAY, left, top, right, bottom);
    }

    private static void drawCorner(Canvas canvas, Drawable corner, int x, int y) {
        corner.setBounds(x, y, x + corner.getIntrinsicWidth(), y + corner.getIntrinsicHeight());
        corner.draw(canvas);
    }
}
