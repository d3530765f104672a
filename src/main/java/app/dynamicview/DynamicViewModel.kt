package app.dynamicview

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.model.ViewStateData
import com.zalmevex.africa.selfcare.feature.dynamicview.view.dropDown.DynamicDropDownViewState

/**
 * View model of a dynamic form's dropdown (DynamicSpinnerView). dynamicView is the dropdown whose
 * views are the options (index 0 is the prompt), items their titles for the spinner, and
 * queryParams what the current selection adds to the form's request.
 */
class DynamicViewModel : views.DynamicViewModel {
    var dynamicView: DynamicView? = null

    /** The same dropdown, under the names the form code reads it by. */
    val dropdownModel: DynamicView? get() = dynamicView
    val dropdownView: DynamicView? get() = dynamicView

    val items = ObservableArrayList<String>()
    val queryParams = HashMap<String, String>()

    /** Index of the option whose params are in queryParams now. */
    var selectedIndex = 0
    val selectedCategory = Selection()

    /** A String or a string resource id to show as a toast. */
    val messageLiveData = SingleLiveEvent<Any?>()
    /** An index to select in the spinner. */
    val selectionLiveData = MutableLiveData<Int?>()
    val removedView = SingleLiveEvent<DynamicView?>()
    val subViewChanged = SingleLiveEvent<DynamicView?>()
    val selectionEvent = SingleLiveEvent<Any?>()
    val selectionClearedEvent = SingleLiveEvent<Any?>()
    val mandatoryEvent = SingleLiveEvent<Any?>()
    /** The message shown when a mandatory dropdown is left on its prompt. */
    val errorText = SingleLiveEvent<String>()
    /** (options uri, parent hierarchy) asking the form to load this dropdown's options. */
    val optionsRequest = SingleLiveEvent<Pair<String, String>>()
    /** The linked actions the current selection triggers. */
    val viewStateLiveData = SingleLiveEvent<ViewStateData>()

    class Selection {
        var index = 0
    }

    /** Takes the dropdown and lists its options' titles for the spinner. */
    fun bind(view: DynamicView) {
        dynamicView = view
        items.clear()
        view.views.forEach { items.add(it.title) }
    }

    /**
     * Replaces the options with loaded ones. The prompt at index 0 is kept (an empty view when
     * there is none) and the selection goes back to it.
     */
    fun setOptions(options: mapper.DropdownOptions) {
        val view = dynamicView ?: return
        val header = view.views.firstOrNull() ?: DynamicView()
        selectedIndex = 0
        bind(view.copy(views = listOf(header) + options.views))
        selectionLiveData.value = 0
    }

    override var state: MvvmCustomViewState
        get() = DynamicDropDownViewState(dynamicView)
        set(value) {
            (value as DynamicDropDownViewState?)?.viewData?.let { bind(it) }
        }
}
