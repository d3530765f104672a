/*
 * Drives a help search screen from the Bundle it is built with. In init it reads a search limit,
 * optional search text and a list of SRCategoryItem, then fills the result rows and the
 * sub-category rows of the selected item. searchTickets posts Loading into ticketsLiveData and
 * starts a network task; the task's listener writes the outcome into that same LiveData, which
 * tickets maps through ResultStateHandler. A sub-category click records its title and navigates
 * with its id and title. emptyMap pairs label keys with this screen's labels.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.map
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.bundle.ResultStateHandler
import app.diff.DiffItemList
import app.request.FormDataBuilder
import de.LiveDataHolder
import app.network2.BaseNetworkTask
import app.response.LiveDataTaskListener
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.selfcare.task.SelfcareApiTask
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils

class HelpSearchViewModel(
    database: AppDatabase?,
    bundle: Bundle?
) : HomeViewModel() {

    val ticketsLiveData =
        MutableLiveData<ResultState<SRSubCategoryResponse>>()

    /**
     * Built with androidx map, so ResultStateHandler runs on each ticketsLiveData value only while
     * tickets has an active observer.
     */
    val tickets =
        ticketsLiveData.map(ResultStateHandler(this, 6))

    val searchQuery = SingleLiveEvent<String>()

    /**
     * Set only from INTENT_SEARCH_LIMIT in init; Bundle.getInt gives 0 when that key is absent.
     */
    val searchLimit = ObservableInt()
    /**
     * True only after updateSubCategories received a non-empty list.
     */
    val hasSubCategories = ObservableBoolean()
    /**
     * Reset to false both when a new non-empty sub-category list arrives and when a sub-category
     * is clicked.
     */
    val isSubCategoryVisible = ObservableBoolean()
    /**
     * Emptied when a non-empty sub-category list arrives, then set to the title of the clicked
     * sub-category.
     */
    val selectedTitle = ObservableValue("")
    /**
     * Raised at the start of each searchTickets call.
     */
    val isLoading = ObservableBoolean()

    val isSearchEnabled = ObservableBoolean(false)

    /* ---------------- Adapters ---------------- */

    val categoriesAdapter =
        DiffItemList<SRCategoryItem>(SrItemDiffCallback(1))

    /**
     * Each sr_category_item row receives this view model as an extra binding variable.
     */
    val categoriesBinding: LiveDataHolder =
        LiveDataHolder.of(R.layout.sr_category_item)
            .also { it.bindExtra(23, this) }

    val subCategoryAdapter =
        DiffItemList<SRSubCategoryItem>(SrItemDiffCallback(1))

    val subCategoryBinding: LiveDataHolder =
        LiveDataHolder.of(R.layout.sr_list_item)
            .also { it.bindExtra(23, this) }

    /**
     * Result rows use a diff callback built with 0, while both other lists use 1.
     */
    val resultsAdapter =
        DiffItemList<SRCategoryItem>(SrItemDiffCallback(0))

    /**
     * Result rows get a SrCategoryClickListener as their itemClickListener rather than the view
     * model itself.
     */
    val resultsBinding: LiveDataHolder =
        LiveDataHolder.of(R.layout.help_result_item)
            .also { it.bindExtra(BR.itemClickListener, SrCategoryClickListener(this, 0)) }

    init {

        // With no Bundle every field keeps its default and no search is started.
        bundle?.let { b ->
            // search limit passed by the caller
            searchLimit.set(b.getInt("INTENT_SEARCH_LIMIT"))

            // optional initial search text
            b.getString("INTENT_SEARCH")
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // Reached only for non-blank text, which is both published as the query for
                    // the view and sent at once as the first search.
                    searchQuery.postValue(it)
                    searchTickets(it)
                }

            // initial SR list
            val list =
                b.getParcelableArrayList<SRCategoryItem>("INTENT_SR_LIST")
                    ?: emptyList()

            // Only the first item with selected set feeds the sub-category list. If no item is
            // selected, the sub-category rows stay as created.
            list.find { it.selected }?.let {
                updateSubCategories(it.subCategory)
            }

            // Every item, selected or not, goes to the result rows. A missing INTENT_SR_LIST key
            // yields an empty list here.
            resultsAdapter.update(list)
        }
    }

    /**
     * A non-empty list replaces the rows, clears the title and marks sub-categories present but
     * hidden. Null or empty clears the rows and marks none present, leaving title and visibility
     * unchanged.
     */
    fun updateSubCategories(list: List<SRSubCategoryItem>?) {
        if (!list.isNullOrEmpty()) {
            subCategoryAdapter.update(list.toMutableList())
            selectedTitle.set("")
            hasSubCategories.set(true)
            isSubCategoryVisible.set(false)
        } else {
            subCategoryAdapter.update(emptyList())
            hasSubCategories.set(false)
        }
    }

    fun onSubCategoryClick(item: SRSubCategoryItem) {

        isSubCategoryVisible.set(false)

        // For example, an item with id 42 and title "Billing" sends INTENT_PARENT_ID "42" and
        // INTENT_COMMENT "Billing".
        val bundle = Bundle().apply {
            putString("INTENT_PARENT_ID", item.id.toString())
            putString("INTENT_COMMENT", item.title)
        }

        selectedTitle.set(item.title)

        navigate("myapp://helpSupport/layout-fragment", bundle, true)
    }

    /**
     * Each call builds a fresh task and listener. The term goes into the form body under
     * searchText, and the screen density name goes into the task's cache map under density.
     */
    fun searchTickets(searchTerm: String) {

        isLoading.set(true)

        val liveData = ticketsLiveData
        val listener = LiveDataTaskListener(7, liveData)
        val task: BaseNetworkTask = SelfcareApiTask(listener, 7)
        val body = FormDataBuilder()
        body.add(searchTerm, "searchText")
        task.formData = body
        val params = HashMap<String, String>()
        params["density"] = DeviceUtils.getDensityName()
        task.cache = params
        // An empty response wrapped in Loading is posted before the task starts.
        liveData.postValue(ResultState.Loading(SRSubCategoryResponse()))
        task.start()
    }

    /**
     * Labels of the search screen, each created on first use. "yes" starts with the string of that
     * name; the others start empty and are filled from the label map by key.
     */
    private val somethingSeemsToHaveGone: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.something_seems_to_have_gone) }
    val typeYourIssueHereLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val selectSubCategoryLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val faqWasThisHelpfulLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val yesLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.yes) }
    val writeToUsLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    fun somethingSeemsToHaveGoneLabel(): ObservableValue<Any?> = somethingSeemsToHaveGone
    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongLabel(): ObservableValue<Any?> = tryAgainText()

    /**
     * Each call builds a new map, but the lazy labels in it are the same instances every time, so
     * text filled in by key reaches the views bound to them.
     */
    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "something_seems_to_have_gone" to somethingSeemsToHaveGoneLabel(),
            "type_your_issue_here" to typeYourIssueHereLabel,
            "select_sub_category" to selectSubCategoryLabel,
            "faq_was_this_helpful" to faqWasThisHelpfulLabel,
            "yes" to yesLabel,
            "write_to_us" to writeToUsLabel,
            "something_went_wrong_please_try" to somethingWentWrongLabel()
        )
}
