package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * value and displayText are typed Any?, so callers must check their runtime type before use.
 */
data class MasterData(

    @b_2("id")
    val id: String? = null,

    @b_2("key")
    val key: String? = null,

    @b_2("value")
    val value: Any? = null,

    @b_2("displayText")
    val displayText: Any? = null,

    @b_2("hasChild")
    val hasChild: Boolean? = null
)
