/*
 * Vertical scroll container that does not take over gestures whose total movement so far is more
 * horizontal than vertical. The per-gesture x and y sums reset on every down event.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView

class MyNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    init {
        ViewConfiguration.get(context).scaledEdgeSlop
    }

    private var totalDeltaX = 0f

    private var totalDeltaY = 0f

    private var lastX = 0f

    private var lastY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaY = 0f
                totalDeltaX = 0f
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Absolute steps are summed, so dragging 10 px left then 10 px right counts 20,
                // not 0.
                totalDeltaX += Math.abs(x - lastX)
                totalDeltaY += Math.abs(y - lastY)
                lastX = x
                lastY = y
                // Mostly horizontal drags are left to the child views
                if (totalDeltaX > totalDeltaY) {
                    return false
                }
            }
        }
        // Besides the base decision, any event with exactly two pointers is intercepted.
        return super.onInterceptTouchEvent(ev) || ev.pointerCount == 2
    }
}
