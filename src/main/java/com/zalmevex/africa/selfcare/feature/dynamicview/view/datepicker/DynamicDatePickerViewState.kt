/*
 * Parcelable view state that holds one nullable DynamicView for a dynamic date picker view.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.view.datepicker

import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicDatePickerViewState(
    val viewData: DynamicView?
) : MvvmCustomViewState
