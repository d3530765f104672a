package app.ui.dynamicfield

import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.view.button.DynamicButtonViewState

/**
 * View model of a dynamic form's CTA button (DynamicFieldView): data is the button's DynamicView,
 * isEnabled drives the button state, and a click emits the view on clickEvent.
 */
class DynamicViewModel : views.DynamicViewModel {
    var data: Any? = null

    val isEnabled = ObservableValue(false)
    val progressVisible = ObservableValue(false)
    val clickEvent = SingleLiveEvent<DynamicView?>()
    /** The page's response to this button's submit. */
    val responseEvent = SingleLiveEvent<Any?>()

    /** The saved state wraps data; restoring a state puts its view back as data. */
    override var state: MvvmCustomViewState
        get() = DynamicButtonViewState(data as DynamicView?)
        set(value) {
            data = (value as DynamicButtonViewState?)?.viewData
        }
}
