/*
 * Draws a circular progress dial: a base disc, a wedge growing clockwise from twelve o'clock, and
 * a smaller disc over its middle so the wedge shows as a ring, with centred text on top. The
 * constructor builds the three DrawItem shapes and the text once, and onDraw then moves sweepAngle
 * toward targetValue by redrawing itself until it gets there.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.core.base.common.listeners.TimerListener;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.view.DrawItem;

public class TimerView extends FrameLayout {

    public TimerListener callback;
    public TypefacedTextView timerText;
    public CountDownTimer countDownTimer;
    public boolean isRunning = false;
    public int targetValue;

    public DrawItem baseItem;
    public DrawItem innerItem;
    public DrawItem arcItem;

    public int sweepAngle;
    /**
     * Centre of a square of side size, since diameter equals size, so both circles share it.
     */
    public final PointF center = new PointF(TimerStyle.size / 2, TimerStyle.diameter / 2);

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // FrameLayout is a ViewGroup and skips onDraw by default, so without this the dial
            // would not paint.
            setWillNotDraw(false);
            baseItem = new DrawItem();
            baseItem.getPath().addCircle(center.x, center.y, TimerStyle.radius,
                    Path.Direction.CW);
            baseItem.getPaint().setColor(TimerStyle.baseColor);

            innerItem = new DrawItem();
            // The inner disc has 0.85 of the outer radius, which leaves a band 0.15 radius wide
            // for the arc.
            innerItem.getPath().addCircle(center.x, center.y, (int) (0.85f * TimerStyle.radius),
                    Path.Direction.CW);
            innerItem.getPaint().setColor(TimerStyle.centerColor);

            arcItem = new DrawItem();
            arcItem.getPaint().setColor(TimerStyle.strokeColor);

            timerText = new TypefacedTextView(getContext(), null);
            timerText.setTextSize(20);
            timerText.setGravity(Gravity.CENTER);
            addView(timerText);
            targetValue = 0;
            invalidate();
            timerText.setText("0");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(baseItem.getPath(), baseItem.getPaint());
        // -90 degrees is twelve o'clock; useCenter true draws a pie wedge whose middle the inner
        // disc then covers.
        canvas.drawArc(baseItem.getPathBounds(), -90, sweepAngle, true,
                arcItem.getPaint());
        // After drawing, the angle grows by 4, and another frame is requested after 1 ms while it
        // is still below the target; otherwise it is clamped. With a target of 10 the frames draw
        // 0, 4 and 8, then sweepAngle is set to 10 and no further frame is requested.
        if ((sweepAngle += 4) < targetValue) {
            postInvalidateDelayed(1);
        } else {
            sweepAngle = targetValue;
        }
        canvas.drawPath(innerItem.getPath(), innerItem.getPaint());
    }

    public void setCallback(TimerListener callback) {
        this.callback = callback;
    }

    public interface TimerStyle {
        float size = ResourceUtils.getDimension(R.dimen._50dp);
        float diameter = size;
        float radius = diameter / 2;
        int baseColor = ResourceUtils.getColor(R.color.timer_base);
        int strokeColor = ResourceUtils.getColor(R.color.timer_stroke);
        int centerColor = ResourceUtils.getColor(R.color.timer_center);
    }
}
