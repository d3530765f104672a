/*
 * Draws a fixed prefix string in front of the typed text of a Material text field, with its own
 * size, color and font, while the typed text keeps the field's usual paint. onMeasure switches the
 * shared paint to the prefix style, measures the prefix plus one space into prefixBounds, and
 * switches back. getCompoundPaddingLeft then widens the left padding by that width, so typed text
 * starts after the prefix. onDraw draws the prefix into that gap, with the same switch and restore
 * on the paint.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.view.input.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import com.mobile.app.core.DialPadStyleables
import com.mobile.app.core.feature.dynamicview.view.input.customview.PrefixTextSizeInitializer
import com.mobile.app.core.feature.dynamicview.view.input.customview.PrefixTypefaceInitializer
import com.mobile.app.core.font.FontManager
import com.mobile.app.core.font.FontManager.FontFamily
import com.mobile.app.core.font.FontManager.FontStyle
import com.appsflyer.R
import com.google.android.material.textfield.TextInputEditText

/**
 * EditText Type Field Implementation
 */
class PrefixEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Prefix Paint Details
     */
    private var prefixText: String = ""
    private var prefixColor: Int = Color.BLACK
    /**
     * Zero means no size was given in the layout attributes, and applyPrefixPaint then keeps the
     * field's own text size.
     */
    private var textSize: Float = 0.0f
    /**
     * Filled in by onMeasure; its width is the extra left padding kept free for the prefix.
     */
    private val prefixBounds = Rect()
    private var typefaceStyle = FontStyle.REGULAR.value
    private val typefaceLazy by lazy(PrefixTypefaceInitializer(this))
    private val textSizeLazy by lazy(PrefixTextSizeInitializer(this))

    /**
     * Get Font Paint Details
     */
    private val existingTextSize: Float get() = textSizeLazy.toFloat()
    private val existingTypeface: Typeface get() = typefaceLazy

    /**
     * Initialize Default Details
     */
    init {
        // Index 0 is read as the prefix text, 1 as its color, 2 as its size and 3 as its font
        // style.
        val attributeArray =
            context.obtainStyledAttributes(attrs, DialPadStyleables.prefixEditTextAttrs, R.attr.editTextStyle, 0)
        if (attributeArray != null) {
            prefixText = attributeArray.getString(0) ?: ""
            textSize = attributeArray.getDimension(2, 0.0f)
            prefixColor = attributeArray.getColor(1, Color.BLACK)
            typefaceStyle =
                attributeArray.getInt(3, FontStyle.REGULAR.value)
        }
        attributeArray?.recycle()
        // Leaves the paint in the field's normal style once the attributes are read.
        this.applyExistingPaint()
    }

    /**
     * Set Prefix Details on Paint
     */
    private fun applyPrefixPaint() {
        if (textSize != 0.0f) {
            paint.textSize = textSize
        }
        paint.typeface =
            FontManager.getTypeface(
                FontFamily.searchByValue(FontFamily.TONDO.id), typefaceStyle
            )
    }

    /**
     * Restore Existing Details on Paint
     */
    private fun applyExistingPaint() {
        paint.typeface = existingTypeface
        paint.textSize = existingTextSize
    }

    /**
     * Assign Left Bound Details
     */
    override fun getCompoundPaddingLeft(): Int = super.getCompoundPaddingLeft() + prefixBounds.width()

    /**
     * Customize View On Draw
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = prefixColor

        applyPrefixPaint()

        canvas.drawText(
            prefixText,
            super.getCompoundPaddingLeft().toFloat(),
            baseline.toFloat(),
            paint
        )

        // The same paint draws the typed text, so the field's own typeface and size are put back
        // after the prefix is drawn.
        applyExistingPaint()
    }

    /**
     * Customize View on Measure
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        applyPrefixPaint()

        paint.getTextBounds(prefixText, 0, prefixText.length, prefixBounds)
        val textPaint: TextPaint = paint
        // The width of one space is added so the prefix and the typed text don't touch; for
        // example, a 40 px prefix plus a 10 px space reserves 50 px.
        prefixBounds.right += textPaint.measureText(" ").toInt()

        applyExistingPaint()
        // prefixBounds is updated before super.onMeasure, so the widened left padding is already
        // in place when the view measures itself.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     *  Update Prefix Text
     */
    fun setPrefix(prefix: String) {
        prefixText = prefix
        // Requesting layout runs onMeasure again, so the reserved padding follows the new prefix
        // width.
        requestLayout()
    }

    /**
     * Set Prefix Color
     */
    fun setPrefixColor(color: Int) {
        prefixColor = color
    }
}
