/*
 * Holds a response body that Gson maps from JSON and that can also be passed between Android
 * components as a Parcelable. Each property is bound to one JSON key by its SerializedName
 * annotation, so renaming a Kotlin property keeps the wire format, but editing the annotation
 * string changes which key is read. Parcelize generates the parcel writing and reading from the
 * primary constructor, so every constructor parameter is carried when the object is parcelled.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When Gson builds
 * the object through it, keys missing from the JSON leave most fields null and the four presence
 * flags false. Most properties are var, so callers can change them after parsing. The exceptions
 * are processInstanceId, taskName, isPhotoRetry and caseManagement, which are val and keep their
 * parsed values.
 */
@Parcelize
data class WellaNorUpdateResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("message1")
    var message1: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null,
    @SerializedName("primaryIdValidated")
    var primaryIdValidated: Boolean? = null,
    @SerializedName("secondaryIdValidated")
    var secondaryIdValidated: Boolean? = null,
    @SerializedName("imageValidationRequired")
    var imageValidationRequired: Boolean? = null,
    @SerializedName("msisdnMatch")
    var msisdnMatch: Boolean? = null,
    @SerializedName("processInstanceId")
    val processInstanceId: String? = null,
    @SerializedName("prevWalletType")
    var prevWalletType: String? = null,
    @SerializedName("currentWalletType")
    var currentWalletType: String? = null,
    @SerializedName("walletType")
    var walletType: String? = null,
    @SerializedName("kycStatus")
    var kycStatus: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("existingBvn")
    var existingBvn: Boolean? = null,
    @SerializedName("existingMaximumWallet")
    var existingMaximumWallet: String? = null,
    @SerializedName("cumulativeBalanceLimit")
    var cumulativeBalanceLimit: String? = null,
    @SerializedName("dailyTransactionLimit")
    var dailyTransactionLimit: String? = null,
    @SerializedName("walletToken")
    var walletToken: String? = null,
    @SerializedName("taskName")
    val taskName: String? = null,
    @SerializedName("isPhotoRetry")
    val isPhotoRetry: Boolean? = null,
    @SerializedName("caseManagement")
    val caseManagement: Boolean? = null,
    @SerializedName("alleRixPresent")
    var alleRixPresent: Boolean = false,
    @SerializedName("riskDetailsPresent")
    var riskDetailsPresent: Boolean = false,
    @SerializedName("addressDetailsPresent")
    var addressDetailsPresent: Boolean = false,
    @SerializedName("dowJonesComplains")
    var dowJonesComplains: Boolean = false,
    @SerializedName("ctas")
    var ctas: List<Cta>? = null
) : Parcelable
