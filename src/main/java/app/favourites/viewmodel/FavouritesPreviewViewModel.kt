package app.favourites.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.payment2.ResultStateDispatcher
import app.request.FormDataBuilder
import app.resources4.HomeViewModel
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.DeleteFavouriteDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import java.util.UUID

/**
 * The short favourites preview: all loaded favourites, the first three of them that are shown, and
 * whether a view-all link is offered. Removing or renaming a favourite acts on the one whose id is
 * in selectedFavouriteId; the results go through [ResultStateDispatcher] kinds 15 and 16.
 */
class FavouritesPreviewViewModel : HomeViewModel() {

    val favourites = ObservableList<FavouritesDto>()
    val visibleFavourites = ObservableList<FavouritesDto>()
    val showViewAll = ObservableValue(false)

    /** Id of the favourite being removed or renamed; cleared once the request is answered. */
    var selectedFavouriteId: Long? = null

    val removeRequest = MutableLiveData<ResultState<DeleteFavouriteDto?>>()
    val removeResult: LiveData<Any?> = removeRequest.map(ResultStateDispatcher(this, 15))

    val nicknameRequest = MutableLiveData<ResultState<UpdateNicknameDto?>>()
    val nicknameResult: LiveData<Any?> = nicknameRequest.map(ResultStateDispatcher(this, 16))

    /** Removes the favourite with [id], the same delete request the favourites list sends. */
    fun removeFavourite(id: Long) {
        selectedFavouriteId = id
        val request = SelfcareApiTask(LiveDataTaskListener(21, removeRequest), 19)
        request.cache = mapOf("density" to DeviceUtils.getDensityName())
        val formData = FormDataBuilder()
        formData.add(id, "id")
        formData.add(UUID.randomUUID().toString(), "x-consumer-txn-id")
        request.formData = formData
        removeRequest.postValue(ResultState.Loading(DeleteFavouriteDto()))
        request.start()
    }
}
