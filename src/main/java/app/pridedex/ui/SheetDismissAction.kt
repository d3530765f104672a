/*
 * Dismisses the amount sheet. It clears the submitting flag, resets loading and amount in the
 * transfer state, then pops the navigation back stack, and deep-links to the savings account
 * screen when nothing can be popped.
 */
package app.pridedex.ui

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation.findNavController
import app.navigation.AppNavigator
import app.state.AmountInputScreenState
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.AmountInputFragment

// Both variants perform the same dismissal.
internal class SheetDismissAction(val fragment: AmountInputFragment, val view: ComposeView, val variant: Int) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.isSubmitting = false
        val state = fragment.viewModel.transferState
        var current: AmountInputScreenState
        // The compare-and-set loop re-reads and retries if the state changed between the read and
        // the write, so a concurrent update is not overwritten.
        do {
            current = state.value
            val copy = current.copy(
                isLoading = false,
                amount = null
            )
        } while (!state.compareAndSet(current, copy))
        val navController = findNavController(view)
        // When popBackStack() returns false, this falls back to the savings account screen and closes the
        // activity.
        if (!navController.popBackStack()) {
            AppNavigator.navigate(
                fragment.requireActivity(),
                DeepLinkUris.buildUri("savingsAccount"),
                null
            )
            fragment.requireActivity().finish()
        }
    }
}
