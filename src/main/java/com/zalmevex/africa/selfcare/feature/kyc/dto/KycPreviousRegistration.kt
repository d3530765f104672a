/*
 * Holds a KYC response parsed by Gson: status and message, flags for which images and OCR are
 * allowed, display text and URLs, and an optional list of earlier registrations.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep these values; the two nullable Boolean flags
 * can still arrive as null.
 */
data class KycPreviousRegistration(
    @SerializedName("status")     var status: Boolean = false,
    @SerializedName("message")    var message: String? = null,
    @SerializedName("cursor")     var cursor: String? = null,
    @SerializedName("consentText") var consentText: String? = null,
    @SerializedName("simLastDigitLength") var simLastDigitLength: Int = 0,
    @SerializedName("allowIDRearSide")    var allowIDRearSide: Boolean = false,
    @SerializedName("allowVisaImage")     var allowVisaImage: Boolean? = false,
    @SerializedName("allowFaceImageIntro") var allowFaceImageIntro: Boolean? = false,
    @SerializedName("faceImageIntroUrl")  var faceImageIntroUrl: String? = null,
    @SerializedName("allowOCR")           var allowOCR: Boolean = false,
    @SerializedName("previousRegistrations") var previousRegistrations: List<PreviousRegistrationDto>? = null,
    @SerializedName("newPhoneNumberRegex")   var newPhoneNumberRegex: String? = null,
    @SerializedName("tncUrl")             var tncUrl: String? = null,
)
