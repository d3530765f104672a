/*
 * Loads the user's favourites, groups them by flow type under filter tabs, and sends delete
 * requests. A Success passed to transformResult replaces the list held in the favourites StateFlow
 * and rebuilds the filter options and the per-flow groups. It then fills filterParams with the
 * selected tab's group and posts that tab's position. Loading and Error results only toggle
 * loading or show the error. deleteFavourite starts a form request whose states go into
 * deleteRequest.
 */
package com.zalmevex.africa.selfcare.feature.favourites.viewmodel

import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selfcare.task.SelfcareApiTask
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import app.payment2.ResultStateDispatcher
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.DeleteFavouriteDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.request.FormDataBuilder
import app.response.LiveDataTaskListener
import app.favourites.viewmodel.FavouritesViewModel
import java.util.UUID

/** ViewModel for the Favourites List screen, handling flow-type filtering and deletion. */
class FavouritesListViewModel constructor(database: AppDatabase?) : FavouritesViewModel() {

    // Emits the position of the selected filter.
    val scrollPosition = SingleLiveEvent<Int>()

    /**
     * deleteResult maps each delete state through a ResultStateDispatcher, and that mapping runs
     * only while deleteResult has an observer.
     */
    val deleteRequest: MutableLiveData<ResultState<DeleteFavouriteDto?>> = MutableLiveData()
    val deleteResult: LiveData<Any?> =
        deleteRequest.map(ResultStateDispatcher(this, 17))

    val filterRequest: MutableLiveData<ResultState<*>?> = MutableLiveData()
    val filterResult: LiveData<Any?> =
        filterRequest.map(ResultStateDispatcher(this, 18))

    val toastEvent2 = SingleLiveEvent<String?>()

    /** Result of a nickname update, Loading first. */
    val updateNickname: MutableLiveData<ResultState<UpdateNicknameDto?>> = MutableLiveData()

    /** Asks the screen to confirm removing the selected favourite. */
    val refreshEvent = SingleLiveEvent<Any?>()

    /** Texts (string resource ids) of the remove-or-open and remove dialogs. */
    val removeOrOpenTitle = lazy { ObservableValue<Any?>(R.string.delete_fav) }
    /**
     * Each of these is a Lazy, not a delegate, so callers read .value, which creates the holder on
     * first use.
     */
    val removeOrOpenMessage = lazy { ObservableValue<Any?>(R.string.delete_fav_desc) }
    val removeLabel = lazy { ObservableValue<Any?>(R.string.delete) }
    val openLabel = lazy { ObservableValue<Any?>(R.string.open_) }
    val removeTitle = lazy { ObservableValue<Any?>(R.string.delete_fav) }
    val removeMessage = lazy { ObservableValue<Any?>(R.string.delete_fav_desc) }
    private val cancelLabel = lazy { ObservableValue<Any?>(R.string.cancel) }

    fun getCancelLabel(): ObservableValue<Any?> = cancelLabel.value

    val filterOptions = ObservableList<FavouritesListDto.FilterDetails>()

    /**
     * Empty means no tab has been chosen yet, and transformResult then picks the first filter's
     * key.
     */
    val selectedFilterKey = ObservableValue("")

    /**
     * Keys are flow types plus the first filter's key, and a null flow type becomes a null key.
     * Insertion order is kept, so the first filter's group stays first.
     */
    private val favouritesByFlow = LinkedHashMap<String?, ArrayList<FavouritesDto>?>()

    /** The favourites grouped by flow type (the first filter's key holds all of them). */
    val favouritesByFilter: LinkedHashMap<String?, ArrayList<FavouritesDto>?>
        get() = favouritesByFlow

    val mutableFavourites: MutableStateFlow<FavouritesListDto> =
        MutableStateFlow<FavouritesListDto>(FavouritesListDto())
    val favourites: MutableStateFlow<FavouritesListDto> = mutableFavourites

    val emptyState = ObservableBoolean(false)

    init {
        this.isEmptyState.set(true)
    }

    /**
     * Returns result unchanged whatever its type, and any other ResultState passes through with no
     * side effect. Success data must be a non-null FavouritesListDto, or the casts throw.
     */
    override fun transformResult(result: ResultState<*>): ResultState<*> {
        if (result is ResultState.Success<*>) {
            this.setLoading(false)
            resetState()

            // Update the favourites state
            do {
                // Copies the current state with only favouriteList replaced. It retries if another
                // writer changed the value between the read and compareAndSet, which compares by
                // equals.
                val currentFavourites = mutableFavourites.value
                val updatedFavourites =
                    currentFavourites.copy(
                        favouriteList = (result.data as FavouritesListDto).favouriteList
                    )
            } while (!mutableFavourites.compareAndSet(currentFavourites, updatedFavourites))

            // Clear groups each time new data arrives
            favouritesByFlow.clear()

            // Set filter options
            (result.data as FavouritesListDto).filterOptions?.let {
                // Options are replaced only when the response carries them, so a null list keeps
                // the previous tabs.
                filterOptions.clear()
                filterOptions.addAll(it)
            }

            // Group favourites by flow type
            (result.data as FavouritesListDto).favouriteList?.let {
                // A null favouriteList skips the rest, leaving the groups cleared and filterParams
                // and scrollPosition untouched.
                emptyState.set(it.isEmpty())
                val hasFilters = !filterOptions.isEmpty()

                // With no filters there is no default selection and no all-items group, but the
                // flow groups below are still built.
                if (hasFilters) {
                    // Default selection to the first available flow type tab, if none is selected
                    if (selectedFilterKey.get() == null || selectedFilterKey.get()!!.isEmpty()) {
                        selectedFilterKey.set(filterOptions.first().filterKey)
                    }

                    // The first filter holds all fetched elements
                    favouritesByFlow.put(filterOptions.first().filterKey, ArrayList<FavouritesDto>(it))
                }

                // Example: filter keys f0 and f1 with items A(f1), B(f2), C(f1) give {f0: [A, B,
                // C], f1: [A, C], f2: [B]}. A flow type with no matching filter still gets its own
                // group.
                for (item in it) {
                    val currentFlow = item.getFlowType()
                    if (favouritesByFlow.containsKey(currentFlow)) {
                        favouritesByFlow.get(currentFlow)?.add(item)
                    } else {
                        val list = arrayListOf<FavouritesDto>(item)
                        favouritesByFlow.put(currentFlow, list)
                    }
                }

                // filterParams ends up holding just the selected tab's group, or stays empty if no
                // group has that key.
                filterParams.clear()

                favouritesByFlow.get(selectedFilterKey.get())?.let {
                    for (it1 in it) {
                        filterParams.add(it1)
                    }
                }

                // Posts the index of the filter whose key matches the selection, e.g. 1 for key f1
                // above, and posts nothing when no filter matches.
                var index = 0
                for (filter in filterOptions) {
                    if (filter.filterKey == selectedFilterKey.get()) {
                        scrollPosition.postValue(index)
                    }
                    index++
                }
            }
        } else if (result is ResultState.Loading<*>) {
            this.setLoading(true)
        } else if (result is ResultState.Error<*>) {
            this.setLoading(false)
            val errorResult = result
            this.showError(errorResult.error.errorMessage, errorResult.error.errorCode)
        }
        return result
    }

    /**
     * Flips the expanded flag of the favourite whose id matches item's; every other favourite
     * keeps its own flag. Retries until the state update succeeds.
     */
    fun updateFavoriteExpandState(item: FavouritesDto) {
        do {
            val current = mutableFavourites.value
            val updated = current.copy(
                favouriteList = current.favouriteList?.map {
                    // Matching is by id, and a null favouriteList stays null. If no id matches,
                    // the copy equals the current value and the StateFlow emits nothing.
                    if (it.id == item.id) it.copy(isExpanded = !it.isExpanded) else it
                }
            )
        } while (!mutableFavourites.compareAndSet(current, updated))
    }

    /**
     * Builds a form request carrying an id and a transaction id, hands deleteRequest to the task's
     * listener, and posts Loading before starting the request.
     */
    fun deleteFavourite() {
        val deleteFavouriteDto = DeleteFavouriteDto()
        val id = (this.lastSyncTime ?: 0).toLong()

        val request =
            SelfcareApiTask(
                LiveDataTaskListener(21, deleteRequest),
                19,
            )
        request.cache = mapOf("density" to DeviceUtils.getDensityName())
        val formData = FormDataBuilder()
        formData.add(id, "id")
        // A new random UUID is made on each call, so every attempt sends a distinct transaction
        // id.
        formData.add(UUID.randomUUID().toString(), "x-consumer-txn-id")
        request.formData = formData

        deleteRequest.postValue(ResultState.Loading(deleteFavouriteDto))
        request.start()
    }
}
