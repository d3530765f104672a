/*
 * Drives the add-money home screen, which shows a config of options, favourite rows and recent
 * transactions. refresh resets state, loads the config only while optionsList is empty, puts a
 * single placeholder into favouritesHolder and then calls the inherited fetchFavourites. Favourite
 * results come back through transformResult. That method records loadCompleted and loadFailed,
 * fills at most two favourite rows, sets the view-all flag and recomputes the empty state.
 * showErrorMessage uses those flags together with loadEnabled and errorEnabled to decide whether
 * to stop the loader and show a popup.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyConfig
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyOptions
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.di2.LiveDataUtils
import de.LiveDataHolder
import filter.FilterState
import app.resources4.SingleLiveEvent
import app.transaction.TransactionType2
import binding.ObservableList
import binding.ObservableValue
import api2.PaymentGatewayRepository
import app.favourites.viewmodel.FavouritesViewModel
import app.addmoney.flow.ResultStateCallback
import app.addmoney.flow.ItemBindingMapper

class AddMoneyViewModel(
    database: AppDatabase,
) : FavouritesViewModel() {
    val addMoneyLabel by lazy { ObservableValue("") }
    val creditDebitLabel by lazy { ObservableValue("") }
    val recentTransactionsLabel by lazy { ObservableValue("") }
    private val somethingWentWrongLabel by lazy { ObservableValue<Any?>() }

    val isEmptyLiveData = ObservableValue(false)

    val isLoadingLiveData = ObservableValue(false)

    val triggerLiveData = SingleLiveEvent<Boolean>()

    /**
     * Holds the favourite id and the provisioningMSISDN and amount query parameters of its uri,
     * and is set by openAddMoney.
     */
    val selectedFavouriteLiveData = SingleLiveEvent<Triple<Long?, String?, String?>?>()

    var options = AddMoneyOptions()

    /** Whether the config asks for the vertical (linear) layout of the options list. */
    val optionsLiveData = MutableLiveData<Boolean?>(null)

    val addMoneyConfigLiveData = SingleLiveEvent<ResultState<AddMoneyConfig?>>()
    /** Parsed by the view model's config handler (parseConfigDataResponse, ResultStateCallback kind 7). */
    val addMoneyConfig = addMoneyConfigLiveData.map(ResultStateCallback(this, 7))

    val recentTransactionsState = MutableLiveData<ResultState<*>?>().map {
        it
    }

    val optionsList = ObservableList<AddMoneyOptions>()
    /** The add-money options of the config, under the name the screen's callbacks use. */
    val favouritesList: ObservableList<AddMoneyOptions> get() = optionsList
    /** The favourite rows shown under the options. */
    val favouriteItems = ObservableList<FavouritesDto>()
    val showFavourites = ObservableValue(false)
    val showViewAll = ObservableValue(false)
    /**
     * Written by transformResult and read by showErrorMessage.
     */
    var loadCompleted = false
    var loadFailed = false
    val titleBinding: LiveDataHolder = LiveDataHolder.of(2131558639).apply {
        bindExtra(BR.viewModel, this@AddMoneyViewModel)
    }

    /**
     * refresh clears this holder and inserts one new FavouritesListDto. transformResult passes a
     * new FavouritesListDto to removeItem when the favourite list is null or empty.
     */
    val favouritesHolder = FilterState()

    val subtitleBinding: LiveDataHolder = LiveDataHolder.of<Any>(ItemBindingMapper(1)).apply {
        bindExtra(BR.viewModel, this@AddMoneyViewModel)
    }

    val footerBinding: LiveDataHolder = LiveDataHolder.of(R.layout.item_fav_add_money_layout).apply {
        bindExtra(BR.viewModel, this@AddMoneyViewModel)
    }

    val recentTransactionsList = ObservableList<Any>()

    /**
     * Sets the inherited filterKey to the ADD_MONEY transaction type value at construction, before
     * any favourites fetch.
     */
    init {
        filterKey = TransactionType2.ADD_MONEY.value
    }

    override fun openAddMoney(fav: FavouritesDto) {
        // Uri.getQueryParameter returns null for a missing parameter. For example, a uri ending in
        // "?amount=50" gives (id, null, "50").
        val uri = Uri.parse(fav.uri)
        with(Triple(
            fav.id,
            uri.getQueryParameter("provisioningMSISDN"),
            uri.getQueryParameter("amount"))) {
            selectedFavouriteLiveData.value = this
        }
    }

    override fun transformResult(state: ResultState<*>): ResultState<*> {
        when (state) {
            is ResultState.Success<*> -> {
                loadCompleted = true
                loadFailed = false

                // Hide the loader if the config has loaded as well
                showErrorMessage(null, null)

                with((state.data as FavouritesListDto).favouriteList) {
                    // When the list is null, only the placeholder is removed. The existing
                    // favourite rows and the show flags keep their old values.
                    if (this == null) {
                        favouritesHolder.removeItem(FavouritesListDto())
                    } else {
                        favouriteItems.clear()
                        showFavourites.set(false)
                        showViewAll.set(false)
                        if (isEmpty()) {
                            favouritesHolder.removeItem(FavouritesListDto())
                        } else {
                            showFavourites.set(true)
                            // More than two favourites shows the first two and sets the view-all
                            // flag. For example, 5 favourites gives 2 rows with showViewAll true,
                            // while exactly 2 gives both rows with no view-all.
                            if (size>2){
                                showViewAll.set(true)
                                favouriteItems.addAll(take(2))
                            } else {
                                favouriteItems.addAll(this)
                            }

                        }
                    }
                }
                updateEmptyState()

            }

            is ResultState.Error -> {
                // On error the favourite rows are left as they were. Only the flags, the popup and
                // the empty state are updated.
                loadCompleted = true
                loadFailed = true
                showErrorMessage(state.error.errorMessage, state.error.errorCode)
                updateEmptyState()
            }

            else -> {
                // Loading state - do nothing
            }
        }

        return state
    }

    /**
     * Because the config is requested only while optionsList is empty, a repeat refresh after the
     * options are filled reloads only the favourites. The config request emits
     * ResultState.Loading(AddMoneyConfig()) into addMoneyConfigLiveData first, and the result
     * follows.
     */
    fun refresh() {
        resetState()
        if (optionsList.isEmpty()) {
            setLoading(true)
            val url = AppUtils.getString(2132019459)
            val api = LiveDataUtils.prepareEventCall(
                addMoneyConfigLiveData,
                ResultState.Loading(AddMoneyConfig()),
                PaymentGatewayRepository::class.java,
                "create(...)"
            ) as PaymentGatewayRepository
            LiveDataUtils.executeEvent(addMoneyConfigLiveData, api.getAddMoneyConfig(url!!))
        }
        favouritesHolder.run {
            removeAll()
            insertItem(FavouritesListDto())
        }

        fetchFavourites()
    }

    /**
     * Both gate flags start false, so nothing happens until loadEnabled is set. A null message
     * falls back to the somethingWentWrongLabel value, or to a fixed resource id while that label
     * is unset. Either way it goes to the one-argument showErrorMessage overload.
     */
    fun showErrorMessage(errorMessage: Any?, errorCode: String?) {
        if (loadCompleted && loadEnabled) {
            // Stop loader
            setLoading(false)

            // Decide if popup should open
            if (loadFailed && errorEnabled) {
                if (errorMessage != null) {
                    showError(errorMessage, errorCode ?: "")
                } else {
                    showErrorMessage(somethingWentWrongLabel.get() ?: 2132019229)
                }
            }
        }
    }


    /**
     * Both flags start false. Until they are set to true, showErrorMessage neither stops the
     * loader nor shows a popup.
     */
    var errorEnabled = false
    var loadEnabled = false

    fun updateEmptyState() {
        // The empty state is true only when both the favourite rows and the recent transactions
        // list are empty.
        if (favouriteItems.isEmpty() && recentTransactionsList.isEmpty()) {
            isEmptyLiveData.set(true)
        } else {
            isEmptyLiveData.set(false)
        }
    }

    /**
     * somethingWentWrongLabel is private and is reached only through this map and the fallback in
     * showErrorMessage.
     */
    override fun getLabelMap(): Map<String, Any?> =
        mapOf(
            "add_money" to addMoneyLabel,
            "credit_debit" to creditDebitLabel,
            "recent_transactions" to recentTransactionsLabel,
            "something_went_wrong_please_try" to somethingWentWrongLabel,
        )


}
