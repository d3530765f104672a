/*
 * Describes one master-data entry with id, key, value, display text and a hasChild flag.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

/**
 * value and displayText are typed Any, so Gson keeps whatever JSON type arrives.
 */
data class MasterData(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("value")
    val value: Any? = null,

    @SerializedName("displayText")
    val displayText: Any? = null,

    @SerializedName("hasChild")
    val hasChild: Boolean? = null
)
