package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import de.LiveDataHolder
import addmoneyviewmodel.BaseFragment
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableBoolean
import app.notify.ObservableBinder
import android.net.Uri
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import app.resources4.SingleLiveEvent
import filter.FilterState
import transaction.TransactionType

class AddMoneyBankTransferFragmentViewModel(database: AppDatabase) : BaseFragment() {

    init {
        // This must run before anything else in the view model, so all later work is tagged as an
        // ADD_MONEY transaction.
        setTransactionType(TransactionType.ADD_MONEY.value)
    }

    var selectedMobileNumber: String? = null
    var selectedAmount: String? = null

    val paymentData = PaymentData()
    private val fetchFavouritesLiveData = MutableLiveData<ResultState<FavouritesListDto>>()
    /**
     * Every result passes through onResultState, which updates the screen state and returns the
     * result as it was.
     */
    val favouritesLiveData = fetchFavouritesLiveData.map { result ->
        onResultState(result)
    }

    val fetchBankDetailsLiveData = MutableLiveData<ResultState<Any?>>()
    val bankDetailsLiveData = fetchBankDetailsLiveData.map { result ->
        result
    }

    val continueClickEvent = SingleLiveEvent<Unit?>()

    var lastEnteredNumber = ""

    /**
     * What AddMoneyBankTransferFragment observes and fills: the tap on continue (the binding's
     * continueClickEvent), the request's state (paymentTrigger, the live data FeedbackViewModel
     * also fills) and its mapped result, the favourites state, toasts and the contact picker.
     */
    val proceedEvent get() = continueClickEvent
    val paymentTrigger get() = fetchBankDetailsLiveData
    val paymentResultLiveData get() = bankDetailsLiveData
    val detailsLiveData get() = favouritesLiveData
    val toastMessage = SingleLiveEvent<Any>()
    val pickContactEvent = SingleLiveEvent<Any?>()

    /** The add-money service chosen on the home (its transaction type and flow), set by the fragment. */
    var sourceName: String? = null
    var sourceId: String? = null

    /** The country's add-money limits, set by the fragment; the amount is checked against them. */
    var minAmount = 0.0
    var maxAmount = 0.0

    /** The rows the list shows (the number and amount entry, then the favourites). */
    val items get() = favouritesEvent
    val showFavourites get() = favouritesVisible
    var favouriteId = 0L
    val invalidNumberMessage get() = invalidMobileNumberText()

    /** Continue is on once a number is typed and the amount is within the limits. */
    val submitEnabled = ObservableBoolean(false)
    fun labelValue() = continueText()

    init {
        numberInformation?.let { info ->
            ObservableBinder.addCallback<ObservableValue<String>>(info.mobileNumberObservable) { validate() }
            ObservableBinder.addCallback<ObservableValue<String>>(info.amountObservable) { validate() }
        }
    }

    /** Checks the number and amount as they are typed: continue stays off for an amount outside the limits. */
    fun validate() {
        val number = numberInformation?.mobileNumberObservable?.value
        val amount = numberInformation?.amountObservable?.value?.toDoubleOrNull()
        submitEnabled.set(!number.isNullOrEmpty() && amount != null && amount >= minAmount && amount <= maxAmount)
    }

    val favouritesEvent = FilterState()

    val extraBinder: LiveDataHolder = LiveDataHolder.of<Any>(app.addmoney.flow.ItemBindingMapper(0))

    /**
     * Fills number and amount from the favourite's URI query, then fires continue as if it had
     * been tapped. For example, "?provisioningMSISDN=X&amount=500" sets the amount to "500"; a
     * missing parameter sets null.
     */
    override fun onFavouriteSelected(fav: FavouritesDto) {
        val uri = Uri.parse(fav.uri)
        numberInformation?.run {
            mobileNumberObservable?.set(uri.getQueryParameter("provisioningMSISDN"))
            amountObservable?.set(uri.getQueryParameter("amount"))
        }
        AnalyticsUtils.logEvent("continue_tapped")
        continueClickEvent.value = null
    }

    /**
     * A Success with a null or empty list, and any Error, post an empty FavouritesListDto so
     * observers learn there are no favourites. Loading is returned untouched. The cast throws if
     * Success data is not a FavouritesListDto.
     */
    override fun onResultState(result: ResultState<Any?>): ResultState<Any?>? {
        when (result) {
            is ResultState.Success -> {
                isLoaded = true
                (result.data as FavouritesListDto).favouriteList?.let { list ->
                    favouriteItems.clear()
                    if (list.isEmpty()) {
                        favouritesEvent.removeItem(FavouritesListDto())
                    } else {
                        favouritesVisible.set(true)
                        // Only the first two favourites are shown
                        if (list.size > 2) {
                            moreVisible.set(true)
                            favouriteItems.addAll(list.take(2))
                        } else {
                            favouriteItems.addAll(list)
                        }
                    }
                } ?: favouritesEvent.removeItem(FavouritesListDto())
            }

            is ResultState.Error -> {
                favouritesEvent.removeItem(FavouritesListDto())
                isLoaded = true
                hasError = true
            }

            else -> {}
        }
        return result
    }

    override fun emptyMap(): Map<String, ObservableValue<*>> {
        return mapOf(
            "continue_text" to continueText(),
            "profile_phone_no" to profilePhoneNoText(),
            "network_operator" to networkOperatorText(),
            "change" to changeText,
            "enter_amount" to enterAmountText(),
            "enter_mobile_number" to enterMobileNumberText(),
            "invalid_mobile_number" to invalidMobileNumberText(),
            "amount_less_error" to amountLessErrorText,
            "amount_greater_error" to amountGreaterErrorText,
            "self" to selfText
        )
    }

}
