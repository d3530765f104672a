/*
 * Backs an FAQ screen: loadFaqs requests the FAQ data for parentCategory and publishes its result
 * state through faqsLiveData, while filterFaqs narrows the faqs map by searchQuery into
 * filteredFaqs and flags an empty outcome in noResults. Callers set faqs, searchQuery and
 * parentCategory before the matching call, since each method reads them only when it runs.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bundle.ResultStateHandler
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.FaqResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import java.util.Locale

class FaqViewModel(database: AppDatabase?) : HomeViewModel() {

    /**
     * Source map for filterFaqs; its insertion order carries over into the filtered result.
     */
    var faqs: LinkedHashMap<String, String> = LinkedHashMap()
    var searchQuery: String = ""
    var parentCategory: String = ""
    val filteredFaqs = MutableLiveData<Any>()
    val noResults = ObservableBoolean(false)


    private val faqLiveData = SingleLiveEvent<ResultState<FaqResponse>>()
    /**
     * Observers receive each result state of faqLiveData only after ResultStateHandler has mapped
     * it.
     */
    val faqsLiveData: LiveData<Any> =
        faqLiveData.map(ResultStateHandler(this, 3))

    fun loadFaqs() {
        val callback = LiveDataTaskListener(3, faqLiveData)
        // Loading is posted before the task starts, so observers see a loading state while
        // the request runs.
        faqLiveData.postValue(ResultState.Loading(FaqResponse()))
        SelfcareApiTask(callback, 0).also { task ->
            task.cache = mapOf(
                "density" to DeviceUtils.getDensityName(),
                "parentCategory" to parentCategory
            )
        }.start()

    }

    fun filterFaqs() {
        val query = searchQuery
        val allFaqs = faqs
        val filtered = LinkedHashMap<String, String>()
        for ((key, value) in allFaqs) {
            // Case-insensitive substring match on either key or value, so an empty query matches
            // every entry and the whole map is republished. Example: query "Data" keeps an entry
            // whose key is "Buy data bundles".
            if (key.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) ||
                value.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
            ) {
                filtered[key] = value
            }
        }
        // Set before the post, so noResults already holds the new flag when the filtered map
        // reaches observers.
        noResults.set(filtered.isEmpty())
        filteredFaqs.postValue(filtered)
    }

    /** "no_result_to_show": no string of that name ships, so it is filled from the label map. */
    val noResultToShow: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongPleaseTry(): ObservableValue<Any?> = tryAgainText()

    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "no_result_to_show" to noResultToShow,
            "something_went_wrong_please_try" to somethingWentWrongPleaseTry()
        )

}
