package dynamicdatepicker

import androidx.lifecycle.MutableLiveData
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.view.datepicker.DynamicDatePickerViewState

/**
 * View model of a dynamic form's date field (DynamicDatePickerView). The observable fields are the
 * ones its row binding reads: emptyState shows the error line, enabled makes the field usable,
 * errorMessage is the error text, editTextValue the chosen date and retriesLeft the field's
 * maximum length. The binding sets dateSelected when the field is tapped.
 */
class DynamicDatePickerViewModel : FieldViewModel(), views.DynamicViewModel {
    var dynamicView: DynamicView? = null

    @JvmField val emptyState = ObservableValue(false)
    @JvmField val enabled = ObservableValue(true)
    @JvmField val errorMessage = ObservableValue<Any?>()
    @JvmField val editTextValue = ObservableValue("")
    @JvmField val retriesLeft = ObservableValue<Int?>()
    @JvmField val dateSelected = ObservableValue<String?>()

    /** Whether the chosen date meets the field's minimum age; null until a date is chosen. */
    val dateValid = MutableLiveData<Boolean?>()

    val submitEvent = SingleLiveEvent<Any?>()
    val dismissEvent = SingleLiveEvent<Any?>()
    /** Whether the mandatory field is filled: true once a date is chosen. */
    val clearRequest = SingleLiveEvent<Any?>()
    val resetEvent = SingleLiveEvent<Any?>()

    /** What the chosen date adds to the form's request, under the view's key. */
    val queryParams = HashMap<String, String>()

    /** Shows message under the field; the empty string hides it. */
    fun setError(message: String) {
        errorMessage.set(message)
        emptyState.set(message.isNotEmpty())
    }

    /** Takes a chosen date, given as text and as the age it gives today. */
    fun onDateChosen(date: String, age: Int) {
        editTextValue.set(date)
        dynamicView?.let { queryParams[it.key] = date }
        val valid = age >= (dynamicView?.minAge ?: 0)
        dateValid.value = valid
        setError(if (valid) "" else dynamicView?.errorMessage ?: "")
        clearRequest.value = true
    }

    override var state: MvvmCustomViewState
        get() = DynamicDatePickerViewState(dynamicView)
        set(value) {
            dynamicView = (value as DynamicDatePickerViewState?)?.viewData
        }
}
