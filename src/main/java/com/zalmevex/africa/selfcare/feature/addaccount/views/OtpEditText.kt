/*
 * Paints the field's text itself, one character centred in each of four slots across the padded
 * width, and lets a caller react to the back key before the keyboard handles it. Sizes are set in
 * dp and scaled to pixels in init, and onDraw works out boxWidth again on each draw. Custom
 * selection action modes are refused with an exception.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent

import com.zalmevex.africa.selfcare.views.TypefacedEditText

class OtpEditText(context: Context, attrs: AttributeSet?) : TypefacedEditText(context, attrs) {
	val digitCount = 4.0f
	var boxWidth: Float = 0f
	var boxSpacing = 24f // negative means equal spacing
	var baselineOffset = 8f
	var borderWidth = 1.0f
	var activeBorderWidth = 2.0f
	
	init {
		val multi = getContext().resources.displayMetrics.density
		borderWidth *= multi
		activeBorderWidth *= multi
		// onDraw never calls super, so with no background only the hand-drawn characters appear.
		setBackgroundResource(0)
		boxSpacing *= multi
		baselineOffset *= multi
	}
	
	@SuppressLint("DrawAllocation")
	override fun onDraw(canvas: Canvas) {
		val availableWidth = (width - paddingRight) - paddingLeft
		val boxWidth: Float = if (boxSpacing < 0) {//equal spacing
			// Gaps are as wide as boxes, so 4 boxes and 3 gaps give width / 7; for example, 280 px
			// gives 40 px boxes.
			availableWidth / (2 * digitCount - 1)
		} else {
			(availableWidth.toFloat() - (digitCount - 1) * boxSpacing) / digitCount
		}
		this.boxWidth = boxWidth
		var charLeft = paddingLeft.toFloat()
		val charBottom = height.toFloat() - paddingBottom
		val text = text
		
		if (text != null) {
			val startIndex = 0
			val stopIndex: Int
			val widths = FloatArray(text.length)
			paint.getTextWidths(getText(), 0, text.length, widths)
			// Characters past the fourth are never drawn, and slots past the text length are
			// skipped.
			stopIndex = digitCount.toInt()
			var i = startIndex
			while (i < stopIndex) {
				val newIndex = i + 1
				if (text.length <= i) {
					i = newIndex
					continue
				}
				val beforeWidth = widths[i]
				// x centres the glyph in its box by its measured width, and y sits baselineOffset
				// above the bottom padding.
				canvas.drawText(
					text,
					i,
					newIndex,
					charLeft + boxWidth / 2 - beforeWidth / 2,
					charBottom - baselineOffset,
					paint
				)
				charLeft += if (boxSpacing < 0) {
					boxWidth * 2
				} else {
					boxWidth + boxSpacing
				}
				i = newIndex
			}
		}
	}
	
	override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
		throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
	}
	
	private var backPressListener: () -> Unit = {}
	
	override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPressListener()
		}
		// Returning false lets the back key go on to the keyboard and the view as usual.
		return false
	}
	
	fun setBackPressListener(onBackPress: () -> Unit) {
		backPressListener = onBackPress
	}
}
