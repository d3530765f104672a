/*
 * Holds one flat, immutable snapshot of user, identity, application and wallet values, all
 * optional, so callers can build it from whatever subset they have by using named arguments. As a
 * data class it gets value equality, hashCode, toString and copy over every constructor property,
 * so changing a value means calling copy with the new field rather than mutating it.
 */
package app.holders

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.ResumeWalletResponseModel

/**
 * Nearly every property defaults to null, so an absent value reads as null rather than an empty
 * string or false. The exceptions are tierLimits, which defaults to a TierLimits made by its
 * no-argument constructor and evaluated anew for each instance, and isPrimaryId and isSecondaryId,
 * which default to false. ctas, currencyList, missingFields and wallet are typed Any, so readers
 * must check and cast.
 */
data class CommonUserData(
    val accessToken: String? = null,
    val applicationStatus: String? = null,
    val applicationId: String? = null,
    val caseManagement: Boolean? = null,
    val completedd: Boolean? = null,
    val ctas: List<Any>? = null,
    val currencyList: List<Any>? = null,
    val customerId: String? = null,
    val dob: String? = null,
    val dowJonesComplains: Boolean? = null,
    val dynamicToken: String? = null,
    val email: String? = null,
    val errorType: String? = null,
    val faceImage: String? = null,
    val firstName: String? = null,
    val gender: String? = null,
    val isAirtelUser: Boolean? = null,
    val isAkycFlow: Boolean? = null,
    val isAppPinSet: Boolean? = null,
    val isBvnNinValidated: Boolean? = null,
    val isCompleted: Boolean? = null,
    val isNewUser: Boolean? = null,
    val lastName: String? = null,
    val message: String? = null,
    val middleName: String? = null,
    val missingFields: List<Any?>? = null,
    val msisdn: String? = null,

    val nationality: String? = null,
    val primaryIdNumber: String? = null,
    val secondaryIdNumber: String? = null,
    val secondaryIdType: String? = null,
    val sourceOfWealth: String? = null,
    val sourceOfWealthOther: String? = null,
    val primaryIdType: String? = null,

    val processInstanceId: String? = null,
    val siNumber: String? = null,
    val status: Boolean? = null,
    val submissionStatus: String? = null,
    val taskName: String? = null,
    val title: String? = null,
    val token: String? = null,
    val uid: String? = null,
    val validationLimitReached: Boolean? = null,
    val validationSource: String? = null,
    val wallet: Any? = null,
    val walletToken: String? = null,

    val walletType: String? = null,
    val currentWalletType: String? = null,
    val kycStatus: String? = null,
    val workflowStatus: String? = null,
    val label: String? = null,
    val description: String? = null,

    val titleResumeWallet: String? = null,
    val cumulativeBalanceLimit: String? = null,
    val dailyTransactionLimit: String? = null,
    val tierLimits: ResumeWalletResponseModel.Data.TierLimits? =
        ResumeWalletResponseModel.Data.TierLimits(),

    val isPrimaryId: Boolean? = false,
    val isSecondaryId: Boolean? = false,


    )
