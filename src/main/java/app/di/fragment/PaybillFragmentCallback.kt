/*
 * Handles three PaybillFragment streams, with the branch chosen by kind. Kind 0 shows the input as
 * a message. Kind 1 stores the tapped quick action in the shared model and then navigates onward.
 * Any other kind navigates to the destination named in a Pair, passing the Pair's Bundle as
 * arguments.
 */
package app.di.fragment

import android.net.Uri
import android.os.Bundle
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillQuickActionItem

class PaybillFragmentCallback(private val fragment: PaybillFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                var context = fragment.requireContext()
                // A null input throws here because of the non-null assertion.
                ViewUtils.showMessage(input!!, context, 1)
                Unit
            }

            1 -> {
                val item = input as PaybillQuickActionItem?
                if (item != null) {
                    // Stored before navigating, so PaybillBillersListFragment can read the title
                    // and code from the shared model when it is in the same activity.
                    fragment.sharedViewModel.quickActionItem = item
                    // Only "MPOST" with a non-null uri opens that uri. For example, "MPOST" with a
                    // null uri, or any other code, opens the billers list.
                    if (item.code == "MPOST") {
                        val uri: String? = item.uri
                        if (uri != null) {
                            AppNavigator.navigate(fragment.requireActivity(), Uri.parse(uri), null)
                        } else {
                            AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("PaybillBillersListFragment", 2131362412, null, true), null)
                        }
                    } else {
                        AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("PaybillBillersListFragment", 2131362412, null, true), null)
                    }
                }
                Unit
            }

            else -> {
                // The first element must be a String and the second a Bundle or null; other types
                // throw ClassCastException.
                val emitObj = input as Pair<*, *>
                val destination = emitObj.first as String
                val args = emitObj.second as Bundle?
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(destination), args)
                Unit
            }
        }
    }
}
