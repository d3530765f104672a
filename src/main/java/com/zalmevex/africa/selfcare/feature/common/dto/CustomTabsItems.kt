package com.zalmevex.africa.selfcare.feature.common.dto

import android.os.Parcelable

/**
 * Sealed, so every implementation, such as CustomTabOptions, must be in this package and module.
 */
sealed interface CustomTabsItems : Parcelable {

    fun getUnselectedImage(): String?
    fun getSelectedImage(): String?
    fun getTabTitle(): String?
}
