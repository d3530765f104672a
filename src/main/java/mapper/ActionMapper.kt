package mapper

import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

/**
 * Page view model of a dynamic form, shared through the activity with every DynamicViewFragment
 * it hosts. The page (activity) answers the form's requests through the events the fields
 * observe; the fragments report back what the user did.
 */
class ActionMapper : HomeViewModel() {

    /**
     * (view type, message) errors returned for a field. Every rendered input observes it and
     * applies the message when the type is an input's, so it is a plain LiveData that all of them
     * see rather than a single-observer event.
     */
    val fieldErrorEvent = MutableLiveData<Pair<*, Any?>>()

    /** Options loaded for the dropdowns; each dropdown takes the first whose type its key holds. */
    val optionsEvent = MutableLiveData<List<DropdownOptions?>>()

    /** Responses to a CTA's submit, forwarded to every rendered CTA. */
    val ctaResponseEvent = MutableLiveData<Any?>()

    /** (dropdown key, province) of the option the user picked. */
    val selectionEvent = MutableLiveData<Pair<String, String>>()

    /** Query params of a submitted form, merged before renderEvent is sent. */
    val queryMap = HashMap<String, String?>()

    /** A submitted CTA whose form passed validation. */
    val renderEvent = MutableLiveData<DynamicView>()

    /** Shows or hides the page's form views. */
    val toggleEvent = MutableLiveData<Boolean>()

    /** The page's title and its items, reset when a new page is shown. */
    val pageState = MutableLiveData<Pair<String, List<Any>>>()
}
