/*
 * Parcelable view state that holds one nullable DynamicView for a dynamic button, with a shorter
 * text form.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.view.button

import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicButtonViewState(
    val viewData: DynamicView?
) : MvvmCustomViewState {
    /**
     * Prints the wrapped view as "data=…" in place of the data class's generated text.
     */
    override fun toString(): String {
        return "DynamicButtonViewState(data=$viewData)"
    }
}
