/*
 * A FrameLayout that inflates one of three data-binding layouts into itself, chosen by a layout
 * resource set through XML attributes, and keeps that binding. setViewModel and
 * setSpinnerSelection then act on the binding according to its type. If the view is created
 * without attributes, or the layout is none of the three, binding stays null and both methods do
 * nothing.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.wellanor.TextCallback
import app.ui.state.ViewBinder
import app.ui.state.ViewModel
import app.di2.StyleableIds
import com.zalmevex.africa.selfcare.R
import app.databinding.SpinnerFormBinding
import app.databinding.ScBvnNinValidationBinding
import app.databinding.UserDetailsBinding

class WellaNorInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr)
{
    private var binding: ViewDataBinding? = null
    init {
        if(attrs!=null) {
            // The layout to inflate comes from the first styleable attribute
            val ta = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsThree)
            // 0 is the fallback when the attribute is absent, and it matches no branch, so binding
            // ends up null.
            val layoutId = ta.getResourceId(0, 0)
            val inflater = LayoutInflater.from(this.context)
            binding = when(layoutId) {
                R.layout.sc_mobile_input -> {
                    // attachToRoot true adds the inflated views as children of this layout, so the
                    // layout shows them without a separate addView call.
                    val binding = DataBindingUtil.inflate<UserDetailsBinding>(inflater, R.layout.sc_mobile_input, this, true)
                    binding
                }
                R.layout.layout_wallet_input_spinner -> {
                    val binding = DataBindingUtil.inflate<SpinnerFormBinding>(inflater, R.layout.layout_wallet_input_spinner, this, true)
                    binding
                }
                R.layout.sc_bvn_nin_validation -> {
                    val binding = DataBindingUtil.inflate<ScBvnNinValidationBinding>(inflater, R.layout.sc_bvn_nin_validation, this, true)
                    binding
                }
                else -> null
            }
            // Recycling hands the TypedArray back, so ta must not be read after this line.
            ta.recycle()
        }
    }
    /**
     * Acts only when the inflated layout is the spinner form, and is silently ignored for the
     * other two.
     */
    fun setSpinnerSelection(index:Int){
        binding?.let {
            if(it is SpinnerFormBinding){
                val spinnerForm = it.spinner
                val currentPosition = spinnerForm.selectedItemPosition
                // Skips redundant calls: with the spinner at position 2, index 2 does nothing and
                // index 4 selects position 4.
                if(currentPosition != index) {
                    spinnerForm.setSelection(index)
                }
            }
        }
    }
    /**
     * The model must match the inflated layout: TextCallback, ViewBinder or ViewModel.
     * Any other type makes the cast throw ClassCastException.
     */
    fun setViewModel(model: Any) {
        binding?.let {
            when(it){
                is UserDetailsBinding -> it.setState(model as TextCallback)
                is SpinnerFormBinding -> it.setItem(model as ViewBinder)
                is ScBvnNinValidationBinding -> it.uiState = model as ViewModel
                else -> {}
            }
        }
    }

}
