/*
 * Draws a loading spinner by handing all painting to a replaceable drawer. Layout gives the drawer
 * the view's size and centre and starts it, each draw is delegated to it, and the drawer asks for
 * redraws through the callback this view installs while attached to a window.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.views.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.client.main.common.features.account.views.loading.DefaultSpinnerDrawer
import app.client.main.common.features.account.views.loading.SpinnerCallback
import app.client.main.common.features.account.views.loading.SpinnerDrawer

import com.fentedex.smartcash.R

/**
 * View that sizes a [SpinnerDrawer], lets it draw and redraws when it asks to.
 */
class LoadingSpinner(context: Context?, attrs: AttributeSet?) : View(context, attrs), SpinnerCallback {

    /**
     * Declared before the init block, so it is already set when the constructor applies the
     * default colour. When null, drawing, layout setup and colouring do nothing.
     */
    var drawer: SpinnerDrawer? = DefaultSpinnerDrawer()

    init {
        setColor(R.color.colorPrimary)
    }

    override fun invalidateSpinner() {
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // An existing callback is left in place, so this view only claims a drawer that has none.
        if (drawer != null && drawer?.callback == null) {
            drawer?.callback = this
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (drawer != null && drawer?.callback != null) {
            drawer?.callback = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawer?.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        drawer?.let {
            val width = width
            val height = height

            it.width = width
            it.height = height
            // For a 150 by 150 view the centre is (75, 75). Initialize and start then run on every
            // layout pass, not only when the size changes.
            it.center = PointF(width / 2F, height / 2F)
        }

        drawer?.initialize()
        drawer?.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // DEFAULT_SIZE is 150. An unconstrained spec yields 150, an at-most spec of 100 yields
        // 100, and an exact spec yields its own size.
        val width = drawer?.let { resolveSize(DEFAULT_SIZE, widthMeasureSpec) }
        val height = drawer?.let { resolveSize(DEFAULT_SIZE, heightMeasureSpec) }

        if (width != null && height != null) {
            setMeasuredDimension(
                    width,
                    height)
        }
    }

    fun setColor(color: Int) {
        drawer?.color = ContextCompat.getColor(context, color)
    }

    companion object {

        private const val DEFAULT_SIZE = 50 + (2 * 50)
    }
}
