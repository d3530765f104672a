/*
 * Holds a help screen's title and subtitle streams plus one label. setTitle posts into
 * titleLiveData, which title exposes as the same object, while subTitle is a separate stream from
 * subTitleLiveData.
 */
package helpandsupport.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem

class SupportTitleViewModel(database: AppDatabase? = null) : HomeViewModel() {

    var items: List<SRCategoryItem>? = null

    val titleLiveData = SingleLiveEvent<String>()

    /**
     * This is the same instance as titleLiveData, so setTitle reaches observers of either name.
     */
    val title = titleLiveData

    val subTitleLiveData = SingleLiveEvent<String>()
    val subTitle = SingleLiveEvent<String>()

    /* ============================================================
       PUBLIC API
       ============================================================ */

    fun setTitle(title: String) {
        titleLiveData.postValue(title)
    }

    /** Label of the screen, filled from the help_and_support string. */
    val helpAndSupportLabel: ObservableValue<Any?> by lazy { ObservableValue() }

    /**
     * The only key is help_and_support, mapped to the lazy label that is created on first access.
     */
    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "help_and_support" to helpAndSupportLabel
        )
}
