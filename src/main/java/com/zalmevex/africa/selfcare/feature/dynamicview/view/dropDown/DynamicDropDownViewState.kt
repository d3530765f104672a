/*
 * Parcelable view state that holds one nullable DynamicView for a dynamic drop-down view.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.view.dropDown

import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicDropDownViewState(
    val viewData: DynamicView?
) : MvvmCustomViewState
