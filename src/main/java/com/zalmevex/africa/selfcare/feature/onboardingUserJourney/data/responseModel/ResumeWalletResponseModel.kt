package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ResumeWalletResponseModel(
    @b_2("data")
    var `data`: Data? = null,
    @b_2("responseCode")
    var responseCode: String? = null,
    @b_2("status")
    var status: String? = null,
    @b_2("errorMsg")
    var errorMsg: String? = null
) {
    /**
     * isCompleted and status start as false, while the other Booleans start as null. So a null
     * check only catches the null-defaulted flags when the object is built from defaults. The
     * limit fields are Strings and must be parsed before any arithmetic.
     */
    @Keep
    data class Data(
        @b_2("ctas")
        var ctas: List<Cta>? = null,
        @b_2("cumulativeBalanceLimit")
        var cumulativeBalanceLimit: String? = null,
        @b_2("dailyTransactionLimit")
        var dailyTransactionLimit: String? = null,
        @b_2("description")
        var description: String? = null,
        @b_2("dowJonesComplains")
        var dowJonesComplains: Boolean? = null,
        @b_2("isCompleted")
        var isCompleted: Boolean? = false,
        @b_2("kycStatus")
        var kycStatus: String? = null,
        @b_2("label")
        var label: String? = null,
        @b_2("tierLimits")
        var tierLimits: TierLimits? = null,
        @b_2("login")
        var login: Login? = null,
        @b_2("processInstanceId")
        var processInstanceId: String? = null,
        @b_2("status")
        var status: Boolean? = false,
        @b_2("submissionStatus")
        var submissionStatus: String? = null,
        @b_2("taskName")
        var taskName: String? = null,
        @b_2("title")
        var title: String? = null,
        @b_2("walletType")
        var walletType: String? = null
    ) {
        /**
         * position is a String, so sorting CTAs on it as text puts "10" before "2".
         */
        @Keep
        data class Cta(
            @b_2("colorCode")
            var colorCode: String? = null,
            @b_2("iconUrl")
            var iconUrl: String? = null,
            @b_2("number")
            var number: String? = null,
            @b_2("position")
            var position: String? = null,
            @b_2("title")
            var title: String? = null,
            @b_2("uri")
            var uri: String? = null
        )

        /**
         * Each tier is separately nullable, so tier1 can be present while tier2 or tier3 is
         * missing.
         */
        @Keep
        data class TierLimits(
            @b_2("tier3")
            var tier3: Tier? = null,
            @b_2("tier2")
            var tier2: Tier? = null,
            @b_2("tier1")
            var tier1: Tier? = null
        ) {
            @Keep
            data class Tier(
                @b_2("dailyTransactionLimit")
                var dailyTransactionLimit: String? = null,
                @b_2("cumulativeBalanceLimit")
                var cumulativeBalanceLimit: String? = null
            )
        }

        /**
         * wallet may be null, and nothing in this class ties its flags to the Data fields above.
         */
        @Keep
        data class Login(
            @b_2("applicationStatus")
            var applicationStatus: String? = null,
            @b_2("currencyList")
            var currencyList: List<String>? = null,
            @b_2("customerId")
            var customerId: String? = null,
            @b_2("dynamicToken")
            var dynamicToken: String? = null,
            @b_2("isAppPinSet")
            var isAppPinSet: Boolean? = null,
            @b_2("isNewUser")
            var isNewUser: Boolean? = null,
            @b_2("lob")
            var lob: String? = null,
            @b_2("showReferral")
            var showReferral: Boolean? = null,
            @b_2("siNumber")
            var siNumber: String? = null,
            @b_2("token")
            var token: String? = null,
            @b_2("uid")
            var uid: String? = null,
            @b_2("wallet")
            var wallet: Wallet? = null
        ) {
            /**
             * isPinReset, isRegistered and userBarred also appear in walletInfo with false
             * defaults instead of null. These are independent copies that this class does not keep
             * in step.
             */
            @Keep
            data class Wallet(
                @b_2("isAlternateWordSet")
                var isAlternateWordSet: Boolean? = null,
                @b_2("isMPINSet")
                var isMPINSet: Boolean? = false,
                @b_2("isMPINreset")
                var isMPINreset: Boolean? = null,
                @b_2("isPinReset")
                var isPinReset: Boolean? = null,
                @b_2("isRegistered")
                var isRegistered: Boolean? = null,
                @b_2("isSecretWordSet")
                var isSecretWordSet: Boolean? = null,
                @b_2("isWalletAccountSet")
                var isWalletAccountSet: Boolean? = false,
                @b_2("showWallet")
                var showWallet: Boolean? = false,
                @b_2("userBarred")
                var userBarred: Boolean? = false,
                @b_2("isSecurityQuestionSet")
                var isSecurityQuestionSet: Boolean? = false,
                @b_2("walletInfo")
                var walletInfo: WalletInfo? = null,
                @b_2("walletProfile")
                var walletProfile: WalletProfile? = null
            ) {
                @Keep
                data class WalletInfo(
                    @b_2("isPinReset")
                    var isPinReset: Boolean? = false,
                    @b_2("isRegistered")
                    var isRegistered: Boolean? = false,
                    @b_2("pinSet")
                    var pinSet: Boolean? = false,
                    @b_2("userBarred")
                    var userBarred: Boolean? = false
                )

                /**
                 * walletType and kycStatus repeat fields of Data but are stored separately, so the
                 * two values can differ.
                 */
                @Keep
                data class WalletProfile(
                    @b_2("dateOfBirth")
                    var dateOfBirth: String? = null,
                    @b_2("emailID")
                    var emailID: String? = null,
                    @b_2("firstName")
                    var firstName: String? = null,
                    @b_2("lastName")
                    var lastName: String? = null,
                    @b_2("msisdn")
                    var msisdn: String? = null,
                    @b_2("walletType")
                    var walletType: String? = null,
                    @b_2("kycStatus")
                    var kycStatus: String? = null
                )

            }
        }
    }
}
