package com.zalmevex.africa.selfcare.feature.vcn.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so an instance can be built with no arguments. The nullable
 * Booleans keep null apart from false, so an unset flag must be handled on its own.
 */
data class VCNCardDetails (
    @b_2("isCardAvailable")          val isCardAvailable    : Boolean = false,
    @b_2("cardUrl")                  val cardUrl            : String  = "",
    @b_2("faqData")                  val faqData            : List<FaqData>? = null,
    @b_2("label")                    val label              : String  = "",
    @b_2("cards")                    val cards              : List<Card>? = null,
    @b_2("feeDetail")                val feeDetail          : FeeDetail? = null,
    @b_2("message")                  val message            : String? = null,
    @b_2("status")                   val status             : Boolean?= null,
    @b_2("isIncorrectPIN")           val isIncorrectPIN     : Boolean?= null,
    @b_2("isUserBlocked")            val isUserBlocked      : Boolean?= null
){
    data class FaqData(
        @b_2("title")            val title       : String = "",
        @b_2("position")         val position    : String = "",
        @b_2("titleColor")       val titleColor  : String = "",
        @b_2("uri")              val uri         : String = ""
    )
    data class Card(
        @b_2("title")            val title       : String = "",
        @b_2("description")      val description : String = "",
        @b_2("imageUrl")         val imageUrl    : String = "",
        @b_2("htmlContent")      val htmlContent : String = ""
    )
    /**
     * Unlike the other classes, these properties carry no b_2 annotation. issuanceFee defaults to
     * 0.0, so a zero fee and an unset fee look the same.
     */
    data class FeeDetail(
        val msisdn: String = "",
        val issuanceFee: Double = 0.0,
        val currency: String = "",
        val description: String = "",
    )
}
