package app.auth.flow

import Ya.i2_2
import Ya.y3_2
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.action.ActionMapper
import app.config.ConfigLoader
import app.di2.LiveDataUtils
import app.payment.deeplink.PaymentViewModel
import app.payment.deeplink.PinViewModel
import app.payment2.PaymentViewModel as PaymentViewModel2
import app.resources4.HomeViewModel as BaseViewModel
import app.session.LoginPreferences
import app.sort.SortComparator
import app.util.FieldUtils
import app.util.StringChecks
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.dto.SetMPinDto
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.VerifyCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AccountStatusResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.AddAccountSuccessItem
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccount
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.MerchantsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.UpdateAlleRixResponse
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.AMBalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.BalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetailsDto
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.feature.vcn.dto.ShowVCNDto
import com.zalmevex.africa.selfcare.feature.vcn.dto.VCNCardDetails
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.SetResetAppPinViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.binding.callbacks.F0_2
import app.binding.callbacks.G0_2
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import o0.M_2

/**
 * A single Function1 that acts as a bound function reference for about thirty handlers, chosen by
 * dispatchCase. The receiver is cast to the owner that case expects, so a wrong receiver type
 * throws ClassCastException on the first invoke, not at construction.
 */
class ReceiverDispatchFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    val dispatchCase: Int

    /**
     * Arity 1 matches Function1. Owner, name and signature come from the companion tables, so a
     * new case needs an entry in invoke and in all three tables, or it reports the fallback
     * values.
     */
    constructor(receiver: Any?, dispatchCase: Int) : super(
        1,
        receiver,
        ownerOf(dispatchCase),
        nameOf(dispatchCase),
        signatureOf(dispatchCase),
        0
    ) {
        this.dispatchCase = dispatchCase
    }

    /**
     * This is the only correct way to build case 28. ownerOf, nameOf and signatureOf have no entry
     * for 28, so building it through the other constructor would report the
     * PINOTPValidationViewModel fallback values, while invoke still casts the receiver to G0_2.
     */
    constructor(receiver: G0_2) : super(
        1,
        receiver,
        G0_2::class.java,
        "process",
        "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
        0
    ) {
        dispatchCase = 28
    }

    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 28 have their own branches. Any other value, including 29, reaches the final
        // else and is handled as a PaymentViewModel2 payment result.
        return when (dispatchCase) {
            0 -> {
                val result = p1 as ResultState<*>
                val r = receiver as PINOTPValidationViewModel
                val otpChannel = r.otpChannel
                    when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val success = result.data as VerifyOTPResponse

                            val response = success.message
                            response?.let { r.postToast(response) }

                            // When isNewUser is null, none of this runs and the elvis below logs
                            // the failed event. The Success branch still returns true.
                            success.isNewUser?.let {
                                r.cancelTimerAndReset()
                                val otpType = if (otpChannel.b == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
                                AnalyticsUtils.logEvent("${otpType}_success")

                                // Order matters because the first match wins. A user-creation
                                // error beats the compliance failure, and both beat the new-user
                                // save.
                                when {
                                    success.userCreationError == true -> {
                                        r.completionEvent.j(null)
                                    }
                                    success.dowJonesComplains == true -> {
                                        AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                                        r.ctaEvent.k(success.ctas)
                                    }

                                    // This branch is reached only when isNewUser is exactly true.
                                    // false goes to the existing-user branch below.
                                    success.isNewUser == true -> {
                                        PrefUtils.saveBoolean("preference_is_user_logged_in", true, true)
                                        PrefUtils.setBoolean("is_new_user", true)
                                        PrefUtils.setString("airtelappregisterednumber", success.siNumber)
                                        PrefUtils.setString("smartcash_wallet_token", success.walletToken)
                                        PrefUtils.setBoolean("preference_is_new_user", i2_2.a(success.isAirtelUser))
                                        PrefUtils.setString("deviceclientid", success.clientDeviceId)
                                        PrefUtils.putString("airtelappregisterednumber", success.siNumber)
                                        r.saveWalletCreationBundle(success)
                                    }

                                    else -> {
                                        LoginPreferences.saveLoginData(success)

                                        // When wallet is null, no navigation happens here, but
                                        // completionEvent still fires below.
                                        success.wallet?.let { wallet ->

                                            when {
                                                success.isAkycFlow == true -> {
                                                    r.navigateToFragment(
                                                        "SCBvnNinValidationFragment",
                                                        bundleOf(Pair("isAkycFlow", success.isAkycFlow))
                                                    )
                                                }
                                                // Checks are ordered. Any BVN/NIN-unvalidated case
                                                // is decided before userBarred is looked at.
                                                success.isBvnNinValidated == false &&
                                                        (wallet.isMPINSet == false || wallet.isMPINReset == true) -> {
                                                    r.saveWalletCreationBundle(success)
                                                }
                                                success.isBvnNinValidated == false -> {
                                                    PrefUtils.putBoolean("preference_lock_screen_show", true)
                                                    r.navigateToFragment("LockScreenFragmentNew")
                                                }
                                                wallet.userBarred == true -> {
                                                    r.blockedEvent.j(null)
                                                }
                                                // `!= false` and `!= true` make null count as PIN
                                                // set and not reset. With isMPINSet = null and
                                                // isMPINReset = null, this goes to the
                                                // security-question or lock-screen path.
                                                wallet.isMPINSet != false && wallet.isMPINReset != true -> {
                                                    // Only an explicit false asks for a security
                                                    // question. null goes straight to the lock screen.
                                                    if (wallet.isSecurityQuestionSet == false) {
                                                        r.postScreenPair("set_security_question", null)
                                                    } else {
                                                        PrefUtils.putBoolean("preference_lock_screen_show", true)
                                                        r.navigateToFragment("LockScreenFragmentNew")
                                                    }
                                                }
                                                else -> {
                                                    r.postScreenPair("set_pin", Bundle(0))
                                                }
                                            }
                                        }
                                    }
                                }
                                r.completionEvent.j(null)

                            } ?: AnalyticsUtils.logEvent("${if (otpChannel.b == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"}_failed")

                            true
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true)
                            false
                        }

                        is ResultState.Error -> {
                            val otpType = if (otpChannel.b == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
                            AnalyticsUtils.logEvent(
                                "${otpType}_failed",
                                bundleOf(
                                    Pair("error_code", result.error.errorCode),
                                    Pair("error_message", result.error.errorMessage)
                                )
                            )
                            r.setLoading(false)
                            r.postToast(result.error.errorMessage)
                            false
                        }
                    }
            }
            1 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PINOTPValidationViewModel
                    when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            // The success event is logged before status and token are checked, so
                            // a Success with status false still logs "_success".
                            val otpType = if (r.otpChannel.b == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
                            AnalyticsUtils.logEvent("${otpType}_success")
                            val success = result.data as VerifyCommonOTPResponse

                            // Both a true status and a token accepted by StringChecks.hasText are
                            // needed. Anything else goes to handleOtpError with the response
                            // message.
                            if (success.status == true && StringChecks.hasText(success.token)) {

                                r.cancelTimerAndReset()
                                success.accountSet
                                r.otpIdState.h(success.ott)
                                // The `?: ""` only satisfies the type. hasText has already been
                                // required above.
                                r.completionEvent.k(success.token ?: "")

                                true
                            } else {
                                r.handleOtpError(success.message)
                                false
                            }
                        }

                        is ResultState.Loading -> {
                            // postRefresh runs before setLoading(true) here and in the other cases
                            // that call it on Loading.
                            r.postRefresh()
                            r.setLoading(true)
                            false
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            val otpType = if (r.otpChannel.b == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
                            AnalyticsUtils.logEvent(
                                "${otpType}_failed",
                                bundleOf(
                                    Pair("error_code", result.error.errorCode),
                                    Pair("error_message", result.error.errorMessage)
                                )
                            )
                            r.postToast(result.error.errorMessage)
                            false

                        }
                    }
            }
            2 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as SetResetAppPinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as AccountStatusResponse
                            // The priority is barred, then PIN not set, then security question not
                            // set, then config load. Only explicit true or false values trigger
                            // these branches, so nulls fall through to ConfigLoader.
                            if (data.userBarred == true) {
                                r.postToast(r.getBlockedMessage())
                            } else if (data.isMPINSet == false) {
                                r.postScreenPair("set_pin", null)
                            } else if (data.isSecurityQuestionSet == false) {
                                r.postScreenPair("set_security_question", null)
                            } else {
                                val countryCode = PrefUtils.getCountryCode()
                                ConfigLoader.load(r.countryCodeState, countryCode)
                            }
                            // Returns the parsed AccountStatusResponse to match the declared
                            // signature. Loading and Error return null.
                            data
                        }
                        is ResultState.Loading -> {
                            r.setLoading(true)
                            null
                        }
                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.retryState.h(true)
                            r.showErrorMessage(result.error.errorMessage)
                            null
                        }
                    }
            }
            3 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as SetResetAppPinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            // A null payload is replaced by an empty AppConfigResponse(), so a
                            // value is always passed to k.
                            r.appConfigLiveData.k(result.data ?: AppConfigResponse())
                            r.splashEvent.j(null)
                            true
                        }
                        is ResultState.Loading -> {
                            r.setLoading(true)
                            false
                        }
                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postToast(result.error.errorMessage)
                            r.retryState.h(true)
                            false
                        }
                    }
            }
            4 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as SetResetAppPinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as PINGenericData
                            // Only an explicit false shows a toast. true or null status sends the
                            // message to errorEvent instead.
                            if (data.status == false) {
                                r.postToast(data.message ?: r.getDefaultMessage().b.toString())
                            } else
                             r.errorEvent.k(data.message)
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            // Errors carrying code "6" take the showNoConnectionError path. Every
                            // other code shows a toast. Loading is cleared in both cases.
                            if (LiveDataUtils.hasErrorCode(result, "6")) {
                                r.showNoConnectionError()
                            } else r.postToast(result.error.errorMessage)
                            r.setLoading(false)
                            result
                        }
                    }
            }
            5 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as SplashViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            // Success must carry a non-null AccountStatusResponse. Otherwise this
                            // cast throws.
                            result.data as AccountStatusResponse
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); null
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.retryState.h(true)
                            r.showErrorMessage(result.error.errorMessage)
                            null
                        }
                    }
            }
            6 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as SplashViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as LaunchConfigResponse
                            // Countries are sorted with SortComparator(10) before emission. A null
                            // list stays null.
                            data.countries = data.countries?.sortedWith(SortComparator(10))
                            r.launchConfigEvent.k(data)
                            true
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true)
                            false
                        }

                        is ResultState.Error -> {
                            // Code "6" always offers a retry, even while verifying. Other errors
                            // during verification go to errorFallbackEvent and return true.
                            if (LiveDataUtils.hasErrorCode(result, "6")) {
                                r.setLoading(false)
                                r.retryState.h(true)
                                r.showErrorMessage(result.error.errorMessage)
                                false
                            } else if (r.isVerifying) {
                                r.setLoading(false)
                                r.errorFallbackEvent.j(null)
                                true
                            } else {
                                r.setLoading(false)
                                r.retryState.h(true)
                                r.showErrorMessage(result.error.errorMessage)
                                false
                            }
                        }
                    }
            }
            7 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as ManageAccountFragmentViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as AddAccountSuccessItem
                            // Only explicit false is a failure. A null status is logged and
                            // treated as success.
                            if (data.status == false) {
                                AnalyticsUtils.logEvent(
                                    "onboarding_account_tier3_failed",
                                    bundleOf(
                                        Pair(
                                            "error_message",
                                            data.message
                                        )
                                    )
                                )
                                r.postToast(data.message ?: "")
                            } else {
                                AnalyticsUtils.logEvent("onboarding_account_tier3_success")
                                // An empty or null message falls back to the text of
                                // countryCodeInput. The `?: ""` applies only to the else side.
                                r.successMessage =
                                    if (data.message.isNullOrEmpty()) BaseViewModel.resolveText(r.countryCodeInput) else data.message
                                        ?: ""
                                r.eventChannel.j(null)
                            }
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postToast(result.error.errorMessage)
                            result
                        }
                    }
            }
            8 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as ManageAccountFragmentViewModel
                    when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as ManageAccount
                            val accounts = data.manageAccountItems
                            r.dataStore.apply {
                                // The old list is replaced only when manageAccountItems is
                                // non-null. Otherwise earlier items stay, and showAddAccount is
                                // still appended as the last element.
                                accounts?.let {
                                    this.clear()
                                    this.addAll(accounts)
                                }
                                this.add(data.showAddAccount)
                            }
                            result
                         }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.showErrorMessage(result.error.errorMessage)
                            result
                        }
                    }
            }
            9 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as ManageAccountFragmentViewModel
                    when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as WellaNorUpdateResponse
                            if (data.status == true) {
                                r.postScreenPair("wallet_upgrade_t2", Bundle(0))
                            } else {
                                r.postToast(data.message ?: r.getDefaultTitle().b ?: 2132019226)
                            }
                        }

                        is ResultState.Loading -> {
                            r.postRefresh()
                            r.setLoading(true)
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postToast(result.error.errorMessage)
                        }
                    }
                // Returns Unit to match the void signature of onWalletCreationResponse.
                Unit
            }
            10 ->
            {
                // This returns the Pair unchanged and ignores the receiver. A non-Pair argument
                // throws ClassCastException.
                p1 as Pair<*, *>
            }
            11 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PaymentViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as UpdateNicknameDto
                            if (data.status == true) {
                                AnalyticsUtils.logEvent("paybill_screen_transaction_successful_favouritemarked")
                                r.favouriteIcon.h(2131231094)
                                // A null isMarkedFavourite counts as false. The "on" status needs
                                // both the flag and PrefUtils.isFavouriteFlowEnabled().
                                val isFavourite = r.isMarkedFavourite == true
                                if (isFavourite && PrefUtils.isFavouriteFlowEnabled()) {
                                    r.favouriteStatusValue.h(r.favouriteStatusValueOn.b)
                                } else {
                                    r.favouriteStatusValue.h(r.favouriteStatusValueOff.b)
                                }
                                // Every successful nickname update clears isReminderSet.
                                r.isReminderSet.h(false)
                                r.dialogEvent.setValue(null)
                            } else {
                                // The nickname error gets the raw message or an empty string. The
                                // toast falls back to the default message and then to the literal
                                // constant.
                                r.nicknameErrorMessage.k(data.message ?: "")
                                r.postToast(data.message ?: r.getDefaultMessage().b ?: 2132019229)
                            }
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postToast(result.error.errorMessage)
                            result
                        }
                    }
            }
            12 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as FetchAlleRixResponse
                            // Barred requires status false and userBarred true. Any other false
                            // status clears the entry and re-prompts for the PIN.
                            if (data.status == false && data.userBarred == true) {
                                r.blockedEvent.j(null)
                            } else if (data.status == false) {
                                FieldUtils.clearText(r.inputText)
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.h(true)
                            } else {
                                r.alleRixLiveData.k(result.data as FetchAlleRixResponse? ?: FetchAlleRixResponse())
                            }
                            result
                        }

                        is ResultState.Loading -> {
                            r.postRefresh()
                            r.setLoading(true)
                            result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postMessage(result.error.errorMessage)
                            result
                        }
                    }
            }
            13 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as AMBalanceDto
                            r.balanceLiveData.h(data)
                            r.balanceFormatted.h(AppUtils.formatAmount(data.balance?.toDouble()))
                            // In the ADD_MONEY flow, sufficiency and barred state are not updated.
                            // pinEventOne below is then computed from whatever values those states
                            // already held.
                            val isAddMoneyFlow = r.paymentDataState.b?.flowType == "ADD_MONEY"

                            if (!isAddMoneyFlow) {
                                r.sufficientBalanceState.h(data.havingSufficientBalance)
                                r.userBarredState.h(data.isUserBarred)
                                r.balanceLoaded.h(true)
                            }
                            // This is true only for exactly true sufficiency and exactly false
                            // barred. For example, havingSufficientBalance = true with
                            // isUserBarred = null gives false.
                            r.pinEventOne.postValue(
                                r.sufficientBalanceState.b == true &&
                                        r.userBarredState.b == false
                            )
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            val errorMessage = result.error.errorMessage
                            r.postMessage(errorMessage)
                            r.setLoading(false)
                            r.balanceError.j(null)
                            result
                        }
                    }
            }
            14 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            r.checkBalanceLiveData.k(result.data as BalanceDto? ?: BalanceDto())
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postMessage(result.error.errorMessage)
                            result
                        }
                    }
            }
            15 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PinViewModel

                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            // The PIN entry is cleared on every success before branching,
                            // including blocked and failed results.
                            FieldUtils.clearText(r.inputText)
                            val data = result.data as SuccessDto
                            // status == false is required, so a null status builds the success
                            // bundle.
                            if (data.status == false && data.isUserBlocked == true) {
                                r.blockedEvent.j(null)
                            } else if (data.status == false) {
                                r.transactionEvent.j(data.message)
                            } else if (data.status == false && data.isIncorrectPIN == true) {
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.h(true)
                            } else {
                                val bundle = Bundle().apply {
                                    putParcelable("INTENT_SUCCESS", data)
                                    putString("INTENT_SUB_FLOW_TYPE", r.paymentDataState.b?.subCategory)
                                }

                                r.bundleEvent.k(bundle)
                            }
                            // handleResult runs for every Success after the branch above, and
                            // again from the Error path with status false.
                            r.handleResult(
                                data.statusCode,
                                data.message,
                                data.status
                            )
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            // failureEvent fires before loading is cleared and before the message
                            // is shown.
                            r.failureEvent.setValue(null)
                            r.setLoading(false)
                            r.postMessage(result.error.errorMessage)
                            r.handleResult(
                                result.error.errorCode,
                                result.error.errorMessage,
                                false
                            )
                            result
                        }
                    }
            }
            16 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as TransactionDetailsDto
                            // A false status that is neither blocked nor incorrect-PIN still
                            // builds the details bundle. The entry is cleared only on an incorrect
                            // PIN.
                            if (data.status == false && data.isUserBlocked == true) {
                                r.blockedEvent.j(null)
                            } else if (data.status == false && data.isIncorrectPIN == true) {
                                FieldUtils.clearText(r.inputText)
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.h(true)
                            } else {
                                val bundle = Bundle().apply {
                                    putParcelable("INTENT_TRANSACTION_DETAILS", data)
                                    putString("INTENT_SUB_FLOW_TYPE", r.paymentDataState.b?.subCategory)
                                }
                                r.bundleEvent.k(bundle)
                            }
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            r.failureEvent.setValue(null)
                            r.setLoading(false)
                            r.postMessage(result.error.errorMessage)
                            result
                        }
                    }
            }
            17 ->
            {
                val result = p1 as ResultState<*>
                val r = receiver as PinViewModel
                // Both holders are read once, so every Triple below uses the same inputText and
                // pinFlowLiveData.
                val inputText = r.inputText
                val pinString = r.pinFlowLiveData
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as SetMPinDto
                            if (data.status) {
                                // For VIEW_PROFILE_DETAIL, the Triple carries pinFlowText instead
                                // of the server message. The layout is (ok, message, entered
                                // text).
                                if (r.verifyPinFlowType == VerifyPinFlowType.VIEW_PROFILE_DETAIL) {
                                    pinString.k(Triple(true, r.pinFlowText ?: "", inputText.b ?: ""))
                                }
                                else
                                    pinString.k(Triple(true, data.message, inputText.b ?: ""))
                            } else if (data.isUserBlocked) {
                                r.blockedEvent.j(null)
                            } else if (data.isIncorrectPIN) {
                                FieldUtils.clearText(inputText)
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.h(true)
                            } else
                                pinString.k(Triple(false, data.message, inputText.b ?: ""))
                            result
                        }

                        is ResultState.Loading -> {
                            r.postRefresh()
                            r.setLoading(true)
                            result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            // Errors are reported through the same Triple, with false, instead of
                            // a separate error event.
                            pinString.k(Triple(false, result.error.errorMessage, inputText.b ?: ""))
                            result
                        }
                    }
            }
            18 ->{
                val result= p1 as ResultState<*>
                val r=receiver as PinViewModel
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        val data = result.data as SuccessDto
                        if (data.status == false && data.isUserBlocked == true) {
                            r.blockedEvent.j(null)
                        } else if (data.status == false && data.isIncorrectPIN == true) {
                            FieldUtils.clearText(r.inputText)
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.h(true)
                        } else r.pinResultEvent.k(result.data as SuccessDto? ?: SuccessDto())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        r.setLoading(false)
                        r.postMessage(result.error.errorMessage)
                    }
                }
                // Cases 18 to 25 return the incoming ResultState for every branch. The value of
                // the when is discarded.
                result
            }
            19 ->{
                val result= p1 as ResultState<*>
                val r=receiver as PinViewModel
                val inputText = r.inputText
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        FieldUtils.clearText(inputText)
                        val data = result.data as UserSecurityQuestion
                        // A false status without userBarred re-prompts for the PIN. The entry was
                        // already cleared above, and it is also cleared on Error.
                        if (data.status == false && data.userBarred == true) {
                            r.blockedEvent.j(null)
                        } else if (data.status == false) {
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.h(true)
                        } else r.securityQuestionLiveData.postValue(result.data as UserSecurityQuestion? ?: UserSecurityQuestion())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        r.setLoading(false)
                        FieldUtils.clearText(inputText)
                        r.postMessage(result.error.errorMessage)
                    }
                }
                result
            }
            20 ->{
                val result= p1 as ResultState<*>
                val r=receiver as PinViewModel
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        val data = result.data as PINGenericData
                        if (data.status == false && data.isUserBlocked == true) {
                            r.blockedEvent.j(null)
                        } else if (data.status == false && data.isPinValid == false) {
                            FieldUtils.clearText(r.inputText)
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.h(true)
                        } else
                            r.pinGenericLiveData.k(result.data as PINGenericData? ?: PINGenericData())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        r.setLoading(false)
                        r.postMessage(result.error.errorMessage)
                    }
                }
                result
            }
            21 ->{
                val result = p1 as ResultState<*>
                val r=receiver as PinViewModel
                val inputText = r.inputText
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        FieldUtils.clearText(inputText)
                        val data = result.data as UpdateAlleRixResponse
                        if (data.status == false && data.userBarred == true) {
                            r.blockedEvent.j(null)
                        } else if (data.status == false) {
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.h(true)
                        } else r.updateKinLiveData.k(result.data as UpdateAlleRixResponse? ?: UpdateAlleRixResponse())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        // As in case 19, the entry is cleared on both Success and Error.
                        FieldUtils.clearText(inputText)
                        r.setLoading(false)
                        r.postMessage(result.error.errorMessage)
                    }
                }
                result
            }
            22 ->{
                val result= p1 as ResultState<*>
                val r=receiver as PinViewModel
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        val data = result.data as VCNCardDetails
                        if (data.status == false && data.isUserBlocked == true) {
                            r.blockedEvent.j(null)
                        } else if (data.status == false && data.isIncorrectPIN == true) {
                            FieldUtils.clearText(r.inputText)
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.h(true)
                        } else r.cardDetailsLiveData.postValue(result.data as VCNCardDetails? ?: VCNCardDetails())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        // The error goes only to cardDetailsErrorEvent. No message or toast is
                        // posted.
                        r.cardDetailsErrorEvent.k(result.error.errorMessage)
                        r.setLoading(false)
                    }
                }
                result
            }
            23 ->{
                val result= p1 as ResultState<*>
                val r=receiver as PinViewModel
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        val data = result.data as ShowVCNDto
                        // status is non-null here. Blocked and incorrect-PIN are checked only
                        // after it is false.
                        if (data.status) {
                            r.cardUrlEvent.k(data.cardURL)
                        } else if (data.isUserBlocked == true) {
                            r.blockedEvent.j(null)
                        } else if (data.isIncorrectPIN == true) {
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.h(true)
                            FieldUtils.clearText(r.inputText)
                        } else
                            r.postToast(data.message ?: r.getDefaultMessage().b ?: "")
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        r.cardUrlErrorEvent.k(result.error.errorMessage)
                        r.setLoading(false)
                        r.postToast(result.error.errorMessage)
                    }
                }
                result
            }
            24 ->{
                val result= p1 as ResultState<*>
                val r=receiver as MerchantDetailsViewModel
                             when (result) {
                            is ResultState.Success<*> -> {
                                r.setLoading(false)
                                // Success must carry a non-null Merchant. Otherwise this cast
                                // throws.
                                r.selectedMerchant.h(result.data as Merchant)
                                r.isVerifying.h(false)
                                r.postRefresh()
                            }

                            is ResultState.Loading -> r.setLoading(true)


                            is ResultState.Error -> {
                                r.setLoading(false)
                                r.postToast(result.error.errorMessage)
                            }
                        }
                result
            }
            25 ->{
                val result= p1 as ResultState<*>
                val r=receiver as MerchantDetailsViewModel
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        (result.data as MerchantsListResponse).merchantsList?.let {
                            r.merchants.clear()
                            r.merchants.addAll(it)
                            r.visibleMerchants.addAll(it)
                        }
                    }

                    is ResultState.Loading -> r.setLoading(true)

                    is ResultState.Error -> {
                        r.setLoading(false)
                        // Code "6" takes the no-connection path. Other errors show the fixed
                        // message id.
                        if (LiveDataUtils.hasErrorCode(result, "6")) {
                            r.showNoConnectionError()
                        } else {
                            r.showErrorMessage(2132019229)
                        }
                    }
                }
                result
            }
            26 ->{
                val callback = p1 as () -> Unit
                val listeners = (receiver as j1.u_2).u1
                // b is called for the callback only when i returns false for it.
                if (!listeners.i(callback)) {
                    listeners.b(callback)
                }
                Unit
            }
            27 ->{
                val focusDirection = (p1 as O0.b_2).a
                val r = receiver as j1.u_2
                var moved = false
                // Directions 7 and 8 are not handled by the platform focus finder.
                if (!O0.b_2.a(focusDirection, 7) && !O0.b_2.a(focusDirection, 8)) {
                    // If O0.d_2.v returns null, error() throws IllegalStateException rather than
                    // returning false.
                    val i = O0.d_2.v(focusDirection)
                        ?: error("Invalid focus direction")
                    val focusedRect = r.x()?.let { Q0.O_2.C(it) }
                    val finder = FocusFinder.getInstance()
                    // r is passed as the root to FocusFinder, so the receiver must be a ViewGroup.
                    // When no rect is available, the search starts from the currently focused
                    // child. Otherwise it starts from the rect.
                    val nextFocus = if (focusedRect == null) {
                        finder.findNextFocus(r, r.findFocus(), i)
                    } else {
                        finder.findNextFocusFromRect(r, focusedRect, i)
                    }
                    if (nextFocus != null) {
                        moved = O0.d_2.s(nextFocus, i, focusedRect)
                    }
                }
                // This stays false for directions 7 and 8 and whenever FocusFinder finds no next
                // view.
                moved
            }
            28 ->
                 {

                     val keyEvent = (p1 as a1.b_2).a
                     val r = receiver as G0_2

                     // consumed stays true unless an edit command exists and d is false. In that
                     // case the key is reported as not handled, so it can propagate.
                     var consumed = true
                     var editCommand: x1.a_2? = null

                     if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                         !Character.isISOControl(keyEvent.unicodeChar)
                     ) {
                         val deadKeys = r.i
                         val unicodeChar = keyEvent.unicodeChar
                         // 0x80000000.toInt() is Int.MIN_VALUE, so this tests only the top bit
                         // that KeyEvent.getUnicodeChar sets for a combining accent. For example,
                         // 0x80000060 stores 0x60 as the pending accent.
                         val codePoint: Int? = if ((unicodeChar and 0x80000000.toInt()) != 0) {
                             // Combining accent: remember it and wait for the next character.
                             deadKeys.a = unicodeChar and 0x7fffffff
                             // A dead key yields no edit command. The event then goes on to the
                             // key-command check below instead of inserting text.
                             null
                         } else {
                             val pendingAccent = deadKeys.a
                             if (pendingAccent != null) {
                                 // The pending accent is cleared before combining, so it applies
                                 // to exactly one following character whether or not it combines.
                                 deadKeys.a = null
                                 val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                                 // getDeadChar returns 0 when the accent and character have no
                                 // combined form. The plain character is then used and the accent
                                 // is dropped.
                                 if (deadChar == 0) unicodeChar else deadChar
                             } else {
                                 unicodeChar
                             }
                         }
                         editCommand = codePoint?.let { keyCode ->
                             x1.a_2(
                                 StringBuilder().appendCodePoint(keyCode).toString(),
                                 1
                             )
                         }
                     }

                     val f1 = r.f

                     val d = r.d

                     var handled = false

                     if (editCommand != null) {
                         if (d) {
                             r.a(listOf(editCommand))
                             // This runs only after the edit command has been passed to r.a.
                             f1.a = null
                         } else {
                             consumed = false
                         }

                         handled = consumed
                     } else if (y3_2.a(a1.c_2.b(keyEvent), 2)) {
                         val keyCommand = r.j.i(keyEvent)
                         // A keyCommand of 0 means nothing is mapped. Commands for which
                         // LiveDataUtils.isEditCommand is true run only when d is true. Other
                         // commands run regardless of d.
                         if (keyCommand != 0 && (!LiveDataUtils.isEditCommand(keyCommand) || d)) {
                             val b = Ref.BooleanRef()
                             // Starts as true. F0_2 receives this ref, and its final value becomes
                             // the handled result.
                             b.element = true
                             val f0 = F0_2(keyCommand, r, b)
                             val layoutResult = r.a.d()
                             val c = r.c
                             val g = r.g
                             val m = M_2(c, g, layoutResult, f1)
                             f0.invoke(m)

                             // r.k is called only when m.f or m.g differs from c, so a command
                             // that leaves both unchanged produces no call.
                             if (!r1.I_2.a(
                                     m.f,
                                     c.b
                                 ) || m.g != c.a
                             ) {
                                 val l =
                                     x1.B_2.a(
                                         c,
                                         m.g,
                                         m.f,
                                         4
                                     )

                                 r.k.invoke(l)
                             }
                             val h1 = r.h
                             if (h1 != null) {
                                 // This is set for every executed key command, whether or not the
                                 // comparison above called r.k.
                                 h1.f = true
                             }
                             handled = b.element
                         }
                     }
                     // This is false for non-DOWN events with no mapped command, for unapplied
                     // edit commands, and for keyCommand 0.
                     handled
                 }
            else ->{val result=p1 as ResultState<*>
                val r = receiver as PaymentViewModel2

                when (result) {
                        is ResultState.Success<*> -> {
                            r.setPaymentLoading(false)
                            // The payload must be a PaymentResponse. Any other type throws
                            // ClassCastException.
                            r.handlePaymentResponse(result.data as PaymentResponse)
                             }

                        is ResultState.Loading -> {
                           r.setPaymentLoading(true)
                        }

                        is ResultState.Error -> {
                            r.setPaymentLoading(false)
                            r.postToast(result.error.errorMessage)
                            r.logPaymentError(result.error.errorMessage, result.error.errorCode)
                            // The Triple is (error message, current title, false). It is emitted
                            // after the toast and the error log.
                            val triple = Triple(result.error.errorMessage, r.getTitleState().b, false)
                            r.paymentErrorEvent.j(triple)
                                }
                    }
                result}
        }
    }

    /**
     * Cases 0 and 28 fall through to the else entries. Case 0 is reported as
     * PINOTPValidationViewModel.parseVerifyOTPLogin.
     */
    companion object {
        // Owner, name and JVM signature reported by this callable reference for each dispatch case.
        private fun ownerOf(dispatchCase: Int): Class<*> = when (dispatchCase) {
            1 -> PINOTPValidationViewModel::class.java
            2, 3, 4 -> SetResetAppPinViewModel::class.java
            5, 6 -> SplashViewModel::class.java
            7, 8, 9 -> ManageAccountFragmentViewModel::class.java
            10 -> ActionMapper::class.java
            11 -> PaymentViewModel::class.java
            in 12..23 -> PinViewModel::class.java
            24, 25 -> MerchantDetailsViewModel::class.java
            26, 27 -> j1.u_2::class.java
            29 -> PaymentViewModel2::class.java
            else -> PINOTPValidationViewModel::class.java
        }

        private fun nameOf(dispatchCase: Int): String = when (dispatchCase) {
            1 -> "onVerifyOTPResponse"
            // Cases 2 and 5 share a name and signature but have different owners. Only ownerOf
            // tells them apart.
            2 -> "parseAccountStatusData"
            3 -> "parseAppConfigData"
            4 -> "parseSetResetAppPinResponse"
            5 -> "parseAccountStatusData"
            6 -> "parseLaunchConfigData"
            7 -> "parseAddAccountData"
            8 -> "parseAccountCardResponse"
            9 -> "onWalletCreationResponse"
            10 -> "mapAction"
            11 -> "parseUpdateNickname"
            12 -> "parseFetchKinDetailResponse"
            13 -> "parseAMBalance"
            14 -> "parseCheckBalance"
            15 -> "parseTransaction"
            16 -> "parseMultiTransaction"
            17 -> "parsePinVerificationResponse"
            18 -> "parseRepayLoanResponse"
            19 -> "parseSecurityQuestionResponse"
            20 -> "parseSetSecurityQuestionResponse"
            21 -> "parseUpdateKinDetailResponse"
            22 -> "parseVcnCardDetails"
            23 -> "parseVCNCreateData"
            24 -> "parseMerchantDetailsResponse"
            25 -> "parseMerchantListResponse"
            26 -> "registerOnEndApplyChangesListener"
            27 -> "onMoveFocusInChildren"
            29 -> "parsePGData"
            else -> "parseVerifyOTPLogin"
        }

        private fun signatureOf(dispatchCase: Int): String = when (dispatchCase) {
            1 -> "onVerifyOTPResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            2, 5 -> "parseAccountStatusData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/datalayer/network/model/response/login/remote/AccountStatusResponse;"
            3 -> "parseAppConfigData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            6 -> "parseLaunchConfigData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            9 -> "onWalletCreationResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)V"
            10 -> "mapAction(Lkotlin/Pair;)Lkotlin/Pair;"
            26 -> "registerOnEndApplyChangesListener(Lkotlin/jvm/functions/Function0;)V"
            27 -> "onMoveFocusInChildren-3ESFkO8(I)Z"
            // These handlers take a ResultState and return one, so their signature is built from
            // nameOf. A name change there changes the signature too.
            4, 7, 8, in 11..25, 29 ->
                nameOf(dispatchCase) + "(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            else -> "parseVerifyOTPLogin(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
        }
    }
}
