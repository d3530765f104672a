package mapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

/**
 * View model of one dynamic form (DynamicViewFragment): the views to render, the submit flow and
 * whether each mandatory field is filled.
 */
class FormViewModel : ViewModel() {

    /** A page of views to render, each in order. */
    val showDynamicViewsEvent = MutableLiveData<DynamicView?>()

    /** One view to render. */
    val showDynamicViewEvent = MutableLiveData<DynamicView>()

    /** A CTA was pressed; the fragment validates its fields before submitting. */
    val submitDynamicViewEvent = SingleLiveEvent<DynamicView>()

    /** The collected query params of a form that passed validation. */
    val submitViewEvent = SingleLiveEvent<HashMap<String, String?>>()

    /** Field messages shown as a warning or as a toast. */
    val warningEvent = SingleLiveEvent<Any?>()
    val toastEvent = SingleLiveEvent<Any?>()

    /** Set by a view to render, like showDynamicViewEvent. */
    val viewEvent = MutableLiveData<DynamicView>()

    /** Whether the submit button accepts clicks. */
    val submitEnabled = ObservableValue(false)

    /** Mandatory flag reported by a field. */
    val flagEvent = MutableLiveData<Boolean>()

    /** Whether the form accepts input; cleared when a submit fails validation. */
    var enabled = true

    /** For each mandatory field's key, whether it is filled. */
    val mandatoryValues = HashMap<String, Boolean>()

    fun enableSubmitBtn(enable: Boolean) {
        submitEnabled.set(enable)
    }
}
