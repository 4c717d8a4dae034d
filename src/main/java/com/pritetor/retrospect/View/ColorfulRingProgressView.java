/*
 * Draws a progress ring centred in the padded content area. onDraw takes the largest centred
 * square and insets it by half the stroke so the round-capped line stays inside. It then paints
 * the full grey circle and the foreground arc over it. Both setters store their value and call
 * invalidate, so the ring redraws on the next frame.
 */
package com.pritetor.retrospect.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pritetor.retrospect.R;

/**
 * A ring: a grey track and, from the top clockwise, an arc of percent of the circle in the
 * foreground colour.
 */
public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private float percent;
    private int fgColorStart;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 6dp in pixels: at density 2 it is 12px.
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        fgColorStart = getResources().getColor(R.color.blue_47a8ed);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * percent is out of 100.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public void setFgColorStart(int fgColorStart) {
        this.fgColorStart = fgColorStart;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with no padding on a 200x100 view: size is 100, left is 50 and top is 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        float half = strokeWidth / 2;
        // Insetting by half the stroke keeps the stroke inside the square. With a 12px stroke the
        // oval above becomes 56,6 to 144,94.
        oval.set(left + half, top + half, left + size - half, top + size - half);

        paint.setColor(getResources().getColor(R.color.grey_cccccc));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(fgColorStart);
        // -90 degrees is twelve o'clock and the sweep runs clockwise, so percent 25 gives a 90
        // degree arc ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
    }
}
