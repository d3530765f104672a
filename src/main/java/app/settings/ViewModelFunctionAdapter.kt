/*
 * Turns each ResultState emitted by a network call into updates on one view model, acting as a
 * one-argument function bound to that view model. The integer kind picks the branch: invoke
 * switches on it, casts the argument to ResultState (or, for kind 9, to OnFieldChanged) and casts
 * the bound receiver to the view model that branch expects. The companion tables derive the owner
 * class, handler name and JVM signature for each kind, and the second constructor hands them to
 * FunctionReferenceImpl. Branches set loading and error state, copy response data into observable
 * fields and fire navigation or one-shot events, returning the state, a Boolean, Unit or null.
 */
package app.settings

import androidx.core.os.bundleOf
import android.os.Bundle
import android.util.Log
import api2.PaymentGatewayRepository
import app.auth.flow.CountryCodeViewModel
import app.auth.flow.LoginViewModel
import app.di2.LiveDataUtils
import app.notify.BooleanUtils
import app.wellanor.OtpCountDownTimer
import app.session.LoginPreferences
import app.transactionhistory2.TransactionDaysViewModel
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory2.TransactionHistoryViewModel2
import app.transactionhistory2.TransactionListViewModel
import app.resources4.HomeViewModel
import app.validation.TextChecks
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.dto.SetMPinDto
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.PGDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.TransactionChargesResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.EnquiryForgotPinUser
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.ForgotUsernameResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.GenerateSessionTokenModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.NinBvnValidationResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPForgotResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPNewResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabConfig
import app.onboarding.verifyuser.OnFieldChanged
import app.onboarding.verifyuser.VerifyUserDetailsAction
import app.onboarding.verifyuser.VerifyUserDetailsState
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.AccountList
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionType
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel
import com.zalmevex.africa.selfcare.presentation.image_upload.enums.CameraCaptureType
import com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgetUsernamePasswordViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPinNinBvnValidationViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ManualOTPVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extends FunctionReferenceImpl so an instance behaves like a bound Kotlin function reference of
 * arity 1: the view model passed to a constructor becomes receiver, and calling the instance as a
 * function runs invoke. One class serves every handler, so a new handler needs a new kind, a
 * branch in invoke, and entries in ownerOf, nameOf and signatureOf that agree with that branch's
 * return type.
 */
class ViewModelFunctionAdapter : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Branch selector for invoke, fixed at construction. Only the VerifyUserDetailsViewModel
     * constructor sets 9; every other value comes through the (receiver, kind) constructor. Values
     * 0 to 28 reach the branch of that number, and any other value, 29 or negative, reaches the
     * final else branch, which treats the receiver as PINOTPValidationViewModel.
     */
    @JvmField
    val kind: Int

    /**
     * Passes owner, name and signature explicitly instead of reading the companion tables, which
     * have no entry for 9 and would return the TransferOtherAccViewModel fallbacks. Arity is 1 and
     * the flags argument is 0.
     */
    constructor(model: VerifyUserDetailsViewModel) : super(
        1,
        model,
        VerifyUserDetailsViewModel::class.java,
        "onAction",
        "onAction(Lcom/zalmevex/africa/selfcare/feature/onboardingUserJourney/ui/verify_user_details/VerifyUserDetailsAction;)V",
        0
    ) {
        // Calling the instance then runs the kind 9 branch, which edits uiState directly; the code
        // shown never calls onAction itself.
        kind = 9
    }

    /**
     * The three table lookups all take the same kind, so owner, name and signature stay
     * consistent. Kind 0 and any kind missing from a table get that table's else entry; for
     * example, kind 0 yields TransferOtherAccViewModel and parseExpenseCategoryResponse. The
     * receiver must be an instance of the class that invoke casts to for this kind.
     */
    constructor(receiver: Any?, kind: Int) :
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Runs on every call of this function object. Each branch casts p1 and receiver without
     * checks, so a mismatch between kind, argument type and receiver type throws
     * ClassCastException at the first cast. The return value follows signatureOf: the ResultState
     * itself, a Boolean outcome, Unit, or null for states the branch treats as carrying no data.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0: on Success, clears any API error and publishes the raw response data to
            // expenseCategories. Loading and Error change nothing, and the state is returned
            // unchanged in every case.
            0 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransferOtherAccViewModel
                if (state is ResultState.Success) {
                    receiver.updateApiError(null, null)
                    receiver.expenseCategories.setValue(state.data)
                }
                return state
            }
            // Kind 1 checks an entered number through ValidateNuban. Success has three outcomes.
            // Status true stores the result and its name and clears numberError. Otherwise, a
            // message with text shows the error view, puts the message in errorText and empties
            // the entered number and the account name. In the remaining case, numberError gets the
            // message, or the fixed fallback value when message is null.
            1 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransferOtherAccViewModel
                val errorText = receiver.errorText
                val accountName = receiver.accountName
                if (state is ResultState.Success) {
                    // These flags are set before the response is examined, so they record that the
                    // call returned, not whether the number was accepted.
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = false
                    receiver.updateApiError(null, null)
                    val data = state.data as ValidateNuban
                    val numberError = receiver.numberError
                    // Comparing with true means a null status is not treated as valid and falls
                    // through to the message checks.
                    if (data.status == true) {
                        numberError.set(null)
                        receiver.validatedNuban.set(data)
                        accountName.set(data.name)
                    } else if (TextChecks.hasText(data.message)) {
                        receiver.showErrorView.set(true)
                        errorText.set(data.message)
                        receiver.enteredAccNo.set("")
                        accountName.set("")
                    } else {
                        numberError.set(data.message ?: 2132017872)
                        accountName.set("")
                    }
                } else if (state is ResultState.Error) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = true
                    accountName.set("")
                    receiver.isNubanNoValid.set(false)
                    errorText.set(state.error.errorMessage)
                    receiver.updateApiError(state.error.errorMessage, state.error.errorCode)
                }
                return state
            }
            // Kind 2 handles the transaction charges response and chains a payment gateway details
            // request. Only a Success whose transactionCharges is non-null triggers the second
            // call. A Success with null charges just marks the call complete, and an Error marks
            // it failed while clearing the error fields.
            2 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransferOwnAccViewModel
                var amount: String? = null
                if (state is ResultState.Success) {
                    receiver.isApiCompleted = true
                    receiver.updateApiError(null, null)
                    if ((state.data as TransactionChargesResponse).transactionCharges != null) {
                        receiver.transactionCharges = state.data as TransactionChargesResponse
                        // Reset because a second request starts below. From here the flags track
                        // the gateway call, whose responses carry PGDetailsResponse, the type that
                        // kind 3 reads.
                        receiver.isApiCompleted = false
                        receiver.isApiFailed = false
                        receiver.resetErrors()
                        receiver.setLoading(true)
                        val pgDetailsLiveData = receiver.pgDetailsLiveData
                        // The request is built from the registered number, the entered amount, the
                        // stored currency and a URL string that AppUtils.getString loads with a
                        // fixed id.
                        val msisdn = AppUtils.getRegisteredNumber()
                        val amountObservable = receiver.numberInformation?.amountObservable
                        if (amountObservable != null) {
                            amount = amountObservable.value as String?
                        }
                        // amount stays null when numberInformation or its amountObservable is
                        // null, and amount.toString() then yields the text "null".
                        val amountText = amount.toString()
                        val currency = PrefUtils.getCurrency2()
                        val url = AppUtils.getString(2132019544)
                        // Puts the loading state on the live data and creates the payment gateway service
                        val api = LiveDataUtils.createService(
                            pgDetailsLiveData,
                            ResultState.Loading(PGDetailsResponse()),
                            PaymentGatewayRepository::class.java,
                            "create(...)"
                        ) as PaymentGatewayRepository
                        // Results of getPGDetails reach pgDetailsLiveData through
                        // LiveDataUtils.enqueue, after the Loading value that createService put
                        // there.
                        LiveDataUtils.enqueue(pgDetailsLiveData, api.getPGDetails(url!!, msisdn, amountText, currency))
                    }
                } else if (state is ResultState.Error) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = true
                    receiver.updateApiError(null, null)
                }
                return state
            }
            // Kind 3: pgDetails is assigned before pgDetailsEvent fires with a null payload. The
            // event carries no data, so observers must read pgDetails from the view model, and
            // reversing the two lines would let them see the old value.
            3 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransferOwnAccViewModel
                if (state is ResultState.Success) {
                    receiver.isApiCompleted = true
                    receiver.updateApiError(null, null)
                    receiver.pgDetails = state.data as PGDetailsResponse
                    receiver.pgDetailsEvent.setValue(null)
                } else if (state is ResultState.Error) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = true
                    receiver.updateApiError(null, null)
                }
                return state
            }
            // Kind 4 replaces accountsList with the returned accounts. When exactly one account
            // comes back, it is preselected: it is stored as accountsData and its selectedItemIcon
            // is set to a fixed value. With zero or several accounts, nothing is preselected.
            4 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransferOwnAccViewModel
                if (state is ResultState.Success) {
                    receiver.isApiCompleted = true
                    receiver.updateApiError(null, null)
                    val accounts = (state.data as AccountsResponse).accounts
                    val accountList = receiver.accountsList
                    // clear followed by addAll keeps the same list object, so anything already
                    // holding accountsList sees the new contents.
                    accountList.clear()
                    accountList.addAll(accounts)
                    if (accountList.size == 1) {
                        val selected = accountList[0] as AccountsData
                        receiver.accountsData = selected
                        selected.selectedItemIcon.set(2131231343)
                    }
                } else if (state is ResultState.Error) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = true
                    receiver.updateApiError(state.error.errorMessage, state.error.errorCode)
                }
                return state
            }
            // Kind 5 checks a number for the ScToSc transfer. Every Success and every Error stops
            // loading and ends with updateContinueEnabled, so the continue state is recomputed
            // after validatedNuban and accountName change. A failed status clears validatedNuban
            // and empties the account name.
            5 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransferScToScViewModel
                val accountName = receiver.accountName
                val validatedNuban = receiver.validatedNuban
                if (state is ResultState.Success) {
                    receiver.setLoading(false)
                    val data = state.data as ValidateNuban
                    val numberError = receiver.numberError
                    if (data.status == true) {
                        numberError.set(null)
                        validatedNuban.set(data)
                        accountName.set(data.name)
                    } else {
                        // Only the exact code "-150" sends the message to statusErrorEvent; any
                        // other code, null included, puts it in numberError. Both paths fall back
                        // to defaultNumberError when message is null.
                        if (data.statusCode.equals("-150")) {
                            receiver.statusErrorEvent.setValue(data.message ?: receiver.defaultNumberError.value)
                        } else {
                            numberError.set(data.message ?: receiver.defaultNumberError.value)
                        }
                        validatedNuban.set(null)
                        accountName.set("")
                    }
                    receiver.updateContinueEnabled()
                } else if (state is ResultState.Error) {
                    receiver.setLoading(false)
                    // An Error shows the view model's default error message, not the message
                    // carried by the state.
                    receiver.showErrorMessage(receiver.defaultErrorMessage())
                    accountName.set("")
                    validatedNuban.set(null)
                    receiver.updateContinueEnabled()
                }
                return state
            }
            // Kind 6 appends one page of bank results to both bankFilter and walletFilter.
            // Suggested banks come first, under the header chosen by useAlternateTitle, then the
            // full list under allBanksHeader. Headers are inserted only when pageIndex is 0, so
            // later pages continue the same sections. For example, page 0 with 2 suggested banks
            // and 3 banks adds 1+2+1+3 = 7 items to each list.
            6 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as WalletListViewModel
                if (state is ResultState.Success) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = false
                    receiver.updateApiError(null, null)
                    val suggestedBankList = (state.data as BankListResponse).suggestedBankList
                    val allBanks = receiver.bankFilter
                    val displayedBanks = receiver.walletFilter
                    if (suggestedBankList != null && !suggestedBankList.isEmpty()) {
                        // Section headers are only added for the first page
                        if (receiver.pageIndex == 0) {
                            if (receiver.useAlternateTitle.value == true) {
                                allBanks.insertItem(receiver.secondaryHeader.value)
                                displayedBanks.insertItem(receiver.secondaryHeader.value)
                            } else {
                                displayedBanks.insertItem(receiver.primaryHeader.value)
                                allBanks.insertItem(receiver.primaryHeader.value)
                            }
                        }
                        for (data in suggestedBankList) {
                            allBanks.insertItem(data)
                            displayedBanks.insertItem(data)
                        }
                    }
                    val bankList = (state.data as BankListResponse).bankList
                    // An empty bankList marks the end of paging through isFetchingDone, while a
                    // null bankList leaves that flag unchanged. isFetchingWallets is cleared on
                    // both Success and Error.
                    if (bankList != null) {
                        if (!bankList.isEmpty()) {
                            if (receiver.pageIndex == 0) {
                                allBanks.insertItem(receiver.allBanksHeader.value)
                                displayedBanks.insertItem(receiver.allBanksHeader.value)
                            }
                            for (data in bankList) {
                                allBanks.insertItem(data)
                                displayedBanks.insertItem(data)
                            }
                        } else {
                            receiver.isFetchingDone = true
                        }
                    }
                    receiver.isFetchingWallets = false
                } else if (state is ResultState.Error) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = true
                    receiver.isFetchingWallets = false
                    receiver.updateApiError(state.error.errorMessage, state.error.errorCode)
                }
                return state
            }
            // Kind 7 shows search results. walletFilter is emptied and refilled with the returned
            // banks, each with its flag reset to false. bankFilter is left alone, so it still
            // holds what kind 6 loaded. A null or empty result leaves walletFilter empty.
            7 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as WalletListViewModel
                if (state is ResultState.Success) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = false
                    receiver.updateApiError(null, null)
                    val displayedBanks = receiver.walletFilter
                    displayedBanks.removeAll()
                    val bankList = (state.data as BankListResponse).bankList
                    if (bankList != null && !bankList.isEmpty()) {
                        for (data in bankList) {
                            data.flag.set(false)
                            displayedBanks.insertItem(data)
                        }
                    }
                } else if (state is ResultState.Error) {
                    receiver.isApiCompleted = true
                    receiver.isApiFailed = true
                    receiver.setLoading(false)
                    receiver.showErrorMessage(state.error.errorMessage)
                }
                return state
            }
            // Kind 8 handles an uploaded capture. It returns true only for a Success whose
            // ImageUploadResponse.status is not false, so a null status counts as success. The
            // capture type decides which request field receives the returned resourceId and which
            // capture flag is turned off. Loading and Error both return false.
            8 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as SCCameraViewModel
                val uploadFailedEvent = receiver.retakeEvent
                val captureType = receiver.captureType
                var parsed = true
                if (state is ResultState.Success) {
                    receiver.setLoading(false)
                    if ((state.data as ImageUploadResponse).status != false) {
                        // Only an explicit false from isCreateFlow selects walletUpdateRequest and
                        // logs success events. True or null both fill walletCreateRequest without
                        // analytics. For example, a FACE_PHOTO upload with isCreateFlow false sets
                        // faceImage on the update request and sets isFaceEnabled to false.
                        val isWalletCreation = receiver.isCreateFlow.value
                        if (isWalletCreation != null && isWalletCreation != true) {
                            val resourceId = (state.data as ImageUploadResponse).resourceId
                            // A resourceId without text leaves both requests untouched, yet the
                            // result is still true. An unknown or null capture type also stores
                            // nothing.
                            if (TextChecks.hasText(resourceId)) {
                                val request = receiver.walletUpdateRequest
                                when (captureType.value as CameraCaptureType?) {
                                    CameraCaptureType.PRIMARY_ID_FRONT -> {
                                        AnalyticsUtils.logEvent("onboarding_id_verification_success")
                                        request.primaryIdTypeResourceFront = resourceId
                                        receiver.isFrontEnabled = false
                                    }
                                    CameraCaptureType.PRIMARY_ID_BACK -> {
                                        AnalyticsUtils.logEvent("onboarding_id_verification_success")
                                        request.primaryIdTypeResourceBack = resourceId
                                        receiver.isBackEnabled = false
                                    }
                                    CameraCaptureType.ADDRESS_PROOF -> {
                                        AnalyticsUtils.logEvent("onboarding_addressdoc_upload_success")
                                        request.addressProofResource1 = resourceId
                                        receiver.isAddressEnabled = false
                                    }
                                    CameraCaptureType.FACE_PHOTO -> {
                                        AnalyticsUtils.logEvent("onboarding_face_verification_success")
                                        request.faceImage = resourceId
                                        receiver.isFaceEnabled = false
                                    }
                                    else -> {}
                                }
                            }
                        } else {
                            val resourceId = (state.data as ImageUploadResponse).resourceId
                            if (TextChecks.hasText(resourceId)) {
                                val request = receiver.walletCreateRequest
                                when (captureType.value as CameraCaptureType?) {
                                    CameraCaptureType.PRIMARY_ID_FRONT -> {
                                        request.primaryIdTypeResourceFront = resourceId
                                        receiver.isFrontEnabled = false
                                    }
                                    CameraCaptureType.PRIMARY_ID_BACK -> {
                                        request.primaryIdTypeResourceBack = resourceId
                                        receiver.isBackEnabled = false
                                    }
                                    CameraCaptureType.ADDRESS_PROOF -> {
                                        request.addressProofResource1 = resourceId
                                        receiver.isAddressEnabled = false
                                    }
                                    CameraCaptureType.FACE_PHOTO -> {
                                        request.faceImage = resourceId
                                        receiver.isFaceEnabled = false
                                    }
                                    else -> {}
                                }
                            }
                        }
                    } else {
                        // A rejected upload shows an error, fires retakeEvent with a null payload
                        // and returns false.
                        receiver.showErrorMessage(receiver)
                        uploadFailedEvent.setValue(null)
                        parsed = false
                    }
                } else {
                    if (state is ResultState.Loading) {
                        receiver.setLoading(true)
                    } else if (state is ResultState.Error) {
                        receiver.setLoading(false)
                        // The same bundle of error code and message goes to whichever failure
                        // event matches the capture type. Both ID sides share one event. An
                        // unknown or null type logs nothing but still shows the error and fires
                        // retakeEvent.
                        val bundle = bundleOf(
                            "error_code" to state.error.errorCode,
                            "error_message" to state.error.errorMessage
                        )
                        when (captureType.value as CameraCaptureType?) {
                            CameraCaptureType.PRIMARY_ID_FRONT, CameraCaptureType.PRIMARY_ID_BACK ->
                                AnalyticsUtils.logEvent("onboarding_id_verification_failed", bundle)
                            CameraCaptureType.ADDRESS_PROOF ->
                                AnalyticsUtils.logEvent("onboarding_addressdoc_upload_failed", bundle)
                            CameraCaptureType.FACE_PHOTO ->
                                AnalyticsUtils.logEvent("onboarding_face_verification_failed", bundle)
                            else -> {}
                        }
                        receiver.showErrorMessage(state.error.errorMessage)
                        uploadFailedEvent.setValue(null)
                    }
                    parsed = false
                }
                return parsed
            }
            9 -> {
                val action = p1 as OnFieldChanged
                val receiver = this.receiver as VerifyUserDetailsViewModel
                val uiState = receiver.uiState
                // Retries until the new state replaces the one it was built from
                do {
                    val current = uiState.value
                    val state = current as VerifyUserDetailsState
                    // A fresh mutable copy is taken on each attempt, so the stored map is never
                    // changed in place and a retry starts from the latest state.
                    val fields = state.missingFieldsMap.toMutableMap()
                    fields[action.fieldName] = action.fieldValue
                } while (!uiState.compareAndSet(
                        current,
                        state.copy(
                            missingFieldsMap = fields,
                            isButtonEnabled = TextChecks.hasText(fields["Address Line 1"]) &&
                                TextChecks.hasText(fields["Address Line 2"]) &&
                                TextChecks.hasText(fields["Address Line 3"]) &&
                                TextChecks.hasText(fields["City"]) &&
                                TextChecks.hasText(fields["State"]) &&
                                TextChecks.hasText(fields["LGA"])
                        )
                    )
                )
                return Unit
            }
            // Kind 10 only forwards the state to TransactionListViewModel.handleResultState and
            // returns Unit, which matches the V signature for this kind.
            10 -> {
                (this.receiver as TransactionListViewModel).handleResultState(p1 as ResultState<*>)
                return Unit
            }
            // Kind 11 returns the state only on Success, after publishing its data to
            // resultsLiveData. Loading is ignored, and Error posts the message text; both return
            // null. toString turns a null errorMessage into the text "null".
            11 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransactionDaysViewModel
                when (state) {
                    is ResultState.Loading -> {}
                    is ResultState.Success -> {
                        receiver.resultsLiveData.setValue(state.data)
                        return state
                    }
                    is ResultState.Error -> receiver.errorLiveData.setValue(state.error.errorMessage.toString())
                }
                return null
            }
            // Kind 12 loads the account list for transaction history. The first account is
            // selected, as index 0 with its msisdn, only when that msisdn is non-empty; the full
            // list then replaces accounts in either case. A null accountList changes nothing.
            // Success never touches isLoading, which only Loading and Error set.
            12 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransactionHistoryViewModel
                if (state is ResultState.Success) {
                    val accountList = (state.data as AccountList).accountList
                    if (accountList != null) {
                        val firstAccounts = accountList.take(1)
                        val msisdn = firstAccounts.firstOrNull()?.msisdn
                        if (msisdn != null && msisdn.length != 0) {
                            val selectedMsisdn = firstAccounts.firstOrNull()?.msisdn
                            if (selectedMsisdn != null) {
                                receiver.selectedAccountIndex.setValue(0)
                                receiver.selectedMsisdn.set(selectedMsisdn)
                            }
                        }
                        val accounts = receiver.accounts
                        accounts.clear()
                        accounts.addAll(accountList)
                    }
                } else {
                    val progressVisible = receiver.isLoading
                    when (state) {
                        is ResultState.Loading -> progressVisible.set(true)
                        is ResultState.Error -> {
                            progressVisible.set(false)
                            receiver.showErrorMessage(state.error.errorMessage)
                            receiver.logError(state.error.errorMessage, state.error.errorCode)
                        }
                        else -> {}
                    }
                }
                return Unit
            }
            // Kind 13 publishes the tab configuration, and exactly one tab sets isSingleTab. When
            // TransactionType.AM is null, any tab whose tag equals "all", ignoring case, is copied
            // with tabId amAllTransactions, and that list is posted. Otherwise the original list
            // is posted. A null tab list posts nothing.
            13 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransactionHistoryViewModel
                when (state) {
                    is ResultState.Success -> {
                        val tabs = (state.data as CustomTabConfig).customTabOptions
                        if (tabs != null && tabs.size == 1) {
                            receiver.isSingleTab.set(true)
                        }
                        val tabsLiveData = receiver.tabsLiveData
                        val renamedTabs = (state.data as CustomTabConfig).customTabOptions
                            ?.takeIf { TransactionType.AM == null }
                            ?.map { options ->
                                if (options.tag.equals("all", true)) options.copy(tabId = "amAllTransactions") else options
                            }
                            ?.toList()
                        if (renamedTabs != null) {
                            tabsLiveData.setValue(renamedTabs)
                            return Unit
                        }
                        val allTabs = (state.data as CustomTabConfig).customTabOptions
                        if (allTabs != null) {
                            tabsLiveData.setValue(allTabs)
                        }
                    }
                    is ResultState.Loading -> receiver.setLoading(true)
                    is ResultState.Error -> {
                        receiver.setLoading(false)
                        receiver.showErrorMessage(state.error.errorMessage)
                        receiver.logError(state.error.errorMessage, state.error.errorCode)
                    }
                }
                return Unit
            }
            // Kind 14 pushes Success data into refreshSource and returns the state whatever its
            // type.
            14 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as TransactionHistoryViewModel2
                if (state is ResultState.Success) {
                    receiver.refreshSource.setValue(state.data)
                }
                return state
            }
            // Kind 15 loads app config and returns whether the flow may continue. Success stores
            // the data, or an empty AppConfigResponse when the data is null, fires
            // configLoadedEvent and returns true. An Error with hasCachedConfig also fires the
            // event and returns true. Any other Error shows its message and the retry control and
            // returns false, and Loading returns false.
            15 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as CountryCodeViewModel
                val configLoadedEvent = receiver.configLoadedEvent
                var loaded = true
                if (state is ResultState.Success) {
                    receiver.setLoading(false)
                    receiver.appConfig.setValue(state.data ?: AppConfigResponse())
                    configLoadedEvent.setValue(null)
                } else if (state is ResultState.Loading) {
                    receiver.setLoading(true)
                    loaded = false
                } else {
                    val isError = state is ResultState.Error
                    if (isError && receiver.hasCachedConfig) {
                        receiver.setLoading(false)
                        configLoadedEvent.setValue(null)
                    } else {
                        if (state is ResultState.Error) {
                            receiver.setLoading(false)
                            receiver.showErrorMessage(state.error.errorMessage)
                            receiver.showRetry.set(true)
                        }
                        loaded = false
                    }
                }
                return loaded
            }
            // Kind 16 returns true only when SetMPinDto.status is true, after calling launchHome
            // with a fixed code. Failures are checked in order. A blocked user only fires
            // userBlockedEvent. An incorrect PIN clears the entry, fires incorrectPinEvent and
            // shows a fixed message. Any other failure clears the entry and shows the response
            // message.
            16 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as LoginViewModel
                var verified = true
                val clearPinEvent = receiver.clearPinEvent
                when (state) {
                    is ResultState.Success -> {
                        receiver.setLoading(false)
                        val response = state.data as SetMPinDto
                        if (response.status) {
                            receiver.launchHome("NGA")
                        } else {
                            if (response.isUserBlocked) {
                                receiver.userBlockedEvent.setValue(null)
                            } else if (response.isIncorrectPIN) {
                                clearPinEvent.setValue(null)
                                receiver.incorrectPinEvent.setValue(null)
                                receiver.showErrorMessage(2132018222)
                            } else {
                                clearPinEvent.setValue(null)
                                receiver.showErrorMessage(response.message)
                            }
                            verified = false
                        }
                    }
                    is ResultState.Loading -> {
                        receiver.hideKeyboard()
                        receiver.setLoading(true)
                        verified = false
                    }
                    is ResultState.Error -> {
                        receiver.setLoading(false)
                        receiver.showErrorMessage(state.error.errorMessage)
                        clearPinEvent.setValue(null)
                        verified = false
                    }
                }
                return verified
            }
            // Kind 17 handles the forgot-username response and always returns the state.
            // usernameSent records whether status was true, and a failure shows the message, or
            // the default error text, as an error. Any non-null message is then also passed to
            // showMessage, on success and failure alike.
            17 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as ForgetUsernamePasswordViewModel
                when (state) {
                    is ResultState.Success -> {
                        receiver.setLoading(false)
                        val response = state.data as ForgotUsernameResponse
                        val usernameSent = receiver.usernameSent
                        if (response.status == true) {
                            usernameSent.setValue(true)
                        } else {
                            usernameSent.setValue(false)
                            receiver.showErrorMessage(response.message ?: receiver.defaultErrorMessage().value.toString())
                        }
                        val message = response.message
                        if (message != null) {
                            receiver.showMessage(message)
                        }
                    }
                    is ResultState.Loading -> {
                        receiver.hideKeyboard()
                        receiver.setLoading(true)
                    }
                    is ResultState.Error -> {
                        receiver.setLoading(false)
                        receiver.showErrorMessage(state.error.errorMessage)
                    }
                }
                return state
            }
            // Kind 18 handles the password-reset OTP check. A status of false with statusCode
            // "-100" puts the message in errorMessage; any other failure code goes through
            // showMessage. Any status other than false, null included, sets isOtpVerified and
            // fires otpVerifiedEvent. Error only clears isOtpVerified and stops loading, with no
            // message.
            18 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as ForgotPasswordFragmentViewModel
                val otpVerified = receiver.isOtpVerified
                when (state) {
                    is ResultState.Success -> {
                        receiver.setLoading(false)
                        val response = state.data as VerifyOTPForgotResponse
                        if (response.status == false) {
                            if (response.statusCode.equals("-100")) {
                                receiver.errorMessage.set(response.message)
                            } else {
                                val message = response.message
                                if (message != null) {
                                    receiver.showMessage(message)
                                }
                            }
                        } else {
                            otpVerified.set(true)
                            receiver.otpVerifiedEvent.setValue(null)
                        }
                    }
                    is ResultState.Loading -> {
                        receiver.hideKeyboard()
                        receiver.setLoading(true)
                    }
                    is ResultState.Error -> {
                        receiver.setLoading(false)
                        otpVerified.set(false)
                    }
                }
                return state
            }
            // Kind 19 stores the enquiry result and sets up the NIN/BVN entry screen. The header
            // texts are reset from their defaults first. A user with only NIN on file gets NIN
            // labels and validationType NIN, and a user with neither gets showNoIdView. Every
            // other case, including both on file, gets BVN.
            19 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as ForgotPinNinBvnValidationViewModel
                when (state) {
                    is ResultState.Success -> {
                        receiver.setLoading(false)
                        receiver.enquiryUser.setValue(state.data)
                        val user = state.data as EnquiryForgotPinUser
                        receiver.headerTitle.set(HomeViewModel.resolveText(receiver.defaultHeaderTitle))
                        receiver.headerSubtitle.set(HomeViewModel.resolveText(receiver.defaultHeaderSubtitle))
                        if (receiver.journeyType == "UNLOCK_ACCOUNT_JOURNEY") {
                            // forgotPinTitle must be set before screenTitle is resolved from it on
                            // the next lines. In the other order, the unlock journey would show
                            // the default title.
                            receiver.forgotPinTitle.set(2132019431)
                        }
                        val screenTitle = receiver.screenTitle
                        screenTitle.set(HomeViewModel.resolveText(receiver.forgotPinTitle))
                        val hasNin = user.hasNin == true
                        val validationType = receiver.validationType
                        val inputInfo = receiver.inputInfo
                        val inputHint = receiver.inputHint
                        val inputLabel = receiver.inputLabel
                        // For example, hasNin true with hasBvn null takes the NIN path, and uses
                        // unlockNinTitle on the unlock journey. hasNin true with hasBvn true takes
                        // the BVN path and keeps the forgotPinTitle screen title set above.
                        if (hasNin && user.hasBvn != true) {
                            screenTitle.set(
                                HomeViewModel.resolveText(
                                    if (receiver.journeyType == "UNLOCK_ACCOUNT_JOURNEY") receiver.unlockNinTitle
                                    else receiver.forgotPinTitle
                                )
                            )
                            inputLabel.set(
                                HomeViewModel.resolveText(
                                    if (receiver.journeyType == "UNLOCK_ACCOUNT_JOURNEY") receiver.unlockNinLabel
                                    else receiver.ninLabel
                                )
                            )
                            inputHint.set(HomeViewModel.resolveText(receiver.ninHint))
                            inputInfo.set(HomeViewModel.resolveText(receiver.ninInfo))
                            validationType.set("NIN")
                        } else if (user.hasNin != true && user.hasBvn != true) {
                            if (user.hasNin != true && user.hasBvn != true) {
                                receiver.showNoIdView.set(true)
                            }
                        } else {
                            inputLabel.set(
                                HomeViewModel.resolveText(
                                    if (receiver.journeyType == "UNLOCK_ACCOUNT_JOURNEY") receiver.unlockBvnLabel
                                    else receiver.bvnLabel
                                )
                            )
                            inputHint.set(HomeViewModel.resolveText(receiver.bvnHint))
                            inputInfo.set(HomeViewModel.resolveText(receiver.bvnInfo))
                            validationType.set("BVN")
                        }
                    }
                    is ResultState.Loading -> receiver.setLoading(true)
                    is ResultState.Error -> receiver.setLoading(false)
                }
                return state
            }
            // Kinds 20 and 22 to 28 delegate to the private handlers below, which read
            // this.receiver with the same unchecked casts.
            20 -> return parseNinBvnValidationResponse(p1)
            // Kind 21 handles the reset password response and reads it as a
            // ForgotUsernameResponse. Status true sets passwordReset; anything else shows the
            // message or the default error text. An Error whose code is "6" under
            // LiveDataUtils.hasErrorCode calls onSessionExpired instead of showing the message,
            // and loading stops in both cases.
            21 -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as FragmentResetPasswordViewModel
                if (state is ResultState.Success) {
                    receiver.setLoading(false)
                    val response = state.data as ForgotUsernameResponse
                    if (response.status == true) {
                        receiver.passwordReset.setValue(true)
                    } else {
                        receiver.showErrorMessage(response.message ?: receiver.defaultErrorMessage().value.toString())
                    }
                } else if (state is ResultState.Loading) {
                    receiver.setLoading(true)
                } else if (state is ResultState.Error) {
                    if (LiveDataUtils.hasErrorCode(state, "6")) {
                        receiver.onSessionExpired()
                    } else {
                        receiver.showErrorMessage(state.error.errorMessage)
                    }
                    receiver.setLoading(false)
                }
                return state
            }
            22 -> return parseSessionTokenResponse(p1)
            23 -> return parseSignInResponse(p1)
            24 -> return parseManualSendOtp(p1)
            25 -> return parseManualVerifyOtp(p1)
            26 -> return parseMobileSendOtp(p1)
            27 -> return parseCreateUserResponse(p1)
            28 -> return onSendOtpResponse(p1)
            else -> {
                val state = p1 as ResultState<*>
                val receiver = this.receiver as PINOTPValidationViewModel
                val otpChannel = receiver.otpModeInput
                var verified = true
                val emailOtpEvent = "onboarding_email_otp"
                if (state is ResultState.Success) {
                    receiver.setLoading(false)
                    val data = state.data as VerifyOTPResponse
                    val message = data.message
                    // Any non-null message goes through showErrorMessage, even when verification
                    // succeeds.
                    if (message != null) {
                        receiver.showErrorMessage(message)
                    }
                    // A non-null isNewUser is what marks the OTP as accepted here. Event names
                    // join a prefix chosen by otpModeInput with a suffix: SMS mode gives
                    // onboarding_msisdn_otp_success, and any other mode, null included, gives
                    // onboarding_email_otp_success.
                    if (data.isNewUser != null) {
                        receiver.onOtpVerified()
                        AnalyticsUtils.logEvent(
                            (if (otpChannel.value == "SMS") "onboarding_msisdn_otp" else emailOtpEvent) + "_success"
                        )
                        // Only an existing user, with isNewUser false, has the response saved to
                        // LoginPreferences and fires existingUserEvent.
                        if (data.isNewUser == false) {
                            LoginPreferences.saveVerifyOtpResponse(data)
                            receiver.existingUserEvent.setValue(null)
                        }
                    } else {
                        AnalyticsUtils.logEvent(
                            (if (otpChannel.value == "SMS") "onboarding_msisdn_otp" else emailOtpEvent) + "_failed"
                        )
                    }
                } else {
                    if (state is ResultState.Loading) {
                        receiver.setLoading(true)
                    } else if (state is ResultState.Error) {
                        val eventName =
                            (if (otpChannel.value == "SMS") "onboarding_msisdn_otp" else emailOtpEvent) + "_failed"
                        AnalyticsUtils.logEvent(
                            eventName,
                            bundleOf(
                                "error_code" to state.error.errorCode,
                                "error_message" to state.error.errorMessage
                            )
                        )
                        receiver.setLoading(false)
                        receiver.showErrorMessage(state.error.errorMessage)
                    }
                    verified = false
                }
                return verified
            }
        }
    }

    /**
     * Kind 20 handles the NIN/BVN validation result and always returns the state. The raw data is
     * published to ninBvnValidation first. A response with a wallet stores uid, token and dynamic
     * token in preferences and then fires an event. Without a wallet, the limit flag decides
     * between validationLimitReached and an inline validationError. Error only stops loading and
     * writes a debug log entry.
     */
    private fun parseNinBvnValidationResponse(p1: Any?): Any? {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as ForgotPinNinBvnValidationViewModel
        when (state) {
            is ResultState.Success -> {
                receiver.setLoading(false)
                val validation = receiver.ninBvnValidation
                validation.setValue(state.data)
                val response = state.data as NinBvnValidationResponse
                if (response.wallet != null) {
                    PrefUtils.putString("airtelappuidkey", response.uid)
                    PrefUtils.putString("airtelapptoken", response.token)
                    PrefUtils.putString("airtelAppDynamicToken", response.dynamicToken)
                    // enquiryUser is the value that kind 19 stored. If it is null or highBalance
                    // is not true, resetPinEvent fires instead of highBalanceEvent.
                    val user = receiver.enquiryUser.value as EnquiryForgotPinUser?
                    if (user?.highBalance == true) {
                        receiver.highBalanceEvent.setValue(null)
                    } else {
                        receiver.resetPinEvent.setValue(null)
                    }
                } else {
                    // The limit flag is read back from ninBvnValidation, which was given this
                    // response just above, rather than from response directly.
                    val current = validation.value as NinBvnValidationResponse?
                    if (current?.validationLimitReached == true) {
                        receiver.validationLimitReached.setValue(true)
                    } else {
                        receiver.validationError.set(response.message)
                    }
                }
            }
            is ResultState.Loading -> receiver.setLoading(true)
            is ResultState.Error -> {
                receiver.setLoading(false)
                Log.d("errorMessage", state.error.errorMessage.toString())
            }
        }
        return state
    }

    /**
     * Kind 22 toggles loading around the session token call. On Success it saves the token under
     * sessionToken, or an empty string when the response has none. Errors only stop loading, and
     * the result is always Unit, which matches the V signature.
     */
    private fun parseSessionTokenResponse(p1: Any?): Any {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as LockScreenViewModelNew
        if (state is ResultState.Loading) {
            receiver.setLoading(true)
        } else if (state is ResultState.Error) {
            receiver.setLoading(false)
        } else if (state is ResultState.Success) {
            receiver.setLoading(false)
            val sessionToken = (state.data as GenerateSessionTokenModel).sessionToken ?: ""
            PrefUtils.saveString("sessionToken", sessionToken, true)
        }
        return Unit
    }

    /**
     * Kind 23 handles the PIN or biometric sign-in response. It returns true for every Success,
     * whatever route follows, and false for Loading and Error. On Success it logs an event, clears
     * the PIN error and input, stores the response as verifyOtpResponse, and routes the user only
     * when isNewUser is non-null.
     */
    private fun parseSignInResponse(p1: Any?): Any {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as LockScreenViewModelNew
        val fingerprintEvent = "login_with_fingerprint"
        var signedIn = true
        if (state is ResultState.Success) {
            AnalyticsUtils.logEvent(if (!receiver.isBiometricLogin) "login_pin_success" else fingerprintEvent)
            receiver.setLoading(false)
            receiver.pinError.set("")
            val pin = receiver.pinInput
            pin.set("")
            val data = state.data as VerifyOTPResponse
            pin.set("")
            // A failure message is shown only when the complaints flag is explicitly false and the
            // wallet exists with userBarred exactly false. A null wallet or a barred user gets no
            // message here.
            if (data.status == false && data.dowJonesComplains == false) {
                if (data.wallet?.userBarred == false) {
                    val message = data.message
                    if (message != null) {
                        receiver.showErrorMessage(message)
                    }
                }
            }
            receiver.verifyOtpResponse = data
            if (data.isNewUser != null) {
                // Order matters: the complaints flag wins over every other check, then missing
                // NIN/BVN validation, then a barred wallet. For example, isBvnNinValidated false
                // saves the response and shows the validation screen even when the wallet has no
                // PIN.
                if (data.dowJonesComplains == true) {
                    AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                    receiver.dowJonesCtas.setValue(data.ctas)
                } else if (data.isBvnNinValidated == false) {
                    LoginPreferences.saveVerifyOtpResponse(data)
                    receiver.showNinBvnValidation.set(true)
                } else {
                    if (data.wallet?.userBarred == true) {
                        receiver.userBarredEvent.setValue(null)
                    } else {
                        LoginPreferences.saveVerifyOtpResponse(data)
                        val wallet = data.wallet
                        if (wallet != null) {
                            // A null isMPINSet counts as set, and a null isMPINReset counts as not
                            // reset. With the PIN set and not reset, an unset security question
                            // goes to set_security_question; otherwise a message is shown and
                            // setCountryCode runs. An unset or reset PIN goes to set_pin. Each
                            // step also needs status true.
                            if (wallet.isMPINSet != false && wallet.isMPINReset != true) {
                                if (wallet.isSecurityQuestionSet == false) {
                                    if (data.status == true) {
                                        receiver.navigate("set_security_question", null)
                                    }
                                } else if (data.status == true) {
                                    val message = data.message
                                    if (message != null) {
                                        receiver.showMessage(message)
                                    }
                                    // The country's app config is fetched first; the lock screen
                                    // stores it and goes home on configLoadedEvent.
                                    receiver.setCountryCode(PrefUtils.getCountryCode())
                                }
                            } else if (data.status == true) {
                                receiver.navigate("set_pin", null)
                            }
                        }
                    }
                }
            }
        } else {
            if (state is ResultState.Loading) {
                receiver.setLoading(true)
            } else if (state is ResultState.Error) {
                // Biometric logins log login_with_fingerprint on both success and failure, so only
                // the PIN events tell the two outcomes apart.
                AnalyticsUtils.logEvent(if (!receiver.isBiometricLogin) "login_pin_failed" else fingerprintEvent)
                receiver.setLoading(false)
                receiver.showErrorMessage(state.error.errorMessage)
            }
            signedIn = false
        }
        return signedIn
    }

    /**
     * Kind 24 returns true only for a Success with status true, which clears otpMessage, restarts
     * the countdown and fires otpSentEvent. A failed status returns false without any message, and
     * Error shows its message.
     */
    private fun parseManualSendOtp(p1: Any?): Any {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as ManualOTPVerificationViewModel
        var sent = false
        if (state is ResultState.Success) {
            receiver.setLoading(false)
            val response = state.data as SendCommonOTPResponse
            if (response.status == true) {
                receiver.otpMessage.set("")
                // The running timer is cancelled before the new one replaces it in countDownTimer,
                // so a resend never leaves two countdowns running.
                receiver.countDownTimer?.cancel()
                receiver.countDownTimer = OtpCountDownTimer(receiver, 2).start()
                response.otpId
                receiver.otpSentEvent.setValue(null)
                sent = true
            }
        } else if (state is ResultState.Loading) {
            receiver.setLoading(true)
        } else if (state is ResultState.Error) {
            receiver.setLoading(false)
            receiver.showErrorMessage(state.error.errorMessage)
        }
        return sent
    }

    /**
     * Kind 25 returns true for any Success and false for Loading and Error. Success and Error both
     * stop the timer and empty the OTP input. With status true, an existing user with username and
     * password set is stored as registered and sent to LockScreenFragmentNew. Every other
     * status-true case goes to USER_ONBOARDING. A null response changes nothing further.
     */
    private fun parseManualVerifyOtp(p1: Any?): Any {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as ManualOTPVerificationViewModel
        val enteredOtp = receiver.otpInput
        var verified = true
        if (state is ResultState.Success) {
            receiver.setLoading(false)
            receiver.stopTimer()
            enteredOtp.set("")
            val data = state.data as VerifyOTPNewResponse?
            if (data != null) {
                if (data.status == true) {
                    val msisdn = receiver.msisdn
                    if (data.userExists == true && data.isUsernamePasswordSet == true) {
                        // msisdn.value must be non-null here because of the !! assertion; it is
                        // saved as the registered number before navigating.
                        PrefUtils.setString("airtelappregisterednumber", msisdn.value!! as String)
                        receiver.showMessage(receiver.loginSuccessMessage.value ?: "")
                        receiver.hideKeyboard()
                        receiver.navigate("LockScreenFragmentNew")
                    } else {
                        // The onboarding screen receives both flags as isTrue results, plus the
                        // msisdn and the response token.
                        val bundle = Bundle()
                        bundle.putBoolean("INTENT_USER_EXISTS", BooleanUtils.isTrue(data.userExists))
                        bundle.putBoolean("INTENT_USERNAME_PASSWORD_SET", BooleanUtils.isTrue(data.isUsernamePasswordSet))
                        bundle.putString("INTENT_MSISDN", msisdn.value as String?)
                        bundle.putString("INTENT_TOKEN", data.token)
                        receiver.navigate("USER_ONBOARDING", bundle)
                    }
                } else {
                    receiver.showErrorMessage(data.message ?: receiver.defaultErrorMessage())
                }
            }
        } else {
            if (state is ResultState.Loading) {
                receiver.setLoading(true)
            } else if (state is ResultState.Error) {
                receiver.stopTimer()
                enteredOtp.set("")
                receiver.setLoading(false)
                receiver.showErrorMessage(state.error.errorMessage)
            }
            verified = false
        }
        return verified
    }

    /**
     * Kind 26 returns the state only on Success; Loading and Error return null because state is
     * reset before returning. A status-true response is posted as the navigationEvent value.
     * Otherwise isMsisdnValid is set back to true and the message, or the generic error text, is
     * shown.
     */
    private fun parseMobileSendOtp(p1: Any?): Any? {
        var state: ResultState<*>? = p1 as ResultState<*>
        val receiver = this.receiver as MobileVerificationViewModel
        val sendEnabled = receiver.isMsisdnValid
        if (state is ResultState.Success) {
            receiver.setLoading(false)
            val data = state.data as SendCommonOTPResponse
            if (data.status == true) {
                receiver.navigationEvent.value = state.data
            } else {
                sendEnabled.set(true)
                receiver.showErrorMessage(data.message ?: receiver.getSomethingWentWrongText())
            }
        } else {
            if (state is ResultState.Loading) {
                receiver.setLoading(true)
            } else if (state is ResultState.Error) {
                receiver.setLoading(false)
                sendEnabled.set(true)
                receiver.showErrorMessage(state.error.errorMessage)
            }
            state = null
        }
        return state
    }

    /**
     * Kind 27 handles the create-user response and always returns the state. With status true, a
     * new user has login data saved and goes to sc_wallet_creation unless the complaints flag
     * posts CTAs instead. An existing user is saved to LoginPreferences and routed by wallet
     * flags, and a null isNewUser shows the default error. Error code "6" calls onSessionExpired.
     */
    private fun parseCreateUserResponse(p1: Any?): Any? {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as NewUsernamePasswordFragmentViewModel
        if (state is ResultState.Success) {
            receiver.setLoading(false)
            val data = state.data as VerifyOTPResponse
            if (data.status == true) {
                if (data.isNewUser != null) {
                    val walletFlowStartedEvent = receiver.navigateEvent
                    if (data.isNewUser == true) {
                        // These preferences are written before any navigation, so they stay stored
                        // even when the complaints flag stops the flow at its CTAs.
                        PrefUtils.setBoolean("preference_is_user_logged_in", true, true)
                        PrefUtils.putBoolean("is_new_user", true)
                        PrefUtils.putString("airtelappregisterednumber", data.siNumber)
                        PrefUtils.putString("smartcash_wallet_token", data.walletToken)
                        PrefUtils.putBoolean("preference_is_new_user", BooleanUtils.isTrue(data.isAirtelUser))
                        PrefUtils.putString("deviceclientid", data.clientDeviceId)
                        PrefUtils.setString("airtelappregisterednumber", data.siNumber)
                        val bundle: Bundle?
                        if (BooleanUtils.isTrue(data.isNewUser) && BooleanUtils.isTrue(data.isAirtelUser)) {
                            bundle = Bundle()
                            bundle.putParcelable("kycData", data.kycData ?: receiver.kycData)
                            bundle.putBoolean("prefilled_editable", true)
                        } else {
                            bundle = null
                        }
                        if (data.dowJonesComplains == true) {
                            AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                            val ctas = data.ctas
                            if (ctas != null) {
                                receiver.dowJonesCtas.setValue(ctas)
                            }
                        } else {
                            receiver.navigate("sc_wallet_creation", bundle)
                            walletFlowStartedEvent.setValue(null)
                        }
                    } else if (data.isNewUser == false) {
                        LoginPreferences.saveVerifyOtpResponse(data)
                        val wallet = data.wallet
                        if (wallet != null) {
                            // Checked in order: barred shows the block text, an unset PIN goes to
                            // set_pin, an unset security question goes to set_security_question,
                            // and anything else calls launchHome with the stored country code. For
                            // example, isMPINSet false with isSecurityQuestionSet false goes only
                            // to set_pin. A null wallet does nothing further.
                            if (wallet.userBarred == true) {
                                receiver.showErrorMessage(receiver.blockAccountText())
                            } else if (wallet.isMPINSet == false) {
                                receiver.navigate("set_pin", null)
                                walletFlowStartedEvent.setValue(null)
                            } else if (wallet.isSecurityQuestionSet == false) {
                                receiver.navigate("set_security_question", null)
                                walletFlowStartedEvent.setValue(null)
                            } else {
                                receiver.launchHome(PrefUtils.getCountryCode())
                            }
                        }
                    }
                } else {
                    receiver.showErrorMessage(receiver.defaultErrorMessage())
                }
            } else {
                // Both flags are stored for every failed status before the code is checked. Codes
                // 1173 and 1174 put the message into usernameStatus and return. Code 1028 and any
                // unlisted code show createUserError or the default error.
                receiver.isAccountCreated = data.isAccountCreated
                receiver.isUsernamePasswordSet = data.isUsernamePasswordSet
                when (data.statusCode) {
                    "1028" -> {
                        receiver.showErrorMessage(receiver.createUserError.value ?: receiver.defaultErrorMessage())
                        return state
                    }
                    "1173" -> {
                        receiver.usernameStatus.set(data.message)
                        return state
                    }
                    "1174" -> {
                        receiver.usernameStatus.set(data.message)
                        return state
                    }
                }
                receiver.showErrorMessage(receiver.createUserError.value ?: receiver.defaultErrorMessage())
            }
        } else if (state is ResultState.Loading) {
            receiver.setLoading(true)
        } else if (state is ResultState.Error) {
            if (LiveDataUtils.hasErrorCode(state, "6")) {
                receiver.onSessionExpired()
            } else {
                receiver.showErrorMessage(state.error.errorMessage)
            }
            receiver.setLoading(false)
        }
        return state
    }

    /**
     * Kind 28 returns true for every Success, including a failed status handed to handleOtpError,
     * and false for Loading and Error. A status-true response stores resend time, client device id
     * and otp id before firing otpEvent, so observers find them already set. Error also puts the
     * try-again text in otpErrorText.
     */
    private fun onSendOtpResponse(p1: Any?): Any {
        val state = p1 as ResultState<*>
        val receiver = this.receiver as PINOTPValidationViewModel
        var sent = true
        when (state) {
            is ResultState.Success -> {
                receiver.setLoading(false)
                val response = state.data as SendCommonOTPResponse
                if (response.status == true) {
                    val otpResendTime = response.otpResendTime
                    if (otpResendTime != null) {
                        // A null otpResendTime leaves the previous value in place; otherwise the
                        // value is stored after toInt.
                        receiver.otpResendTime = otpResendTime.toInt()
                    }
                    receiver.clientDeviceId = response.clientDeviceId
                    receiver.otpId = response.otpId
                    receiver.otpEvent.setValue(null)
                } else {
                    receiver.handleOtpError(response.message)
                }
            }
            is ResultState.Loading -> {
                receiver.hideKeyboard()
                receiver.setLoading(true)
                sent = false
            }
            is ResultState.Error -> {
                receiver.setLoading(false)
                receiver.otpErrorText.set(receiver.tryAgainText().value)
                receiver.showErrorMessage(state.error.errorMessage)
                sent = false
            }
        }
        return sent
    }

    /**
     * Lookup tables that give FunctionReferenceImpl its metadata for each kind. They must agree
     * with invoke: ownerOf with the receiver class the branch casts to, nameOf with the handler
     * name, and signatureOf with the branch's return type.
     */
    companion object {
        /**
         * Kind 0 and any unlisted kind fall back to TransferOtherAccViewModel, the receiver type
         * that kind 0 casts to.
         */
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> TransferOtherAccViewModel::class.java
            2, 3, 4 -> TransferOwnAccViewModel::class.java
            5 -> TransferScToScViewModel::class.java
            6, 7 -> WalletListViewModel::class.java
            8 -> SCCameraViewModel::class.java
            10 -> TransactionListViewModel::class.java
            11 -> TransactionDaysViewModel::class.java
            12, 13 -> TransactionHistoryViewModel::class.java
            14 -> TransactionHistoryViewModel2::class.java
            15 -> CountryCodeViewModel::class.java
            16 -> LoginViewModel::class.java
            17 -> ForgetUsernamePasswordViewModel::class.java
            18 -> ForgotPasswordFragmentViewModel::class.java
            19, 20 -> ForgotPinNinBvnValidationViewModel::class.java
            21 -> FragmentResetPasswordViewModel::class.java
            22, 23 -> LockScreenViewModelNew::class.java
            24, 25 -> ManualOTPVerificationViewModel::class.java
            26 -> MobileVerificationViewModel::class.java
            27 -> NewUsernamePasswordFragmentViewModel::class.java
            28, 29 -> PINOTPValidationViewModel::class.java
            else -> TransferOtherAccViewModel::class.java
        }

        /**
         * Shared names differ only in owner. For example, kinds 1 and 5 both give
         * validateNumberResponse, on TransferOtherAccViewModel and TransferScToScViewModel.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            1, 5 -> "validateNumberResponse"
            2 -> "parseTransactionChargesDataResponse"
            3 -> "parsePGDetails"
            4 -> "parseTransferToResponse"
            6 -> "parseBankListResponse"
            7 -> "parseBankListSearchResponse"
            8 -> "parseData"
            10 -> "parseResult"
            11 -> "parseHistoryResponse"
            12 -> "parseAllAccountsData"
            13 -> "parseTransactionHistoryConfig"
            15 -> "parseAppConfigData"
            16, 18 -> "parsePinVerificationResponse"
            17 -> "parseForgotUsernameResponse"
            19 -> "parseEnquiryForgotPinUserResponse"
            20 -> "parseNinBvnValidationResponse"
            21 -> "parseResetPasswordResponse"
            22 -> "parseSessionTokenResponse"
            23 -> "parseSignInResponse"
            24, 26 -> "parseSendOTP"
            25 -> "parseVerifyOTP"
            27 -> "parseCreateUserResponse"
            28 -> "onSendOTPResponse"
            29 -> "parseVerifyOTPForgotPin"
            else -> "parseExpenseCategoryResponse"
        }

        /**
         * Z means the handler returns a Boolean, V means it returns Unit, and any other kind
         * returns the ResultState. Each kind's branch in invoke returns the matching type. For
         * example, kind 16 gives
         * "parsePinVerificationResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z".
         */
        private fun signatureOf(kind: Int): String = when (kind) {
            // Kind 29 is in this list because the final else branch of invoke returns verified as
            // a Boolean.
            8, 15, 16, 23, 24, 25, 28, 29 -> "${nameOf(kind)}(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            10, 12, 13, 22 -> "${nameOf(kind)}(Lcom/zalmevex/africa/selfcare/data/ResultState;)V"
            else -> "${nameOf(kind)}(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
        }
    }
}
