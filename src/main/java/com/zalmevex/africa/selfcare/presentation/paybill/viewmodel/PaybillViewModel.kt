/*
 * Drives the pay-bill home screen: bill-category quick actions plus up to two favourites for the
 * PAY_BILL filter. loadQuickActions resets favouritesEvents to two section items, requests quick
 * actions only when none are held, and always fetches favourites. transformResult sees each
 * favourites ResultState, fills filterParams, and drops the favourites section when there is
 * nothing to show. onPaybillResult clears loading once isReady and isFetching are both set.
 */
package com.zalmevex.africa.selfcare.presentation.paybill.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.paybill.network.PaybillApi
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillActionsListResponse
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.payment2.ResultStateDispatcher
import app.favourites.viewmodel.FavouritesViewModel
import app.favourites.viewmodel.ProviderFactory
import filter.FilterState
import app.addmoney.flow.ItemBindingMapper
import de.LiveDataHolder
import app.di2.LiveDataUtils
import app.strings.StringResourceKeys
import app.transaction.TransactionType2

class PaybillViewModel(
    database: AppDatabase?
) : FavouritesViewModel() {

    var isReady = false

    var hasQuickActionsData = false

    val quickActionEvents = SingleLiveEvent<Int>()

    val favouriteItems = ObservableList<Any>()

    val quickActionsLiveData = MutableLiveData<ResultState<PaybillActionsListResponse?>>()

    val quickActionsList = quickActionsLiveData.map(ResultStateDispatcher(this, 26))

    val actionIconsLazy = lazy(ProviderFactory(12))

    override fun emptyMap(): Map<String?, Any?> =
        mapOf(StringResourceKeys.resourceKeys[2132017448] to (actionIconsLazy.value as ObservableValue<*>))

    val paybillBinding = LiveDataHolder(ItemBindingMapper(20)).bindExtra(23, this)

    val loadingState2 = ObservableValue(false)

    val favouritesEvents = FilterState()

    /**
     * The bill categories' card (view_quick_actions_paybill) reads the categories, whether they
     * have loaded and their title under these names.
     */
    val paybillActions: ObservableList<Any>
        get() = favouriteItems
    val actionsVisible: ObservableValue<Boolean>
        get() = loadingState2
    val actionsTitle
        get() = actionIconsLazy

    init {
        // Tags this view model with the PAY_BILL transaction type value through the inherited
        // filterKey.
        filterKey = TransactionType2.PAY_BILL.value
    }

    fun loadQuickActions() {
        // Each call starts from an empty list, then adds a quick-actions item and a favourites
        // item in that order; transformResult may later remove the favourites item.
        favouritesEvents.removeAll()
        favouritesEvents.insertItem(PaybillActionsListResponse())
        favouritesEvents.insertItem(FavouritesListDto())

        if (favouriteItems.isEmpty()) {
            resetState()
            setLoading(true)
            // Both flags are cleared before the request, so onPaybillResult returns early until
            // isReady is set again.
            isReady = false
            hasQuickActionsData = false

            val mQuickAction = quickActionsLiveData
            val url = AppUtils.getBaseUrl(2132019539)
            val paybillApi = LiveDataUtils.prepareService(
                mQuickAction,
                ResultState.Loading(PaybillActionsListResponse()),
                PaybillApi::class.java,
                "create(...)"
            ) as PaybillApi
            LiveDataUtils.enqueue(mQuickAction, paybillApi.fetchPaybillActions(url))
        }

        // Runs whether or not the quick-actions request was skipped.
        fetchFavourites()
    }

    fun onPaybillResult(error: Any?, message: String?) {
        // Both flags must be true; otherwise loading stays on. The calls from transformResult
        // always pass a null error, so there only the loading flag is cleared.
        if (!isReady || !isFetching) return
        setLoading(false)
        if (hasQuickActionsData && error != null) {
            showError(error, message ?: "")
        }
    }

    /**
     * The state is returned unchanged; this override only updates the view model's own side state.
     */
    override fun transformResult(state: ResultState<*>): ResultState<*> {
        when (state) {
            is ResultState.Success -> {
                isFetching = true
                onPaybillResult(null, null)
                // The cast assumes Success data is a FavouritesListDto and throws otherwise.
                val favouritesList = (state.data as FavouritesListDto).favouriteList
                if (favouritesList != null) {
                    filterParams.clear()
                    if (!favouritesList.isEmpty()) {
                        loadingState.set(true)
                        // Only the first two favourites are shown
                        if (favouritesList.size > 2) {
                            errorState.set(true)
                            filterParams.addAll(favouritesList.take(2))
                        } else {
                            filterParams.addAll(favouritesList)
                        }
                    } else {
                        // An empty or null list removes the favourites section item, as the Error
                        // branch does.
                        favouritesEvents.removeItem(FavouritesListDto())
                    }
                } else {
                    favouritesEvents.removeItem(FavouritesListDto())
                }
            }
            is ResultState.Error -> {
                isFetching = true
                hasFetchError = true
                favouritesEvents.removeItem(FavouritesListDto())
                onPaybillResult(null, null)
            }
            else -> {}
        }
        return state
    }
}
