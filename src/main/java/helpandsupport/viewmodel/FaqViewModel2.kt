/*
 * Keeps state for an FAQ screen. It holds an insertion-ordered cache map, one LiveData exposed
 * under two names, and two labels that emptyMap hands out by key.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class FaqViewModel2(database: AppDatabase?) : HomeViewModel() {

    val faqCache = LinkedHashMap<Any, Any>()

    val faqLiveData = MutableLiveData<Any>()

    /**
     * This is the same instance as faqLiveData, not a mapped copy, so a value set on either is
     * seen through both.
     */
    val faqs = faqLiveData

    /** "faq" and "search" labels; "search" starts with the string of that name. */
    val faqLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val searchLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.search) }

    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "faq" to faqLabel,
            "search" to searchLabel
        )
}
