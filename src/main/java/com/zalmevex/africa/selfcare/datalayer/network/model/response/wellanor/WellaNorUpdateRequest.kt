package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateResponse

/**
 * Every property is mutable and nullable so the request can be filled in over several steps; only
 * t1ToT3UpgradeFlag defaults to false instead of null. As a data class, equals and hashCode cover
 * all these properties, so changing an instance kept in a hash-based collection breaks lookups on
 * it.
 */
data class WellaNorUpdateRequest(

    @field:b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,

    @field:b_2("firstName")
    var firstName: String? = null,

    @field:b_2("middleName")
    var middleName: String? = null,

    @field:b_2("lastName")
    var lastName: String? = null,

    @field:b_2("gender")
    var gender: String? = null,

    @field:b_2("dob")
    var dob: String? = null,

    @field:b_2("mothersMaidenName")
    var mothersMaidenName: String? = null,

    @field:b_2("motherMaidenName")
    var motherMaidenName: String? = null,

    @field:b_2("addressType")
    var addressType: String? = null,

    @field:b_2("email")
    var email: String? = null,

    @field:b_2("isPrimaryId")
    var isPrimaryId: Boolean? = null,

    @field:b_2("primaryIdType")
    var primaryIdType: String? = null,

    @field:b_2("primaryIdNumber")
    var primaryIdNumber: String? = null,

    @field:b_2("isSecondaryId")
    var isSecondaryId: Boolean? = null,

    @field:b_2("secondaryIdType")
    var secondaryIdType: String? = null,

    @field:b_2("secondaryIdNumber")
    var secondaryIdNumber: String? = null,

    @field:b_2("currentWalletType")
    var currentWalletType: String? = null,

    @field:b_2("kycStatus")
    var kycStatus: String? = null,

    @field:b_2("isDobValidated")
    var isDobValidated: Boolean? = null,

    @field:b_2("faceImage")
    var faceImage: String? = null,

    @field:b_2("primaryIdTypeResourceFront")
    var primaryIdTypeResourceFront: String? = null,

    @field:b_2("primaryIdTypeResourceBack")
    var primaryIdTypeResourceBack: String? = null,

    @field:b_2("addressProofResource1")
    var addressProofResource1: String? = null,

    @field:b_2("processInstanceId")
    var processInstanceId: String? = null,

    @field:b_2("existingBvn")
    var existingBvn: Boolean? = null,

    @field:b_2("walletToken")
    var walletToken: String? = null,

    @field:b_2("existingMaximumWallet")
    var existingMaximumWallet: String? = null,

    @field:b_2("taskName")
    var taskName: String? = null,

    @field:b_2("t1toT3UpgradeFlag")
    var t1ToT3UpgradeFlag: Boolean? = false,

    @field:b_2("addressLine1")
    var addressLine1: String? = null,

    @field:b_2("addressLine2")
    var addressLine2: String? = null,

    @field:b_2("addressLine3")
    var addressLine3: String? = null,

    @field:b_2("country")
    var country: String? = null,

    @field:b_2("state")
    var state: String? = null,

    @field:b_2("city")
    var city: String? = null,

    @field:b_2("lga")
    var lga: String? = null,

    @field:b_2("kinFirstName")
    var kinFirstName: String? = null,

    @field:b_2("kinLastName")
    var kinLastName: String? = null,

    @field:b_2("kinMsisdn")
    var kinMsisdn: String? = null,

    @field:b_2("sourceOfWealth")
    var sourceOfWealth: String? = null,

    @field:b_2("sourceOfWealthOther")
    var sourceOfWealthOther: String? = null,

    @field:b_2("natureOfBusiness")
    var natureOfBusiness: String? = null,

    @field:b_2("msisdn")
    var msisdn: String? = null,

    @field:b_2("primaryIdValidated")
    var primaryIdValidated: Boolean? = null,

    @field:b_2("secondaryIdValidated")
    var secondaryIdValidated: Boolean? = null
){
    // Copies only the eighteen fields below. Everything else, such as xConsumerTxnId, kycStatus,
    // kin details, location and image resources, keeps its current value. Each assignment is
    // unconditional, so a null in the response clears a value set earlier; set any of these
    // eighteen fields by hand only after this call.
    fun updateValuesFromWalletInitiateModel(initiateResponse: WalletInitiateResponse) {
        this.firstName = initiateResponse.firstName
        this.middleName = initiateResponse.middleName
        this.lastName = initiateResponse.lastName
        this.email = initiateResponse.email
        this.gender = initiateResponse.gender
        this.dob = initiateResponse.dob
        // Only mothersMaidenName is filled here; motherMaidenName is left unchanged.
        this.mothersMaidenName = initiateResponse.mothersMaidenName
        this.walletToken = initiateResponse.walletToken
        this.processInstanceId = initiateResponse.processInstanceId
        this.addressType = initiateResponse.addressType
        this.primaryIdType = initiateResponse.primaryIdType
        this.primaryIdNumber = initiateResponse.primaryIdNumber
        this.secondaryIdType = initiateResponse.secondaryIdType
        this.secondaryIdNumber = initiateResponse.secondaryIdNumber
        // isDobValidated is the only flag copied; isPrimaryId, isSecondaryId, primaryIdValidated
        // and secondaryIdValidated are left unchanged.
        this.isDobValidated = initiateResponse.isDobValidated
        this.addressLine1 = initiateResponse.addressLine1
        this.addressLine2 = initiateResponse.addressLine2
        this.addressLine3 = initiateResponse.addressLine3
    }

}
