/*
 * Holds the state for choosing a bundle from a biller. requestBundles builds a JSON body, posts a
 * Loading state into resultStateLiveData and enqueues the call into that same LiveData. results2
 * passes each state through transformResult, which delegates to ResultStateCallback kind 16. The
 * other fields are observables for data binding, and emptyMap exposes the benefit and validity
 * label fields by key.
 */
package com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel

import de.LiveDataHolder
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.addmoney.flow.ResultStateCallback
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.billing.api.BillPaymentApi
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.SelectBundle
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.di2.LiveDataUtils
import com.google.gson.JsonObject
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import java.util.UUID

class SelectBundleFragmentViewModel(database: AppDatabase) : HomeViewModel() {

    /**
     * Receives the raw states. The map below runs only while results2 has an active observer.
     */
    val resultStateLiveData = MutableLiveData<ResultState<*>>()
    val results2 = resultStateLiveData.map { transformResult(it) }
    val loading3 = ObservableField(false)
    val eventTrigger = SingleLiveEvent<Any>()

    var categoryCode: String? = ""

    var selectedBiller: Biller? = null
    /**
     * The bundle model from the buybundle response package, not android.os.Bundle. It starts as an
     * empty instance.
     */
    var selectedBundle = Bundle()

    /** The biller kept for this screen, created on first read; empty until one is saved. */
    val billerLazy = lazy { binding.ObservableValue<Biller?>() }
    val lazyFields = lazy {

    }
    val favouriteItems = ObservableArrayList<Bundle>()
    /**
     * Item binding for item_select_bundle_section rows, with this view model bound as their
     * viewModel variable.
     */
    private val inflate: LiveDataHolder =
        LiveDataHolder.of(R.layout.item_select_bundle_section).bindExtra(BR.viewModel, this)

    /** Whether the bundle list has loaded; false again after a failed request. */
    val bundlesLoaded = ObservableBoolean(false)

    /** Labels of each bundle's benefits and validity, filled from the label map. */
    val benefitsField by lazy { binding.ObservableValue<Any?>("") }
    val validityField by lazy { binding.ObservableValue<Any?>("") }

    /** parseBundleListResponse: fills the bundle list from a Success, as ResultStateCallback kind 16. */
    fun transformResult(state: ResultState<*>): ResultState<*> =
        ResultStateCallback(this, 16).invoke(state) as ResultState<*>

    /**
     * Device-info keys are added first. Because Gson's addProperty replaces an existing member, a
     * device key such as billerCode would be overwritten by the values added after it. A null
     * selectedBiller sends billerCode as JSON null.
     */
    fun requestBundles() {
        val requestParams = JsonObject()
        val deviceInfo = DeviceUtils.getDeviceInfo()
        deviceInfo.keys.forEach { s ->
            requestParams.addProperty(s, deviceInfo[s])
        }
        requestParams.addProperty("billerCode", selectedBiller?.code)
        requestParams.addProperty("subscriberMsisdn", AppUtils.getRegisteredNumber())
        // A new random reference is made per call, so each retry is sent as a distinct request.
        requestParams.addProperty("customerReferenceNo", UUID.randomUUID().toString())
        val url = AppUtils.getBaseUrl(R.string.base_url_v3)
        // Posts the loading state and creates the service for the request.
        val api = LiveDataUtils.startRequest(
            resultStateLiveData,
            ResultState.Loading(SelectBundle()),
            BillPaymentApi::class.java,
            "create(...)"
        ) as BillPaymentApi
        LiveDataUtils.enqueue(resultStateLiveData, api.selectBundle(url, requestParams))
    }

    /**
     * Building this map reads both lazy properties, which creates their fields on first use.
     */
    override fun emptyMap() = mapOf(
        "benefits" to benefitsField,
        "validity" to validityField
    )


}
