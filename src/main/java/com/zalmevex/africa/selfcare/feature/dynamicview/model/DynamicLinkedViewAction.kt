package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a no-argument instance is valid. Parcelize writes all four
 * properties, including the internal ones.
 */
@Parcelize
data class DynamicLinkedViewAction(
    @b_2(LinkedViewActionKey.id)  internal var viewId: String? = null,
    @b_2(LinkedViewActionKey.values) internal var values: List<String>? = null,
    @b_2(LinkedViewActionKey.actionList) var actionList: List<String>? = null,
    @b_2(LinkedViewActionKey.filters) var filters: List<KeyValuePair>? = null
):Parcelable
