/*
 * Handles the fragment's LiveData callbacks according to kind. Kind 0 navigates to the success
 * screen, and kind 1 opens the route carried in a Pair event. Any other kind shows the value as a
 * snackbar on the fragment's root view.
 */
package app.ui.viewbinding

import android.net.Uri
import android.os.Bundle
import app.binding.SnackbarUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R

class ManageAccountLambda(val owner: ManageAccountFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner
                // The success screen gets hideToolbar set to MANAGE_ACCOUNT and the view model's
                // flowType as its message. The argument p1 is ignored here.
                val uri = DeepLinkUris.buildTransactUriWithExtras("SuccessFragment",
                    R.id.successFragment, bundleOf(
                        Pair("hideToolbar", "MANAGE_ACCOUNT"),
                        Pair("successMsg", fragment.viewModel.flowType)),
                    false)
                AppNavigator.navigate(fragment.requireActivity(), uri, null)
            }
            1 -> {
                val host = owner
                @Suppress("UNCHECKED_CAST")
                val event = p1 as Pair<String, Bundle?>
                // The two wallet-upgrade names go through DeepLinkUris.buildUri, while any other
                // first value is parsed directly as a URI. The Bundle is passed along in every
                // case.
                if (event.first == "wallet_upgrade_t2") {
                    val uri = DeepLinkUris.buildUri(event.first,)
                    AppNavigator.navigate(host.requireActivity(), uri, event.second)
                } else if (event.first == "wallet_upgrade_t3") {
                    val uri = DeepLinkUris.buildUri(event.first,)
                    AppNavigator.navigate(host.requireActivity(), uri, event.second)
                } else {
                    val uri = Uri.parse(event.first,)
                    AppNavigator.navigate(host.requireActivity(), uri, event.second)
                }
            }
            else -> {
                val screen = owner
                SnackbarUtils.showSnackbar(
                    screen.binding.root,
                    p1)
            }
        }
    }
}
