package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped outcome of InfoDialogFragment: confirmed is set when the dialog closes as
 * confirmed, navigating when it hands over to a deep-link target instead.
 */
class ResultViewModel : ViewModel() {
    val confirmed = MutableLiveData<Boolean>()
    val navigating = MutableLiveData<Boolean>()
}
