/*
 * Loads helpful tips as soon as it is built. init calls fetchHelpfulTips, which posts Loading into
 * helpfulTipsLiveData and starts a network task whose listener writes the result into that same
 * LiveData. helpfulTips maps each value through ResultStateHandler. titleField rows use
 * help_tips_text_item with this view model bound as viewModel, and emptyMap pairs label keys with
 * the screen's labels.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.bundle.ResultStateHandler
import de.LiveDataHolder
import app.network2.BaseNetworkTask
import app.response.LiveDataTaskListener
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.selfcare.task.SelfcareApiTask
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HelpfulTipsResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils

class HelpfulTipsViewModel(database: AppDatabase?) : HomeViewModel() {

    /* ============================================================
       LIVE DATA
       ============================================================ */

    val helpfulTipsLiveData =
        SingleLiveEvent<ResultState<HelpfulTipsResponse>>()

    /**
     * Built with androidx map, so ResultStateHandler runs on each value only while helpfulTips is
     * observed.
     */
    val helpfulTips =
        helpfulTipsLiveData.map(ResultStateHandler(this, 10))

    /* ============================================================
       FIELDS (UI DATA)
       ============================================================ */

    val titleField = ObservableList<Any>()
    val titleBinding: LiveDataHolder = LiveDataHolder.of(
        R.layout.help_tips_text_item
    ).also {
        // Each tip row can reach this view model, and so its labels and selectedTip, through the
        // viewModel variable.
        it.bindExtra(BR.viewModel, this)
    }

    val helpfulTipsSource = MutableLiveData<Any>()

    val tipsText = SingleLiveEvent<Any>()

    /* ============================================================
       SELECTION STATE
       ============================================================ */

    var selectedTip: String? = ""

    /* ============================================================
       INIT
       ============================================================ */

    init {
        // Runs during construction, so every instance starts a request before any view can observe
        // it. Calling fetchHelpfulTips again starts a further task.
        fetchHelpfulTips()
    }

    /* ============================================================
       DATA FETCH
       ============================================================ */

    fun fetchHelpfulTips() {

        val liveData = helpfulTipsLiveData
        // Each call creates a new listener bound to helpfulTipsLiveData, so results from every
        // task land in the same stream.
        val listener = LiveDataTaskListener(4, liveData)
        val task: BaseNetworkTask = SelfcareApiTask(listener, 2)
        // The only parameter sent is the screen density name.
        task.cache = mapOf("density" to DeviceUtils.getDensityName())
        // An empty response wrapped in Loading is posted before the task starts.
        liveData.postValue(ResultState.Loading(HelpfulTipsResponse()))
        task.start()
    }

    /* ============================================================
       MAP OVERRIDE
       ============================================================ */

    /** "helpful_tips": starts empty and is filled from the label map by key. */
    private val helpfulTipsText: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    fun helpfulTipsLabel(): ObservableValue<Any?> = helpfulTipsText
    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongLabel(): ObservableValue<Any?> = tryAgainText()

    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "helpful_tips" to helpfulTipsLabel(),
            "something_went_wrong_please_try" to somethingWentWrongLabel()
        )
}
