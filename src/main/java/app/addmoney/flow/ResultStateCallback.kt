/*
 * Routes each ResultState update to handling for one view model, chosen by an integer code, so a
 * single (Any?) -> Any? function object can serve many screens. For every kind, invoke casts the
 * incoming value to ResultState and the stored receiver to one fixed view model class. It then
 * reacts to Success, Loading and Error by writing that view model's fields and calling its
 * methods. Kinds 24, 25, 27 and 28 go through private helpers, and kind 26 and every unlisted kind
 * call ElreLiaValidationViewModel.parseWalletEnquiryResponse. The return value differs by kind:
 * the state itself, its payload, null, a Boolean or Unit.
 */
package app.addmoney.flow

import app.notify.BooleanUtils

import androidx.core.os.bundleOf

import app.binding.TextFormat

import app.di2.LiveDataUtils

import app.sort.SortComparator

import app.purchase.BundlePurchaseViewModel

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyCashDepositResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyConfig
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyRejectRequestResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyRequestResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.PostPaidLookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.SelectBundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashConfig
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashLookupDetails
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.GenerateSessionTokenModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyChargesConfirmViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.MyQrViewModel
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.PrefUtils


/**
 * Function reference that hands a [ResultState] to a parse method of a view model.
 * [kind] selects the view model and the method; [receiver] is the view model.
 */
class ResultStateCallback(
    private val receiver: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The casts sit inside each branch, so a receiver that does not match its kind throws
     * ClassCastException only when invoke runs, not when the callback is built. Most kinds cast
     * the value to ResultState<*>?, where a null value matches no is-branch and takes the else
     * path. Kinds 9, 11 to 16, 19 and 20 cast to non-null ResultState<*> and throw on a null value
     * instead.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // AddMoneyCashDepositViewModel.parseCashDepositResponse
        0 -> {
            val selectedResult = value as ResultState<*>?
            val cashVm = receiver as AddMoneyCashDepositViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    cashVm.setLoading(false)
                    val res = selectedResult.data as AddMoneyCashDepositResponse
                    // Fields are filled only when BooleanUtils.isTrue(res.status) holds. Any other
                    // status still calls setLoading(false) but keeps the earlier mobileNumber,
                    // amount, reference and agent list.
                    if (BooleanUtils.isTrue(res.status)) {
                        cashVm.mobileNumber.set(res.imageText)
                        cashVm.amount.set(res.imageUrl)
                        cashVm.reference.set(res.title)
                        // A null steps list keeps the current agentsList. A non-null one replaces
                        // it with clear before addAll, so a repeated Success does not duplicate
                        // entries.
                        res.steps?.let { steps ->
                            cashVm.agentsList.clear()
                            cashVm.agentsList.addAll(steps)
                        }
                    }
                }
                is ResultState.Loading -> {
                    // resetErrors runs before setLoading(true) on the same Loading update, and
                    // kinds 10 and 21 use the same reset-then-load order.
                    cashVm.resetErrors()
                    cashVm.setLoading(true)
                }
                is ResultState.Error -> {
                    cashVm.setLoading(false)
                    cashVm.showError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
                else -> {}
            }
            selectedResult
        }
        // AddMoneyChargesConfirmViewModel.parseProcessTransactionResponse
        1 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyChargesConfirmViewModel
            // Only Success and Error change this view model. Loading and a null value fall into
            // the empty else branch, and the state is returned unchanged in every case.
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.transactionStarted = false
                    vm.setLoading(false)
                    if (vm.transactionStarted) vm.postToast(R.string.money_transfer_failed)
                    // The payload is stored as a PaymentResponse before eventLiveData fires, so
                    // whatever reacts to the event can read vm.paymentResponse. A payload of any
                    // other type throws ClassCastException here, before the event fires.
                    vm.paymentResponse = selectedResult.data as PaymentResponse
                    vm.eventLiveData.setValue(null)
                }
                is ResultState.Error -> {
                    vm.transactionStarted = true
                    vm.setLoading(false)
                    if (vm.transactionStarted) vm.postToast(R.string.money_transfer_failed)
                }
                else -> {}
            }
            selectedResult
        }
        // AddMoneyEnterDetailsViewModel.validateNumberResponse
        2 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyEnterDetailsViewModel
            // contactLiveData is posted true on Loading and false on both Success and Error, so it
            // follows whether a lookup is outstanding.
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.contactLiveData.postValue(false)
                    (selectedResult.data as ValidateNuban?)?.let {
                        // status must be exactly true; false or null take the else path. A Success
                        // whose data is null skips this block entirely and only posts false above.
                        if (it.status == true) {
                            vm.validatedNuban = it
                            vm.updateSubmitEnabled()
                        } else {
                            // selectedOption receives the server message when present, otherwise
                            // the Int resource id R.string.unable_to_lookup_customer. Whatever
                            // reads it therefore gets either a String or an Int.
                            vm.selectedOption.set(it.message ?: R.string.unable_to_lookup_customer)
                        }
                    }
                }
                is ResultState.Loading -> {
                    vm.contactLiveData.postValue(true)
                }
                is ResultState.Error -> {
                    vm.contactLiveData.postValue(false)
                }
                else -> {}
            }
            selectedResult
        }
        // AddMoneyFromViewModel.parseTransferToResponse
        3 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyFromViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // canUpdate is set true on both Success and Error.
                    // handleValidationResult(null, null) here pairs with the Error call below,
                    // which passes the message and code.
                    vm.canUpdate = true
                    vm.handleValidationResult(null, null)
                    val accounts = (selectedResult.data as AccountsResponse).accounts
                    // A response with null accounts keeps the previous list rather than clearing
                    // it.
                    if (accounts != null) {
                        vm.accounts.clear()
                        vm.accounts.addAll(accounts)
                    }
                }
                is ResultState.Error -> {
                    vm.canUpdate = true
                    vm.isLoading = true
                    vm.handleValidationResult(
                        selectedResult.error.errorMessage,
                        selectedResult.error.errorCode
                    )
                }
                else -> {}
            }
            selectedResult
        }
        // AddMoneyRequestsViewModel.parseRequestRejectData
        4 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyRequestsViewModel
            // This kind returns the state only on Success; Error, Loading and null return null. A
            // non-null result therefore means a Success arrived, whatever its status.
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.loadingLiveData.postValue(false)
                    val data = selectedResult.data as AddMoneyRejectRequestResponse
                    val msg = data.message
                    // A null message is shown as an empty string rather than skipped.
                    vm.showMessage(msg ?: "")
                    // resetStatus(true) runs only when status is exactly true; false or null show
                    // the message and stop.
                    if (data.status == true) {
                        vm.resetStatus(true)
                    }
                    selectedResult
                }
                is ResultState.Error -> {
                    vm.loadingLiveData.postValue(false)
                    vm.showMessage(selectedResult.error.errorMessage)
                    null
                }
                else -> null
            }
        }
        // AddMoneyRequestsViewModel.parseRequestsClosedListData
        5 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyRequestsViewModel
            // Kinds 5 and 6 fill two lists of the same AddMoneyRequestsViewModel from separate
            // requests, and both call showErrorIfReady. Here loadFailed becomes true after Success
            // or Error and false during Loading, the same pattern kind 6 uses for loadCompleted.
            // showErrorDialog records whether the last result was an Error.
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.loadFailed = true
                    vm.showErrorIfReady(null, null)
                    // clear comes first, so a repeated Success replaces the list. Received
                    // requests are added before sent ones, which fixes their order in
                    // closedRequests.
                    vm.closedRequests.clear()
                    val data = selectedResult.data as AddMoneyRequestResponse
                    vm.closedRequests.addAll(data.receivedRequests)
                    vm.closedRequests.addAll(data.requestsSent)
                    // Each footer tag is copied into the slot named by its position. The match is
                    // exact and case-sensitive, any other position is ignored, and a later tag
                    // with the same position overwrites an earlier one. Example: footers Left A,
                    // Center B, Left C leave leftFooter C and centerFooter B, and this loop leaves
                    // rightFooter unchanged.
                    vm.closedRequests.forEach {
                        it.footer.forEach { footerTag ->
                            when (footerTag.position) {
                                "Right" -> it.rightFooter = footerTag
                                "Left" -> it.leftFooter = footerTag
                                "Center" -> it.centerFooter = footerTag
                            }
                        }
                    }
                    selectedResult
                }
                is ResultState.Loading -> {
                    vm.loadFailed = false
                    vm.showErrorDialog = false
                    null
                }
                is ResultState.Error -> {
                    vm.loadFailed = true
                    vm.showErrorDialog = true
                    vm.showErrorIfReady(
                        selectedResult.error.errorMessage,
                        selectedResult.error.errorCode
                    )
                    null
                }
                else -> null
            }
        }
        // AddMoneyRequestsViewModel.parseRequestsOpenListData
        6 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyRequestsViewModel
            // Same flow as kind 5, with loadCompleted and hasPendingError as the flags. Loading
            // sets both false, Success sets loadCompleted true, and Error sets both true before
            // calling showErrorIfReady with the message and code.
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.loadCompleted = true
                    vm.showErrorIfReady(null, null)
                    vm.openRequests.clear()
                    val data = selectedResult.data as AddMoneyRequestResponse
                    vm.openRequests.addAll(data.receivedRequests)
                    vm.openRequests.addAll(data.requestsSent)
                    vm.openRequests.forEach {
                        it.footer.forEach { footerTag ->
                            when (footerTag.position) {
                                "Right" -> it.rightFooter = footerTag
                                "Left" -> it.leftFooter = footerTag
                                "Center" -> it.centerFooter = footerTag
                            }
                        }
                    }
                    // pendingRequests is refilled from openRequests only after the footer loop, so
                    // it receives the items with their footer slots already assigned.
                    vm.pendingRequests.clear()
                    vm.pendingRequests.addAll(vm.openRequests)
                    selectedResult
                }

                is ResultState.Loading -> {
                    vm.loadCompleted = false
                    vm.hasPendingError = false
                    null
                }

                is ResultState.Error -> {
                    vm.loadCompleted = true
                    vm.hasPendingError = true
                    vm.showErrorIfReady(
                        selectedResult.error.errorMessage,
                        selectedResult.error.errorCode
                    )
                    null
                }

                else -> null
            }
        }
        // AddMoneyViewModel.parseConfigDataResponse
        7 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.errorEnabled = false
                    // loadEnabled is set true on both Success and Error, while errorEnabled tells
                    // the two apart.
                    vm.loadEnabled = true
                    vm.showErrorMessage(null, null)
                    val config = selectedResult.data as AddMoneyConfig
                    // optionsLiveData gets true only when alignment equals vertical exactly. A
                    // null or any other value, such as Vertical with a capital letter, gives
                    // false.
                    vm.optionsLiveData.setValue(
                        config.alignment == "vertical"
                    )
                    config.addMoneyOptions?.let {
                        vm.favouritesList.clear()
                        vm.favouritesList.addAll(it)
                        // An option is picked automatically only when the list has exactly one
                        // entry whose disabled flag is exactly false. With disabled null, or with
                        // two options, nothing is selected and triggerLiveData is not set.
                        if (vm.favouritesList.size == 1 && it[0].disabled == false) {
                            vm.options = it[0]
                            vm.triggerLiveData.setValue(false)
                        }
                    }
                }

                is ResultState.Error -> {
                    vm.errorEnabled = true
                    vm.loadEnabled = true
                    vm.showErrorMessage(
                        selectedResult.error.errorMessage,
                        selectedResult.error.errorCode
                    )
                }

                else -> {}
            }
            selectedResult
        }
        // AddMoneyViewModel.parseRecentTransactionsResponse
        8 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as AddMoneyViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.showErrorMessage(null, null)
                    (selectedResult.data as TransactionHistoryList).tagData?.let {
                        // A null tagData keeps the previous list. Otherwise the list is replaced
                        // and isLoadingLiveData is set to whether the new list has items; for
                        // example, an empty list sets false.
                        vm.recentTransactionsList.clear()
                        vm.recentTransactionsList.addAll(it)
                        vm.isLoadingLiveData.set(it.isNotEmpty())
                    }
                    // updateEmptyState runs on every Success, including when tagData is null and
                    // the list was left unchanged.
                    vm.updateEmptyState()
                }
                is ResultState.Error -> {
                    vm.showErrorMessage(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
                else -> {}
            }
            selectedResult
        }
        // BankListForAddMoneyViewModel.parseBankListResponse
        9 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as BankListForAddMoneyViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.loadCompleted = true
                    vm.loadFailed = false
                    vm.setLoading(false)
                    if (vm.loadCompleted && vm.loadFailed) vm.postToast(R.string.si_process_failed)
                    (selectedResult.data as BankListForAddMoneyResponse).bankList?.let {
                        vm.bankListRequestList.clear()
                        vm.bankListLiveData.clear()
                        vm.bankListRequestList.addAll(it)
                        vm.bankListLiveData.addAll(it)
                    }
                }
                is ResultState.Error -> {
                    // Both flags are set before the code-6 check, so they read true on either path
                    // that follows.
                    vm.loadCompleted = true
                    vm.loadFailed = true
                    // An error carrying code "6" goes to onSessionExpired instead of the toast,
                    // and in that path loading is not switched off here.
                    val handledByForceReauth = LiveDataUtils.hasErrorCode(selectedResult, "6")
                    if (handledByForceReauth) {
                        vm.onSessionExpired()
                    } else {
                        vm.setLoading(false)
                        if (vm.loadCompleted && vm.loadFailed) vm.postToast(R.string.si_process_failed)
                    }
                }
                else -> {}
            }
            selectedResult
        }
        // MyQrViewModel.parseQrData
        10 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as MyQrViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // This kind returns the payload's qrCodeData on Success, not the state, and
                    // null in every other case. A status of false still returns qrCodeData after
                    // the toast, and a null status shows no toast at all.
                    vm.setLoading(false)
                    val data = selectedResult.data as QRFormatResponse
                    if (data.status == false) {
                        // A null message is posted as an empty string.
                        vm.postToast(data.message ?: "")
                    }
                    data.qrCodeData
                }
                is ResultState.Loading -> {
                    vm.resetErrors()
                    vm.setLoading(true)
                    null
                }
                is ResultState.Error -> {
                    // The toast is posted before setLoading(false), the reverse of the Success
                    // order.
                    vm.postToast(selectedResult.error.errorMessage)
                    vm.setLoading(false)
                    null
                }
                else -> null
            }
        }
        // PaymentTimerViewModel.parsePGStatusEnquiryData
        11 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as PaymentTimerViewModel
            // The value is cast to a non-null ResultState, and this when covers Success, Loading
            // and Error with no else branch. Loading only calls setLoading(true).
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.setLoading(false)
                    val data = selectedResult.data as PaymentResponse
                    if (data.status == true) {
                        vm.onPaymentSuccess(data)
                    } else {
                        // The message falls back in order: the server's responseMsg, then the
                        // value held by tryAgainText(), then the Int resource
                        // R.string.si_process_failed, which is why the type is Any. Example:
                        // responseMsg null and tryAgainText() holding null gives the resource id.
                        val responseMessage: Any = data.responseMsg
                            ?: vm.tryAgainText().get()
                            ?: R.string.si_process_failed
                        // A failed status is reported with the code "0", not a server code.
                        vm.showError(responseMessage, "0")
                    }
                }
                is ResultState.Loading -> {
                    vm.setLoading(true)
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    vm.showError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
            }
            selectedResult
        }
        // PaymentTimerViewModel.parsePGStatusPoolingData
        12 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as PaymentTimerViewModel
            // Polling has no loading handling, so Loading falls through else. Only a Success with
            // status exactly true ends polling; a false or null status and any Error call
            // schedulePollingRetry.
            when (selectedResult) {
                is ResultState.Success -> {
                    val data = selectedResult.data as PaymentResponse
                    if (data.status == true) {
                        vm.onPaymentSuccess(data)
                        // onPaymentSuccess runs before the job is cancelled. A null pollingJob
                        // skips the cancel.
                        vm.pollingJob?.cancel(null)
                    } else {
                        vm.schedulePollingRetry()
                    }
                }
                is ResultState.Error -> {
                    vm.schedulePollingRetry()
                }
                else -> {}
            }
            selectedResult
        }
        // NewSetSecurityQuestionViewModel.parseResetPinSecurityQuestionResponse
        13 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as NewSetSecurityQuestionViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.setLoading(false)
                    // The list is rebuilt with a blank SecurityQuestion at index 0, so server
                    // questions start at index 1. A null securityQuestions leaves only that blank
                    // entry.
                    vm.questionRepository.clear()
                    vm.questionRepository.add(SecurityQuestion())
                    vm.isLoading2.set(false)
                    (selectedResult.data as UserSecurityQuestion).also {
                        // SortComparator(0) here and SortComparator(1) in kind 14 are the only
                        // difference in how the two question lists are ordered.
                        vm.questionRepository.addAll(
                            it.securityQuestions.orEmpty()
                                .sortedWith(SortComparator(0))
                        )
                        // A null answerLength falls back to 500. selectedQuestion then receives
                        // the answerRegex value.
                        vm.maxAnswerLength = it.answerLength ?: 500
                        vm.selectedQuestion = it.answerRegex
                    }
                }
                is ResultState.Loading -> {
                    // Loading calls hideKeyboard before setLoading(true), which kind 14 does not
                    // do.
                    vm.hideKeyboard()
                    vm.setLoading(true)
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    vm.showMessage(selectedResult.error.errorMessage)
                }
            }
            selectedResult
        }
        // NewSetSecurityQuestionViewModel.parseSecurityQuestionResponse
        14 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as NewSetSecurityQuestionViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // The pass event is logged first, before any view model update, on every
                    // Success whatever the payload holds.
                    AnalyticsUtils.logEvent("onboarding_set_securityquestion_passed")
                    vm.setLoading(false)
                    vm.questionRepository.clear()
                    vm.questionRepository.add(SecurityQuestion())
                    vm.isLoading2.set(false)
                    (selectedResult.data as AllSecurityQuestions).also {
                        vm.questionRepository.addAll(
                            it.securityQuestions.orEmpty()
                                .sortedWith(SortComparator(1))
                        )
                        vm.maxAnswerLength = it.answerLength ?: 500
                        vm.selectedQuestion = it.answerRegex
                    }
                }
                is ResultState.Loading -> {
                    vm.setLoading(true)
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    // The failure event carries the error code and message in a bundle under
                    // error_code and error_message. It is logged before the code-6 check, so it is
                    // recorded on both paths.
                    AnalyticsUtils.logEvent(
                        "onboarding_set_securityquestion_failed",
                        bundleOf(
                            "error_code" to selectedResult.error.errorCode,
                            "error_message" to selectedResult.error.errorMessage
                        )
                    )
                    // Code "6" goes to onSessionExpired without a toast, and any other error posts
                    // errorMessage as a toast. Unlike kind 9, setLoading(false) has already run
                    // above on both paths.
                    val handledByForceReauth = LiveDataUtils.hasErrorCode(selectedResult, "6")
                    if (handledByForceReauth) {
                        vm.onSessionExpired()
                    } else {
                        vm.postToast(selectedResult.error.errorMessage)
                    }
                }
            }
            selectedResult
        }
        // NewSetSecurityQuestionViewModel.parseSetSecurityQuestionResponse
        15 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as NewSetSecurityQuestionViewModel
            // This when is used as the branch's value with no else, which the compiler accepts
            // only because Success, Loading and Error cover every ResultState. The branch returns
            // the PINGenericData only on a Success whose status is not false, and null otherwise.
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.setLoading(false)
                    val data = selectedResult.data as PINGenericData
                    // Only status exactly false counts as failure, so a null status takes the
                    // success path below. Example: status null in the forgot-PIN flow sets
                    // dismissEvent and returns data.
                    if (data.status == false) {
                        // A statusCode of "-100" routes the message to loadingEvent instead of
                        // showMessage. For any other failure, a null message shows nothing.
                        if (data.statusCode.equals("-100", ignoreCase = true)) {
                            vm.loadingEvent.postValue(data.message)
                        } else {
                            data.message?.let { msg ->
                                vm.showMessage(msg)
                            }
                        }
                        null
                    } else {
                        // In FORGOT_PIN_JOURNEY the message and sqaToken are not used and only
                        // dismissEvent is set. Other flows store sqaToken in answerText and send
                        // the message through toastEvent.
                        if (vm.flowType == SecurityManagementFlowType.FORGOT_PIN_JOURNEY) {
                            vm.dismissEvent.setValue(null)
                        } else {
                            vm.answerText.set(data.sqaToken)
                            vm.toastEvent.setValue(data.message)
                        }
                        data
                    }
                }
                is ResultState.Loading -> {
                    vm.hideKeyboard()
                    vm.setLoading(true)
                    null
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    vm.showMessage(selectedResult.error.errorMessage)
                    null
                }
            }
        }
        // SelectBundleFragmentViewModel.parseBundleListResponse
        16 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as SelectBundleFragmentViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // bundlesLoaded is true after Success and false after Error, and Loading
                    // leaves it alone.
                    vm.bundlesLoaded.set(true)
                    vm.setLoading(false)
                    vm.resetErrors()
                    val data = selectedResult.data as SelectBundle
                    // categoryCode is taken from referenceNumber every time, null included, while
                    // the bundle list is replaced only when bundles is non-null.
                    vm.categoryCode = data.referenceNumber
                    data.bundles?.let {
                        vm.favouriteItems.clear()
                        vm.favouriteItems.addAll(it)
                    }
                }
                is ResultState.Loading -> {
                    vm.setLoading(true)
                    vm.resetErrors()
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    // Error calls both showMessage and showError with the same message.
                    vm.showMessage(selectedResult.error.errorMessage)
                    vm.showError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                    vm.bundlesLoaded.set(false)
                }
            }
            selectedResult
        }
        // SelectNumberFragmentViewModel.parsePostPaidLookUpResponse
        17 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as SelectNumberFragmentViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // After setLoading(false), enteredNumber is overwritten only when the response
                    // carries a referenceNumber.
                    vm.setLoading(false)
                    (selectedResult.data as PostPaidLookUpResponse).referenceNumber?.let { vm.enteredNumber = it }

                    // Any exception from reading minAmountDue, looking up the string or formatting
                    // the amount is printed and swallowed, so the updates below still run. If the
                    // exception comes after minAmountDue is set, that value stays while
                    // amountDueText keeps its old text.
                    try {
                        vm.minAmountDue = (selectedResult.data as PostPaidLookUpResponse).minAmountDue
                        // The resource string is used as a format template with one argument: a
                        // fixed prefix joined to the total produced by
                        // TextFormat.formatAmountWithDecimals.
                        vm.amountDueText.set(
                            AppResources.resources.getString(R.string.invalid_amount)
                                .format(
                                    "\u20a6 " + TextFormat.formatAmountWithDecimals(
                                        (selectedResult.data as PostPaidLookUpResponse).totalAmount
                                    )
                                )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    vm.itemList.removeItem(FavouritesListDto())
                    // After a lookup, recentsVisible and contactsVisible go false and
                    // billDetailsVisible goes true, and lookupInProgress is cleared last.
                    vm.recentsVisible.set(false)
                    vm.contactsVisible.set(false)
                    vm.billDetailsVisible.set(true)
                    vm.lookupInProgress.set(false)
                }
                is ResultState.Loading -> {
                    vm.setLoading(true)
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    vm.showMessage(selectedResult.error.errorMessage)
                }
                else -> {}
            }
            selectedResult
        }
        // SelectNumberFragmentViewModel.parseRecentTransactionsResponse
        18 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as SelectNumberFragmentViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // onContinue runs first on every Success, before tagData is checked.
                    vm.onContinue()
                    val tagData = (selectedResult.data as TransactionHistoryList).tagData
                    // There are three outcomes. A null tagData calls removeItem without touching
                    // selectedFavourites; an empty list clears selectedFavourites, then calls
                    // removeItem; a non-empty list sets isProcessing and refills
                    // selectedFavourites.
                    if (tagData != null) {
                        vm.selectedFavourites.clear()
                        if (tagData.isEmpty()) {
                            vm.itemList.removeItem(TransactionHistoryList())
                        } else {
                            vm.isProcessing.set(true)
                            vm.selectedFavourites.addAll(tagData)
                        }
                    } else {
                        vm.itemList.removeItem(TransactionHistoryList())
                    }
                }
                is ResultState.Error -> {
                    // Error calls the same removeItem as the empty case, then setLoading(false).
                    vm.itemList.removeItem(TransactionHistoryList())
                    vm.setLoading(false)
                }
                else -> {}
            }
            selectedResult
        }
        // BundlePurchaseViewModel.parseOperatorsListResponse
        19 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as BundlePurchaseViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // isAmountValid is set true on both Success and Error; Error also sets
                    // isNetworkValid.
                    vm.isAmountValid = true
                    vm.onContinue()
                    (selectedResult.data as BillerListResponse).billersList?.let {
                        vm.mobileNumberHolder.clear()
                        vm.mobileNumberHolder.addAll(it)
                    }
                    // The single-biller check reads mobileNumberHolder after the optional refill,
                    // so a null billersList tests the previous contents. A null numberInformation
                    // or networkOperatorObservable skips the set.
                    if (vm.mobileNumberHolder.size == 1) {
                        vm.numberInformation?.networkOperatorObservable?.set(vm.mobileNumberHolder.first())
                    }
                    // selectedPosition gets the code of the first biller whose lowercased title
                    // equals the fixed literal, or null when none matches, which overwrites any
                    // earlier selection. Kotlin's lowercase() uses the root locale, so the match
                    // does not vary with device language.
                    vm.selectedPosition.set(
                        vm.mobileNumberHolder.find { it.title?.lowercase() == "airtel" }?.code
                    )
                }
                is ResultState.Error -> {
                    vm.isAmountValid = true
                    vm.isNetworkValid = true
                    vm.onContinue()
                    vm.showMessage(selectedResult.error.errorMessage)
                    vm.showError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
                else -> {}
            }
            selectedResult
        }
        // SCCashWithdrawalListViewModel.parseBankListResponse
        20 -> {
            val selectedResult = value as ResultState<*>
            val vm = receiver as SCCashWithdrawalListViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // updateApiError(null, null) runs on Success and pairs with the Error call
                    // below, which passes the message and code.
                    vm.updateApiError(null, null)
                    val bankList = selectedResult.data as BankListResponse
                    val defaultBank =
                        bankList.suggestedBankList.find { it.psbBank == true }
                    defaultBank?.let {
                        vm.selectedBank.set(it)
                    }
                }
                is ResultState.Error -> {
                    vm.updateApiError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
                else -> {}
            }
            selectedResult
        }
        // SCCashWithdrawalListViewModel.parseConfigDataResponse
        21 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as SCCashWithdrawalListViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.setLoading(false)
                    val withdrawCashConfig = (selectedResult.data as WithdrawCashConfig).withdrawCashConfig
                    // The regexes come from entry 0 only, which requires a non-null list to hold
                    // at least one entry.
                    if (withdrawCashConfig != null) {
                        vm.nubanRegex = withdrawCashConfig[0].nubanRegex
                        withdrawCashConfig[0].msisdnRegex
                        vm.agentRegex = withdrawCashConfig[0].cevaNubanRegex
                        // Every entry is then checked. AGENT_NUMBER entries set isFormReady and
                        // showAgentOption, and each other entry is appended to adapterState, so
                        // AGENT_NUMBER entries are never added to it.
                        withdrawCashConfig.forEach {
                            if (it.type == "AGENT_NUMBER") {
                                vm.isFormReady.set(true)
                                vm.showAgentOption.set(true)
                            } else {
                                vm.adapterState.add(it)
                            }
                        }
                    } else {
                        // A null config is reported as defaultErrorMessage() with the code "-1".
                        vm.showError(vm.defaultErrorMessage(), "-1")
                    }
                }
                is ResultState.Loading -> {
                    vm.resetErrors()
                    vm.setLoading(true)
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    vm.showError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
                else -> {}
            }
            selectedResult
        }
        // SCCashWithdrawalListViewModel.validateNumberResponse
        22 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as SCCashWithdrawalListViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    // Success sets isPhoneValid true and isNameValid false, and Error sets both
                    // true. Both paths end up calling updateApiError.
                    vm.isPhoneValid = true
                    vm.isNameValid = false
                    vm.updateApiError(null, null)
                    val data = selectedResult.data as ValidateNuban
                    // A status of exactly true fills the confirmed fields: amountInput gets the
                    // selected bank's name, selectedPageIndex holds the whole response and
                    // pinInput gets its name. selectedBank.value must be a BankListData or null,
                    // or the cast throws.
                    if (data.status == true) {
                        vm.stepIndex.set(null)
                        vm.amountInput.set((vm.selectedBank.value as BankListData?)?.name)
                        vm.selectedPageIndex.set(data)
                        vm.pinInput.set(data.name)
                    } else if (TextFormat.isNotNullOrEmpty(data.message)) {
                        vm.isLoading.set(true)
                        vm.errorMessage.set(data.message)
                        vm.currencySymbol.set("")
                        vm.pinInput.set("")
                    } else {
                        // Otherwise stepIndex receives the message if it is non-null, or else the
                        // Int resource R.string.unable_to_lookup_account.
                        vm.stepIndex.set(data.message ?: R.string.unable_to_lookup_account)
                        vm.pinInput.set("")
                    }
                }
                is ResultState.Error -> {
                    vm.isPhoneValid = true
                    vm.isNameValid = true
                    vm.pinInput.set("")
                    // An Error turns the lookup off and shows the message in the field as well as
                    // through updateApiError.
                    vm.isLookupEnabled.set(false)
                    vm.errorMessage.set(selectedResult.error.errorMessage)
                    vm.updateApiError(selectedResult.error.errorMessage, selectedResult.error.errorCode)
                }
                else -> {}
            }
            selectedResult
        }
        // SCCashWithdrawalViaAgentViewModel.parseLookupDetailsResponse
        23 -> {
            val selectedResult = value as ResultState<*>?
            val vm = receiver as SCCashWithdrawalViaAgentViewModel
            when (selectedResult) {
                is ResultState.Success -> {
                    vm.setLoading(false)
                    (selectedResult.data as WithdrawCashLookupDetails).also {
                        // There are three outcomes. A true status with a businessName fills
                        // agentCodeValue and calls updateContinueEnabled; a true status without
                        // one shows defaultErrorMessage(); any other status puts the server
                        // message into agentNumberError.
                        if (BooleanUtils.isTrue(it.status)) {
                            val businessName = it.businessName
                            if (businessName != null) {
                                vm.agentCodeValue.set(businessName)
                                vm.updateContinueEnabled()
                            } else {
                                vm.showMessage(vm.defaultErrorMessage())
                            }
                        } else {
                            vm.agentNumberError.set(it.message)
                        }
                    }
                }

                is ResultState.Loading -> {
                    vm.setLoading(true)
                }
                is ResultState.Error -> {
                    vm.setLoading(false)
                    vm.showMessage(selectedResult.error.errorMessage)
                }
                else -> {}
            }
            selectedResult
        }
        // ElreLiaCameraViewmodel.parseResumeProcessResponse
        24 -> handleWalletUpdate(value)
        // ElreLiaCameraViewmodel.parseImageUploadResponse
        25 -> handleImageUpload(value)
        // ElreLiaValidationViewModel.parseWalletEnquiryResponse
        26 -> {
            // Kind 26 passes the receiver and the nullable state to the static
            // parseWalletEnquiryResponse and returns whatever it returns.
            val selectedResult = value as ResultState<*>?
            ElreLiaValidationViewModel.parseWalletEnquiryResponse(
                receiver as ElreLiaValidationViewModel,
                selectedResult
            )
        }
        // ElreLiaValidationViewModel.parseSessionTokenResponse
        27 -> handleSessionToken(value)
        // ElreLiaValidationViewModel.onSourceOfWealthDataResponse
        28 -> handleMasterData(value)
        // ElreLiaValidationViewModel.parseWalletEnquiryResponse
        else -> {
            // Any kind outside 0 to 28 lands here, so an unknown kind behaves like kind 26 as long
            // as the receiver is an ElreLiaValidationViewModel.
            val selectedResult = value as ResultState<*>?
            ElreLiaValidationViewModel.parseWalletEnquiryResponse(
                receiver as ElreLiaValidationViewModel,
                selectedResult
            )
        }
    }

    /**
     * Used by kind 24. A Success is checked in order: dowJonesComplains true posts ctas and
     * returns null; otherwise isPhotoRetry true or status false shows the message in the error
     * fields; otherwise wallet values are saved to preferences. Every Success except the first
     * case returns the state, while Loading, Error and null return null.
     */
    private fun handleWalletUpdate(value: Any?): Any? {
        val selectedResult = value as ResultState<*>?
        val vm = receiver as ElreLiaCameraViewmodel
        when (selectedResult) {
            is ResultState.Success -> {
                vm.setLoading(false)
                if ((selectedResult.data as WellaNorUpdateResponse).dowJonesComplains == true) {
                    vm.ctaEvent.postValue((selectedResult.data as WellaNorUpdateResponse).ctas)
                    return null
                } else if ((selectedResult.data as WellaNorUpdateResponse).isPhotoRetry == true) {
                    vm.errorVisible.set(true)
                    vm.errorMessage.set((selectedResult.data as WellaNorUpdateResponse).message)
                } else if ((selectedResult.data as WellaNorUpdateResponse).status == false) {
                    vm.errorVisible.set(true)
                    vm.errorMessage.set((selectedResult.data as WellaNorUpdateResponse).message)
                } else {
                    (selectedResult.data as WellaNorUpdateResponse?)?.let { response ->
                        response.currentWalletType?.let {
                            // currentWalletType and walletType write the same key, so when both
                            // are present, walletType (written second) is the one kept. Example:
                            // currentWalletType A and walletType B leave B. Each value here is
                            // written only when it is non-null.
                            PrefUtils.putAppString("sc_wallet_type", it)
                        }
                        response.walletType?.let {
                            PrefUtils.putAppString("sc_wallet_type", it)
                        }
                        response.dailyTransactionLimit?.let {
                            PrefUtils.putAppString("sc_wallet_daily_limit", it)
                        }
                        response.cumulativeBalanceLimit?.let {
                            PrefUtils.putAppString("sc_wallet_cumulative_limit", it)
                        }
                        response.kycStatus?.let {
                            PrefUtils.putAppString("sc_wallet_kyc_status", it)
                        }
                    }
                }
                return selectedResult
            }
            is ResultState.Loading -> {
                // Loading calls hideKeyboard before setLoading(true).
                vm.hideKeyboard()
                vm.setLoading(true)
                return null
            }
            is ResultState.Error -> {
                vm.setLoading(false)
                vm.showMessage(selectedResult.error.errorMessage)
                return null
            }
            else -> return null
        }
    }

    /**
     * Used by kind 25, it returns a Boolean instead of the state. The result is true only on a
     * Success whose status is not false, so a null status counts as success and stores resourceId;
     * every other case returns false.
     */
    private fun handleImageUpload(value: Any?): Any? {
        val selectedResult = value as ResultState<*>?
        val vm = receiver as ElreLiaCameraViewmodel
        when (selectedResult) {
            is ResultState.Success -> {
                vm.setLoading(false)

                if ((selectedResult.data as ImageUploadResponse).status != false) {
                    vm.uploadedResourceId.set((selectedResult.data as ImageUploadResponse).resourceId)
                    return true
                } else {
                    vm.errorVisible.set(true)
                    vm.errorMessage.set((selectedResult.data as ImageUploadResponse).message)
                    return false
                }
            }
            is ResultState.Loading -> {
                vm.setLoading(true)
                return false
            }
            is ResultState.Error -> {
                vm.setLoading(false)

                // The failure is logged with its code and message, using the same bundle keys as
                // kind 14, before the error fields are set.
                AnalyticsUtils.logEvent(
                    "onboarding_face_verification_failed",
                    bundleOf(
                        "error_code" to selectedResult.error.errorCode,
                        "error_message" to selectedResult.error.errorMessage
                    )
                )
                vm.errorVisible.set(true)
                vm.errorMessage.set(selectedResult.error.errorMessage)
                return false
            }
            else -> return false
        }
    }

    /**
     * Used by kind 27, it returns Unit for every state. Loading and Error only call setLoading, so
     * an Error shows no message.
     */
    private fun handleSessionToken(value: Any?): Any? {
        val selectedResult = value as ResultState<*>?
        val vm = receiver as ElreLiaValidationViewModel
        when (selectedResult) {
            is ResultState.Loading -> {
                vm.setLoading(true)
            }
            is ResultState.Error -> {
                vm.setLoading(false)
            }
            is ResultState.Success -> {
                vm.setLoading(false)
                val model = selectedResult.data as GenerateSessionTokenModel
                // A null sessionToken is stored as an empty string rather than skipped. The write
                // happens before sessionTokenEvent is posted, so anything handling the event runs
                // after the stored value has been replaced.
                val token = model.sessionToken ?: ""
                PrefUtils.putDefaultString("sessionToken", token, true)
                vm.sessionTokenEvent.postValue(null)
            }
            else -> {}
        }
        return Unit
    }

    /**
     * Used by kind 28. On Success with non-null masterData, sourceOfFunds is rebuilt with a
     * MasterData keyed Select at index 0, followed by the server entries; null masterData keeps
     * the list. It returns the state on Success and null otherwise.
     */
    private fun handleMasterData(value: Any?): Any? {
        val selectedResult = value as ResultState<*>?
        val vm = receiver as ElreLiaValidationViewModel
        when (selectedResult) {
            is ResultState.Loading -> {
                vm.hideKeyboard()
                vm.setLoading(true)
                return null
            }
            is ResultState.Success -> {
                vm.setLoading(false)
                val config = (selectedResult.data as MasterDataResponse).masterData
                config?.let {
                    vm.sourceOfFunds.clear()
                    vm.sourceOfFunds.add(MasterData(key = "Select"))
                    vm.sourceOfFunds.addAll(it)
                }
                return selectedResult
            }
            is ResultState.Error -> {
                // Unlike kinds 9 and 14, code "6" triggers onSessionExpired and then still
                // hides loading and shows the message.
                if (LiveDataUtils.hasErrorCode(selectedResult, "6")) {
                    vm.onSessionExpired()
                }
                vm.setLoading(false)
                vm.showMessage(selectedResult.error.errorMessage)
                return null
            }
            else -> return null
        }
    }
}
