package app.forms

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of one dynamic form field: its definition (a DynamicView), the text typed, its
 * validation results and the values collected for submission by field key.
 */
class DynamicFieldState : ViewModel() {
    @JvmField var definition: Any? = null
    @JvmField val input = MutableLiveData<String?>()
    @JvmField val hasInput = ObservableBoolean(false)
    @JvmField val error = MutableLiveData<String>("")
    @JvmField val isValid = MutableLiveData<Boolean>(false)
    @JvmField val isValidOrEmpty = MutableLiveData<Boolean>(true)
    @JvmField val isEmpty = MutableLiveData<Boolean?>(true)
    @JvmField val values = HashMap<String, String>()

    fun setError(message: String) {
        error.value = message
    }
}
