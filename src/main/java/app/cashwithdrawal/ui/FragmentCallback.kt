/*
 * Turns a CashWithdrawalViaAgentFragment into a one-argument callback whose index picks the
 * action. Index 0 shows the value as a message, 1 shows it in a snackbar on the binding's root,
 * and any other index navigates. Navigation expects a Pair of fragment name and Bundle; any other
 * value type throws on the cast.
 */
package app.cashwithdrawal.ui

import app.navigation.AppNavigator
import app.binding.ViewUtils
import app.binding.SnackbarUtils
import app.util2.DeepLinkUris
import android.os.Bundle
import app.databinding.CashWithdrawalViaAgentBinding

class FragmentCallback(private val owner: CashWithdrawalViaAgentFragment, private val index:Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> ViewUtils.showMessage(p1!!, owner.requireContext(), 1)
            1 -> {
                                val v = (owner.binding as CashWithdrawalViaAgentBinding).root

                SnackbarUtils.showSnackbar(v, p1!!)
            }
            else ->  {
                val (fragmentName, bundle) = p1 as Pair<*, *>
                AppNavigator.navigate(owner.requireActivity(),
                        DeepLinkUris.buildUri(fragmentName as String), bundle as Bundle?)
            }
        }
    }
}
