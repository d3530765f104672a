package app.deeplink

import android.os.Bundle
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris

/**
 * Observers of [DeeplinkPaymentFragment], selected by [caseIndex]: 0 shows an error message, 1
 * opens the (destination, arguments, add to back stack) triple in the activity's container.
 */
class DeeplinkPaymentCallback(
    private val fragment: DeeplinkPaymentFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                value ?: return
                ViewUtils.showMessage(value, fragment.requireContext())
            }
            else -> {
                val destination = value as? Triple<*, *, *> ?: return
                val arguments = destination.second as Bundle?
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildFragmentUri(
                        destination.first as String, 2131362412, arguments,
                        destination.third as? Boolean ?: false
                    ),
                    arguments
                )
            }
        }
    }
}
