/*
 * Routes each ResultState from a request to the view model that made it, updating that view
 * model's loading flags, lists, observable fields and one-shot events. A dispatcher pairs a
 * receiver with an integer kind. invoke switches on kind, casts the receiver to the view model
 * that kind serves, and then either handles the state inline or calls one of the private handlers.
 * Most handlers treat the three states the same way: Loading turns a spinner on, Error turns it
 * off and reports the error, and Success turns it off before reading the typed payload. The return
 * value depends on the kind: the state itself, a Boolean, a payload, or null.
 */
package app.payment2

import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.favourites.viewmodel.FavouritesPreviewViewModel
import app.favourites.viewmodel.FavouritesViewModel
import app.binding.TextFormat
import app.network.containsErrorCode
import app.notify.orFalse
import app.notify.orZero
import app.auth.flow.OtpFlowType
import app.security2.AuthorizationType
import binding.ObservableValue
import status.PaymentStatus
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.VerifyCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BouquetDetailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillActionsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PayStackSavedCardFooter
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentDetailItem
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.AccountOptions
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackContentResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCardsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentOptionsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.TxnFeeAndBalanceResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateCardResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.ValidateTransactionResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.WalletOptions
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.CustomItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.SuperBonusMiniBanner
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel.MyQRViewModel
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Works as a function from a ResultState to any result, so it can be passed wherever a
 * one-argument lambda is expected. The receiver is typed Any and every branch downcasts it, so the
 * kind must match the receiver's class. For example, kinds 13 and 14 need a MyQRViewModel, and any
 * other pairing throws ClassCastException on the first state. Every path also casts the argument
 * to ResultState before using it.
 */
class ResultStateDispatcher(val receiver: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * Stores the fee and balance from a fee lookup on the payment data and recomputes the payable
     * total. Returns true only on Success. Loading and Error return false, so a caller can tell a
     * finished fee fetch from the other two states. feeLoadedEvent fires only after the loading
     * flag is cleared and the new totals are stored.
     */
    private fun updateTxnFees(o2: Any?): Any? {
        val state = o2 as ResultState<*>
        val receiver = this.receiver as PaymentViewModel2
        if (state is ResultState.Success<*>) {
            receiver.paymentData.fee = (state.data as TxnFeeAndBalanceResponse).fee
            receiver.paymentData.balance = (state.data as TxnFeeAndBalanceResponse).balance
            // The total is amount plus serviceCharge, governmentTaxAmount and commissionAmount,
            // each taken as 0.0 when the fee or the field is null. For example, amount 1000.0,
            // serviceCharge 10.0, tax 0.75 and no commission gives 1010.75. The super bonus total
            // row built for kind 5 repeats this sum.
            receiver.paymentData.totalAmount =
                (receiver.paymentData.amount + (receiver.paymentData.fee?.serviceCharge ?: 0.0)) + receiver.paymentData.fee?.governmentTaxAmount
                    .orZero() + receiver.paymentData.fee?.commissionAmount.orZero()
            receiver.setLoadingDone(isLoading = false)
            receiver.feeLoadedEvent.setValue(null)
            return true
        } else if (state is ResultState.Loading<*>) {
            receiver.setLoadingDone(isLoading = true)
        } else if (state is ResultState.Error<*>) {
            receiver.setLoadingDone(isLoading = false)
            receiver.postToast(state.error.errorMessage)
        }
        return false
    }

    /**
     * Handles the reply to an OTP send request. Success always stops the spinner and returns the
     * SendCommonOTPResponse, whether or not its status is true; Error and Loading return null.
     * Only a true status stores clientDeviceId and fires otpSentEvent. A false or null status
     * shows the server message instead, falling back to somethingWentWrongMessage and then to a
     * fixed numeric value when both are null.
     */
    private fun handleSendOtpResponse(o2: Any?): Any? {
        val state = o2 as ResultState<*>
        val receiver = this.receiver as OtpVerificationViewModel
        return when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoadingDone(isLoading = false)
                if ((state.data as SendCommonOTPResponse)?.status == true) {
                    receiver.clientDeviceId = (state.data as SendCommonOTPResponse).clientDeviceId
                    (state.data as SendCommonOTPResponse)?.otpId =
                        (state.data as SendCommonOTPResponse).otpId
                    (state.data as SendCommonOTPResponse)?.otpResendTime =
                        (state.data as SendCommonOTPResponse).otpResendTime
                    // The server message is toasted only when showSuccessMessage is set and the
                    // message is non-null. otpSentEvent fires either way.
                    if (receiver.showSuccessMessage) (state.data as SendCommonOTPResponse).message?.let {
                        receiver.postToast(
                            it
                        )
                    }
                    receiver.otpSentEvent.setValue(null)
                } else {
                    receiver.postToast((state.data as SendCommonOTPResponse)?.message
                        ?: receiver.somethingWentWrongMessage().get() ?: 2132019227)
                }
                state.data as SendCommonOTPResponse
            }

            is ResultState.Error<*> -> {
                receiver.setLoadingDone(isLoading = false)
                receiver.postToast(state.error.errorMessage)
                return null
            }

            is ResultState.Loading<*> -> {
                receiver.setLoadingDone(isLoading = true)
                return null
            }
        }
    }

    /**
     * Handles a single gateway status enquiry for PaymentViewModel3 and always returns the
     * incoming state. A reply is applied to the view model in two cases: status is true and
     * pgStatus is non-empty, or pgStatus equals the FAILURE value whatever the status says. Every
     * other Success, such as status true with an empty pgStatus, posts an errorEvent Triple of
     * getFieldValue, errorTitle and false. Error toasts, calls showError and posts the same kind
     * of Triple with the error message first.
     */
    private fun handlePgStatusEnquiry(o2: Any?): Any? {
        val state = o2 as ResultState<*>
        val receiver = this.receiver as PaymentViewModel3
        val pgEnquiryResult = receiver.errorEvent
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoadingDone(isLoading = false)
                // A positive status alone is not enough here: TextFormat.isNotEmpty also requires
                // the reply to name a gateway status.
                if ((state.data as PaymentResponse).status && TextFormat.isNotEmpty((state.data as PaymentResponse).pgStatus)) {
                    receiver.applyPaymentResponse((state.data as PaymentResponse))
                } else if ((state.data as PaymentResponse)?.pgStatus == PaymentStatus.FAILURE.value) {
                    receiver.applyPaymentResponse((state.data as PaymentResponse))
                } else {
                    pgEnquiryResult.setValue(
                        Triple(
                            receiver.getFieldValue().get(),
                            receiver.errorTitle.get(),
                            false
                        )
                    )
                }
            }

            is ResultState.Loading<*> -> receiver.setLoadingDone(true)
            is ResultState.Error<*> -> {
                receiver.setLoadingDone(isLoading = false)
                receiver.postToast(state.error.errorMessage)
                receiver.showError(state.error.errorMessage, state.error.errorCode)
                pgEnquiryResult.setValue(
                    Triple(state.error.errorMessage, receiver.errorTitle.get(), false)
                )
            }
        }
        return state
    }

    /**
     * Handles each reply while the gateway status is being polled. It reschedules the poll by
     * launching PgStatusPollTask in viewModelScope and keeps the Job in pgTimerJob so a final
     * reply can cancel it. Loading is ignored, and the incoming state is always returned.
     * pgTimerCount limits retries only for false-status replies and errors: starting at 0, the
     * first two such replies raise it to 1 and 2 and schedule another poll, and the third resets
     * it to 0 and cancels the job.
     */
    private fun handlePgStatusPolling(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as PaymentViewModel3
        when (state) {
            is ResultState.Success<*> -> {
                // Only a true status reaches the PENDING and final-status checks; a false status
                // is handled in the branches further down.
                if ((state.data as PaymentResponse).status) {
                    when ((state.data as PaymentResponse).pgStatus) {
                        PaymentStatus.PENDING.value -> {
                            // Resetting the count here means the retry budget starts again after
                            // every PENDING reply. A new poll is launched only when
                            // paymentResponse carries a pgTimerConfig; without one, no further
                            // poll is scheduled and nothing is cancelled.
                            receiver.pgTimerCount = 0
                            receiver.paymentResponse.pgTimerConfig?.let { timerConfig ->
                                receiver.pgTimerJob = receiver.viewModelScope.launch(
                                    block = PgStatusPollTask(timerConfig, receiver, null)
                                )
                            }
                        }

                        // SUCCESS, AMBIGUOUS and any other positive status get the same treatment
                        // as the else branch: apply the reply, then cancel the outstanding poll
                        // job.
                        PaymentStatus.SUCCESS.value,
                        PaymentStatus.AMBIGUOUS.value,
                            -> {
                            receiver.applyPaymentResponse((state.data as PaymentResponse))
                            receiver.pgTimerJob?.cancel()
                        }

                        else -> {
                            receiver.applyPaymentResponse((state.data as PaymentResponse))
                            receiver.pgTimerJob?.cancel()
                        }
                    }
                } else if ((state.data as PaymentResponse)?.pgStatus == PaymentStatus.FAILURE.value) {
                    receiver.applyPaymentResponse((state.data as PaymentResponse))
                    receiver.pgTimerJob?.cancel()
                } else {
                    // Retry the status check a limited number of times before giving up
                    if (receiver.pgTimerCount < 2) {
                        // The count goes up even when pgTimerConfig is null and no poll is
                        // launched.
                        receiver.pgTimerCount += 1
                        receiver.paymentResponse.pgTimerConfig?.let { timerConfig ->
                            receiver.pgTimerJob = receiver.viewModelScope.launch(
                                block = PgStatusPollTask(timerConfig, receiver, null)
                            )
                        }
                    } else {
                        receiver.pgTimerCount = 0
                        receiver.pgTimerJob?.cancel()
                    }
                }
            }

            is ResultState.Error<*> -> {
                // Errors share the retry budget with unclear replies. For example, an error at
                // count 0 and an unclear reply at count 1 mean the third failure of either kind
                // stops polling.
                if (receiver.pgTimerCount < 2) {
                    receiver.pgTimerCount += 1
                    receiver.paymentResponse.pgTimerConfig?.let { timerConfig ->
                        receiver.pgTimerJob = receiver.viewModelScope.launch(
                            block = PgStatusPollTask(timerConfig, receiver, null)
                        )
                    }
                } else {
                    receiver.pgTimerCount = 0
                    receiver.pgTimerJob?.cancel()
                }
            }

            else -> {}
        }
        return o1
    }

    /**
     * Handles the reply to a card validation and picks the next authorization step from
     * authorizationType. SEND_OTP and SEND_PIN build a ValidateTransactionRequest, store it in
     * paymentRequestState and return it. OPEN_URL navigates to the web view at redirectURL and
     * returns null. An unrecognized type, a false or null status, Error and Loading also return
     * null. Every state sets the loading observable first: false for Success and Error, true for
     * Loading.
     */
    private fun handleValidateCardResponse(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as SharedPayStackVerifyOtpViewModel
        val liveData = receiver.loading
        return when (state) {

            is ResultState.Success<*> -> {
                liveData.set(false)
                val data = state.data as ValidateCardResponse
                if (data.status == true) {
                    when (data.authorizationType) {
                        AuthorizationType.SEND_OTP.value -> {
                            // When the current screen is CardDetailsFragment, only
                            // cardValidatedEvent fires and no navigation happens here. From any
                            // other screen this handler opens VerifyOtpFragment itself. The stored
                            // request is returned in both cases.
                            if (receiver.currentScreen.equals(
                                    "CardDetailsFragment"
                                )
                            ) {
                                receiver.cardValidatedEvent.setValue(null)
                            } else {
                                // The OTP screen receives the flow type, the server's OTP regex
                                // and maximum length, and the trimmed email of the selected
                                // payment mode. The email is null when the mode has none.
                                val args =
                                    bundleOf(
                                        "flow" to OtpFlowType.PAYSTACK,
                                        "otpRegex" to data.otpRegex,
                                        "maxOTPLength" to data.maxOTPLength,
                                        "email_id" to receiver.selectedPayment.mode.emailId?.trim()
                                    )
                                receiver.navigate(
                                    "VerifyOtpFragment",
                                    args,
                                    true
                                )
                            }
                            // transactionId and authorizationType each fall back to an empty
                            // string, so the stored request never holds null for either.
                            return ValidateTransactionRequest(
                                transactionId = data.transactionId ?: "",
                                authorizationType = data.authorizationType
                                    ?: ""
                            ).also { receiver.paymentRequestState = it }
                        }

                        AuthorizationType.SEND_PIN.value -> {
                            receiver.navigate("VerifyBankPinFragment", null, true)
                            return ValidateTransactionRequest(
                                transactionId = data.transactionId ?: "",
                                authorizationType = data.authorizationType
                                    ?: ""
                            ).also { receiver.paymentRequestState = it }
                        }

                        // OPEN_URL stores no request and falls through to the null result, unlike
                        // the OTP and PIN branches.
                        AuthorizationType.OPEN_URL.value -> {
                            receiver.navigate(
                                "PayStackPaymentWebViewFragment",
                                bundleOf(
                                    "ARG_URL" to data.redirectURL
                                )
                            )
                        }
                    }

                } else {
                    // The toast uses the first non-null value among the server message,
                    // tryAgainText and a fixed numeric fallback.
                    receiver.postToast(
                        (state.data as ValidateCardResponse)?.message ?: receiver.tryAgainText().get()
                            ?: 2132019227
                    )
                }
                null
            }

            is ResultState.Error<*> -> {
                liveData.set(false)
                receiver.postToast(state.error.errorMessage)
                return null
            }

            is ResultState.Loading<*> -> {
                liveData.set(true)
                return null
            }
        }
    }

    /**
     * Loads the user's accounts for the QR screen and, once the list arrives, immediately requests
     * the QR format of the first account. A null accountList leaves the previous list untouched.
     * An empty one clears it and requests nothing. Success returns the state and the other cases
     * return null. On Loading, resetState runs before the spinner is turned on.
     */
    private fun handleAccountsList(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as MyQRViewModel
        return when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                val accounts = (state.data as AccountsListResponse)?.accountList
                accounts?.let {
                    // Clearing before addAll makes the list mirror the latest reply instead of
                    // accumulating entries across reloads.
                    receiver.accountList.clear()
                    receiver.accountList.addAll(it)
                    if (receiver.accountList.isNotEmpty()) {
                        receiver.requestQrFormat(receiver.accountList[0])
                    }
                }
                state
            }
            is ResultState.Loading<*> -> {
                receiver.resetState()
                receiver.setLoading(true)
                null
            }
            is ResultState.Error<*> -> {
                receiver.showError(state.error.errorMessage)
                receiver.setLoading(false)
                null
            }
        }
    }

    /**
     * Returns qrCodeData from a QR format reply on Success, or null when the reply or its field is
     * null. Loading and Error also return null. Loading uses the same reset-then-spinner order as
     * the accounts request.
     */
    private fun handleQrCodeData(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as MyQRViewModel
        return when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                (state.data as QRFormatResponse)?.qrCodeData
            }
            is ResultState.Loading<*> -> {
                receiver.resetState()
                receiver.setLoading(true)
                null
            }
            is ResultState.Error<*> -> {
                receiver.showError(state.error.errorMessage)
                receiver.setLoading(false)
                null
            }
        }
    }

    /**
     * Removes the favourite whose id equals selectedFavouriteId from the full list, then rebuilds
     * the visible preview from the first three remaining items. selectedFavouriteId must match an
     * entry in favourites when Success arrives, because first throws NoSuchElementException
     * otherwise. Success and Error both clear the selection, and the state is returned unchanged.
     */
    private fun handleRemoveFavourite(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as FavouritesPreviewViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(isLoading = false)
                val list = receiver.favourites
                val item = list.first { (it as FavouritesDto?)?.id == receiver.selectedFavouriteId }
                list.remove(item)
                receiver.visibleFavourites.clear()
                val isItemSizeMoreThanThree = list.size > 3
                receiver.showViewAll.set(isItemSizeMoreThanThree)
                // showViewAll is true only while more than three favourites remain. With five,
                // removing one leaves four: three are shown and the toggle stays on. With four,
                // three remain and it turns off.
                receiver.visibleFavourites.addAll(list.take(3))
                receiver.selectedFavouriteId = null
            }

            is ResultState.Loading<*> -> receiver.setLoading(isLoading = true)

            is ResultState.Error<*> -> {
                receiver.setLoading(isLoading = false)
                receiver.selectedFavouriteId = null
            }
        }
        return state
    }

    /**
     * Applies a nickname update in the favourites preview. A true status sets nickName to null on
     * the selected favourite in the full list, writes that same object back into visibleFavourites
     * at its index, and clears the selection. A false or null status keeps the selection and
     * toasts the server message or a fixed numeric fallback. Error clears the selection without
     * showing anything.
     */
    private fun handleUpdateNickname(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as FavouritesPreviewViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(isLoading = false)
                if ((state.data as UpdateNicknameDto)?.status == true) {
                    val item =
                        receiver.favourites.first {
                            (it as FavouritesDto?)?.id == receiver.selectedFavouriteId
                        }.apply { nickName = null }
                    receiver.visibleFavourites[receiver.visibleFavourites.indexOf(item)] = item
                    receiver.selectedFavouriteId = null
                } else {
                    receiver.postToast(
                        (state.data as UpdateNicknameDto)?.message
                            ?: 2132019229
                    )
                }
            }

            is ResultState.Loading<*> -> receiver.setLoading(isLoading = true)

            is ResultState.Error<*> -> {
                receiver.setLoading(isLoading = false)
                receiver.selectedFavouriteId = null
            }
        }
        return state
    }

    /**
     * On Success, drops the favourite whose id equals lastSyncTime from four places: the
     * favouriteList inside the mutableFavourites state flow, the bucket for the first filter
     * option, the bucket for the selected favourite's flow type, and filterParams. Returns true
     * for Success and false for Loading and Error, which only toggle the spinner.
     */
    private fun handleFavouritesList(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as FavouritesListViewModel
        return when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                // update applies the copy atomically to the state flow, so the list is replaced
                // with a filtered copy rather than changed in place. A null favouriteList stays
                // null.
                receiver.mutableFavourites.update { current ->
                    current.copy(
                        favouriteList = current.favouriteList?.filterNot { item ->
                            item?.id == receiver.lastSyncTime
                        }?.toMutableList()
                    )
                }
                // Both map lookups are nullable, so a missing bucket is skipped. When the selected
                // favourite's flow type equals the first filter key, the same bucket is filtered
                // twice, and the second pass finds nothing left to remove.
                receiver.favouritesByFilter[receiver.filterOptions.first().filterKey]
                    ?.removeAll { it?.id == receiver.lastSyncTime }
                receiver.favouritesByFilter[receiver.selectedFavourite?.getFlowType()]
                    ?.removeAll { it?.id == receiver.lastSyncTime }
                receiver.filterParams.removeAll { (it as? FavouritesDto)?.id == receiver.lastSyncTime }
                true
            }

            is ResultState.Loading<*> -> {
                receiver.setLoading(isLoading = true)
                false
            }

            is ResultState.Error<*> -> {
                receiver.setLoading(isLoading = false)
                false
            }
        }
    }

    /**
     * After a successful nickname update with a true status, clears filterParams and calls
     * fetchFavourites to reload the whole list rather than patching one item. Success returns true
     * even when the status is false and only a toast appears. Loading and Error return false.
     */
    private fun handleFavouriteNicknameUpdate(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as FavouritesListViewModel
        return when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                val dto = state.data as UpdateNicknameDto
                // dto is cast as non-null, so the safe call guards only the status read. A false
                // or null status toasts dto.message or a fixed numeric fallback.
                if (dto?.status == true) {
                    receiver.filterParams.clear()
                    receiver.fetchFavourites()
                } else {
                    receiver.postToast(
                        dto.message
                            ?: 2132019229
                    )
                }
                true
            }

            is ResultState.Loading<*> -> {
                receiver.setLoading(true)
                false
            }

            is ResultState.Error<*> -> {
                receiver.setLoading(false)
                false
            }
        }
    }

    /**
     * Decides from a lookup reply whether a favourite can be paid again. For the MBUN flow, the
     * favourite's refillId must appear in some pack of some bundle of some category; otherwise
     * refillNotFoundEvent fires. Every other flow skips that check. The state is always returned,
     * and Error shows its message through showErrorMessage.
     */
    private fun handleLookUpResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as FavouritesViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                val lookUpResponse = state.data as LookUpResponse
                val shouldOpenPayment =
                    if (receiver.selectedFavourite?.getFlowType() == "MBUN") {
                        // The scan has no early exit, so it visits every pack even after a match.
                        // A single match is enough to set the flag.
                        var isRefillExists = false
                        lookUpResponse.category?.forEach { item ->
                            item?.bundleDtos?.forEach { bundle ->
                                bundle?.packs?.forEach { pack ->
                                    if (pack.refillId == receiver.selectedFavourite?.getRefillId())
                                        isRefillExists = true
                                }
                            }
                        }
                        isRefillExists
                    } else null
                // For a non-MBUN favourite, shouldOpenPayment is null and the elvis turns it into
                // true. isOpenPayment is null only when the payment path was taken but
                // referenceNumber or selectedFavourite was null. The refill-not-found branch
                // yields the Unit from postValue, so it never triggers the tryAgainText message
                // below.
                val isOpenPayment =
                    if (shouldOpenPayment ?: true) {
                        lookUpResponse.referenceNumber?.let { referenceNumber ->
                            receiver.selectedFavourite?.also { favouritesDto ->
                                receiver.openPaymentScreen(
                                    favouritesDto,
                                    referenceNumber,
                                    state.data as LookUpResponse
                                )
                            }
                        }
                    } else {
                        receiver.refillNotFoundEvent.postValue(null)
                    }
                if (isOpenPayment == null) {
                    val errorMessage =
                        receiver.tryAgainText().get() ?: 2132019229
                    receiver.showErrorMessage(errorMessage)
                }
            }

            is ResultState.Loading<*> -> {
                receiver.setLoading(isLoading = true)
            }

            is ResultState.Error<*> -> {
                receiver.setLoading(false)
                receiver.showErrorMessage(state.error.errorMessage)
            }
        }
        return state
    }

    /**
     * Acts on a ValidateNuban reply by routing the selected favourite to the screen its flow type
     * needs. PREPAID_RECHARGE, POSTPAID_BILL and PREPAID_BUY_BUNDLES fire redirectEvent when the
     * tenant id is null or empty. With a tenant id, the first opens the payment screen and the
     * other two call requestBillPayment. MERCHPAY and TRANSFER_MONEY pass the reply's
     * referenceNumber, and unlisted types open payment without one. Loading is ignored, so this
     * handler never turns the spinner on, and the state is always returned.
     */
    private fun handleValidateNubanResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as FavouritesViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(isLoading = false)
                val validateNubanResponse = state.data as ValidateNuban
                if (validateNubanResponse.status == true) {
                    receiver.selectedFavourite?.let { dto ->
                        when (dto.getFlowType()) {
                            "PREPAID_RECHARGE" -> {
                                if (dto.getTenantId().isNullOrEmpty()) {
                                    receiver.redirectEvent.postValue(null)
                                } else receiver.openPaymentScreen(dto)
                            }

                            "PAY_BILL" -> {
                                receiver.requestBillPayment(dto)
                            }

                            "ADDMONEY" -> receiver.openAddMoney(dto)
                            "MERCHPAY" -> receiver.openPaymentScreen(
                                dto,
                                validateNubanResponse.referenceNumber
                            )

                            "TRANSFER_MONEY" -> receiver.openPaymentScreen(
                                dto,
                                validateNubanResponse.referenceNumber
                            )

                            "POSTPAID_BILL", "PREPAID_BUY_BUNDLES" -> {
                                if (dto.getTenantId().isNullOrEmpty()) {
                                    receiver.redirectEvent.postValue(null)
                                } else {
                                    receiver.requestBillPayment(dto)
                                }
                            }

                            else -> receiver.openPaymentScreen(dto)
                        }
                    }
                } else {
                    // A false or null status shows a toast only when the server sent a non-empty
                    // message; otherwise nothing is shown.
                    if (TextFormat.isNotEmpty(validateNubanResponse.message)) {
                        receiver.toastEvent.postValue(validateNubanResponse.message)
                    }
                }
            }

            is ResultState.Error<*> -> {
                receiver.setLoading(false)
                receiver.toastEvent.postValue(state.error.errorMessage)
            }

            else -> {}
        }
        return state
    }

    /**
     * Chooses which form the biller screen shows from the biller details reply. The tests run in
     * order and the first match wins: bouquet fields, mandatory bouquets, prefetched bundles,
     * nested bundles, lookup fields, then process fields for optional prefetch. formFields is
     * cleared first, so a reply that matches none of them leaves the form empty. Success returns
     * the response and the other states return null.
     */
    private fun handleBillerDetailsResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as PaybillBillerFormViewModel
        return when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(isLoading = false)
                receiver.formFields.clear()
                val response = state.data as BillerDetailsResponse
                when {
                    response.showRetrieveBouquetsFields == true -> {
                        receiver.showFields(response.bouquetFields)
                    }

                    // The first two tests compare with true and false explicitly, so a null
                    // showRetrieveBouquetsFields matches neither. For example, a null flag,
                    // retrieveBouquets MANDATORY, prefetch MANDATORY and non-empty bundles lands
                    // in the bundles branch.
                    response.showRetrieveBouquetsFields == false && response.retrieveBouquets == "MANDATORY" -> {
                        receiver.showBouquets(response.bouquets)
                    }

                    // When both bundles and nestedBundles are non-empty under mandatory prefetch,
                    // bundles win because this test comes first.
                    response.lookupDetails?.bundles.orEmpty().isNotEmpty()
                            && response.prefetch == "MANDATORY" -> {
                        receiver.showBundles(response.lookupDetails?.bundles)
                    }

                    response.lookupDetails?.nestedBundles.orEmpty().isNotEmpty()
                            && response.prefetch == "MANDATORY" -> {
                        receiver.showNestedBundles(response.lookupDetails?.nestedBundles)
                    }

                    response.showLookupFields == true && response.prefetch == "MANDATORY" -> {
                        receiver.showFields(response.lookupFields)
                    }

                    response.showLookupFields == false && response.prefetch == "OPTIONAL" -> {
                        receiver.showFields(response.processFields)
                    }
                }
                state.data as BillerDetailsResponse
            }

            is ResultState.Loading<*> -> {
                receiver.setLoading(true)
                null
            }

            is ResultState.Error<*> -> {
                receiver.setLoading(false)
                // An error carrying code "6" calls showNoConnectionError. Any other error shows a
                // fixed numeric error value.
                if (state.containsErrorCode("6")) receiver.showNoConnectionError()
                else receiver.showError(2132019229)
                null
            }
        }
    }

    /**
     * Stores the reference lookup reply in lookUpResponse and moves the biller form to its next
     * step. When the reply has neither bundles nor nested bundles and the biller does not show
     * process fields, the amount step follows unless the total is zero. Every other Success logs
     * two analytics events and fires referenceStepEvent. The state is always returned.
     */
    private fun handleBillerLookUpResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as PaybillBillerFormViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                val lookUpRespone = state.data as LookUpResponse
                receiver.lookUpResponse = lookUpRespone
                // The nested-bundles check reads receiver.lookUpResponse, which the line above set
                // to this same reply.
                if (lookUpRespone?.bundles.isNullOrEmpty()
                    && receiver.lookUpResponse?.nestedBundles.isNullOrEmpty()
                ) {
                    // showProcessFields counts as false unless it is exactly true, so a null
                    // billerDetails or a null flag goes to the amount check.
                    if (receiver.billerDetails?.showProcessFields != true) {
                        // The comparison is exact. A total of 0.0 stops with the zeroAmountMessage
                        // toast, while 0.01 adds the biller's process fields and fires
                        // amountStepEvent.
                        if (lookUpRespone.totalAmount == 0.0) {
                            receiver.postToast(receiver.zeroAmountMessage.value)
                        } else {
                            receiver.processFields.addAll(
                                receiver.billerDetails?.processFields.orEmpty()
                            )
                            AnalyticsUtils.logEvent("paybill_amount_nextclicked")
                            receiver.amountStepEvent.setValue(null)
                        }
                    } else {
                        AnalyticsUtils.logEvent("paybill_referencenumber_entered")
                        AnalyticsUtils.logEvent("paybill_referencenumber_validated")
                        receiver.referenceStepEvent.setValue(null)
                    }
                } else {
                    AnalyticsUtils.logEvent("paybill_referencenumber_entered")
                    AnalyticsUtils.logEvent("paybill_referencenumber_validated")
                    receiver.referenceStepEvent.setValue(null)
                }
            }

            is ResultState.Loading<*> -> {
                receiver.setLoading(true)
            }

            is ResultState.Error<*> -> {
                receiver.setLoading(false)
                receiver.postToast(state.error.errorMessage)
            }
        }
        return state
    }


    /**
     * Stores the bouquet details and advances the form. Non-empty bouquetPacks go to the amount
     * step. Otherwise, a biller with showProcessFields exactly true goes to the reference step,
     * and any other biller goes to the amount step. bouquetPacks is read from the view model, not
     * from this reply. The state is always returned.
     */
    private fun handleBouquetDetailResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as PaybillBillerFormViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                receiver.bouquetDetail = state.data as BouquetDetailResponse
                if (!receiver.bouquetPacks.isNullOrEmpty()) {
                    receiver.amountStepEvent.setValue(null)
                } else {
                    if (receiver.billerDetails?.showProcessFields == true)
                        receiver.referenceStepEvent.setValue(null)
                    else
                        receiver.amountStepEvent.setValue(null)
                }
            }
            is ResultState.Loading<*> -> {
                receiver.setLoading(true)
            }
            is ResultState.Error<*> -> {
                receiver.setLoading(false)
                receiver.postToast(state.error.errorMessage)
            }
        }
        return state
    }

    /**
     * Hands the billers list result to the list view model. Success clears hasPendingResult, sets
     * billersState and calls onBillersResult with two nulls before adding the billers. Error sets
     * hasPendingResult and passes the error message and code to onBillersResult. Loading is
     * ignored, and the state is returned.
     */
    private fun handleBillersListResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as PaybillBillersListViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.isLoading = true
                receiver.hasPendingResult = false
                receiver.billersState.set(true)
                receiver.onBillersResult(null, null)
                val billers = (state.data as BillerListResponse)?.billersList
                // The billers are appended, not replaced, so billerItems keeps any earlier
                // entries. A null list adds nothing.
                billers?.let { receiver.billerItems.addAll(it) }
            }
            is ResultState.Error<*> -> {
                receiver.isLoading = true
                receiver.hasPendingResult = true
                receiver.onBillersResult(
                    result = state.error.errorMessage,
                    message = state.error.errorCode
                )
            }
            else -> {}
        }
        return state
    }

    /**
     * Handles the quick actions list on the paybill screen. Success sets isReady, clears
     * hasQuickActionsData, calls onPaybillResult with two nulls, and replaces favouriteItems with
     * quickActionItemList. When that list is null, favouritesEvents.removeItem is called with a
     * newly built PaybillActionsListResponse instead. Error sets isReady and hasQuickActionsData
     * and forwards the message and code. Loading does nothing.
     */
    private fun handleQuickActionsResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as PaybillViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.loadingState2.set(true)
                receiver.isReady = true
                receiver.hasQuickActionsData = false
                receiver.onPaybillResult(null, null)
                val actions = (state.data as PaybillActionsListResponse)?.quickActionItemList
                actions?.let {
                    receiver.favouriteItems.clear()
                    receiver.favouriteItems.addAll(it)
                } ?: run {
                    receiver.favouritesEvents.removeItem(PaybillActionsListResponse())
                }
            }
            is ResultState.Error<*> -> {
                receiver.isReady = true
                receiver.hasQuickActionsData = true
                receiver.onPaybillResult(
                    error = state.error.errorMessage,
                    message = state.error.errorCode
                )
            }
            else -> {}
        }
        return state
    }

    /**
     * Fills the forgot-PIN question list and its answer rules. pinRequestState always starts with
     * one blank SecurityQuestion, followed by the server's questions sorted by questionId. For
     * example, ids 3, 1, 2 become blank, 1, 2, 3, with the first real question at index 1. When
     * showSecurityQuestionDialog is true, noQuestionsDialogEvent carries the alert title and
     * message.
     */
    private fun handleSecurityQuestionsResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as ForgotPinFragmentViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                receiver.pinRequestState.clear()
                receiver.pinRequestState.add(SecurityQuestion())
                // questionSelected goes back to false along with the rebuilt list, whose index 0
                // is the blank entry.
                receiver.questionSelected.set(false)
                val response = state.data as AllSecurityQuestions
                val questions = response.securityQuestions ?: emptyList()
                // The sort uses questionId alone. sortedWith is stable, so questions with equal
                // ids keep their server order.
                receiver.pinRequestState.addAll(questions.sortedWith(compareBy { it.questionId }))
                // The maximum answer length defaults to 500 when the server sends none.
                // answerRegex is copied even when it is null.
                receiver.maxAnswerLength = response.answerLength ?: 500
                receiver.answerRegex = response.answerRegex
                if (response.showSecurityQuestionDialog == true) {
                    receiver.noQuestionsDialogEvent.setValue(
                        Pair(
                            response.noSecurityQuestionAlertTitle,
                            response.noSecurityQuestionAlertMessage
                        )
                    )
                }
            }
            is ResultState.Loading<*> -> {
                receiver.setLoading(true)
            }
            is ResultState.Error<*> -> {
                // Error code "6" shows the no-connection error; any other error shows its message.
                // The spinner is turned off after the message in both cases.
                if (state.containsErrorCode("6")) receiver.showNoConnectionError()
                else receiver.showErrorMessage(state.error.errorMessage)
                receiver.setLoading(false)
            }
        }
        return state
    }

    /**
     * Checks the security answers. Errors follow the same code "6" rule as the questions request,
     * and the state is always returned.
     */
    private fun handleValidateSecurityQuestionResult(o1: Any?): Any? {
        val state = o1 as ResultState<*>
        val receiver = this.receiver as ForgotPinFragmentViewModel
        when (state) {
            is ResultState.Success<*> -> {
                receiver.setLoading(false)
                val response = state.data as PINGenericData
                // Only an explicit false shows the server message, and only when one is present.
                // Any other status stores sqaToken and fires submitEvent if a token came back, so
                // a true status with a null token changes nothing.
                if (response.status == false) {
                    response.message?.let { receiver.showErrorMessage(it) }
                } else {
                    response.sqaToken?.let {
                        receiver.sqaToken = it
                        receiver.submitEvent.setValue(null)
                    }
                }
            }
            is ResultState.Loading<*> -> {
                receiver.setLoading(true)
            }
            is ResultState.Error<*> -> {
                if (state.containsErrorCode("6")) receiver.showNoConnectionError()
                else receiver.showErrorMessage(state.error.errorMessage)
                receiver.setLoading(false)
            }
        }
        return state
    }

    /**
     * Runs the handler chosen by kind. Kinds 0, 9 and 19 pass the state to a method on the
     * receiver. Kinds 1 to 6 and the final else are handled inline here. Kinds 7, 8 and 10 to 28
     * call the private handlers above. Any kind outside 0 to 28, negative values included, reaches
     * the else branch, which expects a NewPinFragmentViewModel.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The return value of PaymentViewModel.handleResult is discarded; this kind returns
            // the state it received.
            0 -> { val it = p1 as ResultState<*>; (receiver as PaymentViewModel).handleResult(it); it }
            // Handles the transaction validation reply for CheckoutViewModel. Returns true only
            // when it stores validateRequest and navigates to the OTP or PIN screen. OPEN_URL,
            // unknown authorization types, Loading, Error and a finished payment all return false.
            1 -> {
                val it = p1 as ResultState<*>
                val receiver = this.receiver as CheckoutViewModel
                return when (it) {
                    is ResultState.Success<*> -> {
                        receiver.setLoading(false)
                        val response = it.data as ValidateTransactionResponse
                        // Only an exact false skips authorization and posts the thank_you
                        // destination with a SuccessDto and the FINAL_PAYMENT flow type. A null or
                        // true flag selects the authorization step by authorizationType.
                        if (response.authorizationRequired == false) {
                            val transactionDetailList = arrayListOf<TransactionDetail>()
                            // A null entry in transactionDetailList still produces a
                            // TransactionDetail, with null key and value. The success screen
                            // therefore gets one row per server entry.
                            response.transactionDetailList?.forEach {
                                transactionDetailList.add(
                                    TransactionDetail(
                                        key = it?.key,
                                        value = it?.value
                                    )
                                )
                            }
                            receiver.navigationEvent.postValue(
                                Pair(
                                    "thank_you", bundleOf(
                                        "INTENT_SUCCESS" to SuccessDto(
                                            response.statusCode.toString(), status = response.status,
                                            message = response.responseMsg,
                                            transactionDetail = transactionDetailList,
                                            showMarkAsFavourite = response.showMarkAsFavourite,
                                            showRateUs = response.showRateUs,
                                            bonusMessage = response.bonusMessage,
                                            bonusIcon = response.bonusIcon,
                                            showGame = response.showGame, gameType = response.gameType,
                                            gameCode = response.gameCode,
                                            numberOfSpins = response.numberOfSpins, txnId = response.txnId
                                        ),
                                        "INTENT_PAYMENT_FLOW_TYPE" to PaymentFlowType.FINAL_PAYMENT.value
                                    )
                                )
                            )
                            false
                        } else {
                            when (response.authorizationType) {
                                AuthorizationType.SEND_OTP.value -> {
                                    // The request pairs txnId, or an empty string when txnId is
                                    // null, with the authorization type. It is stored before
                                    // navigation starts.
                                    receiver.validateRequest = ValidateTransactionRequest(
                                        transactionId = response.txnId ?: "",
                                        authorizationType = response.authorizationType
                                    )
                                    receiver.navigateTo(
                                        "VerifyOtpFragment", bundleOf(
                                            "flow" to OtpFlowType.PAYSTACK,
                                            "otpRegex" to response.otpRegex,
                                            "maxOTPLength" to response.maxOTPLength,
                                            "email_id" to receiver.emailId
                                        )
                                    )
                                    true
                                }
                                AuthorizationType.SEND_PIN.value -> {
                                    receiver.validateRequest = ValidateTransactionRequest(
                                        transactionId = response.txnId ?: "",
                                        authorizationType = response.authorizationType
                                    )
                                    receiver.navigateTo("VerifyBankPinFragment")
                                    true
                                }
                                AuthorizationType.OPEN_URL.value -> {
                                    receiver.navigateTo(
                                        "PayStackPaymentWebViewFragment",
                                        bundleOf(
                                            "ARG_URL" to response.redirectUrl
                                        )
                                    )
                                    false
                                }
                                else -> false
                            }
                        }
                    }
                    is ResultState.Loading<*> -> {
                        receiver.setLoading(true)
                        false
                    }
                    is ResultState.Error<*> -> {
                        receiver.setLoading(false)
                        receiver.postToast(it.error.errorMessage)
                        false
                    }
                }
            }
            // Fills the recharge home list from biller details. Mandatory bouquets are flattened
            // into items, and the lookup form is hidden. Mandatory prefetched bundles go to
            // updateBundleList. Mandatory nested bundles are listed under the buyBundlesLabel text
            // and also hide the form. Otherwise the amount limits are read from the form fields.
            // Success returns the response; an error with code "6" shows the no-connection error
            // and any other shows a fixed numeric value.
            2 -> {
                val it = p1 as ResultState<*>
                val receiver = this.receiver as RechargeHomeViewModel
                return when (it) {
                    is ResultState.Success<*> -> {
                        receiver.setLoading(isLoading = false)
                        receiver.items.clear()
                        val response = it.data as BillerDetailsResponse
                        if ((response.showRetrieveBouquetsFields == false)
                            && response.retrieveBouquets == "MANDATORY"
                        ) {
                            // Each bouquet adds its bundleType followed by its packs. A bouquet
                            // with null packs still adds its bundleType, with nothing after it.
                            response.bouquets?.forEach {
                                receiver.items.apply {
                                    add(it.bundleType)
                                    addAll(it.packs ?: emptyList())
                                }
                            }
                            receiver.showLookupForm.set(false)
                        } else if (!response.lookupDetails?.bundles.isNullOrEmpty()
                            && response.prefetch == "MANDATORY"
                        ) {
                            receiver.updateBundleList(response.lookupDetails?.bundles)
                        } else if (!response.lookupDetails?.nestedBundles.isNullOrEmpty()
                            && response.prefetch == "MANDATORY"
                        ) {
                            val nestedBundles = response.lookupDetails?.nestedBundles
                            if (nestedBundles != null && nestedBundles.isNotEmpty()) {
                                receiver.items.clear()
                                // buyBundlesLabel.value is cast to ObservableValue, and the header
                                // row is that observable's inner value. A value of any other type
                                // throws ClassCastException.
                                receiver.items.add((receiver.buyBundlesLabel.value as ObservableValue<*>).value)
                                receiver.items.addAll(nestedBundles)
                            }
                            receiver.showLookupForm.set(false)
                        } else {
                            // Both loops look for the field keyed "amount" and take its fieldMin
                            // and fieldMax. A bound that is null or not numeric defaults to 100.0
                            // or 100000.0. processFields run second and win: a lookup min of "50"
                            // and a process min of "200" leave minAmount at 200.0, and a process
                            // min of "abc" resets it to 100.0. With no amount field, the earlier
                            // limits stay.
                            for (field in response.lookupFields) {
                                if (field?.key == "amount") {
                                    receiver.minAmount = field.fieldMin?.toDoubleOrNull() ?: 100.0
                                    receiver.maxAmount = field.fieldMax?.toDoubleOrNull() ?: 100000.0
                                }
                            }
                            for (field in response.processFields) {
                                if (field?.key == "amount") {
                                    receiver.minAmount = field.fieldMin?.toDoubleOrNull() ?: 100.0
                                    receiver.maxAmount = field.fieldMax?.toDoubleOrNull() ?: 100000.0
                                }
                            }
                        }
                        response
                    }
                    is ResultState.Loading<*> -> {
                        receiver.setLoading(isLoading = true)
                        null
                    }
                    is ResultState.Error<*> -> {
                        receiver.setLoading(false)
                        if (it.containsErrorCode("6")) receiver.showNoConnectionError()
                        else receiver.showError(2132019229)
                        null
                    }
                }
            }
            // Handles the OTP verification reply. A true status stores the token, fires
            // verifiedEvent and returns true. A false or null status toasts the server message,
            // somethingWentWrongMessage or a fixed numeric fallback, and returns false. Error
            // toasts its message and Loading only turns the spinner on; both return false.
            3 -> {
                val it = p1 as ResultState<*>
                val receiver = this.receiver as OtpVerificationViewModel
                return when (it) {
                    is ResultState.Success<*> -> {
                        receiver.setLoading(isLoading = false)
                        val response = it.data as VerifyCommonOTPResponse
                        if (response.status == true) {
                            receiver.verifyToken = response.token
                            receiver.verifiedEvent.setValue(null)
                            true
                        } else {
                            receiver.postToast(
                                response.message ?: receiver.somethingWentWrongMessage().get()
                                    ?: 2132019227
                            )
                            false
                        }
                    }
                    is ResultState.Error<*> -> {
                        receiver.setLoading(isLoading = false)
                        receiver.postToast(it.error.errorMessage)
                        false
                    }
                    is ResultState.Loading<*> -> {
                        receiver.setLoading(isLoading = true)
                        false
                    }
                }
            }
            // Handles the saved-cards reply and returns true on Success. Error turns the spinner
            // off, toasts, calls showError and posts an errorEvent Triple of the message,
            // errorTitle and false. Loading turns the spinner on and returns false.
            4 -> {
                val it = p1 as ResultState<*>
                val receiver = this.receiver as PaymentViewModel2
                return when (it) {
                    is ResultState.Success<*> -> {
                        receiver.setLoadingDone(false)
                        val response = it.data as PayStackSavedCardsResponse
                        // When showSavedCards is exactly true, the saved cards screen opens. A
                        // false or null flag opens the web view directly at the reply's redirect
                        // URL.
                        if (response.showSavedCards == true) {
                            // The list mixes element types: the header resource id is always
                            // first, the card entries are in the middle, and the footer holding
                            // the redirect URL (empty when null) is always last. The header and
                            // footer are present even with no cards.
                            val cardList = buildList<Any?> {
                                add(R.string.payment_saved_cards)
                                addAll(response.cardList ?: emptyList())
                                add(PayStackSavedCardFooter(response.paystackRedirectUrl.orEmpty()))
                            }
                            receiver.navigate(
                                "PayStackSavedCardsFragment",
                                bundleOf(
                                    "ARG_CARD_RESPONSE" to cardList,
                                ),
                                false
                            )
                        } else {
                            receiver.navigate(
                                "PayStackPaymentWebViewFragment",
                                bundleOf(
                                    "ARG_URL" to response.paystackRedirectUrl,
                                ),
                                false
                            )
                        }
                        true
                    }
                    is ResultState.Error<*> -> {
                        receiver.setLoadingDone(false)
                        receiver.postToast(it.error.errorMessage)
                        receiver.showError(it.error.errorMessage, it.error.errorCode)
                        receiver.errorEvent.setValue(
                            Triple(it.error.errorMessage, receiver.errorTitle.get(), false)
                        )
                        false
                    }
                    is ResultState.Loading<*> -> {
                        receiver.setLoadingDone(true)
                        false
                    }

                }
            }
            // Builds the payment review screen from the payment options reply. Loading marks this
            // call unfinished, and Success and Error mark it finished. The spinner is turned off
            // only when otherCallLoaded shows the other request has also finished, and showError
            // runs if either call failed. Every case returns the state.
            5 -> {
                val it = p1 as ResultState<*>
                val receiver = this.receiver as PaymentViewModel2
                return when (it) {
                    is ResultState.Success<*> -> {
                        // Both flags are set before the check below, so only the other call's
                        // outcome can still lead to showError on this path.
                        receiver.optionsLoaded = true
                        receiver.optionsSucceeded = true
                        val error = Any()
                        if (receiver.otherCallLoaded) {
                            receiver.isLoading.set(false)
                            if (!receiver.optionsSucceeded || !receiver.otherCallSucceeded) {
                                receiver.showError(error, "")
                            }
                        }
                        val response = it.data as PaymentOptionsResponse
                        if (response.status) {
                            // When status is true but both the wallet and account lists are null
                            // or empty, the server message is shown with code "0". The handler
                            // then returns before any row or option is rebuilt, so the previous
                            // rows and options stay as they were.
                            if (response.walletsOptionsList.isNullOrEmpty() &&
                                response.accountsOptionsList.isNullOrEmpty()
                            ) {
                                receiver.showError(
                                    response.message.orEmpty(),
                                    "0"
                                )
                                return it
                            }
                            receiver.showPaymentOptions.set(true)
                            receiver.firstName?.let { funds ->
                                if (funds.isNotEmpty()) {
                                    receiver.displayName.set(receiver.firstName)
                                    receiver.showDisplayName.set(true)
                                }
                            }
                            // The bonus message replaces every "NGN" with the naira sign, so "Get
                            // NGN50 back" becomes "Get ₦50 back".
                            response.superBonus?.apply {
                                receiver.superBonusMessage.set(message?.replace("NGN", "₦"))
                                receiver.superBonusCashbackAmount.set(cashbackAmount)
                                receiver.superBonusMiniBannerIconUri.set(iconUri)
                            }
                            receiver.displayName.set(receiver.firstName + " " + receiver.lastName)
                            receiver.showDisplayName.set(true)
                            // The payment counts as a favourite only when favouriteId is neither
                            // null nor 0.
                            receiver.isFavourite.set(
                                receiver.paymentData.favouriteId != 0L && receiver.paymentData.favouriteId != null
                            )
                            // Rows are rebuilt from empty on every positive reply. The branches
                            // that use !! on paymentData.receiver need a receiver to be set;
                            // otherwise a NullPointerException ends the handler.
                            receiver.paymentRepository.clear()
                            // A flow type not listed here adds no detail rows, leaving only the
                            // amount row and any bonus rows.
                            when (receiver.paymentData.flowType) {
                                "MBUN" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.bundleNumberLabel(),
                                            receiver.paymentData.receiver!!.msisdn
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.operatorLabel(),
                                            receiver.paymentData.operatorName
                                        )
                                    )
                                }
                                "MPRE" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.rechargeNumberLabel.value,
                                            receiver.paymentData.receiver!!.msisdn
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.operatorLabel(),
                                            receiver.paymentData.operatorName
                                        )
                                    )
                                }
                                "MPOST" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.postpaidNumberLabel(),
                                            receiver.paymentData.receiver!!.msisdn
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.operatorLabel(),
                                            receiver.paymentData.operatorName
                                        )
                                    )
                                }
                                "EXT_WALLET" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.accountNumberLabel.value,
                                            receiver.paymentData.receiver!!.accountNo
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.accountTypeLabel(),
                                            receiver.paymentData.accountType
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.recipientNameLabel(),
                                            receiver.paymentData.receiver!!.name
                                        )
                                    )
                                }
                                "EXT_BANK" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.externalAccountLabel.value,
                                            receiver.paymentData.receiver?.accountNo
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.bankNameLabel(),
                                            receiver.paymentData.bankName
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.recipientNameLabel(),
                                            receiver.paymentData.receiver?.name
                                        )
                                    )
                                }
                                "MERCHPAY" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.merchantNameLabel.value,
                                            receiver.paymentData.recipientName
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.siNumberLabel(),
                                            receiver.paymentData.siNumber
                                        )
                                    )
                                }
                                "MERCHANT_PAYCODE" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.merchantNameLabel.value,
                                            receiver.paymentData.recipientName
                                        )
                                    )
                                }
                                "SC_BANK" -> {
                                    // For SC_BANK, an own-account transfer shows only the account
                                    // row. Other transfers show the account under the PSB label
                                    // when transferType is SC_2_PSB and under the bank label
                                    // otherwise, followed by the bank name and the recipient name.
                                    if (receiver.paymentData.transferType?.equals("SELECTED_OWN") == true)
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.ownBankAccountLabel.value,
                                                receiver.paymentData.receiver?.accountNo
                                            )
                                        )
                                    else {
                                        if (receiver.paymentData.transferType?.equals("SC_2_PSB") == true)
                                            receiver.paymentRepository.add(
                                                PaymentDetailItem(
                                                    receiver.psbAccountLabel.value,
                                                    receiver.paymentData.receiver?.accountNo
                                                )
                                            )
                                        else
                                            receiver.paymentRepository.add(
                                                PaymentDetailItem(
                                                    receiver.bankAccountLabel.value,
                                                    receiver.paymentData.receiver?.accountNo
                                                )
                                            )
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.bankNameLabel(),
                                                receiver.paymentData.bankName
                                            )
                                        )

                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.recipientNameLabel(),
                                                receiver.paymentData.receiver!!.name
                                            )
                                        )
                                    }
                                }
                                "SC_CSB_ACCOUNT", "SC_WALLET" -> {
                                    // These two flows pick rows by transferType. SELECTED_OWN
                                    // shows the own wallet. SC_2_SC shows the number and the
                                    // recipient name. SC_WITHDRAW adds three rows ending with the
                                    // recipient name. Any other value shows the account number, a
                                    // row for bankName only when it is non-null, and the recipient
                                    // name.
                                    if (receiver.paymentData.transferType?.equals("SELECTED_OWN") == true) {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.ownWalletLabel.value,
                                                receiver.paymentData.receiver!!.accountNo
                                            )
                                        )
                                    } else if (receiver.paymentData.transferType?.equals("SC_2_SC").orFalse()) {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.wellaNorNumberLabel.value,
                                                receiver.paymentData.receiver!!.msisdn
                                            )
                                        )
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.recipientNameLabel(),
                                                receiver.paymentData.receiver!!.name
                                            )
                                        )
                                    } else if (receiver.paymentData.transferType?.equals("SC_WITHDRAW") == true) {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.agentNumberLabel(),
                                                receiver.paymentData.receiver?.accountNo
                                            )
                                        )
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.accountTypeLabel(),
                                                receiver.paymentData.bankName
                                            )
                                        )
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.recipientNameLabel(),
                                                receiver.paymentData.receiver?.name
                                            )
                                        )
                                    } else {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.accountNumberLabel.value,
                                                receiver.paymentData.receiver!!.accountNo
                                            )
                                        )
                                        receiver.paymentData.bankName?.let { bankName ->
                                            receiver.paymentRepository.add(
                                                PaymentDetailItem(
                                                    receiver.accountTypeLabel(),
                                                    bankName
                                                )
                                            )
                                        }
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.recipientNameLabel(),
                                                receiver.paymentData.receiver!!.name
                                            )
                                        )
                                    }
                                }
                                "CASHOUT_AGENT" -> {
                                    // A payment by agent code shows only the code row. Otherwise
                                    // the agent's number, the recipient name and the bank name are
                                    // listed.
                                    if (receiver.paymentData.receiver?.isPaymentByCode.orFalse()) {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.agentCodeLabel(),
                                                receiver.paymentData.receiver?.code
                                            )
                                        )
                                    } else {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.agentNumberLabel(),
                                                receiver.paymentData.receiver?.msisdn
                                            )
                                        )
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.recipientNameLabel(),
                                                receiver.paymentData.receiver?.name
                                            )
                                        )
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.bankNameLabel(),
                                                receiver.paymentData.bankName
                                            )
                                        )
                                    }
                                }
                                "CASHOUT_CEVA_AGENT" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.agentNumberLabel(),
                                            receiver.paymentData.receiver?.accountNo
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.recipientNameLabel(),
                                            receiver.paymentData.receiver?.name
                                        )
                                    )
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.bankNameLabel(),
                                            receiver.paymentData.bankName
                                        )
                                    )
                                }
                                "ACCEPT_REQUEST_MONEY_SC_WALLET" -> {
                                    receiver.paymentRepository.add(
                                        PaymentDetailItem(
                                            receiver.requesterNameLabel.value,
                                            receiver.paymentData.receiver?.name
                                        )
                                    )
                                }
                                "PAY_BILL" -> {
                                    // Insurance bills show the registration number; every other
                                    // category shows the bill reference number.
                                    if (receiver.paymentData.categoryCode == "insurance") {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.insuranceNumberLabel.value,
                                                receiver.paymentData.registrationNo
                                            )
                                        )
                                    } else {
                                        receiver.paymentRepository.add(
                                            PaymentDetailItem(
                                                receiver.billReferenceLabel.value,
                                                receiver.paymentData.payBillRefNo
                                            )
                                        )
                                    }
                                }
                            }
                            // The amount row always follows the flow-specific rows. Its text is
                            // the naira sign plus TextFormat.formatAmount applied to
                            // amount.toString().
                            receiver.paymentRepository.add(
                                PaymentDetailItem(
                                    receiver.amountLabel(),
                                    "₦${TextFormat.formatAmount(receiver.paymentData.amount.toString())}"
                                )
                            )
                            // When a super bonus is present, a total row and a mini banner follow
                            // the amount row. The total repeats the sum used for
                            // paymentData.totalAmount: amount plus commission, tax and service
                            // charge, each 0 when absent.
                            if (null != response.superBonus) {
                                receiver.paymentRepository.add(
                                    CustomItem(
                                        receiver.totalAmountLabel(),
                                        "₦",
                                        receiver.paymentData.fee?.commissionAmount.orZero()
                                                + receiver.paymentData.fee?.governmentTaxAmount.orZero()
                                                + (receiver.paymentData.amount
                                                + (receiver.paymentData.fee?.serviceCharge ?: 0.0)),
                                        true,
                                        true,
                                        R.color.grey85
                                    )
                                )
                                receiver.paymentRepository.add(
                                    SuperBonusMiniBanner(
                                        response.superBonus?.message,
                                        response.superBonus?.cashbackAmount,
                                        response.superBonus?.iconUri,
                                    )
                                )
                            }
                            // Options are rebuilt from empty, and useBillerAPI and twoFA are
                            // copied from the reply before the options are listed.
                            receiver.filterState.clear()
                            receiver.paymentData.useBillerAPI = response.useBillerApi
                            receiver.paymentData.twoFA = response.twoFA
                            // Wallets whose accountId equals the receiver's accountNo are left
                            // out. The wallets header is added once, before the first wallet that
                            // is kept, so if every wallet is left out no header appears.
                            if (!response.walletsOptionsList.isNullOrEmpty()) {
                                response.walletsOptionsList?.forEach { wallet ->
                                    if (!receiver.paymentData.receiver?.accountNo.equals(wallet.accountId)) {
                                        if (!receiver.filterState.contains(receiver.walletsHeader.value.get()))
                                            receiver.filterState.add(receiver.walletsHeader.value.get())
                                        receiver.filterState.add(
                                            WalletOptions(
                                                wallet.accountType,
                                                wallet.valid,
                                                wallet.accountId,
                                                wallet.userId,
                                                wallet.transactionType,
                                                wallet.branchCode,
                                                wallet.name
                                            )
                                        )
                                    }
                                }
                            }
                            // Accounts follow the same rules under their own header and are listed
                            // after all wallets.
                            response.accountsOptionsList?.forEach { accountsOption ->
                                if (!receiver.paymentData.receiver?.accountNo.equals(accountsOption.accountId)) {
                                    if (!receiver.filterState.contains(receiver.accountsHeader.value.get()))
                                        receiver.filterState.add(receiver.accountsHeader.value.get())
                                    receiver.filterState.add(
                                        AccountOptions(
                                            accountsOption.accountType,
                                            accountsOption.valid,
                                            accountsOption.accountId,
                                            accountsOption.userId,
                                            accountsOption.transactionType,
                                            accountsOption.branchCode,
                                            accountsOption.name
                                        )
                                    )
                                }
                            }
                            // A non-null pgsOptionsList copies the token and adds the cards header
                            // even when the list is empty. Each card option's email observable is
                            // filled from its emailId before the option is added.
                            response.pgsOptionsList?.let { pgsOptions ->
                                receiver.paymentData.token = response.token
                                receiver.filterState.add(receiver.cardsHeader.value.get())
                                pgsOptions.forEach { pgsOption ->
                                    pgsOption.emailIdObservable.set(pgsOption.emailId)
                                    receiver.filterState.add(pgsOption)
                                }
                            }
                            // Exactly two entries ending with a wallet means one header and one
                            // wallet, with no accounts or cards, so that wallet is selected
                            // automatically. A lone account or card is not selected this way.
                            if (receiver.filterState.size == 2 && receiver.filterState.last() is WalletOptions)
                                receiver.onWalletSelected(receiver.filterState.last() as WalletOptions)
                        } else {
                            receiver.showError(
                                response.message.orEmpty(),
                                "0"
                            )
                        }
                        it
                    }
                    is ResultState.Loading<*> -> {
                        // Resetting both flags marks the options request as unfinished before the
                        // spinner is turned on.
                        receiver.optionsLoaded = false
                        receiver.optionsSucceeded = false
                        receiver.isLoading.set(true)
                        it
                    }
                    is ResultState.Error<*> -> {
                        receiver.optionsLoaded = true
                        receiver.optionsSucceeded = false
                        val error = it.error.errorMessage
                        val errorCode = it.error.errorCode
                        // optionsLoaded was set true just above, so this test depends only on
                        // otherCallLoaded. The error is then shown with its own message and code.
                        if (receiver.optionsLoaded && receiver.otherCallLoaded) {
                            receiver.isLoading.set(false)
                            if (!receiver.optionsSucceeded || !receiver.otherCallSucceeded) {
                                receiver.showError(error, errorCode)
                            }
                        }
                        it
                    }
                }
            }
            // Handles the reply that opens the card payment web page. Success turns the spinner
            // off, calls resetState, navigates to the web view at the reply's redirect URL and
            // returns true. Error calls showError and returns false, and Loading returns false.
            6 -> {
                val it = p1 as ResultState<*>
                val receiver = this.receiver as PaymentViewModel2
                return when (it) {
                    is ResultState.Success<*> -> {
                        receiver.isLoading.set(false)
                        receiver.resetState()
                        receiver.navigate(
                            "PayStackPaymentWebViewFragment",
                            bundleOf(
                                "ARG_URL" to (it.data as PayStackContentResponse).paystackRedirectUrl,
                            ),
                            false
                        )
                        true
                    }
                    is ResultState.Error<*> -> {
                        receiver.isLoading.set(false)
                        receiver.showError(it.error.errorMessage, it.error.errorCode)
                        false
                    }
                    is ResultState.Loading<*> -> {
                        receiver.isLoading.set(true)
                        false
                    }

                }
            }
            7 -> this.updateTxnFees(p1)
            8 -> this.handleSendOtpResponse(p1)
            // The return value of handleDataResult is ignored; the state is returned as with kind
            // 0.
            9 -> {
                val it = p1 as ResultState<*>
                (receiver as OtpVerificationViewModel).handleDataResult(it)
                it
            }
            10 -> this.handlePgStatusEnquiry(p1)
            11 -> this.handlePgStatusPolling(p1)
            12 -> this.handleValidateCardResponse(p1)
            13 -> this.handleAccountsList(p1)
            14 -> this.handleQrCodeData(p1)
            15 -> this.handleRemoveFavourite(p1)
            16 -> this.handleUpdateNickname(p1)
            17 -> this.handleFavouritesList(p1)
            18 -> this.handleFavouriteNicknameUpdate(p1)
            // Unlike kinds 0 and 9, this kind returns whatever FavouritesViewModel.transformResult
            // returns.
            19 -> { val it = p1 as ResultState<*>; (receiver as FavouritesViewModel).transformResult(it) }
            20 -> this.handleLookUpResult(p1)
            21 -> this.handleValidateNubanResult(p1)
            22 -> this.handleBillerDetailsResult(p1)
            23 -> this.handleBillerLookUpResult(p1)
            24 -> this.handleBouquetDetailResult(p1)
            25 -> this.handleBillersListResult(p1)
            26 -> this.handleQuickActionsResult(p1)
            27 -> this.handleSecurityQuestionsResult(p1)
            28 -> this.handleValidateSecurityQuestionResult(p1)
            else -> {
                // Handles the reply to setting a transaction PIN for NewPinFragmentViewModel.
                // Errors show their message, log onboarding_transaction_pin_failed with the error
                // code and message, then turn the spinner off. Every Success logs
                // onboarding_transaction_pin_passed before the status is read. The incoming state
                // is always returned.
                val it = p1 as ResultState<*>
                val receiver = this.receiver as NewPinFragmentViewModel
                when (it) {
                    is ResultState.Error<*> -> {
                        val errorPayload: Array<Pair<String, Any?>> = arrayOf(
                            "error_code" to it.error.errorCode,
                            "error_message" to it.error.errorMessage,
                        )
                        receiver.showErrorMessage(it.error.errorMessage)

                        AnalyticsUtils.logEvent(
                            "onboarding_transaction_pin_failed",
                            bundleOf(*errorPayload)
                        )
                        receiver.setLoading(false)
                    }

                    is ResultState.Loading<*> -> {
                        receiver.setLoading(true)
                    }

                    is ResultState.Success<*> -> {
                        receiver.setLoading(false)
                        AnalyticsUtils.logEvent(
                            "onboarding_transaction_pin_passed",
                        )
                        val data = it.data as PINGenericData
                        // An explicit false status with flow SET and statusCode "-100" goes to
                        // handleExistingPin(true). Any other false status clears both PIN fields,
                        // disables submit and shows the server message when one is present. A null
                        // status counts as success and goes to the branches below.
                        if (data.status == false) {
                            if (SecurityManagementFlowType.SET == receiver.flowType
                                && "-100" == data.statusCode
                            ) {
                                receiver.handleExistingPin(true)
                            } else {
                                receiver.pin.set("")
                                receiver.confirmPin.set("")
                                receiver.canSubmit.set(false)
                                data.message?.let { message -> receiver.showErrorMessage(message) }
                            }
                        } else if (receiver.flowType == SecurityManagementFlowType.FORGOT_PIN_JOURNEY) {
                            // The forgot-PIN journey ends on its success screen (pinEventView), which
                            // shows the server's message.
                            receiver.currentPinValue = data.message.orEmpty()
                            // currentPinValue is set before pinEvent fires, so both carry the same
                            // text. A null message becomes an empty string.
                            receiver.pinEvent.setValue(receiver.currentPinValue)
                        } else {
                            // Other flows put the message, or an empty string, into successMessage
                            // before successEvent fires.
                            receiver.successMessage().set(data.message.orEmpty())
                            receiver.successEvent.setValue(Unit)
                        }
                    }
                }
                it
            }
        }

    }


}
