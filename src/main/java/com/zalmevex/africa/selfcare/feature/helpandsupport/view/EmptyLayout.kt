/*
 * A ConstraintLayout that inflates an image-and-text empty-state layout into itself and fills it
 * from XML attributes. When an attribute is missing, it falls back to a default illustration and a
 * no-data message.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.view

import androidx.core.content.ContextCompat
import com.zalmevex.africa.selfcare.R
import app.databinding.DrawableTextBinding
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class EmptyLayout @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet?= null) : ConstraintLayout(context, attrs, 0) {


    /**
     * Inflated with attachToRoot true, so the inflated views become children of this layout, and
     * the binding is ready before init runs.
     */
    val viewBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.v_empty_layout,
        this,
        true
    ) as DrawableTextBinding


    init {

        // Binding happens only when attributes exist. When the view is built from code with no
        // AttributeSet, text and drawable stay unset.
        attrs?.let {
            var typedArray : TypedArray ?= context.obtainStyledAttributes(it, R.styleable.EmptyLayout)
            var imageDrawable: Drawable? = typedArray?.getDrawable(R.styleable.EmptyLayout_EmptyImage)
            // A missing EmptyImage attribute makes getDrawable return null, which selects the
            // default illustration.
            imageDrawable ?: kotlin.run {
                imageDrawable  = ContextCompat.getDrawable(context, R.drawable.empty_illus)
            }

            var textHeading: String? = typedArray?.getString(R.styleable.EmptyLayout_EmptyText)
            textHeading ?: kotlin.run {
                textHeading = context.getString(R.string.sorry_no_data_found)
            }
            viewBinding.text = textHeading
            viewBinding.drawable = imageDrawable

            // TypedArray instances are pooled, so each one is recycled after its values are read.
            typedArray?.recycle()
        }
    }
}
