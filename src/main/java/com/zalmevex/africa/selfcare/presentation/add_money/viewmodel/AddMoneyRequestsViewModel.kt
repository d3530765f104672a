/*
 * Holds the state for an add-money requests screen that is split into open and closed tabs. A tab
 * value sent to tabLiveData passes through tabState. On the first pass, openStatusLiveData is
 * still empty, so resetStatus(true) pushes OPEN and CLOSED into the two status events, and each
 * push comes after resetState() and a loading signal. The mapped openStatus and closedStatus each
 * clear two error flags as a status passes through. showErrorIfReady then reads all four flags to
 * decide whether to stop the loader and open an error popup. handleAction sends footer buttons to
 * the reject and approve events.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import E7.RequestStatus
import app.livedata.LiveDataHelper
import androidx.databinding.ObservableBoolean
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.Footer
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.RequestData
import de.LiveDataHolder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
class AddMoneyRequestsViewModel(database: AppDatabase): HomeViewModel() {

    val rejectRequestLabel by lazy { ObservableValue("") }
    val rejectConfirmLabel by lazy { ObservableValue("") }
    val fundViaQrLabel by lazy { ObservableValue("") }
    val referenceIdLabel by lazy { ObservableValue("") }
    val transIdLabel by lazy { ObservableValue("") }
    val openLabel by lazy { ObservableValue("") }
    val closedLabel by lazy { ObservableValue("") }
    val cancelLabel by lazy { ObservableValue("") }
    val confirmLabel by lazy { ObservableValue("") }

    /**
     * Set to true before each status push in resetStatus, and set to false by showErrorIfReady
     * once a failed load has completed.
     */
    val loadingLiveData = SingleLiveEvent<Boolean>()
    /** State of the reject-request call; AddMoneyClickListener fills it. */
    val addMoneyRequestResponseLiveData =
        SingleLiveEvent<com.zalmevex.africa.selfcare.data.ResultState<com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyRejectRequestResponse>>()
    val rejectedRequestLiveData = SingleLiveEvent<RequestData>()
    val approvedRequestLiveData = SingleLiveEvent<RequestData>()
    val openStatusLiveData = SingleLiveEvent<RequestStatus>()
    /**
     * The mapping body runs only while openStatus is observed. It clears loadCompleted and
     * hasPendingError for the new load and passes the status on unchanged.
     */
    val openStatus = openStatusLiveData.map {
        loadCompleted = false
        hasPendingError = false
        it
    }
    val closedStatusLiveData = SingleLiveEvent<RequestStatus>()
    /**
     * Clears the other pair of flags, loadFailed and showErrorDialog. After both tabs have been
     * pushed, all four flags are false, so showErrorIfReady does nothing until they are set again.
     */
    val closedStatus = closedStatusLiveData.map {
        loadFailed = false
        showErrorDialog = false
        it
    }

    val tabLiveData = SingleLiveEvent<Int>()

    /**
     * Checks the raw openStatusLiveData, not the mapped openStatus, so only the first tab value
     * triggers the initial load. The tab index itself is passed through unchanged.
     */
    val tabState = tabLiveData.map {
        val currentState = openStatusLiveData.value

        // Only load data if not already loaded
        if (currentState == null) {
            resetStatus(true)
        }
        it
    }

    val showLoader = ObservableBoolean(true)

    // Data
    val openRequests = ObservableList<RequestData>()
    val closedRequests = ObservableList<RequestData>()
    val pendingRequests = ObservableList<RequestData>()
    /**
     * Binds this view model as the viewModel variable of each request item.
     */
    val requestsBinding: LiveDataHolder = LiveDataHolder.of(2131558640).apply {
        bindExtra(BR.viewModel, this@AddMoneyRequestsViewModel)
    }

    /**
     * A tab change forces both reloads. Otherwise each tab reloads only if its mapped status has
     * no value. For example, resetStatus(false) with openStatus holding OPEN and closedStatus
     * still null reloads only the closed tab.
     */
    fun resetStatus(isFromTabChanged: Boolean) {
        // Inside with, this is the Boolean "openStatus has no value yet".
        with(openStatus.value == null) {
            if (isFromTabChanged || this) {
                resetState()
                loadingLiveData.value = true
                LiveDataHelper.update(openStatusLiveData, RequestStatus.OPEN)
            }
        }

        with(closedStatus.value == null) {
            if (isFromTabChanged || this) {
                resetState()
                loadingLiveData.value = true
                LiveDataHelper.update(closedStatusLiveData, RequestStatus.CLOSED)
            }
        }
    }

    /**
     * Matches the footer action without regard to case, so "Reject" and "REJECT" both go to
     * rejectedRequestLiveData. Any other action is ignored.
     */
    fun handleAction(item: Footer, requestItem: RequestData) {
        when {
            item.action.equals("reject", ignoreCase = true) -> rejectedRequestLiveData.value = requestItem
            item.action.equals("approve", ignoreCase = true) -> approvedRequestLiveData.value = requestItem
        }
    }

    /**
     * Within this class the four flags are only ever set to false. loadCompleted and loadFailed
     * gate stopping the loader, and hasPendingError and showErrorDialog gate the popup.
     */
    var loadCompleted = false
    var loadFailed = false
    var hasPendingError = false
    var showErrorDialog = false

    /**
     * Needs both loadCompleted and loadFailed before it does anything. A null message falls back
     * to a fixed string resource id, and a null code is passed as an empty string.
     */
    fun showErrorIfReady(errorMessage: Any?, errorCode: String?) {
        if (loadCompleted && loadFailed) {
            // Stop loader
            loadingLiveData.value = false

            // Decide if popup should open
            if (hasPendingError && showErrorDialog) {
                if (errorMessage != null) {
                    showError(errorMessage, errorCode ?: "")
                } else {
                    showErrorMessage(2132019229)
                }
            }
        }
    }


    /**
     * The open label is stored under the key "open_", with a trailing underscore.
     */
    override fun getLabelMap(): Map<String, Any?> =
        mapOf(
            "open_" to openLabel,
            "fund_via_qr" to fundViaQrLabel,
            "reference_id" to referenceIdLabel,
            "trans_id" to transIdLabel,
            "closed" to closedLabel,
            "cancel" to cancelLabel,
            "confirm" to confirmLabel,
            "reject_request" to rejectRequestLabel,
            "are_you_sure_want_to_reject" to rejectConfirmLabel
        )


}
