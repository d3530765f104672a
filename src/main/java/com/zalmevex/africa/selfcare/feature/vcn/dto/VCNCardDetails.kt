/*
 * Holds the virtual card response that Gson builds from JSON, with nested classes for FAQ entries,
 * content cards and fee details. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor.
 */
package com.zalmevex.africa.selfcare.feature.vcn.dto

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields (cardUrl aside) let a caller tell an absent key from an explicit false or
 * empty value. Non-null fields fall back to false or an empty string, so for them a missing key
 * looks the same as a sent default.
 */
data class VCNCardDetails (
    @SerializedName("isCardAvailable")          val isCardAvailable    : Boolean = false,
    @SerializedName("cardUrl")                  val cardUrl            : String  = "",
    @SerializedName("faqData")                  val faqData            : List<FaqData>? = null,
    @SerializedName("label")                    val label              : String  = "",
    @SerializedName("cards")                    val cards              : List<Card>? = null,
    @SerializedName("feeDetail")                val feeDetail          : FeeDetail? = null,
    @SerializedName("message")                  val message            : String? = null,
    @SerializedName("status")                   val status             : Boolean?= null,
    @SerializedName("isIncorrectPIN")           val isIncorrectPIN     : Boolean?= null,
    @SerializedName("isUserBlocked")            val isUserBlocked      : Boolean?= null
){
    /**
     * Position and titleColor stay as raw strings, and nothing here parses them.
     */
    data class FaqData(
        @SerializedName("title")            val title       : String = "",
        @SerializedName("position")         val position    : String = "",
        @SerializedName("titleColor")       val titleColor  : String = "",
        @SerializedName("uri")              val uri         : String = ""
    )
    /**
     * HtmlContent is kept as an unprocessed string for whatever renders the card.
     */
    data class Card(
        @SerializedName("title")            val title       : String = "",
        @SerializedName("description")      val description : String = "",
        @SerializedName("imageUrl")         val imageUrl    : String = "",
        @SerializedName("htmlContent")      val htmlContent : String = ""
    )
    /**
     * Unlike the other classes, these properties carry no SerializedName annotation. issuanceFee defaults to
     * 0.0, so a zero fee and an unset fee look the same.
     */
    data class FeeDetail(
        val msisdn: String = "",
        val issuanceFee: Double = 0.0,
        val currency: String = "",
        val description: String = "",
    )
}
