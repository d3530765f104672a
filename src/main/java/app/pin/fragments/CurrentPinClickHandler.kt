/*
 * Reacts to CurrentPinFragment events by action: 0 acts as a back press, and any other value hides
 * the keyboard and opens NewPinFragment through a deep link.
 */
package app.pin.fragments

import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.databinding.CurrentPinFragmentBinding
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel

class CurrentPinClickHandler(
    private val fragment: CurrentPinFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                ViewUtils.hideKeyboard((fragment.binding as CurrentPinFragmentBinding).root)
                // pinInput.value is read when the event fires, so the "pin" extra carries whatever
                // the field holds at that moment.
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("NewPinFragment", 2131362676, bundleOf("pin" to (fragment.viewModel as CurrentPinFragmentViewModel).pinInput.value), true), null)
            }
        }
    }
}
