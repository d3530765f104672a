/*
 * Models a nested JSON reply as a tree of Gson-mapped classes: an envelope with a status and
 * response code, a data payload of user identity, tokens and account-setup flags, and nested lists
 * of action entries, requested form fields with their options, and a wallet with its profile. Gson
 * fills the whole tree in one parse, and nothing here checks or transforms values. Every property
 * is a nullable var, so callers must handle absent or null keys. Each class carries @Keep so code
 * shrinking does not rename or remove the members Gson sets by reflection.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin supplies a no-argument constructor that
 * Gson uses. A key missing from the JSON therefore keeps its default, while an explicit JSON null
 * overwrites it with null. This top-level status is a String, unlike the Boolean status inside
 * Data.
 */
@Keep
data class VerifyOtpResponseModel(

    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("responseCode") var responseCode: String? = null,
    @SerializedName("status") var status: String? = null

) {
    /**
     * Some Booleans default to false and others to null, so a missing key reads differently by
     * field. For example, an absent "isNewUser" gives false, an absent "isAppPinSet" gives null,
     * and "isNewUser": null gives null.
     */
    @Keep
    data class Data(

        @SerializedName("accessToken") var accessToken: String? = null,
        @SerializedName("applicationStatus") var applicationStatus: String? = null,
        @SerializedName("ctas") var ctas: List<Cta>? = null,
        @SerializedName("currencyList") var currencyList: List<String>? = null,
        @SerializedName("customerId") var customerId: String? = null,
        @SerializedName("dob") var dob: String? = null,
        @SerializedName("lob") var lob: String? = null,
        @SerializedName("showReferral") var showReferral: Boolean? = null,
        @SerializedName("faceImage") var faceImage: String? = null,
        @SerializedName("primaryIdNumber") var primaryIdNumber: String? = null,
        @SerializedName("primaryIdType") var primaryIdType: String? = null,
        @SerializedName("secondaryIdNumber") var secondaryIdNumber: String? = null,
        @SerializedName("secondaryIdType") var secondaryIdType: String? = null,
        @SerializedName("processInstanceId") var processInstanceId: String? = null,
        @SerializedName("dowJonesComplains") var dowJonesComplains: Boolean? = false,
        @SerializedName("dynamicToken") var dynamicToken: String? = null,
        @SerializedName("firstName") var firstName: String? = null,
        @SerializedName("gender") var gender: String? = null,
        @SerializedName("isAirtelUser") var isAirtelUser: Boolean? = null,
        @SerializedName("isAkycFlow") var isAkycFlow: Boolean? = null,
        @SerializedName("isAppPinSet") var isAppPinSet: Boolean? = null,
        @SerializedName("isBvnNinValidated") var isBvnNinValidated:Boolean? = false,
        @SerializedName("isNewUser") var isNewUser: Boolean? = false,
        @SerializedName("lastName") var lastName: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("middleName") var middleName: String? = null,
        @SerializedName("missingFields") var missingFields: List<MissingField>? = null,
        @SerializedName("msisdn") var msisdn: String? = null,
        @SerializedName("nationality") var nationality: String? = null,
        @SerializedName("siNumber") var siNumber: String? = null,
        @SerializedName("status") var status: Boolean? = null,
        @SerializedName("token") var token: String? = null,
        @SerializedName("uid") var uid: String? = null,
        @SerializedName("validationSource") var validationSource: String? = null,
        @SerializedName("wallet") var wallet: Wallet? = null,
        @SerializedName("walletToken") var walletToken: String? = null,
        @SerializedName("workflowStatus") var workflowStatus: String? = null

    ) {
        // position is kept as a String, so sorting entries by it as text puts "10" before "2".
        @Keep
        data class Cta(

            @SerializedName("colorCode") var colorCode: String? = null,
            @SerializedName("iconUrl") var iconUrl: String? = null,
            @SerializedName("number") var number: String? = null,
            @SerializedName("position") var position: String? = null,
            @SerializedName("title") var title: String? = null

        )

        // values lists the selectable options for this field, and prefilledData carries any
        // starting value as text.
        @Keep
        data class MissingField(

            @SerializedName("name") var name: String? = null,
            @SerializedName("placeholder") var placeholder: String? = null,
            @SerializedName("type") var type: String? = null,
            @SerializedName("prefilledData") var prefilledData: String? = null,
            @SerializedName("values") var values: List<Value>? = null

        ) {
            /**
             * With both keys absent, hasChild reads false and isNationalIdRequired reads null. id
             * is an Int, so the JSON must hold a whole number in Int range for Gson to parse the
             * reply.
             */
            @Keep
            data class Value(

                @SerializedName("displayText") var displayText: String? = null,
                @SerializedName("key") var key: String? = null,
                @SerializedName("state") var state: String? = null,
                @SerializedName("value") var value: String? = null,
                @SerializedName("isNationalIdRequired") var isNationalIdRequired: Boolean? = null,
                @SerializedName("hasChild") var hasChild: Boolean? = false,
                @SerializedName("id") var id: Int? = null

            )
        }

        // All flags default to false, so "wallet": {} yields a Wallet with every flag false and
        // walletProfile null. A missing "wallet" key leaves Data.wallet itself null.
        @Keep
        data class Wallet(

            @SerializedName("isMPINSet") var isMPINSet: Boolean? = false,
            @SerializedName("isMPINreset") var isMPINreset: Boolean? = false,
            @SerializedName("isRegistered") var isRegistered: Boolean? = false,
            @SerializedName("isSecurityQuestionSet") var isSecurityQuestionSet: Boolean? = false,
            @SerializedName("isWalletAccountSet") var isWalletAccountSet: Boolean? = false,
            @SerializedName("showWallet") var showWallet: Boolean? = false,
            @SerializedName("userBarred") var userBarred: Boolean? = false,
            @SerializedName("walletProfile") var walletProfile: WalletProfile? = null

        ) {
            /**
             * firstName, lastName and msisdn are filled only from this nested object, separately
             * from the same-named fields in Data. kycStatus and walletType stay raw strings with
             * no allowed set enforced.
             */
            @Keep
            data class WalletProfile(

                @SerializedName("emailID") var emailID: String? = null,
                @SerializedName("firstName") var firstName: String? = null,
                @SerializedName("kycStatus") var kycStatus: String? = null,
                @SerializedName("lastName") var lastName: String? = null,
                @SerializedName("msisdn") var msisdn: String? = null,
                @SerializedName("walletType") var walletType: String? = null

            )
        }
    }
}
