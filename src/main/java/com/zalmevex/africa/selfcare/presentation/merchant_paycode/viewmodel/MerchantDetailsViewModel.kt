/*
 * Holds the state of a merchant-picking screen: the screen's labels, a typed merchant code, the
 * merchant list and the chosen merchant. loadMerchants sends a merchants-list request whose states
 * go into resultState, and resultLiveData maps them through a dispatch function. selectMerchant
 * keeps at most one merchant marked as checked by unchecking every merchant in the list before it
 * checks the new one. emptyMap hands the labels to the base class by key.
 */
package com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel

import androidx.lifecycle.map
import de.LiveDataHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import binding.ObservableList
import binding.ObservableValue
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.MerchantsListResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.auth.flow.ReceiverDispatchFunction
import app.resources3.ResourceIdProvider
import app.di2.LiveDataUtils
import merchant.api.MerchantApi
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent

class MerchantDetailsViewModel(
    database: AppDatabase,
) : HomeViewModel() {

    // --- Labels ---
    val searchMerchantLabel = lazy(ResourceIdProvider(0))
    val enterMerchantCodeLabel = lazy(ResourceIdProvider(1))
    val orSelectMerchantLabel = lazy(ResourceIdProvider(2))
    /** Filled from the label map by its key, "verify". */
    val verifyLabel = ObservableValue<Any?>()

    val merchantCode = ObservableValue("")


    // --- State ---
    val selectedMerchant = ObservableValue<Merchant?>(Merchant())
    val merchants = ArrayList<Merchant>()
    val isVerifying = ObservableValue(false)
    val merchantErrors = SingleLiveEvent<Any?>()


    // --- API ---
    val resultState = MutableLiveData<ResultState<MerchantsListResponse?>?>()
    /**
     * The mapped LiveData observes resultState only while it has an active observer of its own.
     * The cast is needed because the mapping function's output is declared as Any?.
     */
    val resultLiveData: LiveData<ResultState<MerchantsListResponse?>?> = @Suppress("UNCHECKED_CAST") (resultState.map<ResultState<MerchantsListResponse?>?, Any?>(ReceiverDispatchFunction(this, 25)) as LiveData<ResultState<MerchantsListResponse?>?>)
    val selectionState = MutableLiveData<Any?>()
    val selectionLiveData = selectionState.map<Any?, Any?>(ReceiverDispatchFunction(this, 24))
    val pendingActions = ObservableList<Any?>()
    val merchantBinding = LiveDataHolder.of(2131558676).bindExtra(23, this)

    init {
        // Clears the Merchant() default, so nothing starts selected. The first selectMerchant call
        // with a non-null merchant then passes the inequality check.
        selectedMerchant.set(null)
        // Reacts to changes of the entered merchant code
        ObservableBinder.addCallback(merchantCode, SwitchedCallback(this, 13))
    }


    fun loadMerchants() {

        // Once the list holds any merchant, later calls send no request and do not reset state.
        if (merchants.isEmpty()) {
            resetState()
            val url = AppUtils.getBaseUrl(R.string.BASE_URL_MERCHANT_QR)
            // Passes resultState and a Loading state wrapping an empty response, then casts the
            // returned object to MerchantApi. The request below goes through that same instance
            // and LiveData.
            val api = LiveDataUtils.prepareMutableRequest(
                resultState,
                ResultState.Loading(MerchantsListResponse()),
                MerchantApi::class.java,
                "create(...)"
            ) as MerchantApi
            // The !! throws NullPointerException if no base URL is found for BASE_URL_MERCHANT_QR.
            LiveDataUtils.executeMutableRequest(resultState, api.getMerchantsList(url!!))
        }
    }

    fun selectMerchant(merchant: Merchant?) {
        // The comparison uses Merchant's equals. Choosing the already selected merchant again
        // changes nothing, so a typed code is kept.
        if (selectedMerchant.value != merchant) {
            // 1. Reset the icon of every merchant
            for (m in merchants) {
                m.icon.set(R.drawable.ic_radio_uncheck)
                // Notifying explicitly makes observers refresh even when an icon already held the
                // unchecked drawable.
                m.icon.notifyChange()
            }
            // 2. Set the newly selected merchant
            this.selectedMerchant.set(merchant)

            // 3. Update the UI for the new selection
            selectedMerchant.value?.let {
                merchantCode.set("")
                it.icon.set(R.drawable.ic_radio_check)
            }
        }
    }


    /**
     * Reading .value on the lazy labels creates them if needed. The verify entry holds the
     * ObservableValue itself rather than a lazy's value.
     */
    override fun emptyMap(): Map<String, Any?> {
        val map = mapOf(
            "search_merchant" to searchMerchantLabel.value,
            "enter_merchant_code" to enterMerchantCodeLabel.value,
            "verify" to verifyLabel,
            "or_select_merchant" to orSelectMerchantLabel.value,
            "continue_text" to continueText()
        )
        return map
    }
}
