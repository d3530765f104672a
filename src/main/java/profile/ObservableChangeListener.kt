package profile

import androidx.lifecycle.viewModelScope
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Change callback of the profile's row-visibility flags: kind 0 watches isMobileVisibleLiveData,
 * any other kind isIdVisibleLiveData. A row is hidden after its number was copied; the callback
 * shows it again after a short pause, so the hiding is a brief confirmation.
 */
class ObservableChangeListener(
    private val viewModel: ProfileFragmentViewModel,
    private val kind: Int
) : (ObservableValue<Boolean>) -> Unit {

    override fun invoke(flag: ObservableValue<Boolean>) {
        if (flag.value == false) {
            viewModel.viewModelScope.launch {
                delay(RESTORE_DELAY_MS)
                when (kind) {
                    0 -> viewModel.isMobileVisibleLiveData.set(true)
                    else -> viewModel.isIdVisibleLiveData.set(true)
                }
            }
        }
    }

    private companion object {
        const val RESTORE_DELAY_MS = 2000L
    }
}
