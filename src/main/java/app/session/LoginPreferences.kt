/*
 * Copies login, profile and app-config responses into preference stores through PrefUtils: the
 * default store, the app store and the lock-screen store. The three login entry points write the
 * same core keys: the logged-in flag, uid, token, dynamic token, registered number and its type.
 * They then pass currencies to saveCurrencies and wallet data to saveWallet, which calls
 * saveWalletType. saveAppConfig stores the whole config as JSON and then spreads the country
 * fields over separate keys. Callers do not need to call them in any order, but each call
 * overwrites keys that the others also write.
 */
package app.session

import app.binding.TextFormat
import app.notify.toBooleanOrDefault
import com.google.gson.Gson
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local.ProfileData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.Wallet
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Handles persisting login/session related data into preferences.
 */
object LoginPreferences {

    fun saveVerifyOtpResponse(verifyOTPResponse: VerifyOTPResponse) {
        PrefUtils.putDefaultBoolean("preference_is_user_logged_in", true, true)
        // Always false here, whereas saveProfileData takes is_new_user from the response.
        PrefUtils.putAppBoolean("is_new_user", false)
        PrefUtils.putAppBoolean("show_referral_code", verifyOTPResponse.showReferral.toBooleanOrDefault())
        PrefUtils.putAppString("airtelappuidkey", verifyOTPResponse.uid)
        PrefUtils.putAppString("airtelapptoken", verifyOTPResponse.token)
        PrefUtils.putAppString("airtelAppDynamicToken", verifyOTPResponse.dynamicToken)
        PrefUtils.putAppString("airtelappregisterednumber", verifyOTPResponse.siNumber)
        PrefUtils.putAppString("airtelappregisterednumbertypekey", verifyOTPResponse.lob)
        PrefUtils.putAppBoolean("preference_is_new_user", verifyOTPResponse.isAirtelUser.toBooleanOrDefault())
        // The registered number is also written to the lock-screen store, which is kept apart from
        // the app store.
        PrefUtils.putLockScreenString("airtelappregisterednumber", verifyOTPResponse.siNumber)
        PrefUtils.putDefaultBoolean(
            "application_status_changed",
            PrefUtils.getDefaultString("application_status", "") != "REJECTED"
                    && PrefUtils.getDefaultString("application_status", "") != "APPROVED"
                    && (verifyOTPResponse.applicationStatus == "APPROVED"
                    || verifyOTPResponse.applicationStatus == "REJECTED"),
            true
        )
        PrefUtils.putDefaultString("application_status", verifyOTPResponse.applicationStatus, true)
        PrefUtils.putDefaultString("customer_id", verifyOTPResponse.customerId, true)

        // A null list becomes empty, which clears both currency keys but leaves is_multi_wallet
        // untouched.
        saveCurrencies(verifyOTPResponse.currencyList.orEmpty())
        // With no wallet, every wallet key keeps the value from an earlier login.
        verifyOTPResponse.wallet?.let { wallet -> saveWallet(wallet) }
    }

    /**
     * Writes the same keys as saveVerifyOtpResponse from the onboarding model, but repeats
     * saveWallet's steps inline, so a change to either wallet block must be copied to the other.
     */
    fun saveVerifyOtpData(verifyOTPResponse: VerifyOtpResponseModel.Data) {
        PrefUtils.putDefaultBoolean("preference_is_user_logged_in", true, true)
        PrefUtils.putAppBoolean("is_new_user", false)
        PrefUtils.putAppBoolean("show_referral_code", verifyOTPResponse.showReferral.toBooleanOrDefault())
        PrefUtils.putAppString("airtelappuidkey", verifyOTPResponse.uid)
        PrefUtils.putAppString("airtelapptoken", verifyOTPResponse.token)
        PrefUtils.putAppString("airtelAppDynamicToken", verifyOTPResponse.dynamicToken)
        PrefUtils.putAppString("airtelappregisterednumber", verifyOTPResponse.siNumber)
        PrefUtils.putAppString("airtelappregisterednumbertypekey", verifyOTPResponse.lob)
        PrefUtils.putAppBoolean("preference_is_new_user", verifyOTPResponse.isAirtelUser.toBooleanOrDefault())
        PrefUtils.putLockScreenString("airtelappregisterednumber", verifyOTPResponse.siNumber)
        PrefUtils.putDefaultBoolean(
            "application_status_changed",
            PrefUtils.getDefaultString("application_status", "") != "REJECTED"
                    && PrefUtils.getDefaultString("application_status", "") != "APPROVED"
                    && (verifyOTPResponse.applicationStatus == "APPROVED"
                    || verifyOTPResponse.applicationStatus == "REJECTED"),
            true
        )
        PrefUtils.putDefaultString("application_status", verifyOTPResponse.applicationStatus, true)
        PrefUtils.putDefaultString("customer_id", verifyOTPResponse.customerId, true)

        saveCurrencies(verifyOTPResponse.currencyList.orEmpty())
        verifyOTPResponse.wallet?.let { wallet ->

            AppUtils.setRegisteredStatus(wallet.isRegistered.toBooleanOrDefault())
            PrefUtils.putAppBoolean("preference_wallet_mpin_setup_status", wallet.isMPINSet.toBooleanOrDefault())
            PrefUtils.putAppBoolean("preference_wallet_account_setup_status", wallet.isWalletAccountSet.toBooleanOrDefault())
            AppUtils.setBarredStatus(wallet.userBarred.toBooleanOrDefault())
            AppUtils.setSecurityQuestionSet(wallet.isSecurityQuestionSet.toBooleanOrDefault())
            wallet.walletProfile?.let { walletProfile ->
                PrefUtils.putAppString("preference_am_first_name", walletProfile.firstName)
                PrefUtils.putAppString("preference_am_last_name", walletProfile.lastName)
                // An empty or null wallet type skips the write, so the earlier stored login wallet
                // type remains.
                if (TextFormat.isNotEmpty(walletProfile.walletType)) {
                    // kycStatus may be null here, while saveWallet passes "" instead. Both give
                    // the same result, since saveWalletType only checks for "PARTIAL".
                    saveWalletType(walletProfile.walletType.orEmpty(), walletProfile.kycStatus)
                }
                PrefUtils.putAppString("emailId", walletProfile.emailID)
                PrefUtils.putLockScreenString("preference_am_first_name", walletProfile.firstName)
            }
        }
    }

    fun saveProfileData(data: ProfileData?) {
        // A null profile returns before any key is written, so the logged-in flag is not set
        // either.
        data?: return
        PrefUtils.putDefaultBoolean("preference_is_user_logged_in", true, true)
        PrefUtils.putAppBoolean("is_new_user", data.isNewUser.toBooleanOrDefault())
        PrefUtils.putAppBoolean("show_referral_code", data.showReferral.toBooleanOrDefault())
        PrefUtils.putAppString("airtelappuidkey", data.uid)
        PrefUtils.putAppString("airtelapptoken", data.token)
        PrefUtils.putAppString("airtelAppDynamicToken", data.dynamicToken)
        PrefUtils.putAppString("airtelappregisterednumber", data.siNumber)
        PrefUtils.putAppString("airtelappregisterednumbertypekey", data.lob)
        // Only this entry point writes preference_is_ott.
        PrefUtils.putAppBoolean("preference_is_ott", data.isPureOttUser.toBooleanOrDefault())
        // Null when either account or accountInformation is absent.
        PrefUtils.putAppString("serviceFirstName", data.account?.accountInformation?.serviceFirstName)

        // Null entries become empty strings so positions are kept: [null, "CDF"] turns into ["",
        // "CDF"], which saveCurrencies still marks as multi-wallet.
        saveCurrencies(data.currencyList.orEmpty().map { it.orEmpty() })
        data.wallet?.let { wallet -> saveWallet(wallet) }
        PrefUtils.putLockScreenString("airtelappregisterednumber", data.siNumber)
        // Only this path sets preference_partial_login, and the OTP paths never clear it.
        PrefUtils.putDefaultBoolean("preference_partial_login", true, true)
    }

     fun saveAppConfig(response: AppConfigResponse?) {
        // Gson turns a null response into the text "null", so AppConfigData is written even when
        // there is no config.
        val appConfig = Gson().toJson(response)
        PrefUtils.putDefaultString("AppConfigData", appConfig, true)
        // Country keys are written only when both the response and its country are present;
        // otherwise their earlier values remain.
        response?.let { configData ->
            configData.country?.let { country ->
                PrefUtils.putDefaultString(
                    "ConfigCountryData",
                    Gson().toJson(country),
                    true
                )
                // Three country keys are filled: CountryCode from code, IsoCountryCode from
                // countryCode, and CountryCodeIso from the two-letter code that IsoCountryUtils
                // looks up for countryCode.
                PrefUtils.putDefaultString("CountryCode", country.code, true)
                PrefUtils.putDefaultString("IsoCountryCode", country.countryCode, true)
                PrefUtils.putDefaultString(
                    "CountryCodeIso",
                    IsoCountryUtils.getISOCode(country.countryCode).getISOCode2().toString(),
                    true
                )
                PrefUtils.putAppString("phoneNumberLength", country.phoneNumberLength)
                PrefUtils.putAppString("agentCodeLength", country.agentCodeLength)
                PrefUtils.putDefaultString("inactiveLogoutTime", country.inactivityTimeout, true)
                // A missing campaign flag is stored as false.
                PrefUtils.putAppBoolean("hasCampaignStarted",country.hasCampaignStarted?:false)
                // Recharge mapping is stored as JSON of Map<String, List<String>>
                val rechargeMappingStr = Json.encodeToString(
                    MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                    country.rechargeMapping
                )
                // The mapping string is encoded with kotlinx.serialization, unlike the Gson
                // strings above.
                PrefUtils.putDefaultString("recharge_mapping",rechargeMappingStr,false)
            }
        }
    }

    /**
     * Stores the login wallet type; a PARTIAL KYC status is stored as TIER1.
     */
    fun saveWalletType(walletType: String, walletStatus: String?) {
        // The match is exact and case-sensitive. Status "PARTIAL" stores TIER1's value whatever
        // walletType is, while null or any other status stores walletType as given.
        if (walletStatus == "PARTIAL") {
            PrefUtils.putLockScreenString(
                "preference_login_wallet_type",
                WellaNorType.TIER1.value
            )
        } else {
            PrefUtils.putLockScreenString("preference_login_wallet_type", walletType)
        }
    }

    /**
     * Updates currency preferences and the multi-wallet flag.
     * A non-empty first entry means a single wallet; a non-empty second entry as well means multi-wallet.
     */
    fun saveCurrencies(currencies: List<String>) {
        // Both keys are removed first so that a shorter list leaves nothing stale: ["USD"] after
        // ["USD", "CDF"] leaves only wallet_currency set.
        PrefUtils.removeAppPref("wallet_currency")
        PrefUtils.removeAppPref("wallet_second_currency")

        // Both entries are read in turn, so ["USD", "CDF"] stores both and marks a multi-wallet, as
        // does ["", "CDF"]. An empty list leaves is_multi_wallet and Selectedcurrency as they
        // were.
        if (TextFormat.isNotEmpty(currencies.getOrNull(0))) {
            currencies[0].takeIf { it.isNotEmpty() }?.let {
                PrefUtils.putAppString("wallet_currency", it)
            }
            PrefUtils.putAppBoolean("is_multi_wallet", false)
            // Selectedcurrency is reset to the first entry on every call where that entry is
            // non-empty.
            PrefUtils.putAppString("Selectedcurrency", currencies[0])
        }
        // Checked after the first entry, so a non-empty second entry replaces the false written
        // above with true.
        if (TextFormat.isNotEmpty(currencies.getOrNull(1))) {
            currencies[1].takeIf { it.isNotEmpty() }?.let {
                PrefUtils.putAppString("wallet_second_currency", it)
            }
            // If the second entry is empty, is_multi_wallet stays as the first check left it, or
            // unchanged for an empty list.
            PrefUtils.putAppBoolean("is_multi_wallet", true)
        }
    }

    /**
     * Used by saveVerifyOtpResponse and saveProfileData; saveVerifyOtpData repeats these steps
     * inline.
     */
    fun saveWallet(wallet: Wallet) {

        // Registered, barred and security-question flags go through AppUtils setters, while the
        // MPIN and account flags are written straight to app keys.
        AppUtils.setRegisteredStatus(wallet.isRegistered.toBooleanOrDefault())
        PrefUtils.putAppBoolean("preference_wallet_mpin_setup_status", wallet.isMPINSet.toBooleanOrDefault())
        PrefUtils.putAppBoolean("preference_wallet_account_setup_status", wallet.isWalletAccountSet.toBooleanOrDefault())
        AppUtils.setBarredStatus(wallet.userBarred.toBooleanOrDefault())
        AppUtils.setSecurityQuestionSet(wallet.isSecurityQuestionSet.toBooleanOrDefault())

        // Without a wallet profile, the name, email and wallet-type keys keep their earlier
        // values.
        wallet.walletProfile?.let { walletProfile ->

            PrefUtils.putAppString("preference_am_first_name",walletProfile.firstName)
            PrefUtils.putAppString("preference_am_last_name", walletProfile.lastName)
            if (TextFormat.isNotEmpty(walletProfile.walletType)) {
                // A null kycStatus becomes "", which saveWalletType treats like any status other
                // than PARTIAL and stores walletType unchanged.
                saveWalletType(walletProfile.walletType.orEmpty(), walletProfile.kycStatus ?: "")
            }
            PrefUtils.putAppString("emailId", walletProfile.emailID)
            // The first name is written to both the app store and the lock-screen store, matching
            // how the registered number is handled.
            PrefUtils.putLockScreenString("preference_am_first_name", walletProfile.firstName)
        }
    }

}
