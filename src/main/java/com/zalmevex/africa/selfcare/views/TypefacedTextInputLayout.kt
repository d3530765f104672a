/*
 * A TextInputLayout that takes its typeface from the XML attributes through
 * FontManager.applyTypeface when built. setFont later swaps it for a Roboto typeface of the given
 * style, applied through setMyTypeface.
 */
package com.zalmevex.africa.selfcare.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.avatar.TypefaceAware
import com.zalmevex.africa.selfcare.utils.FontFamily
import com.zalmevex.africa.selfcare.utils.FontManager
import com.zalmevex.africa.selfcare.utils.FontStyle
import com.google.android.material.textfield.TextInputLayout

class TypefacedTextInputLayout(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs), TypefaceAware {

    override fun setMyTypeface(typeface: Typeface) {
        setTypeface(typeface)
    }

    fun setFont(fontStyle: FontStyle) {
        // The style is looked up again by its own value before FontManager resolves the typeface.
        setMyTypeface(FontManager.getTypeface(FontFamily.ROBOTO, FontStyle.findByValue(fontStyle.value)))
    }

    init {
        FontManager.applyTypeface(this, context, attrs)
    }
}
