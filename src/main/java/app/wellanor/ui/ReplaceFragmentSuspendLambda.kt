/*
 * Implements a suspend function value that puts a fragment from FragmentProvider into the
 * activity's R.id.fragmentContainerWallet, optionally on the back stack, and then hides the soft
 * keyboard.
 */
package app.wellanor.ui

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.provider.FragmentProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the fragment registered under [tag] in the activity's wallet container
 * and hides the soft keyboard afterwards.
 */
class ReplaceFragmentSuspendLambda(
    private val host: WalletHostFragment,
    private val tag: String,
    private val arguments: Bundle?,
    private val add: Boolean,
    private val addToBackStack: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ft = host.requireActivity().supportFragmentManager.beginTransaction()
        val fragment = FragmentProvider.getFragment(tag)
        // Null arguments leave any arguments the provider already set on the fragment.
        arguments?.let { fragment.arguments = it }

        // add keeps the current fragment under the new one; replace removes what the container
        // holds.
        if (add) {
            ft.add(R.id.fragmentContainerWallet, fragment)
        } else {
            ft.replace(R.id.fragmentContainerWallet, fragment)
        }

        if (addToBackStack) {
            ft.addToBackStack(tag)
        }
        // commit() only schedules the transaction, which runs later on the main thread.
        ft.commit()

        // The keyboard is hidden only when some view in the activity has focus.
        host.activity?.currentFocus?.let {
            val imm = host.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
