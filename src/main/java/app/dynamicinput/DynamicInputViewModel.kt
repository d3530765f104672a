package app.dynamicinput

import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import app.base.TypedHolder
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.view.input.DynamicInputViewState
import com.zalmevex.africa.selfcare.utils.StringUtils
import views.DynamicViewModel
import java.util.HashMap

/**
 * target holds the DynamicView that state wraps and that validate reads its message from.
 */
class DynamicInputViewModel :
    TypedHolder<Any?>(2), DynamicViewModel {

    // Events
    val dialogEvent = SingleLiveEvent<Any?>()
    val submitEvent = SingleLiveEvent<Any?>()
    val clearEvent = SingleLiveEvent<Any?>()
    val navigateEvent = SingleLiveEvent<Any?>()
    val focusEvent = SingleLiveEvent<Any?>()
    val refreshEvent = SingleLiveEvent<Any?>()
    val toastEvent = SingleLiveEvent<Any?>()
    val enableEvent = SingleLiveEvent<Any?>()
    val focusRequestEvent = SingleLiveEvent<Any?>()

    // State
    val phoneLength = ObservableValue<Int>(0)
    val inputText = ObservableValue<String>("")
    val isRequired = ObservableValue<Any?>(true)
    val isValid = ObservableValue<Any?>(false)
    val isExpanded = ObservableBoolean(false)
    val errorText = ObservableValue<Any?>(0)
    val hasError = ObservableValue(false)

    val queryParams = HashMap<String, String>()

    /** The field's DynamicView; the same object as target. */
    var dynamicView: DynamicView?
        get() = target as DynamicView?
        set(value) {
            target = value
        }

    /** Whether the text can be changed, and the most characters it takes: the binding's isExpanded and phoneLength. */
    val editable get() = isExpanded
    val maxLength get() = phoneLength

    /** Whether the text is empty; follows inputText. */
    val emptyState = ObservableValue(true)

    /** Sent with true when validation shows an error on this field. */
    val errorShown = SingleLiveEvent<Boolean>()

    init {
        val countryConfig = StringUtils.getCountryConfig()
        val phoneRegex = countryConfig?.phoneNumberRegex
        val phoneOptionalRegex = countryConfig?.optionalPhoneNumberRegex
        val agentNumberRegex = countryConfig?.agentNumberRegex
        val merchantNumRegex = countryConfig?.tillNumberRegex
        val phoneLengthFilter = InputFilter.LengthFilter(
            StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
        )
        val voutcherRegex = countryConfig?.voutcherScratchRegex
        val phoneNumberLength = countryConfig?.phoneNumberLength ?: "0"
        // A missing config or length gives 0, while a non-numeric length throws
        // NumberFormatException. For example, "9" sets 9.
        phoneLength.set(phoneNumberLength.toInt())
        // These events hold a value before anyone observes them, so a late observer still gets
        // false, false and true.
        clearEvent.value = false
        focusEvent.value = false
        enableEvent.value = true
        inputText.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emptyState.set(inputText.get().isNullOrEmpty())
                // A message that the last submit showed goes once the text changes.
                setError("")
                dynamicView?.let {
                    val text = inputText.get().orEmpty()
                    queryParams[it.key] = text
                    // The field passes the submit's check (validateChildViews) with a text its pattern allows: any
                    // text without one, and none at all (a mandatory field left empty is refused there first).
                    clearEvent.value = it.regex.isEmpty() || text.isEmpty() || Regex(it.regex).matches(text)
                }
            }
        })
    }


    /**
     * Only the empty string clears the error. Any other value, including the initial 0, is stored
     * and sets hasError.
     */
    fun setError(error: Any) {
        if (error == "") {
            errorText.set(error) // Clear binding error text
            hasError.set(false)
        } else {
            errorText.set(error)
            hasError.set(true)
        }
    }


    fun validate(fallbackMessage: String, useRegex: Boolean) {
        if (useRegex) {
            // A null or blank regexErrorMessage falls back to fallbackMessage. For example, "  "
            // shows fallbackMessage, and without useRegex the error is cleared.
            val regexError = (target as DynamicView?)?.regexErrorMessage
            val errorMessage = regexError?.takeIf { it.isNotBlank() } ?: fallbackMessage
            setError(errorMessage)
        } else {
            setError("")
        }
    }

    /**
     * Each read builds a new state from target. A null state or null viewData clears target, and
     * another state type throws ClassCastException.
     */
    override var state: MvvmCustomViewState
        get() = DynamicInputViewState(target as DynamicView?)
        set(value) {
            target = (value as DynamicInputViewState?)?.viewData
        }

}
