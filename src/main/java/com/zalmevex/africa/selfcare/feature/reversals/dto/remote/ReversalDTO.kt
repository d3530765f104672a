/*
 * Gson-mapped, parcelable model of one reversal entry, with lookups that pick a call-to-action by
 * position, matching case-insensitively. Each lookup uses the first matching cta in the list and
 * falls back to a default when ctas is null or nothing matches.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReversalDTO(
    @SerializedName("amount") val amount: Double?=null,
    @SerializedName("closingBalance") val closingBalance: Double?=null,
    @SerializedName("ctas") val ctas: List<Cta>?=null,
    @SerializedName("currency") val currency: String?=null,
    @SerializedName("recipientName") val recipientName: String?=null,
    @SerializedName("recipientNumber") val recipientNumber: String?=null,
    @SerializedName("subTitle") val subTitle: String?=null,
    @SerializedName("title") val title: String?=null,
    @SerializedName("transactionDate") val transactionDate: Long?=null,
    @SerializedName("transactionId") val transactionId: String?=null
):Parcelable {
    /**
     * Yields an empty string when no cta matches or the matched title is null.
     */
    fun ctaText(position:String):String{
        return ctas?.find { it.position.equals(position, ignoreCase = true) }?.title?:""
    }
    /**
     * Falls back to the fixed hex color when no cta matches or the matched color is null.
     */
    fun ctaTitleColor(position:String):String{
        return ctas?.find { it.position.equals(position, ignoreCase = true) }?.titleColor?:"#01A9F4"
    }
    /**
     * True whenever some cta matches the position, even if its title or color is null.
     */
    fun ctaVisibility(position: String):Boolean{
        return ctas?.find { it.position.equals(position, ignoreCase = true) }?.let { true }?:false
    }
}
