/*
 * Draws a rounded, blurred shadow in one colour behind the frame's children, inset so the blur
 * stays inside the view's bounds. The colour is the only state that changes after construction;
 * setting a new colour triggers a redraw. A fully transparent colour turns the drawing off.
 */
package com.zalmevex.africa.selfcare.views.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft shadow in {@link #setShadowColor shadowColor} behind its children; a tab
 * binding switches the colour between the selected and unselected tab.
 */
public class ShadowView extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowBounds = new RectF();
    private final float shadowRadius;
    private int shadowColor = Color.TRANSPARENT;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The blur radius is 4 dp in pixels; at density 2 it is 8 px. It also serves as the inset
        // and the corner radius.
        shadowRadius = 4f * getResources().getDisplayMetrics().density;
        // A FrameLayout skips onDraw by default, so without this the shadow would never be
        // painted.
        setWillNotDraw(false);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        // An unchanged colour causes no redraw.
        if (shadowColor != color) {
            shadowColor = color;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour with zero alpha draws nothing, so no work is done for it.
        if (Color.alpha(shadowColor) == 0) {
            return;
        }
        // The rectangle is inset by the radius on every side so the blur fits in the view. For
        // example, a 100 by 50 view with an 8 px radius gives a rectangle from (8, 8) to (92, 42).
        shadowBounds.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        canvas.drawRoundRect(shadowBounds, shadowRadius, shadowRadius, shadowPaint);
    }
}
