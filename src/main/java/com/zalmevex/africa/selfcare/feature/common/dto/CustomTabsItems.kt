package com.zalmevex.africa.selfcare.feature.common.dto

import android.os.Parcelable

/**
 * One tab of a custom tab bar; implemented by CustomTabOptions, UsageSubCategory, MeToUTabItem and
 * TicketsTabList. Only the title and the two images have no default.
 */
interface CustomTabsItems : Parcelable {

    val unselectedImage: String?
    val selectedImage: String?
    val tabTitle: String?
    val tabUri: String? get() = null
    val tabID: String? get() = null
    val subTabs: ArrayList<CustomTabsItems>? get() = null
}
