/*
 * Backs the transfer-money home screen: it loads the transfer configuration and the saved transfer
 * favourites, and it turns a chosen transfer option into a navigation event. `fetchTransferConfig`
 * posts the config call into `transferConfigInput`, and `transferConfig` maps every posted value
 * through `TransferResultMapper`. It then starts the favourites fetch, whose result comes back
 * through the overridden `transformResult`. That method caps the shown favourites at two and
 * routes failures to `handleError`. Errors reach the user only after the fragment has set
 * `isViewActive` and `isErrorShown`.
 */
package com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney

import androidx.lifecycle.map
import app.addmoney.flow.ItemBindingMapper
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.TransferConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.TransferMoneyOptions
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.resources4.SingleLiveEvent
import app.favourites.viewmodel.FavouritesViewModel
import filter.FilterState
import de.LiveDataHolder
import app.labels.LabelInitializer
import app.di2.LiveDataUtils
import mappers.TransferResultMapper
import app.network5.LiveDataCallback
import app.strings.StringResourceKeys
import transaction.TransactionType
import app.transfer.api.TransferMoneyApi

class MoneyTransferViewModel(
    database: AppDatabase,
) : FavouritesViewModel() {

    // region initializer
    init {
        // Set before any fetch can run, so the inherited favourites request is filtered by the
        // transfer-money transaction type.
        filterKey = TransactionType.TRANSFER_MONEY.value
    }
    // endregion

    val lazyTitle = lazy(LabelInitializer(17))
    val lazySubtitle = lazy(LabelInitializer(18))

    // region Live Data
    val transferLabel = ObservableValue(false)
    val transferValue = ObservableValue(false)

    val navEvent = SingleLiveEvent<NavDirections?>()

    var transferOptions: TransferMoneyOptions = TransferMoneyOptions()
    val refresh = SingleLiveEvent<Boolean?>()
    val transferConfigInput = MutableLiveData<ResultState<TransferConfigResponse>>()
    /**
     * LiveData `map` runs the mapper on each value posted to `transferConfigInput`, but only while
     * `transferConfig` has an active observer.
     */
    val transferConfig = transferConfigInput.map(TransferResultMapper(this, 29))

    val favouritesList = MutableLiveData<ResultState<FavouritesListDto>>().map(TransferResultMapper(this, 28))

    val favourites = FilterState()

    val binderValueLiveData = LiveDataHolder(ItemBindingMapper(8)).bindExtra(BR.vm, this)
    val favList = ObservableList<FavouritesDto>()

    val binderValueC2 =
        LiveDataHolder.of(R.layout.new_design_sending_money_success_page).bindExtra(BR.vm, this)
    // endregion

    val errMsgLiveData = SingleLiveEvent<String?>()

    // The names that MoneyTransferFragment and its binding read these under.
    val navigationEvent3 get() = navigationEvent
    @JvmField val refreshEvent = refresh
    val errorEvent get() = navEvent
    val transferConfigResult get() = transferConfig
    val loadResult get() = lookupResult
    val fetchResult get() = billRequestResult
    val favouritesResult2 get() = favouritesResult
    @JvmField val favouriteSignal = favourites
    @JvmField val transferConfigBinding = binderValueLiveData
    @JvmField val errorIcon = errorIconRes

    /** An option of the list chosen: MoneyTransferFragment opens its screen. */
    fun onTransferOptionSelected(option: TransferMoneyOptions) {
        // The option is stored before the event fires, so an observer that reads `transferOptions`
        // while handling `navigationEvent` sees the new choice.
        transferOptions = option
        navigationEvent.value = option
    }

    // region Public Functions
    fun handleError(errorMessage: Any?, errorCode: String?) {
        // Both flags must hold: a result that arrives while the view is inactive, or when no fetch
        // is flagged, leaves the loading state and the error display untouched.
        if (isViewActive && isFetching) {
            setLoading(false)
            if (isErrorShown) {
                if (errorMessage != null)
                    // A null error code is passed on as an empty string.
                    showError(errorMessage, errorCode ?: "")
                else
                    showErrorMessage(R.string.something_went_wrong_please_try_again)
            }
        }
    }

    /**
     * Nothing in this class sets these flags; both start false, so `handleError` stays silent
     * until the view sets them.
     */
    var isViewActive = false
    var isErrorShown = false

    fun fetchTransferConfig() {
        // The config is requested only while the favourites filter state is empty, so a repeat
        // call with favourites already present does nothing.
        if (favourites.isEmpty()) {
            resetState()
            setLoading(true)
            // `url!!` below throws if `getBaseUrl` returns null, before any request is made.
            val url = AppUtils.getBaseUrl(R.string.user_service_v2_url)
            (LiveDataUtils.createApi(
                transferConfigInput,
                ResultState.Loading(TransferConfigResponse()),
                TransferMoneyApi::class.java,
                "create(...)"
            ) as TransferMoneyApi).getTransferConfig(url!!)
                .also { LiveDataUtils.enqueue(transferConfigInput, it) }.also {
                    // The favourites fetch starts right after the config call is queued; the two
                    // run side by side, and `transformResult` takes the favourites result.
                    fetchFavourites()
                }
        }
    }

    /**
     * Reading each lazy's `value` here creates the label on first use; the keys are looked up from
     * the two string resource ids.
     */
    override fun emptyMap(): Map<String?, Any?> {
        return mapOf(
            StringResourceKeys.resourceKeys[R.string.chose_operation] to lazyTitle.value,
            StringResourceKeys.resourceKeys[R.string.chose_vernacular] to lazySubtitle.value
        )
    }

    override fun transformResult(result: ResultState<*>): ResultState<*> {
        if (result is ResultState.Success) {
            // `isFetching` is set before `handleError` so its gate passes and the loading
            // indicator is cleared; if `isErrorShown` is also set, the generic retry message is
            // shown.
            isFetching = true
            handleError(null, null)
            (result.data as FavouritesListDto).favouriteList?.let { list ->
                filterParams.clear()
                if (list.isEmpty()) {
                    favourites.removeItem(FavouritesListDto())
                } else {
                    loadingState.set(true)
                    // At most two favourites are kept: a list of 5 leaves its first 2 in
                    // `filterParams` and sets `errorState`, while a list of 2 is added whole and
                    // leaves `errorState` as it was.
                    if (list.size > 2) {
                        errorState.set(true)
                        val newList = list.take(2)
                        filterParams.addAll(newList)
                    } else {
                        filterParams.addAll(list)
                    }
                }
            } ?: run {
                // A missing list is treated like an empty one: both remove an empty
                // `FavouritesListDto` from the filter state.
                favourites.removeItem(FavouritesListDto())
            }
        } else if (result is ResultState.Error) {
            favourites.removeItem(FavouritesListDto())
            isFetching = true
            // A failed fetch records `hasFetchError` and forwards the server message and code to
            // `handleError`.
            hasFetchError = true
            handleError(result.error.errorMessage, result.error.errorCode)
        }
        return result
    }
    // endregion
}
