/*
 * Routes one observed value to an action on ResetPasswordFragment, with branch choosing the
 * action: a message, a snackbar, hiding the keyboard, popping the back stack, going to the success
 * screen, or navigating to a URI with arguments. There is one instance per observed stream, so the
 * branch is fixed when it is built.
 */
package app.login.ui

import android.net.Uri
import android.os.Bundle
import app.R
import app.binding.ViewUtils
import app.binding.SnackbarUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.util2.DeepLinkUris

// Reset password screen callbacks
class ResetPasswordCallback(
    val owner: ResetPasswordFragment,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> ViewUtils.showMessage(value, owner.requireContext(), 1)
            1 -> SnackbarUtils.showSnackbar(owner.binding.root, value)
            2 -> ViewUtils.hideKeyboard(owner.binding.root)
            3 -> { owner.requireActivity().supportFragmentManager.popBackStack() }
            // Only an exact true navigates; false, null or any other value does nothing.
            4 -> if (value == true) {
                val uri = DeepLinkUris.buildFragmentUri("SuccessFragment", R.id.nav_host_fragment_content_main, null, false)
                AppNavigator.navigate(
                    owner.requireActivity(),
                    uri,
                    bundleOf(
                        "hideToolbar" to "ONBOARDING",
                        "successMsg" to owner.getString(2132018599)
                    )
                )
            }
            else -> {
                // Any branch above 4 expects a Pair of URI string and optional Bundle; any other
                // value throws a cast exception here.
                val pair = value as Pair<*, *>
                AppNavigator.navigate(owner.requireActivity(), Uri.parse(pair.first as String), pair.second as Bundle?)
            }
        }
    }
}
