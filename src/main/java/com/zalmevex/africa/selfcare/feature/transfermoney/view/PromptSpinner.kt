/*
 * Spinner whose selected item is shifted by one, so the first position returns no item.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

class PromptSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSpinner(context, attrs, 0) {
    override fun getSelectedItem(): Any? {
        val pos = this.selectedItemPosition
        // Position 0 or an empty adapter yields null, and position 2 maps to adapter item 1.
        return if (this.adapter != null && this.adapter.count > 0 && pos > 0)
            this.adapter.getItem(pos - 1)
        else null
    }
}
