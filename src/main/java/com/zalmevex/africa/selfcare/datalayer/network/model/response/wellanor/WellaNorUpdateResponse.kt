package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, so each type here, Cta included,
 * has to stay parcelable. Most fields are nullable and default to null, but the four non-null
 * Boolean flags default to false, so an unset flag reads the same as false. Equality and hashCode
 * cover every property, and most are var, so changing one changes both.
 */
@Parcelize
data class WellaNorUpdateResponse(
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("message1")
    var message1: String? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("label")
    var label: String? = null,
    @b_2("isCompleted")
    var isCompleted: Boolean? = null,
    @b_2("primaryIdValidated")
    var primaryIdValidated: Boolean? = null,
    @b_2("secondaryIdValidated")
    var secondaryIdValidated: Boolean? = null,
    @b_2("imageValidationRequired")
    var imageValidationRequired: Boolean? = null,
    @b_2("msisdnMatch")
    var msisdnMatch: Boolean? = null,
    @b_2("processInstanceId")
    val processInstanceId: String? = null,
    @b_2("prevWalletType")
    var prevWalletType: String? = null,
    @b_2("currentWalletType")
    var currentWalletType: String? = null,
    @b_2("walletType")
    var walletType: String? = null,
    @b_2("kycStatus")
    var kycStatus: String? = null,
    @b_2("firstName")
    var firstName: String? = null,
    @b_2("lastName")
    var lastName: String? = null,
    @b_2("gender")
    var gender: String? = null,
    @b_2("dob")
    var dob: String? = null,
    @b_2("existingBvn")
    var existingBvn: Boolean? = null,
    @b_2("existingMaximumWallet")
    var existingMaximumWallet: String? = null,
    @b_2("cumulativeBalanceLimit")
    var cumulativeBalanceLimit: String? = null,
    @b_2("dailyTransactionLimit")
    var dailyTransactionLimit: String? = null,
    @b_2("walletToken")
    var walletToken: String? = null,
    @b_2("taskName")
    val taskName: String? = null,
    @b_2("isPhotoRetry")
    val isPhotoRetry: Boolean? = null,
    @b_2("caseManagement")
    val caseManagement: Boolean? = null,
    @b_2("alleRixPresent")
    var alleRixPresent: Boolean = false,
    @b_2("riskDetailsPresent")
    var riskDetailsPresent: Boolean = false,
    @b_2("addressDetailsPresent")
    var addressDetailsPresent: Boolean = false,
    @b_2("dowJonesComplains")
    var dowJonesComplains: Boolean = false,
    @b_2("ctas")
    var ctas: List<Cta>? = null
) : Parcelable
