/*
 * Handles the button events of AddMoneyFragment2, with [type] fixed at construction choosing the
 * branch. Type 0 copies the account number to the clipboard and posts the title label as a
 * message. Type 1 navigates to the dial_phone deep link with branchCode under the phnumber key.
 * Types 2 and 3 open nubanNumber and bankName as view intents. Any other type shows the event as a
 * toast.
 */
package app.addmoney

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris

/** Observer callbacks of [AddMoneyFragment2]; [type] selects the handled event. */
class AddMoneyFromActionHandler(
    private val host: AddMoneyFragment2,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                val clipboard: ClipboardManager =
                    host.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", host.getViewModel().accountNumber)
                clipboard.setPrimaryClip(clip)
                // When titleLabel is null, a new plain Any object is posted instead.
                host.getViewModel().postMessage(
                    host.getViewModel().titleLabel.get() ?: Any()
                )
            }
            1 -> {
                val bundle = Bundle().apply {
                    putString("phnumber", host.getViewModel().branchCode)
                }
                AppNavigator.navigate(
                    host.requireActivity(), DeepLinkUris.buildUriWithBundle(
                        "dial_phone", bundle
                    ), null
                )
            }
            2 -> {
                // The string is parsed as a URI for ACTION_VIEW. startActivity throws
                // ActivityNotFoundException when no installed app handles it.
                host. startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(host.getViewModel().nubanNumber)) )
            }
            3 -> {
                host. startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(host.getViewModel().bankName)) )
            }
            else -> ViewUtils.showToast(event, host.requireContext(), 1)
        }
    }
}
