/*
 * Backs the help home screen: three ObservableLists, each paired with a LiveDataHolder binding,
 * plus a config fetch whose result flows through configLiveData into config. helpTitleField rows
 * choose their layout per item class through ItemBindingMapper with kind 0, which casts its owner
 * to this class and gives category rows itemMapper as their click listener. openSearch packs
 * search text, searchLimit and the category list into a Bundle under the keys that
 * HelpSearchViewModel reads in init, then navigates there.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.map
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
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
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSConfigResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils

class HelpSupportViewModel(database: AppDatabase?) : HomeViewModel() {
    val helpTitleField = ObservableList<Any>()
    /**
     * ItemBindingMapper with kind 0 casts its owner to HelpSupportViewModel, so this class must be
     * the owner passed here.
     */
    val helpTitleBinding: LiveDataHolder = LiveDataHolder(ItemBindingMapper(this, 0))
        .also { s -> s.bindExtra(BR.viewModel, this) }
    /**
     * ItemBindingMapper binds this to SRCategoryItem rows as their itemClickListener.
     */
    val itemMapper= SrCategoryClickListener(this,1)

    val searchTitleField = ObservableList<Any>()
    val searchBinding: LiveDataHolder = LiveDataHolder.of(R.layout.home_help_card_title)
        .also { s -> s.bindExtra(BR.viewModel, this) }

    val typeField = ObservableList<Any>()
    val typeBinding: LiveDataHolder = LiveDataHolder.of(R.layout.home_help_search_layout)
        .also { s -> s.bindExtra(BR.viewModel, this) }

    val configLiveData = SingleLiveEvent<ResultState<HSConfigResponse>>()

    /**
     * Built with androidx map, so ResultStateHandler is applied to each config value while config
     * is observed.
     */
    val config =
        configLiveData.map(ResultStateHandler(this, 9))


    /**
     * openSearch forwards the current value; ObservableInt starts at 0.
     */
    val searchLimit = ObservableInt()
    val searchText: SingleLiveEvent<String?> = SingleLiveEvent()

    val isLoading = ObservableBoolean()
    /** The search card above the categories; nothing hides it. */
    val showCard = ObservableBoolean(true)

    fun fetchConfig() {

        // the config is only loaded once
        if (configLiveData.value is ResultState.Success<*>) return

        val listener = LiveDataTaskListener(6, configLiveData)
        val task: BaseNetworkTask = SelfcareApiTask(listener, 1)
        // The only parameter sent is the screen density name.
        task.cache = mapOf("density" to DeviceUtils.getDensityName())
        // An empty response wrapped in Loading is posted before the task starts.
        configLiveData.postValue(ResultState.Loading(HSConfigResponse()))
        task.start()
    }


    fun openSearch(search: String?, items: List<Parcelable>) {
        searchText.setValue(null)
        val bundle = Bundle()
        // A null search leaves INTENT_SEARCH out, so the search screen starts without a query.
        if (search != null) bundle.putString("INTENT_SEARCH", search)
        bundle.putInt("INTENT_SEARCH_LIMIT", searchLimit.get())
        // Copied into an ArrayList because putParcelableArrayList requires one; the search screen
        // reads it back as INTENT_SR_LIST.
        bundle.putParcelableArrayList("INTENT_SR_LIST", ArrayList(items))
        navigate("myapp://helpSupport/search", bundle, false)
    }
    /**
     * Labels of the help screen, each created on first use; they start empty and are filled from
     * the label map by key, except the two that share strings.
     */
    val helpAndSupportLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val somethingSeemsToHaveGone: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.something_seems_to_have_gone) }
    val typeYourIssueHereLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    fun somethingSeemsToHaveGoneLabel(): ObservableValue<Any?> = somethingSeemsToHaveGone
    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongLabel(): ObservableValue<Any?> = tryAgainText()

    /**
     * The lazy labels are the same instances on every call, so filling them by key updates
     * whatever views are bound to them.
     */
    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "help_and_support" to helpAndSupportLabel,
            "something_seems_to_have_gone" to somethingSeemsToHaveGoneLabel(),
            "type_your_issue_here" to typeYourIssueHereLabel,
            "something_went_wrong_please_try" to somethingWentWrongLabel()
        )

}
