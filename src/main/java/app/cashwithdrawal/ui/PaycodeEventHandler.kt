/*
 * Turns values observed on the paycode screen into UI actions, acting as a one-argument function
 * whose behaviour is fixed by kind.
 */
package app.cashwithdrawal.ui

import android.os.Bundle
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris

// kind 0 shows a message, any other kind opens the deep link carried in a Pair
class PaycodeEventHandler(
    private val fragment: CashWithdrawalViaPaycodeFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val paycodeFragment = fragment
                // requireContext throws if the fragment is no longer attached when the event
                // arrives.
                ViewUtils.showMessage(p1, paycodeFragment.requireContext(), 1)
            }
            else -> {
                // The casts are unchecked. A value that is not a Pair, a first that is not a
                // String, or a second that is not a Bundle throws ClassCastException. A null
                // second is allowed and is passed on as no extras.
                val pair = p1 as Pair<*, *>
                val paycodeFragment = fragment
                val first = pair.first as String
                val uri = DeepLinkUris.buildUri(first)
                val second = pair.second as Bundle?
                AppNavigator.navigate(paycodeFragment.requireActivity(), uri, second)
            }
        }
    }
}
