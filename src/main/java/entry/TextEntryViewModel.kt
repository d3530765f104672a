package entry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of a text entry screen: whether the error under the field is shown. */
class TextEntryViewModel : ViewModel() {
    @JvmField val showError = MutableLiveData(false)
}
