/*
 * Models the JSON reply for resuming a wallet. Gson matches each @SerializedName key to a
 * property, going from the top-level envelope into Data and then into its nested call-to-action,
 * tier-limit and login blocks. Every property is a nullable var with a default, so Kotlin also
 * generates a no-argument constructor, and a reply that lacks any key still parses. Callers must
 * null-check each level before reading deeper values such as login.wallet.walletProfile.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResumeWalletResponseModel(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("errorMsg")
    var errorMsg: String? = null
) {
    /**
     * Only isCompleted and status default to false; the other fields default to null. A key that
     * is missing keeps its default, but a key sent as JSON null still leaves null, so a check like
     * `== true` is needed. The limits are Strings, so any arithmetic needs parsing with a path for
     * non-numeric text. kycStatus and walletType also appear on WalletProfile, and nothing here
     * keeps the two copies equal.
     */
    @Keep
    data class Data(
        @SerializedName("ctas")
        var ctas: List<Cta>? = null,
        @SerializedName("cumulativeBalanceLimit")
        var cumulativeBalanceLimit: String? = null,
        @SerializedName("dailyTransactionLimit")
        var dailyTransactionLimit: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("dowJonesComplains")
        var dowJonesComplains: Boolean? = null,
        @SerializedName("isCompleted")
        var isCompleted: Boolean? = false,
        @SerializedName("kycStatus")
        var kycStatus: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("tierLimits")
        var tierLimits: TierLimits? = null,
        @SerializedName("login")
        var login: Login? = null,
        @SerializedName("processInstanceId")
        var processInstanceId: String? = null,
        @SerializedName("status")
        var status: Boolean? = false,
        @SerializedName("submissionStatus")
        var submissionStatus: String? = null,
        @SerializedName("taskName")
        var taskName: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("walletType")
        var walletType: String? = null
    ) {
        /**
         * Every value, including number and position, is a String. Sorting by position therefore
         * compares text unless it is parsed first: "10" comes before "2". The enclosing ctas list
         * may be null or empty.
         */
        @Keep
        data class Cta(
            @SerializedName("colorCode")
            var colorCode: String? = null,
            @SerializedName("iconUrl")
            var iconUrl: String? = null,
            @SerializedName("number")
            var number: String? = null,
            @SerializedName("position")
            var position: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("uri")
            var uri: String? = null
        )

        /**
         * The tiers are three fixed keys, not a list, so a new tier needs a new property. The
         * declaration order does not affect parsing, because matching is by key, and any tier may
         * be null.
         */
        @Keep
        data class TierLimits(
            @SerializedName("tier3")
            var tier3: Tier? = null,
            @SerializedName("tier2")
            var tier2: Tier? = null,
            @SerializedName("tier1")
            var tier1: Tier? = null
        ) {
            /**
             * The two keys repeat Data's top-level limit names but hold separate values for each
             * tier, again as Strings.
             */
            @Keep
            data class Tier(
                @SerializedName("dailyTransactionLimit")
                var dailyTransactionLimit: String? = null,
                @SerializedName("cumulativeBalanceLimit")
                var cumulativeBalanceLimit: String? = null
            )
        }

        /**
         * The generated toString of a data class lists every property, so printing this object
         * shows token and dynamicToken. currencyList may be null or empty.
         */
        @Keep
        data class Login(
            @SerializedName("applicationStatus")
            var applicationStatus: String? = null,
            @SerializedName("currencyList")
            var currencyList: List<String>? = null,
            @SerializedName("customerId")
            var customerId: String? = null,
            @SerializedName("dynamicToken")
            var dynamicToken: String? = null,
            @SerializedName("isAppPinSet")
            var isAppPinSet: Boolean? = null,
            @SerializedName("isNewUser")
            var isNewUser: Boolean? = null,
            @SerializedName("lob")
            var lob: String? = null,
            @SerializedName("showReferral")
            var showReferral: Boolean? = null,
            @SerializedName("siNumber")
            var siNumber: String? = null,
            @SerializedName("token")
            var token: String? = null,
            @SerializedName("uid")
            var uid: String? = null,
            @SerializedName("wallet")
            var wallet: Wallet? = null
        ) {
            @Keep
            data class Wallet(
                @SerializedName("isAlternateWordSet")
                var isAlternateWordSet: Boolean? = null,
                @SerializedName("isMPINSet")
                var isMPINSet: Boolean? = false,
                @SerializedName("isMPINreset")
                var isMPINreset: Boolean? = null,
                @SerializedName("isPinReset")
                var isPinReset: Boolean? = null,
                @SerializedName("isRegistered")
                var isRegistered: Boolean? = null,
                @SerializedName("isSecretWordSet")
                var isSecretWordSet: Boolean? = null,
                @SerializedName("isWalletAccountSet")
                var isWalletAccountSet: Boolean? = false,
                @SerializedName("showWallet")
                var showWallet: Boolean? = false,
                @SerializedName("userBarred")
                var userBarred: Boolean? = false,
                @SerializedName("isSecurityQuestionSet")
                var isSecurityQuestionSet: Boolean? = false,
                @SerializedName("walletInfo")
                var walletInfo: WalletInfo? = null,
                @SerializedName("walletProfile")
                var walletProfile: WalletProfile? = null
            ) {
                /**
                 * All four flags default to false, so a missing key reads as not set rather than
                 * unknown.
                 */
                @Keep
                data class WalletInfo(
                    @SerializedName("isPinReset")
                    var isPinReset: Boolean? = false,
                    @SerializedName("isRegistered")
                    var isRegistered: Boolean? = false,
                    @SerializedName("pinSet")
                    var pinSet: Boolean? = false,
                    @SerializedName("userBarred")
                    var userBarred: Boolean? = false
                )

                /**
                 * All fields are Strings and nothing here parses dateOfBirth. Because msisdn is
                 * text, a value such as "007" keeps its leading zeros.
                 */
                @Keep
                data class WalletProfile(
                    @SerializedName("dateOfBirth")
                    var dateOfBirth: String? = null,
                    @SerializedName("emailID")
                    var emailID: String? = null,
                    @SerializedName("firstName")
                    var firstName: String? = null,
                    @SerializedName("lastName")
                    var lastName: String? = null,
                    @SerializedName("msisdn")
                    var msisdn: String? = null,
                    @SerializedName("walletType")
                    var walletType: String? = null,
                    @SerializedName("kycStatus")
                    var kycStatus: String? = null
                )

            }
        }
    }
}
