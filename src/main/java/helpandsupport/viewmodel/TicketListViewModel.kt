/*
 * Loads a service request list as soon as it is built. init calls fetchTickets, which posts
 * Loading into ticketsListLiveData and starts a network task whose listener writes the result
 * there, and tickets maps each value through ResultStateHandler. Rows use help_item_track_request
 * with this view model bound as viewModel, so row layouts can reach closeLabel and the labels.
 * emptyMap pairs label keys with labels, one of them shared with HomeViewModel.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.bundle.ResultStateHandler
import de.LiveDataHolder
import app.network2.BaseNetworkTask
import app.response.LiveDataTaskListener
import app.resources4.HomeViewModel
import app.selfcare.task.SelfcareApiTask
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketListResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils

class TicketListViewModel(database: AppDatabase?) : HomeViewModel() {

    /**
     * A fixed string, not one of the labels that emptyMap fills by key.
     */
    val closeLabel: String = "close"

    val itemBinding: LiveDataHolder = LiveDataHolder.of(
        R.layout.help_item_track_request
    ).also {
        it.bindExtra(BR.viewModel, this)
    }

    val ticketsListLiveData =
        MutableLiveData<ResultState<TicketListResponse>>()

    /**
     * Built with androidx map, so ResultStateHandler runs on each value only while tickets is
     * observed.
     */
    val tickets = ticketsListLiveData.map(ResultStateHandler(this, 8))

    val ticketsUpdate =
        MutableLiveData<Any>()

    /**
     * This is the same instance as ticketsUpdate, so either name reads and writes the same value.
     */
    val ticketsUpdateLive =
        ticketsUpdate

    val ticketsField =
        ObservableList<Any>()

    val isEmpty = ObservableBoolean(false)

    init {
        // Every instance starts a request during construction; each later fetchTickets call starts
        // another task to reload.
        fetchTickets()
    }

    /* ============================================================
       PUBLIC API
       ============================================================ */

    fun fetchTickets() {

        val liveData = ticketsListLiveData
        val listener = LiveDataTaskListener(1, liveData)
        val task: BaseNetworkTask = SelfcareApiTask(listener, 5)
        // The only parameter sent is the screen density name.
        task.cache = mapOf("density" to DeviceUtils.getDensityName())
        // An empty response wrapped in Loading is posted before the task starts.
        liveData.postValue(ResultState.Loading(TicketListResponse()))
        task.start()
    }

    /** "service_request": starts empty and is filled from the label map by key. */
    val serviceRequestLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val somethingSeemsToHaveGone: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.something_seems_to_have_gone) }

    fun somethingSeemsToHaveGoneLabel(): ObservableValue<Any?> = somethingSeemsToHaveGone
    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongLabel(): ObservableValue<Any?> = tryAgainText()

    /**
     * The lazy labels are the same instances on every call, so text filled in by key reaches the
     * bound views.
     */
    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "service_request" to serviceRequestLabel,
            "something_seems_to_have_gone" to somethingSeemsToHaveGoneLabel(),
            "something_went_wrong_please_try" to somethingWentWrongLabel()
        )
}
