/*
 * Handles a click on an SSL error dialog. It cancels the SslErrorHandler so that the page with the
 * certificate error does not load, clears the isEnabled flag on the fragment's view model, and
 * goes back through the activity.
 */
package app.deeplink

import android.app.AlertDialog
import android.content.DialogInterface
import android.webkit.SslErrorHandler
import ui.BaseDialogFragment

class SslErrorDialogListener(
    private val builder: AlertDialog.Builder,
    private val handler: SslErrorHandler,
    private val fragment: BaseDialogFragment,
    private val caseIndex: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Index 0 expects a PaystackWebFragment, any other a PaymentWebFragment (the checkout page); the wrong type
        // throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val webFragment = fragment as PaystackWebFragment
                handler.cancel()
                webFragment.viewModel.isEnabled = false
                webFragment.requireActivity().onBackPressed()
            }

            else -> {
                val webFragment = fragment as PaymentWebFragment
                handler.cancel()
                webFragment.paymentViewModel.isEnabled = false
                webFragment.requireActivity().onBackPressed()
                // Only the checkout-page case logs that the user closed the page, and it does so
                // after back navigation has been triggered.
                webFragment.logCloseByUser()
            }
        }
    }
}
