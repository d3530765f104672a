/*
 * Holds the body of a wallet or KYC update request as a mutable data class whose fields Gson maps
 * to JSON keys through the field-level SerializedName annotations. Every property is nullable and
 * starts as null, except t1ToT3UpgradeFlag, which starts as false. The one method fills the
 * personal, ID, token and address-line fields from a WalletInitiateResponse. Any other field, such
 * as the next-of-kin, wealth, location and MSISDN data, keeps whatever value it already had, so
 * those can be set directly either before or after the copy.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateResponse

data class WellaNorUpdateRequest(

    @field:SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,

    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("middleName")
    var middleName: String? = null,

    @field:SerializedName("lastName")
    var lastName: String? = null,

    @field:SerializedName("gender")
    var gender: String? = null,

    @field:SerializedName("dob")
    var dob: String? = null,

    @field:SerializedName("mothersMaidenName")
    var mothersMaidenName: String? = null,

    @field:SerializedName("motherMaidenName")
    var motherMaidenName: String? = null,

    @field:SerializedName("addressType")
    var addressType: String? = null,

    @field:SerializedName("email")
    var email: String? = null,

    @field:SerializedName("isPrimaryId")
    var isPrimaryId: Boolean? = null,

    @field:SerializedName("primaryIdType")
    var primaryIdType: String? = null,

    @field:SerializedName("primaryIdNumber")
    var primaryIdNumber: String? = null,

    @field:SerializedName("isSecondaryId")
    var isSecondaryId: Boolean? = null,

    @field:SerializedName("secondaryIdType")
    var secondaryIdType: String? = null,

    @field:SerializedName("secondaryIdNumber")
    var secondaryIdNumber: String? = null,

    @field:SerializedName("currentWalletType")
    var currentWalletType: String? = null,

    @field:SerializedName("kycStatus")
    var kycStatus: String? = null,

    @field:SerializedName("isDobValidated")
    var isDobValidated: Boolean? = null,

    @field:SerializedName("faceImage")
    var faceImage: String? = null,

    @field:SerializedName("primaryIdTypeResourceFront")
    var primaryIdTypeResourceFront: String? = null,

    @field:SerializedName("primaryIdTypeResourceBack")
    var primaryIdTypeResourceBack: String? = null,

    @field:SerializedName("addressProofResource1")
    var addressProofResource1: String? = null,

    @field:SerializedName("processInstanceId")
    var processInstanceId: String? = null,

    @field:SerializedName("existingBvn")
    var existingBvn: Boolean? = null,

    @field:SerializedName("walletToken")
    var walletToken: String? = null,

    @field:SerializedName("existingMaximumWallet")
    var existingMaximumWallet: String? = null,

    @field:SerializedName("taskName")
    var taskName: String? = null,

    @field:SerializedName("t1toT3UpgradeFlag")
    var t1ToT3UpgradeFlag: Boolean? = false,

    @field:SerializedName("addressLine1")
    var addressLine1: String? = null,

    @field:SerializedName("addressLine2")
    var addressLine2: String? = null,

    @field:SerializedName("addressLine3")
    var addressLine3: String? = null,

    @field:SerializedName("country")
    var country: String? = null,

    @field:SerializedName("state")
    var state: String? = null,

    @field:SerializedName("city")
    var city: String? = null,

    @field:SerializedName("lga")
    var lga: String? = null,

    @field:SerializedName("kinFirstName")
    var kinFirstName: String? = null,

    @field:SerializedName("kinLastName")
    var kinLastName: String? = null,

    @field:SerializedName("kinMsisdn")
    var kinMsisdn: String? = null,

    @field:SerializedName("sourceOfWealth")
    var sourceOfWealth: String? = null,

    @field:SerializedName("sourceOfWealthOther")
    var sourceOfWealthOther: String? = null,

    @field:SerializedName("natureOfBusiness")
    var natureOfBusiness: String? = null,

    @field:SerializedName("msisdn")
    var msisdn: String? = null,

    @field:SerializedName("primaryIdValidated")
    var primaryIdValidated: Boolean? = null,

    @field:SerializedName("secondaryIdValidated")
    var secondaryIdValidated: Boolean? = null
){
    // Copies 18 fields one by one, with no null checks. A null in the response therefore replaces
    // a value already set here. For example, if addressLine1 is "12 Road" and the response's
    // addressLine1 is null, it becomes null after the call. Every field not assigned below keeps
    // its current value.
    fun updateValuesFromWalletInitiateModel(initiateResponse: WalletInitiateResponse) {
        this.firstName = initiateResponse.firstName
        this.middleName = initiateResponse.middleName
        this.lastName = initiateResponse.lastName
        this.email = initiateResponse.email
        this.gender = initiateResponse.gender
        this.dob = initiateResponse.dob
        // Only mothersMaidenName is filled here, so the separate motherMaidenName property stays
        // as it was.
        this.mothersMaidenName = initiateResponse.mothersMaidenName
        // walletToken and processInstanceId come from the initiate step, which ties this update to
        // that step's result.
        this.walletToken = initiateResponse.walletToken
        this.processInstanceId = initiateResponse.processInstanceId
        this.addressType = initiateResponse.addressType
        this.primaryIdType = initiateResponse.primaryIdType
        this.primaryIdNumber = initiateResponse.primaryIdNumber
        this.secondaryIdType = initiateResponse.secondaryIdType
        this.secondaryIdNumber = initiateResponse.secondaryIdNumber
        // Of the validation flags, only isDobValidated is copied. primaryIdValidated and
        // secondaryIdValidated keep their current values.
        this.isDobValidated = initiateResponse.isDobValidated
        this.addressLine1 = initiateResponse.addressLine1
        this.addressLine2 = initiateResponse.addressLine2
        this.addressLine3 = initiateResponse.addressLine3
    }

}
