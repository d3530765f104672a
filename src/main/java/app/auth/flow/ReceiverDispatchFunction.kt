/*
 * Turns one Kotlin callable-reference object into many response handlers. The integer case fixed
 * at construction picks a branch of invoke and also sets the owner, name and JVM signature that
 * the reference reports. Every case except 10 casts its argument to ResultState and switches on
 * Loading, Success and Error. Loading raises the receiver's loading or refresh flag. Error clears
 * that flag and shows the error's message, sometimes also firing an event. Success casts the
 * payload to the type that case expects and updates the receiver's observable fields and events,
 * preferences or analytics. The value each branch returns has the type its reported signature
 * declares.
 */
package app.auth.flow

import app.notify.BooleanUtils
import androidx.core.os.bundleOf
import android.os.Bundle
import app.action.ActionMapper
import app.auth.login.AuthRepository
import app.di2.LiveDataUtils
import app.payment.deeplink.PaymentViewModel
import app.payment.deeplink.PinViewModel
import app.payment2.PaymentViewModel as PaymentViewModel2
import app.resources4.HomeViewModel
import app.session.LoginPreferences
import app.sort.SortComparator
import app.util.FieldUtils
import app.validation.TextChecks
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
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * A bound reference with arity 1. The receiver given to the constructor is what each branch later
 * reads back through receiver and casts to a view model type. If the receiver does not match the
 * type the chosen case expects, the cast fails with ClassCastException when invoke runs, not when
 * the object is built.
 */
class ReceiverDispatchFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Chosen once in the constructor and never changed. invoke uses it to pick its branch, and the
     * companion functions use it to pick the reported metadata. Values 0 to 25 have their own
     * branches, and every other value takes the final else branch.
     */
    val dispatchCase: Int

    /**
     * The superclass arguments are the arity, the bound receiver, then the owner, name and
     * signature derived from the case, and flags 0. They are computed by companion functions
     * before dispatchCase is stored, so those functions take the case as a parameter rather than
     * reading the field.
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
     * Each branch reads the bound receiver and casts it to one fixed type. A wrong argument type,
     * or a Success payload of the wrong class, throws at the cast. Cases 0, 1, 3 and 6 return
     * Boolean. Cases 2 and 5 return the AccountStatusResponse or null. Case 9 returns Unit, case
     * 10 returns the Pair it was given, and the remaining cases return the ResultState they
     * received.
     */
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 25 have their own branches. Any other value, including 29, reaches the final
        // else and is handled as a PaymentViewModel2 payment result.
        return when (dispatchCase) {
            0 -> {
                val result = p1 as ResultState<*>
                val r = receiver as PINOTPValidationViewModel
                // The OTP channel is read on each use, not copied. Any value other than "SMS",
                // including null, selects the email analytics prefix. For example, "SMS" leads to
                // the event "onboarding_msisdn_otp_success" and "EMAIL" leads to
                // "onboarding_email_otp_success".
                val otpChannel = r.otpModeInput
                    when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val success = result.data as VerifyOTPResponse

                            val response = success.message
                            // The server message is shown as a toast before any routing decision,
                            // and only when it is non-null.
                            response?.let { r.postToast(response) }

                            // The whole routing block runs only when isNewUser is non-null. A null
                            // isNewUser skips it and logs the "_failed" event for the current
                            // channel, yet the branch still returns true.
                            success.isNewUser?.let {
                                r.cancelTimerAndReset()
                                val otpType = if (otpChannel.get() == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
                                AnalyticsUtils.logEvent("${otpType}_success")

                                // The checks are taken in order and the first match wins. A
                                // user-creation error beats a compliance flag, which beats
                                // new-user setup. Only the else arm handles an existing user,
                                // because isNewUser is known to be non-null here.
                                when {
                                    success.userCreationError == true -> {
                                        r.completionEvent.setValue(null)
                                    }
                                    success.dowJonesComplains == true -> {
                                        AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                                        r.ctaEvent.postValue(success.ctas)
                                    }

                                    success.isNewUser == true -> {
                                        // A new user is marked logged in and new, and the
                                        // registration number, wallet token, client device id and
                                        // flags are stored before the wallet-creation bundle is
                                        // saved. The registered-number key is written through both
                                        // setString and putString.
                                        PrefUtils.saveBoolean("preference_is_user_logged_in", true, true)
                                        PrefUtils.setBoolean("is_new_user", true)
                                        PrefUtils.setString("airtelappregisterednumber", success.siNumber)
                                        PrefUtils.setString("smartcash_wallet_token", success.walletToken)
                                        PrefUtils.putBoolean("preference_is_new_user", BooleanUtils.isTrue(success.isAirtelUser))
                                        PrefUtils.setString("deviceclientid", success.clientDeviceId)
                                        PrefUtils.putString("airtelappregisterednumber", success.siNumber)
                                        r.saveWalletCreationBundle(success)
                                    }

                                    else -> {
                                        // The response is persisted for every existing user before
                                        // the wallet is inspected. If wallet is null, no
                                        // navigation or screen event follows, but completionEvent
                                        // still fires afterwards.
                                        LoginPreferences.saveVerifyOtpResponse(success)

                                        success.wallet?.let { wallet ->

                                            when {
                                                // Only an explicit true or false matches these
                                                // conditions, so null flags fall through to later
                                                // arms. Example: isAkycFlow null, isBvnNinValidated
                                                // null, userBarred null, isMPINSet true, isMPINReset
                                                // null and isSecurityQuestionSet false reach the arm
                                                // at 134, which posts "set_security_question".
                                                success.isAkycFlow == true -> {
                                                    r.navigate(
                                                        "SCBvnNinValidationFragment",
                                                        bundleOf(Pair("isAkycFlow", success.isAkycFlow))
                                                    )
                                                }
                                                // When BVN/NIN is not validated, the PIN state
                                                // decides the route. A missing or reset PIN saves
                                                // the wallet-creation bundle, and otherwise the lock
                                                // screen flag is set and the lock screen opens. Both
                                                // arms come before the barred check.
                                                success.isBvnNinValidated == false &&
                                                        (wallet.isMPINSet == false || wallet.isMPINReset == true) -> {
                                                    r.saveWalletCreationBundle(success)
                                                }
                                                success.isBvnNinValidated == false -> {
                                                    PrefUtils.putBoolean("preference_lock_screen_show", true)
                                                    r.navigate("LockScreenFragmentNew")
                                                }
                                                wallet.userBarred == true -> {
                                                    r.blockedEvent.setValue(null)
                                                }
                                                // A PIN counts as usable unless it is explicitly
                                                // unset or explicitly reset. A null isMPINSet with a
                                                // false isMPINReset passes. Anything that fails this
                                                // test reaches the else arm and opens "set_pin" with
                                                // an empty Bundle.
                                                wallet.isMPINSet != false && wallet.isMPINReset != true -> {
                                                    if (wallet.isSecurityQuestionSet == false) {
                                                        r.postScreenPair("set_security_question", null)
                                                    } else {
                                                        PrefUtils.putBoolean("preference_lock_screen_show", true)
                                                        r.navigate("LockScreenFragmentNew")
                                                    }
                                                }
                                                else -> {
                                                    r.postScreenPair("set_pin", Bundle(0))
                                                }
                                            }
                                        }
                                    }
                                }
                                // This runs after whichever routing arm was taken, including the
                                // user-creation-error arm, which has already fired the same event.
                                r.completionEvent.setValue(null)

                            } ?: AnalyticsUtils.logEvent("${if (otpChannel.get() == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"}_failed")

                            // Success returns true whether or not routing happened. Loading and
                            // Error return false.
                            true
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true)
                            false
                        }

                        is ResultState.Error -> {
                            // The error is logged with its code and message as event parameters,
                            // then the loading flag is cleared and the message is shown as a
                            // toast.
                            val otpType = if (otpChannel.get() == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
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
                            // The success analytics event is logged for every Success before the
                            // response status is checked. A rejected OTP is therefore logged as
                            // success here and then passed to handleOtpError.
                            val otpType = if (r.otpModeInput.get() == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
                            AnalyticsUtils.logEvent("${otpType}_success")
                            val success = result.data as VerifyCommonOTPResponse

                            // Both a true status and a token accepted by TextChecks.hasText are
                            // needed. Anything else goes to handleOtpError with the response
                            // message.
                            if (success.status == true && TextChecks.hasText(success.token)) {

                                // The timer is stopped and accountSet and otpId are stored before
                                // the token is posted, so observers of completionEvent can read
                                // the new values. The branch returns true only on this path.
                                r.cancelTimerAndReset()
                                r.accountSet = success.accountSet
                                r.otpId = success.ott
                                r.completionEvent.postValue(success.token ?: "")

                                true
                            } else {
                                r.handleOtpError(success.message)
                                false
                            }
                        }

                        is ResultState.Loading -> {
                            // Unlike most cases, Loading here also calls postRefresh before
                            // raising the loading flag.
                            r.postRefresh()
                            r.setLoading(true)
                            false
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            val otpType = if (r.otpModeInput.get() == "SMS") "onboarding_msisdn_otp" else "onboarding_email_otp"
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
                // The returned AccountStatusResponse lets the caller act on the same data this
                // branch inspected. Loading and Error return null.
                val r = receiver as SetResetAppPinViewModel
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as AccountStatusResponse
                            // The priority is barred, then PIN not set, then security question not
                            // set, then config load. Only explicit true or false values trigger
                            // these branches, so nulls fall through to AuthRepository.
                            if (data.userBarred == true) {
                                r.postToast(r.getBlockedMessage())
                            } else if (data.isMPINSet == false) {
                                r.postScreenPair("set_pin", null)
                            } else if (data.isSecurityQuestionSet == false) {
                                r.postScreenPair("set_security_question", null)
                            } else {
                                // The final arm passes the receiver's countryCodeState and the
                                // stored country code to AuthRepository.fetchAppConfig. It reaches
                                // this arm only when no flag asked for a block, a PIN or a
                                // security question.
                                val countryCode = PrefUtils.getCountryCode()
                                AuthRepository.fetchAppConfig(r.countryCodeState, countryCode)
                            }
                            data
                        }
                        is ResultState.Loading -> {
                            r.setLoading(true)
                            null
                        }
                        is ResultState.Error -> {
                            r.setLoading(false)
                            // retryState is set before the message is shown, so the retry option
                            // is available while the error is displayed.
                            r.retryState.set(true)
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
                            // A null payload is replaced by a default AppConfigResponse, so
                            // observers never get null. splashEvent fires only after the config
                            // has been posted.
                            r.appConfigLiveData.postValue(result.data as AppConfigResponse? ?: AppConfigResponse())
                            r.splashEvent.setValue(null)
                            true
                        }
                        is ResultState.Loading -> {
                            r.setLoading(true)
                            false
                        }
                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.postToast(result.error.errorMessage)
                            r.retryState.set(true)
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
                            // Only an explicit false counts as failure. The message is shown, or
                            // the default message text if it is null. A true or null status sends
                            // the message to errorEvent. For example, status null with message
                            // "Done" posts "Done" to errorEvent.
                            if (data.status == false) {
                                r.postToast(data.message ?: r.getDefaultMessage().get().toString())
                            } else
                             r.errorEvent.postValue(data.message)
                            result
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); result
                        }

                        is ResultState.Error -> {
                            // When LiveDataUtils.hasErrorCode matches "6", showNoConnectionError
                            // replaces the toast. The loading flag is cleared on both paths.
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
                            // This branch only clears the loading flag and returns the payload.
                            // The cast is to a non-null type, so a Success with null data throws
                            // here.
                            result.data as AccountStatusResponse
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true); null
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            r.retryState.set(true)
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
                            // The country list is reordered in place on the response object before
                            // it is posted, using SortComparator(10). A null list stays null.
                            data.countries = data.countries?.sortedWith(SortComparator(10))
                            r.launchConfigEvent.postValue(data)
                            true
                        }

                        is ResultState.Loading -> {
                            r.setLoading(true)
                            false
                        }

                        is ResultState.Error -> {
                            // Three outcomes are possible. A "6" error code always gets the retry
                            // flag and a message and returns false. Otherwise, while isVerifying
                            // is set, errorFallbackEvent fires and the branch returns true. All
                            // other errors get the retry flag and return false.
                            if (LiveDataUtils.hasErrorCode(result, "6")) {
                                r.setLoading(false)
                                r.retryState.set(true)
                                r.showErrorMessage(result.error.errorMessage)
                                false
                            } else if (r.isVerifying) {
                                r.setLoading(false)
                                r.errorFallbackEvent.setValue(null)
                                true
                            } else {
                                r.setLoading(false)
                                r.retryState.set(true)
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
                            // Only an explicit false is a failure, which is logged with the
                            // message and shown as a toast. A true or null status counts as
                            // success.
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
                                // An empty or null server message falls back to the text that
                                // HomeViewModel.resolveText produces from the receiver's
                                // successMessage(). The field is set before eventChannel fires, so
                                // listeners see the final text.
                                r.successMessage.set(
                                    if (data.message.isNullOrEmpty()) HomeViewModel.resolveText(r.successMessage()) else data.message
                                        ?: "")
                                r.eventChannel.setValue(null)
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
                            // Only a non-null account list replaces the items. showAddAccount is
                            // appended on every Success, after whatever the list then holds.
                            r.items.apply {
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
                            // Only an explicit true opens "wallet_upgrade_t2" with an empty
                            // Bundle. For false or null, the toast uses the server message, then
                            // the receiver's default error message, then the fixed numeric
                            // fallback.
                            if (data.status == true) {
                                r.postScreenPair("wallet_upgrade_t2", Bundle(0))
                            } else {
                                r.postToast(data.message ?: r.defaultErrorMessage().get() ?: 2132019226)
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
                // This case returns Unit no matter which state arrived, which matches the void
                // signature reported for case 9.
                Unit
            }
            10 ->
            {
                // The Pair is returned unchanged. The cast only checks the argument type and
                // throws if it is not a Pair.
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
                            // Only an explicit true is treated as saved. A false or null status
                            // posts a DialogData to errorEvent and shows a toast with the same
                            // fallback chain as case 9.
                            if (data.status == true) {
                                AnalyticsUtils.logEvent("paybill_screen_transaction_successful_favouritemarked")
                                r.placeholderIcon.set(2131231094)
                                val isFavourite = r.isMarkedFavourite == true
                                // The label depends on both the receiver's isMarkedFavourite flag
                                // and the stored favourite-flow switch. If either is off, the
                                // combined reminder-and-favourite text is shown instead.
                                if (isFavourite && PrefUtils.isFavouriteFlowEnabled()) {
                                    r.favouriteStatusValue.set(r.favouriteLabel.value.get())
                                } else {
                                    r.favouriteStatusValue.set(r.addedReminderAndFavouriteText.value.get())
                                }
                                r.isReminderSet.set(false)
                                r.dialogEvent.setValue(null)
                            } else {
                                r.errorEvent.postValue(app.payment.deeplink.DialogData(message = data.message ?: ""))
                                r.postToast(data.message ?: r.defaultErrorMessage().get() ?: 2132019229)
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
                            // A barred failure only fires blockedEvent. Any other explicit false
                            // clears the input, signals a retry through pinEventOne and busy, and
                            // shows the message if one exists.
                            if (data.status == false && data.userBarred == true) {
                                r.blockedEvent.setValue(null)
                            } else if (data.status == false) {
                                FieldUtils.clearText(r.inputText)
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.set(true)
                            } else {
                                // A true or null status posts the payload, or a default
                                // FetchAlleRixResponse if the payload is null.
                                r.alleRixLiveData.postValue(result.data as FetchAlleRixResponse? ?: FetchAlleRixResponse())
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
                            r.amBalanceState.set(data)
                            r.balanceFormatted.set(AppUtils.formatAmount(data.balance?.toDouble()))
                            // In the "ADD_MONEY" flow, the sufficiency, barred and loaded fields
                            // are not updated from this response. pinEventOne is then computed
                            // from whatever those fields already held.
                            val isAddMoneyFlow = r.paymentDataState.get()?.flowType == "ADD_MONEY"

                            if (!isAddMoneyFlow) {
                                r.sufficientBalanceState.set(data.havingSufficientBalance)
                                r.userBarredState.set(data.isUserBarred)
                                r.balanceLoaded.set(true)
                            }
                            // The result is true only when sufficiency is exactly true and barred
                            // is exactly false. For example, sufficient true with barred null
                            // posts false.
                            r.pinEventOne.postValue(
                                r.sufficientBalanceState.get() == true &&
                                        r.userBarredState.get() == false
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
                            r.balanceError.setValue(null)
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
                            r.checkBalanceLiveData.postValue(result.data as BalanceDto? ?: BalanceDto())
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
                            // The entered input is cleared on every Success, before the outcome is
                            // known.
                            FieldUtils.clearText(r.inputText)
                            val data = result.data as SuccessDto
                            // The branches are checked in order. Blocked comes first. A false
                            // status whose isIncorrectPIN is anything but true, including null,
                            // goes to transactionEvent. An incorrect PIN asks for a retry. A true
                            // or null status posts a Bundle with the parcelable result and the
                            // payment's subCategory.
                            if (data.status == false && data.isUserBlocked == true) {
                                r.blockedEvent.setValue(null)
                            } else if (data.status == false && data.isIncorrectPIN != true) {
                                r.transactionEvent.setValue(data.message)
                            } else if (data.status == false && data.isIncorrectPIN == true) {
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.set(true)
                            } else {
                                val bundle = Bundle().apply {
                                    putParcelable("INTENT_SUCCESS", data)
                                    putString("INTENT_SUB_FLOW_TYPE", r.paymentDataState.get()?.subCategory)
                                }

                                r.bundleEvent.postValue(bundle)
                            }
                            // handleResult runs after every Success outcome, with the response's
                            // own status code, message and status.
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
                            // failureEvent fires first. handleResult then gets the error's code
                            // and message with an explicit false status.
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
                            // There is no separate failure arm. A false status that is neither
                            // blocked nor an incorrect PIN reaches the else and is bundled like a
                            // success under "INTENT_TRANSACTION_DETAILS".
                            if (data.status == false && data.isUserBlocked == true) {
                                r.blockedEvent.setValue(null)
                            } else if (data.status == false && data.isIncorrectPIN == true) {
                                FieldUtils.clearText(r.inputText)
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.set(true)
                            } else {
                                val bundle = Bundle().apply {
                                    putParcelable("INTENT_TRANSACTION_DETAILS", data)
                                    putString("INTENT_SUB_FLOW_TYPE", r.paymentDataState.get()?.subCategory)
                                }
                                r.bundleEvent.postValue(bundle)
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
                val inputText = r.inputText
                // Each outcome posts a Triple of success flag, text and the current input text. A
                // null input is sent as "".
                val pinString = r.pinFlowLiveData
                when (result) {
                        is ResultState.Success<*> -> {
                            r.setLoading(false)
                            val data = result.data as SetMPinDto
                            // SetMPinDto's flags are used directly as conditions. On success in
                            // the VIEW_PROFILE_DETAIL flow, the text is pinFlowText or "", and in
                            // any other flow it is the server message.
                            if (data.status) {
                                if (r.verifyPinFlowType == VerifyPinFlowType.VIEW_PROFILE_DETAIL) {
                                    pinString.postValue(Triple(true, r.pinFlowText ?: "", inputText.get() ?: ""))
                                }
                                else
                                    pinString.postValue(Triple(true, data.message, inputText.get() ?: ""))
                            } else if (data.isUserBlocked) {
                                r.blockedEvent.setValue(null)
                            } else if (data.isIncorrectPIN) {
                                // An incorrect PIN clears the input and asks for a retry without
                                // posting a Triple. A blocked user only fires blockedEvent.
                                FieldUtils.clearText(inputText)
                                r.pinEventOne.setValue(true)
                                data.message?.let { r.postMessage(it) }
                                r.busy.set(true)
                            } else
                                pinString.postValue(Triple(false, data.message, inputText.get() ?: ""))
                            result
                        }

                        is ResultState.Loading -> {
                            r.postRefresh()
                            r.setLoading(true)
                            result
                        }

                        is ResultState.Error -> {
                            r.setLoading(false)
                            // An Error posts a false Triple with the error message, so
                            // pinFlowLiveData observers see both failure paths.
                            pinString.postValue(Triple(false, result.error.errorMessage, inputText.get() ?: ""))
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
                        // Blocked, then incorrect PIN, are checked explicitly. Any other status,
                        // including false, posts the payload to pinResultEvent, or a default
                        // SuccessDto if the payload is null.
                        if (data.status == false && data.isUserBlocked == true) {
                            r.blockedEvent.setValue(null)
                        } else if (data.status == false && data.isIncorrectPIN == true) {
                            FieldUtils.clearText(r.inputText)
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.set(true)
                        } else r.pinResultEvent.postValue(result.data as SuccessDto? ?: SuccessDto())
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
                // The ResultState is returned after the when for every state, so every branch
                // shares one return value.
                result
            }
            19 ->{
                val result= p1 as ResultState<*>
                val r=receiver as PinViewModel
                val inputText = r.inputText
                when (result) {
                    is ResultState.Success<*> -> {
                        r.setLoading(false)
                        // The input is cleared on every Success and on every Error, so the user
                        // retypes after any reply.
                        FieldUtils.clearText(inputText)
                        val data = result.data as UserSecurityQuestion
                        // A barred failure fires blockedEvent. Any other explicit false asks for a
                        // retry. A true or null status posts the question payload, or a default
                        // UserSecurityQuestion if the payload is null.
                        if (data.status == false && data.userBarred == true) {
                            r.blockedEvent.setValue(null)
                        } else if (data.status == false) {
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.set(true)
                        } else r.userSecurityQuestionLiveData.postValue(result.data as UserSecurityQuestion? ?: UserSecurityQuestion())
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
                            r.blockedEvent.setValue(null)
                        } else if (data.status == false && data.isPinValid == false) {
                            FieldUtils.clearText(r.inputText)
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.set(true)
                        } else
                            r.pinGenericLiveData.postValue(result.data as PINGenericData? ?: PINGenericData())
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
                        // Same handling as case 19, but the outcome goes to updateKinLiveData. The
                        // input is cleared both on Success and on Error.
                        FieldUtils.clearText(inputText)
                        val data = result.data as UpdateAlleRixResponse
                        if (data.status == false && data.userBarred == true) {
                            r.blockedEvent.setValue(null)
                        } else if (data.status == false) {
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.set(true)
                        } else r.updateKinLiveData.postValue(result.data as UpdateAlleRixResponse? ?: UpdateAlleRixResponse())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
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
                            r.blockedEvent.setValue(null)
                        } else if (data.status == false && data.isIncorrectPIN == true) {
                            FieldUtils.clearText(r.inputText)
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.set(true)
                        } else r.vcnCardDetailsLiveData.postValue(result.data as VCNCardDetails? ?: VCNCardDetails())
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        // Errors here go to cardDetailsErrorEvent rather than a message, and that
                        // event fires before the loading flag is cleared.
                        r.cardDetailsErrorEvent.postValue(result.error.errorMessage)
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
                        // status is used directly as a Boolean. When it is false, blocked and
                        // incorrect-PIN are checked without repeating the status test. The last
                        // arm shows the message, then the default error message, then "".
                        if (data.status) {
                            r.cardUrlEvent.postValue(data.cardURL)
                        } else if (data.isUserBlocked == true) {
                            r.blockedEvent.setValue(null)
                        } else if (data.isIncorrectPIN == true) {
                            r.pinEventOne.setValue(true)
                            data.message?.let { r.postMessage(it) }
                            r.busy.set(true)
                            // On this path the input is cleared after the retry signals, whereas
                            // cases 12 and 16 clear it first.
                            FieldUtils.clearText(r.inputText)
                        } else
                            r.postToast(data.message ?: r.defaultErrorMessage().get() ?: "")
                    }

                    is ResultState.Loading -> {
                        r.postRefresh()
                        r.setLoading(true)
                    }

                    is ResultState.Error -> {
                        // An Error is reported twice: once through cardUrlErrorEvent and once as a
                        // toast.
                        r.cardUrlErrorEvent.postValue(result.error.errorMessage)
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
                                // The merchant is stored before isVerifying is cleared and the
                                // refresh is posted. The non-null cast throws if the Success
                                // carries no data.
                                r.selectedMerchant.set(result.data as Merchant)
                                r.isVerifying.set(false)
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
                            // merchants is replaced only when the list is non-null. pendingActions
                            // is appended to and never cleared here, so it grows with each
                            // non-null list.
                            r.merchants.clear()
                            r.merchants.addAll(it)
                            r.pendingActions.addAll(it)
                        }
                    }

                    is ResultState.Loading -> r.setLoading(true)

                    is ResultState.Error -> {
                        r.setLoading(false)
                        // A "6" error code goes to showNoConnectionError. Any other error shows
                        // the fixed numeric message through showErrorMessage instead of the server
                        // text.
                        if (LiveDataUtils.hasErrorCode(result, "6")) {
                            r.showNoConnectionError()
                        } else {
                            r.showErrorMessage(2132019229)
                        }
                    }
                }
                result
            }
            // Cases 26 to 28 were Compose UI's own handlers (the view's end-of-apply listener
            // registration, moving focus into child views, and text-field key input); the library
            // installs those itself.
            else ->{val result=p1 as ResultState<*>
                // This branch uses setRefreshing instead of setLoading, and passes the whole
                // ResultState to handleResult rather than its payload.
                val r = receiver as PaymentViewModel2

                when (result) {
                        is ResultState.Success<*> -> {
                            r.setRefreshing(false)
                            r.handleResult(result)
                             }

                        is ResultState.Loading -> {
                           r.setRefreshing(true)
                        }

                        is ResultState.Error -> {
                            r.setRefreshing(false)
                            r.postToast(result.error.errorMessage)
                            r.showError(result.error.errorMessage, result.error.errorCode)
                            // errorEvent gets a Triple of the error message, the receiver's
                            // current errorTitle and false. It fires after the toast and showError
                            // have run.
                            val triple = Triple(result.error.errorMessage, r.errorTitle.get(), false)
                            r.errorEvent.setValue(triple)
                                }
                    }
                result}
        }
    }

    /**
     * Case 0 falls through to the else entries. It is reported as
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
            // The owner chosen for each case matches the receiver type cast in invoke for cases 1
            // to 25 and 29. The final else covers 0 and any other value.
            29 -> PaymentViewModel2::class.java
            else -> PINOTPValidationViewModel::class.java
        }

        /**
         * The names for cases 2 and 5 are the same, but ownerOf gives them different owner
         * classes, so the owner is what tells them apart.
         */
        private fun nameOf(dispatchCase: Int): String = when (dispatchCase) {
            1 -> "onVerifyOTPResponse"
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
            29 -> "parsePGData"
            else -> "parseVerifyOTPLogin"
        }

        /**
         * These are JVM method descriptors that take one ResultState. A return of Z means boolean,
         * V means void, and an L type means an object, matching the return types of the invoke
         * branches.
         */
        private fun signatureOf(dispatchCase: Int): String = when (dispatchCase) {
            1 -> "onVerifyOTPResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            2, 5 -> "parseAccountStatusData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/datalayer/network/model/response/login/remote/AccountStatusResponse;"
            3 -> "parseAppConfigData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            6 -> "parseLaunchConfigData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            9 -> "onWalletCreationResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)V"
            10 -> "mapAction(Lkotlin/Pair;)Lkotlin/Pair;"
            // For these cases the name is joined to a descriptor that takes and returns
            // ResultState. For example, case 13 gives parseAMBalance followed by that descriptor.
            4, 7, 8, in 11..25, 29 ->
                nameOf(dispatchCase) + "(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            else -> "parseVerifyOTPLogin(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
        }
    }
}
