/*
 * Loads the biller list for the pay-bill flow and reports failures. loadBillers sends the request
 * only while billerItems is empty. The reply is aimed at billersListLiveData, and billersList maps
 * each ResultState through ResultStateDispatcher for observers. onBillersResult then clears
 * loading and shows an error, gated by the isLoading and hasPendingResult flags.
 */
package com.zalmevex.africa.selfcare.presentation.paybill.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.paybill.network.PaybillApi
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.payment2.ResultStateDispatcher
import de.LiveDataHolder
import app.di2.LiveDataUtils

class PaybillBillersListViewModel(
    database: AppDatabase?
) : HomeViewModel() {

    val billerItems = ObservableList<Any>()
    @JvmField var isLoading = false
    var hasPendingResult = false

    val billersEvents = SingleLiveEvent<com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller>()

    val billersEventsView = billersEvents

    val billersListLiveData = MutableLiveData<ResultState<BillerListResponse?>>()

    val billersList = billersListLiveData.map(ResultStateDispatcher(this, 25))

    val billersBinding = LiveDataHolder.of(2131558715).bindExtra(23, this)

    val billersState = ObservableValue(false)

    fun loadBillers(search: String?) {
        // A non-empty list means billers are already held, so no request is made and the search
        // text is ignored.
        if (billerItems.isEmpty()) {
            resetState()
            setLoading(true)

            val mBillersList = billersListLiveData
            val token = AppUtils.getBaseUrl(2132019502)
            val paybillApi = LiveDataUtils.prepareService(
                mBillersList,
                ResultState.Loading(BillerListResponse()),
                PaybillApi::class.java,
                "create(...)"
            ) as PaybillApi
            // The token from getBaseUrl and the search text go into fetchBillerList. The call is
            // enqueued against mBillersList, the same LiveData that billersList maps.
            LiveDataUtils.enqueue(mBillersList, paybillApi.fetchBillerList(token, search))
        }
    }

    fun onBillersResult(result: Any?, message: String?) {
        if (!isLoading) return
        setLoading(false)
        // Once loading is cleared, nothing is shown unless hasPendingResult is set. When it is
        // set, a non-null result goes to showError with the message, or with an empty string if
        // the message is null, and a null result shows a fixed resource message.
        if (!hasPendingResult) return
        if (result != null) {
            showError(result, message ?: "")
        } else {
            showErrorMessage(2132019229)
        }
    }
}
