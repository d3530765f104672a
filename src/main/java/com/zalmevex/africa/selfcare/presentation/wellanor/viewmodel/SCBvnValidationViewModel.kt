/*
 * Backs the BVN step of wallet onboarding, for both creating and updating a wallet.
 * onCreateStarted and onUpdateStarted each build a fresh request that carries the entered number
 * as a secondary ID of type BVN, and store it in the base class's walletCreateRequest or
 * walletUpdateRequest. toCreateRequest and toUpdateRequest then add to that same stored object
 * from the server's answer and post it on one of several one-shot events, chosen by the response's
 * flags. Screen text lives in lazily built observables from string resources, which the presenter
 * slots and emptyMap hand to the layout.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.core.os.bundleOf
import app.notify.observe
import app.resources4.SingleLiveEvent
import app.wellanor.BaseWalletViewModel
import app.wellanor.ResStringProvider
import app.ui.state.ViewController
import app.ui.state.ViewModel
import app.ui.state.ViewPresenter
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.SCIdType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType

class SCBvnValidationViewModel(database: AppDatabase) : BaseWalletViewModel(), ViewController, ViewModel,
    ViewPresenter {

    /**
     * Each label observable is built only on the first read of its value; emptyMap reads them all
     * at once.
     */
    val accountCreationTitle = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.account_creation) }
    /** No string of this name ships with the app; the label map fills it by its key when one does. */
    val enterBvnNumber = lazy { ObservableValue<Any>() }
    val enterBvnNumberTitle = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.enter_bvn_number_title) }
    val bvnValidationDesc = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.bvn_validation_desc) }
    val bvnValidationInfo = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.bvn_validation_info) }
    val noBvn = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.no_bvn) }
    val proceedWithoutBvn = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.proceed_without_bvn) }
    val benefitsWithoutBvn = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.benefits_without_bvn) }
    val dailyTransactionWallet1 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.daily_transaction_wallet_1) }
    val cumulativeBalanceWallet1 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.cumulative_balance_wallet_1) }
    val benefitsWithBvnAndId = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.benefits_with_bvn_and_id) }
    val dailyTransactionWallet2 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.daily_transaction_wallet_2) }
    val cumulativeBalanceWallet2 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.cumulative_balance_wallet_2) }
    val benefitsWithBvnIdAndAddress = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.benefits_with_bvn_and_id_and_address) }
    val dailyTransactionWallet3 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.daily_transaction_wallet_3) }
    val cumulativeBalanceWallet3 = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.cumulative_balance_wallet_3) }

    /**
     * The entered BVN; both start methods read it when they build a request, and send an empty
     * string while it is null.
     */
    val bvnNumber = ObservableValue<String>()
    // errorMessage is HomeViewModel's: a String or a string resource id.

    val loadingFlag = ObservableBoolean(true)
    val optionalVisible = ObservableBoolean()

    /** Set while the user has ticked that they have no BVN; submit stays off then. */
    val bvnChecked = ObservableValue<Boolean?>(false)
    val submitEnabled = ObservableBoolean()
    /** The proceed-without-BVN button, enabled only while no BVN is entered. */
    val buttonEnabled = ObservableBoolean(true)

    /**
     * Runs afterBvnNumberChanged on every change of the entered number.
     */
    init {
        bvnNumber.observe { afterBvnNumberChanged() }
    }

    /**
     * Carries either the loaded info text or the Int fallback from refresh, so its observer can
     * get a String or an Int.
     */
    val refreshEvent = SingleLiveEvent<Any?>()
    /**
     * Posted by toCreateRequest with the create request when the BVN already backs a wallet whose
     * maximum is not TIER1.
     */
    val tier2Event = SingleLiveEvent<Any?>()
    // walletCreatedEvent is BaseWalletViewModel's.
    val detailsCreateEvent = SingleLiveEvent<Any?>()
    /**
     * The update-flow counterparts, posted by toUpdateRequest in the same three cases as
     * tier2Event, walletCreatedEvent and detailsCreateEvent.
     */
    val tier2UpdateEvent = SingleLiveEvent<Any?>()
    val msisdnUpdateEvent = SingleLiveEvent<Any?>()
    val detailsUpdateEvent = SingleLiveEvent<Any?>()

    private fun afterBvnNumberChanged() {
        // no-op
    }

    /**
     * Reading bvnValidationInfo.value here also builds that label if nothing has read it before.
     */
    override fun refresh() {
        // Falls back to a fixed string resource when no info text is loaded
        refreshEvent.value = bvnValidationInfo.value.value ?: 2132017498
    }

    /**
     * Replaces the stored create request with a new one and keeps only the old request's
     * walletToken; every other field of the earlier request is dropped.
     */
    override fun onCreateStarted() {
        walletCreateRequest = WellaNorCreateRequest().apply {
            isSecondaryId = true
            secondaryIdType = SCIdType.BVN.value
            // The label selects the view model's bvnNumber rather than any member of the request
            // being built.
            secondaryIdNumber = this@SCBvnValidationViewModel.bvnNumber.value ?: ""
            // Inside apply, walletCreateRequest still names the old request, because the new one
            // is assigned only after apply returns.
            walletToken = walletCreateRequest.walletToken
        }
    }

    /**
     * Works like onCreateStarted, for updates: currentWalletType and taskName carry over from the
     * previous request, and inside apply walletUpdateRequest still refers to that previous object.
     */
    override fun onUpdateStarted() {
        walletUpdateRequest = WellaNorUpdateRequest().apply {
            isPrimaryId = false
            isSecondaryId = true
            secondaryIdType = SCIdType.BVN.value
            secondaryIdNumber = bvnNumber.value ?: ""
            currentWalletType = walletUpdateRequest.currentWalletType
            taskName = walletUpdateRequest.taskName
        }
    }

    /**
     * Checks the response in a fixed order, and the first match wins. A failed ID check shows the
     * message and returns null; an existing BVN whose maximum wallet is not TIER1 goes to
     * tier2Event; msisdnMatch not true goes to walletCreatedEvent; otherwise detailsCreateEvent
     * gets the BVN record's details. Flags are compared with == and !=, so null counts as neither
     * true nor false. For example, secondaryIdValidated, existingBvn and msisdnMatch all null skip
     * the first two checks and end on walletCreatedEvent.
     */
    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        // The presence flags are stored before any check, so they are kept even when the ID check
        // fails.
        alleRixPresent = response.alleRixPresent
        riskDetailsPresent = response.riskDetailsPresent
        addressDetailsPresent = response.addressDetailsPresent
        // Posted on every response before the branch is chosen, failures included.
        resetLiveData.value = null
        if (response.secondaryIdValidated == false) {
            AnalyticsUtils.logEvent(
                "onboarding_bvn_verification_failed",
                bundleOf("error_message" to response.message)
            )
            showErrorMessage(response.message, null)
            return null
        }
        // A null existingMaximumWallet also differs from TIER1's value, so it takes this branch
        // whenever existingBvn is true.
        if (response.existingBvn == true && WellaNorType.TIER1.value != response.existingMaximumWallet) {
            AnalyticsUtils.logEvent("onboarding_bvn_verification_success")
            // The stored request is changed in place, and that same object is both posted and
            // returned.
            walletCreateRequest.apply {
                isPrimaryId = false
                existingBvn = response.existingBvn
                walletType = WellaNorType.TIER2.value
                existingMaximumWallet = response.existingMaximumWallet
                processInstanceId = response.processInstanceId
            }
            tier2Event.value = walletCreateRequest
            return walletCreateRequest
        } else if (response.msisdnMatch != true) {
            AnalyticsUtils.logEvent("onboarding_bvn_verification_success")
            // Only processInstanceId is taken from the response on this path.
            walletCreateRequest.processInstanceId = response.processInstanceId
            walletCreatedEvent.value = walletCreateRequest
            return walletCreateRequest
        } else {
            AnalyticsUtils.logEvent("onboarding_bvn_verification_success")
            // The BVN record's identity fields replace whatever the request held, and walletType
            // moves to TIER2.
            walletCreateRequest.apply {
                firstName = response.firstName
                lastName = response.lastName
                gender = response.gender
                dob = response.dob
                processInstanceId = response.processInstanceId
                walletType = WellaNorType.TIER2.value
            }
            detailsCreateEvent.value = walletCreateRequest
            return walletCreateRequest
        }
    }

    /**
     * Follows the same decision order as toCreateRequest, without analytics events;
     * storeDetailsPresence runs first, so its effect holds on failure too. On each success path
     * walletToken is overwritten only when the response carries one, while processInstanceId and
     * taskName are copied even when null.
     */
    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? {
        storeDetailsPresence(response)
        if (response.secondaryIdValidated == false) {
            showErrorMessage(response.message, null)
            return null
        } else if (response.existingBvn == true && WellaNorType.TIER1.value != response.existingMaximumWallet) {
            walletUpdateRequest.apply {
                isPrimaryId = false
                existingBvn = response.existingBvn
                existingMaximumWallet = response.existingMaximumWallet
                response.walletToken?.let { walletToken = it }
                processInstanceId = response.processInstanceId
                taskName = response.taskName
            }
            tier2UpdateEvent.value = walletUpdateRequest
            return walletUpdateRequest
        } else if (response.msisdnMatch != true) {
            walletUpdateRequest.apply {
                response.walletToken?.let { walletToken = it }
                processInstanceId = response.processInstanceId
                taskName = response.taskName
            }
            msisdnUpdateEvent.value = walletUpdateRequest
            return walletUpdateRequest
        } else {
            walletUpdateRequest.apply {
                firstName = response.firstName
                lastName = response.lastName
                gender = response.gender
                dob = response.dob
                taskName = response.taskName
                response.walletToken?.let { walletToken = it }
                processInstanceId = response.processInstanceId
            }
            detailsUpdateEvent.value = walletUpdateRequest
            return walletUpdateRequest
        }
    }

    /**
     * A null message falls back to defaultErrorMessage's value and then to a fixed resource id, so
     * errorMessage holds either a String or an Int. The same value is toasted, and code plays no
     * part.
     */
    override fun showErrorMessage(message: String?, code: String?) {
        val errorMsg: Any = if (message == null) defaultErrorMessage().value ?: 2132019226 else message
        errorMessage.set(errorMsg)
        postToast(errorMsg)
    }

    /**
     * The presenter slots map the shared layout's fixed positions onto this step's labels;
     * tertiary, secondary and label stay empty.
     */
    override val header: ObservableValue<*>
        get() = proceedWithoutBvn.value
    override val quaternary: ObservableValue<*>
        get() = enterBvnNumberTitle.value
    override val tertiary: ObservableValue<*>?
        get() = null
    override val primary: ObservableValue<*>
        get() = bvnValidationDesc.value
    override val secondary: ObservableValue<*>?
        get() = null
    override val quinary: ObservableValue<*>
        get() = accountCreationTitle.value
    /**
     * body shows the current error, whether it is a String or a resource id.
     */
    override val body: ObservableValue<*>
        get() = errorMessage
    override val count: Int
        get() = 2
    /**
     * extra is the editable BVN field itself, so edits there reach bvnNumber and its observer.
     */
    override val extra: ObservableValue<*>
        get() = bvnNumber
    override val label: String?
        get() = null
    override val details: ObservableValue<*>
        get() = noBvn.value
    override val status: ObservableValue<*>
        get() = enterBvnNumber.value
    override val index: Int
        get() = 6
    override val loadingState: ObservableBoolean
        get() = loadingFlag
    override val isEnabled: Boolean
        get() = true
    /**
     * footer follows isCreateFlow from the base class.
     */
    override val footer: ObservableValue<*>
        get() = isCreateFlow
    override val active: ObservableBoolean
        get() = ObservableBoolean(true)
    override val footerText: ObservableValue<*>
        get() = ObservableValue<Any>(11)
    /**
     * Keys match the string resource names, and building the map reads every lazy label, which
     * creates any not yet built. "enter_bvn_number" gets the observable that starts empty, and
     * "continue_text" comes from the base class.
     */
    override fun emptyMap(): Map<String, ObservableValue<*>?> =
         mapOf(
            "account_creation" to accountCreationTitle.value,
            "enter_bvn_number_title" to enterBvnNumberTitle.value,
            "bvn_validation_desc" to bvnValidationDesc.value,
            "enter_bvn_number" to enterBvnNumber.value,
            "bvn_validation_info" to bvnValidationInfo.value,
            "no_bvn" to noBvn.value,
            "proceed_without_bvn" to proceedWithoutBvn.value,
            "benefits_without_bvn" to benefitsWithoutBvn.value,
            "daily_transaction_wallet_1" to dailyTransactionWallet1.value,
            "cumulative_balance_wallet_1" to cumulativeBalanceWallet1.value,
            "benefits_with_bvn_and_id" to benefitsWithBvnAndId.value,
            "daily_transaction_wallet_2" to dailyTransactionWallet2.value,
            "cumulative_balance_wallet_2" to cumulativeBalanceWallet2.value,
            "benefits_with_bvn_and_id_and_address" to benefitsWithBvnIdAndAddress.value,
            "daily_transaction_wallet_3" to dailyTransactionWallet3.value,
            "cumulative_balance_wallet_3" to cumulativeBalanceWallet3.value,
            "continue_text" to continueText()
        )
}
