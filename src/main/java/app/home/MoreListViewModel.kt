/*
 * Fetches the More list over the network into moreListLiveData, which a ResponseDispatcher maps
 * into moreListResult. Several flags track how far loading has got. loadInitialData resets them
 * and starts the request. finishLoadingIfReady hides the loader and may show a network error. It
 * also holds the AM feature tapped before setup, plus the user's name and number fields.
 */
package app.home

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import binding.ObservableValue
import app.di2.LiveDataUtils
import app.events.EventUtils
import app.home.network.MoreApiService
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.responsehandlers.ResponseDispatcher
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.more.MoreListResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class MoreListViewModel : HomeViewModel() {
    val requestTrigger = SingleLiveEvent<Any?>()
    /**
     * Each trigger maps through ResponseDispatcher with its own code. This is the mapping for
     * requestTrigger.
     */
    val moreLoading = requestTrigger.map(ResponseDispatcher(this, 24))
    val moreListLiveData = MutableLiveData<Any?>()
    val moreListResult = moreListLiveData.map(ResponseDispatcher(this, 23))
    var isLoaded = false
    var isRefreshed = false
    var isInitialState = true
    var isPendingSetup = true
    val errorLiveData = MutableLiveData<Any?>()
    val errorState = errorLiveData
    val firstNameField = ObservableValue("")
    val phoneNumberField = ObservableValue("")
    val eventSignal = SingleLiveEvent<Any?>()
    val isProcessing = ObservableBoolean(false)
    val navigationSignal = SingleLiveEvent<Any?>()

    val refreshSignal = SingleLiveEvent<Any?>()
    val refreshEvents2 = refreshSignal

    /**
     * The AM feature whose tap was held back because no security question is set yet: its deep
     * link and title, kept until the question flow ends.
     */
    var amFeatureUri: String? = null
    var amFeatureTitle: String? = null

    /**
     * Both values are overwritten, nulls included. So a later call always replaces any earlier
     * held feature.
     */
    fun getAMFeature(uri: String?, title: String?) {
        amFeatureUri = uri
        amFeatureTitle = title
    }

    fun loadInitialData() {
        // The flags are reset before the request is queued. A response that arrives quickly then
        // never sees stale flags.
        resetState()
        setLoading(true)
        isInitialState = true
        isPendingSetup = true
        isLoaded = false
        isRefreshed = false
        val liveData = moreListLiveData
        val url = AppUtils.getBaseUrl(R.string.arr_more_url)
        LiveDataUtils.enqueue(
            liveData, LiveDataUtils.createService(
                liveData,
                ResultState.Loading(MoreListResponse()),
                MoreApiService::class.java,
                "create(...)"
            ).getMoreList(url)
        )
        // While isProcessing is set, only requestTrigger fires and isPendingSetup stays true.
        // Otherwise setup is marked done and the fields are filled from stored preferences.
        if (isProcessing.get()) {
            EventUtils.call(requestTrigger)
        } else {
            isPendingSetup = false
            firstNameField.set(PrefUtils.getAppString("preference_am_first_name", ""))
            phoneNumberField.set(AppUtils.getRegisteredNumber())
        }
    }

    fun finishLoadingIfReady() {
        // When not processing, this finishes at once. When processing, it needs both isLoaded and
        // isRefreshed. With isLoaded true and isRefreshed false, the loader stays.
        if (!isProcessing.get() || (isLoaded && isRefreshed)) {
            setLoading(false)
            // The error shows when either isInitialState or isPendingSetup is still true.
            if (isInitialState || isPendingSetup) showErrorMessage(R.string.network_error)
        }
    }
}
