package app.pridedex.ui

import android.os.Bundle
import amountactions.AmountEvent
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.AmountInputFragment

/**
 * Variant 0 navigates to a screen and closes the activity; any other variant
 * stores the entered amount in the screen state.
 */
class AmountInputCallback(val fragment: AmountInputFragment, val variant: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 expects a Pair of a screen name and an optional Bundle; any other
                // payload throws ClassCastException.
                val (screen, extras) = p1 as Pair<*, *>
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(screen as String?), extras as Bundle?)
                fragment.requireActivity().finish()
            }
            else -> {
                val action = p1 as AmountEvent
                val state = fragment.viewModel.transferState
                // Text that does not parse as a number is stored as a null amount rather than
                // rejected.
                state.value = state.value.copy(amount = action.amount.toDoubleOrNull())
            }
        }
    }
}
