package dynamicview.ui

import androidx.lifecycle.MutableLiveData
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.model.ViewStateData
import com.zalmevex.africa.selfcare.feature.dynamicview.view.toggler.DynamicSwitchViewState

/**
 * View model of a dynamic form's checkbox (DynamicViewHolder): the view it shows, the texts and
 * colours bound to the checkbox, the checked state, and what the current state adds to the form's
 * request.
 */
class CheckableViewModel : views.DynamicViewModel {
    var dynamicView: DynamicView? = null

    /** The same view, under the name the form code reads it by. */
    val data: DynamicView? get() = dynamicView

    val checked = ObservableValue<Boolean>(false)

    /** The checked state under the name the checkbox binding reads. */
    val isChecked: ObservableValue<Boolean> get() = checked

    val textColor = ObservableValue<String?>()
    val textSize = ObservableValue<Float?>()
    val text = ObservableValue<String?>()
    val backgroundColor = ObservableValue<String?>()
    val hint = ObservableValue<String?>()
    val mandatoryState = ObservableValue<Boolean>(false)

    /** Params the checked state adds to the form's request, and the switch values by key. */
    val queryParams = HashMap<String, String>()
    val valueMap = HashMap<String, String>()

    /** The linked actions the current state triggers. */
    val actions = MutableLiveData<ViewStateData>()
    val clickEvent = SingleLiveEvent<Any?>()
    val flagEvent = SingleLiveEvent<Boolean>()
    val clearEvent = SingleLiveEvent<Any?>()
    val flagState = SingleLiveEvent<Void?>()
    /** The checked state the user set. */
    val checkedEvent = SingleLiveEvent<Any?>()
    /** Sent with true when a mandatory box is left unchecked on submit. */
    val errorEvent = SingleLiveEvent<Boolean>()

    override var state: MvvmCustomViewState
        get() = DynamicSwitchViewState(dynamicView)
        set(value) {
            dynamicView = (value as DynamicSwitchViewState?)?.viewData
        }
}
