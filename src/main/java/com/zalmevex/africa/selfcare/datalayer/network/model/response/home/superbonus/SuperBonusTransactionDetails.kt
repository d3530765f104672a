package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only title defaults to an empty string. It is still nullable, so callers must null-check it like
 * the others.
 */
data class  SuperBonusTransactionDetails(
    @b_2("title")
    var title :String? = "",
    @b_2("offerDesc")
    var offerDesc :String?= null,
    @b_2("uri")
    var uri :String?= null,
    @b_2("clickText")
    var clickText :String? = null,
    @b_2("imageUrl")
    var imageUrl :String? = null,
    @b_2("code")
    var code :String? = null)
{
    /**
     * This is a hand-written toString, so a new field stays out of it unless it is added here.
     */
    override fun toString(): String =
        "SuperBonusTransactionDetails(" +
        "title=$title, " +
        "offerDesc=$offerDesc, " +
        "uri=$uri, " +
        "clickText=$clickText, " +
        "imageUrl=$imageUrl, " +
        "code=$code" +
        ")"

}
