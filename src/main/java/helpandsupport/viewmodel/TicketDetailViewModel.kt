/*
 * Loads one service request's detail. The caller sets srNumber, then fetchTicketDetail posts
 * Loading into ticketDetailLiveData and starts a network task sending the density name and that
 * number; the task's listener writes the result into the same LiveData. ticketDetail maps each
 * value through ResultStateHandler. A row binding carries the stored wallet currency, and emptyMap
 * pairs label keys with labels.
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
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketDetailResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class TicketDetailViewModel(database: AppDatabase?) : HomeViewModel() {

    /**
     * Read when fetchTicketDetail runs, so it must be set before that call; left at the default,
     * it is sent as "0".
     */
    var srNumber: Long = 0L

    val ticketDetailLiveData =
        MutableLiveData<ResultState<TicketDetailResponse>>()

    /**
     * Built with androidx map, so ResultStateHandler runs on each value only while ticketDetail is
     * observed.
     */
    val ticketDetail =
        ticketDetailLiveData.map(ResultStateHandler(this, 7))

    val isLoading = ObservableBoolean(false)

    val commentsField = ObservableList<Any>()

    /**
     * The wallet_currency preference is read once, when this view model is built, and bound as a
     * fixed string, so later changes to the preference are not seen.
     */
    val walletCurrencyBinding: LiveDataHolder = LiveDataHolder.of(R.layout.help_list_holder).also { s ->
        val walletCurrency = ObservableValue(PrefUtils.getString("wallet_currency", ""))
        // The elvis fallback makes sure the extra is an empty string rather than null.
        s.bindExtra(BR.titleActivation, walletCurrency.value ?: "")
    }

    /* ============================================================
       PUBLIC API
       ============================================================ */

    fun fetchTicketDetail() {

        val liveData = ticketDetailLiveData
        // Captured before the task is built. For example, srNumber 1024 is sent as the string
        // "1024".
        val number = srNumber
        val listener = LiveDataTaskListener(5, liveData)
        val task: BaseNetworkTask = SelfcareApiTask(listener, 4)
        val params = HashMap<String, String>()
        params["density"] = DeviceUtils.getDensityName()
        params["srNumber"] = number.toString()
        task.cache = params
        // An empty response wrapped in Loading is posted before the task starts.
        liveData.postValue(ResultState.Loading(TicketDetailResponse()))
        task.start()
    }

    /** "view_request": starts empty and is filled from the label map by key. */
    val viewRequestLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongLabel(): ObservableValue<Any?> = tryAgainText()

    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "view_request" to viewRequestLabel,
            "something_went_wrong_please_try" to somethingWentWrongLabel()
        )
}
