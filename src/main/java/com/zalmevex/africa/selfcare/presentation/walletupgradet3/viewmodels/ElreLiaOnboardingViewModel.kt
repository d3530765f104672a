package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.Observer
import app.wallet.api.WalletApiHelper
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WalletInitiateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.flow.CountryCodeViewModel
import app.di2.LiveDataUtils
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType

/**
 * ViewModel for the Tier 3 onboarding screen.
 * Handles the wallet enquiry result.
 */
class ElreLiaOnboardingViewModel(
    database: AppDatabase
) : CountryCodeViewModel() {

    companion object {
        /**
         * Applies an enquiry result to the model. It returns the Success state itself and null for
         * every other state.
         */
        @JvmStatic
        fun handleEnquiryResult(
            model: ElreLiaOnboardingViewModel,
            result: ResultState<*>?
        ): ResultState.Success<*>? =
            when (result) {
                is ResultState.Loading -> {
                    // Posts a refresh and shows loading while the enquiry is pending.
                    model.postRefresh()
                    model.setLoading(true)
                    null
                }

                is ResultState.Success<*> -> {
                    model.setLoading(false)
                    // Only TIER2 wallets copy the KYC status and wallet type onto the model. For
                    // any other type, enquiryResultEvent is set to null. Both paths return the
                    // result.
                    if ((result.data as WalletEnquiryResponse).currentWalletType == WellaNorType.TIER2.value) {
                        // The cast throws ClassCastException if the data is not a
                        // WalletEnquiryResponse.
                        model.kycStatus = (result.data as WalletEnquiryResponse).kycStatus
                        model.currentWalletType = (result.data as WalletEnquiryResponse).currentWalletType
                        (result.data as WalletEnquiryResponse).primaryIdNumber
                    } else {
                        model.enquiryResultEvent.value = null
                    }
                    result
                }

                is ResultState.Error -> {
                    // Error code "6" also shows the no-connection error. The toast below is posted
                    // in every error case.
                    if (LiveDataUtils.isErrorCode(result, "6")) {
                        model.showNoConnectionError()
                    }
                    model.setLoading(false)
                    model.postToast(result.error.errorMessage)
                    null
                }

                else -> null
            }
    }

    var currentWalletType: String? = null
    var kycStatus: String? = null
    /**
     * Defaults to false; nothing shown here changes it.
     */
    var bvnRequired: Boolean = false

    private val enterBvnNumberLabel by lazy { ObservableValue("") }
    private val benefitsLabel by lazy { ObservableValue("") }
    private val dailyLimitLabel by lazy { ObservableValue("") }
    private val cumulativeLimitLabel by lazy { ObservableValue("") }
    private val getStartedLabel by lazy { ObservableValue("") }
    private val cancelLabel by lazy { ObservableValue("") }

    val onboardingEvent = SingleLiveEvent<Any>()
    /**
     * Assigned in the init below to the same instance as enquiryResultEvent, not a copy.
     */
    val enquiryResultAlias: SingleLiveEvent<Any>
    val enquiryResultEvent = SingleLiveEvent<Any>()

        /**
         * Initializers run in declaration order, so this init must stay below the
         * enquiryResultEvent declaration.
         */
        init {
            enquiryResultAlias = enquiryResultEvent
        }

    
    val isBvnVisible = ObservableBoolean()

    val bvnValue = ObservableValue<String>()

    
    val isLoadingField = ObservableValue(false)

    val showErrorField = ObservableValue(false)

    val showSuccessField = ObservableValue(false)

    val showRetryField = ObservableValue(false)

    private val bvnHintLabel by lazy { ObservableValue("") }

    private val bvnErrorLabel by lazy { ObservableValue("") }

    private val bvnTitleLabel by lazy { ObservableValue("") }

    
    val enquiryRequestEvent = SingleLiveEvent<Nothing>()
    val validationEvent = SingleLiveEvent<Nothing>()
    val submitEvent = SingleLiveEvent<Nothing>()
    private val enquiryLiveData = MutableLiveData<Any>()
    /**
     * Each state LiveData maps its raw source through toSelectedFieldState while it is observed.
     */
    val enquiryState: LiveData<ResultState<*>> = enquiryLiveData.map { it.toSelectedFieldState() }
    private val validationLiveData = MutableLiveData<Any>()
    val validationState: LiveData<ResultState<*>> = validationLiveData.map { it.toSelectedFieldState() }
    private val submitLiveData = MutableLiveData<Any>()
    val submitState: LiveData<ResultState<*>> = submitLiveData.map { it.toSelectedFieldState() }
    private val retryLiveData = MutableLiveData<Any>()
    val retryResultState: LiveData<ResultState<*>> = retryLiveData.map { it.toSelectedFieldState() }

    /** Where the screen leads next; the fragment opens each one by deep link. */
    enum class NavigationDestination { Home, NextDocumentUpload }

    /** Set by the screen for applications already under review (see the fragment). */
    val showBvnSection = ObservableBoolean()
    val showBvnCheck = ObservableBoolean()
    /** Whether the stored application status is CM_DATA_REVIEW. */
    val cmDataReviewFlag = ObservableBoolean()
    /** Shows the retry control: raised when the identity request fails, cleared when it is resent. */
    val retryEnabled = ObservableBoolean()
    /** Progress of the identity request in percent: 0 while it is pending, 100 once it answered. */
    val progressValue = ObservableInt()

    /** Whether the identity request is pending. */
    val loadingState = MutableLiveData<Boolean>()
    /** Messages (a String or a string resource id) the screen shows in a snackbar. */
    val errorState = SingleLiveEvent<Any?>()
    val successState = SingleLiveEvent<Any?>()
    val snackbarEvents = SingleLiveEvent<Any?>()
    val navigateEvents = SingleLiveEvent<NavigationDestination>()
    /** A Pair of dialog title and message. */
    val dialogEvents = SingleLiveEvent<Any>()
    val backEvents = SingleLiveEvent<Any?>()
    /** Requests the screen hands to the wallet API again, e.g. when retry is tapped. */
    val bvnPrompt = SingleLiveEvent<WalletApiHelper.Request>()

    /** The picture last picked for the upgrade documents. */
    val selectedImage = MutableLiveData<Uri>()

    /** Outcome of the identity (BVN or NIN) request; handled by [onIdentityResult]. */
    private val identityResult = MutableLiveData<Any>()
    private val identityObserver = Observer<Any> { onIdentityResult(it) }

    init {
        identityResult.observeForever(identityObserver)
    }

    /** Identity requests of the upgrade: the id type, with the wallet type the enquiry gave. */
    val bvnRequest = WalletApiHelper.Request(identityResult) { identityRequest("BVN") }
    val ninRequest = WalletApiHelper.Request(identityResult) { identityRequest("NIN") }

    private fun identityRequest(idType: String) = WalletInitiateRequest(
        walletCreation = WellaNorCreateRequest(idType = idType, walletType = currentWalletType)
    )

    /** Keeps the picked picture and goes on to the document upload. */
    fun selectImage(uri: Uri) {
        selectedImage.value = uri
        navigateEvents.value = NavigationDestination.NextDocumentUpload
    }

    /** Sends the identity request again; the screen hands [bvnPrompt] to the wallet API. */
    fun retry() {
        retryEnabled.set(false)
        bvnPrompt.value = if (bvnRequired) bvnRequest else ninRequest
    }

    /**
     * A failed request raises retry. A completed upgrade shows its title and message (or goes home
     * when there is no title); one that needs pictures goes on to the document upload.
     */
    private fun onIdentityResult(state: Any?) {
        when (state) {
            is ResultState.Loading<*> -> {
                retryEnabled.set(false)
                progressValue.set(0)
                loadingState.value = true
            }

            is ResultState.Success<*> -> {
                loadingState.value = false
                progressValue.set(100)
                val data = state.data as? WellaNorCreateResponse ?: return
                when {
                    data.status == false -> {
                        retryEnabled.set(true)
                        errorState.value = data.message
                    }
                    data.isCompleted == true ->
                        if (data.title.isNullOrEmpty()) navigateEvents.value = NavigationDestination.Home
                        else dialogEvents.value = Pair(data.title!!, data.message ?: "")
                    data.imageValidationRequired == true ->
                        navigateEvents.value = NavigationDestination.NextDocumentUpload
                    !data.message.isNullOrEmpty() -> successState.value = data.message
                }
            }

            is ResultState.Error<*> -> {
                loadingState.value = false
                retryEnabled.set(true)
                if (LiveDataUtils.isErrorCode(state, "6")) {
                    snackbarEvents.value = ResponseConfig.ResponseError.NO_CONNECTION_ERROR.message
                } else {
                    errorState.value = state.error.errorMessage
                }
            }
        }
    }

    override fun onCleared() {
        identityResult.removeObserver(identityObserver)
        super.onCleared()
    }

    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "enter_bvn_number" to enterBvnNumberLabel,
            "benefits_with_upgrade" to benefitsLabel,
            "daily_transaction_limit" to dailyLimitLabel,
            "cumulative_balance_limit_of" to cumulativeLimitLabel,
            "canceled" to cancelLabel,
            "get_started" to getStartedLabel
        )
    }
}
