/*
 * Describes a super bonus transaction entry: title, description, link, button text, image and
 * code. All are nullable. Only the title starts as an empty string; the rest start as null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName

data class  SuperBonusTransactionDetails(
    @SerializedName("title")
    var title :String? = "",
    @SerializedName("offerDesc")
    var offerDesc :String?= null,
    @SerializedName("uri")
    var uri :String?= null,
    @SerializedName("clickText")
    var clickText :String? = null,
    @SerializedName("imageUrl")
    var imageUrl :String? = null,
    @SerializedName("code")
    var code :String? = null)
{
    /**
     * Prints all six fields. The generated equals and hashCode compare the same six.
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
