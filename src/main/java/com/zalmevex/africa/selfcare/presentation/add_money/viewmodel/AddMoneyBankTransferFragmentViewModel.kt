package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import de.LiveDataHolder
import addmoneyviewmodel.BaseFragment
import androidx.lifecycle.MutableLiveData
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

    val favouritesEvent = FilterState()

    val extraBinder: LiveDataHolder = LiveDataHolder.of<Any> { itemBinding, _, _ ->
        itemBinding.set(BR.item, R.layout.fragment_add_money_acknowledgement2)
    }.bindExtra(BR.viewModel, this)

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
