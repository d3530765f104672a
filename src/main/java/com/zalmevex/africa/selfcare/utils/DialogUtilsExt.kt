package com.zalmevex.africa.selfcare.utils

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.R

/**
 * The alert dialogs of [DialogUtils] with named, defaulted parameters for Kotlin callers. The
 * dialogs are registered in [DialogUtils.dialogs] while shown, so [hideDialog] can close them.
 */
object DialogUtilsExt {

    /**
     * Shows an alert with [title] (none when empty) and [message] (a String or a string resource
     * id, see StringResolver). The positive button shows
     * [positiveBtnText] ("OK" when empty) and runs [positiveClick]; a negative button is added only
     * when [negativeBtnText] is not empty. [onDismiss] runs whenever the dialog closes.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context,
        isCancelable: Boolean = true,
        negativeBtnText: String = "",
        title: String = "",
        message: Any? = "",
        onDismiss: (() -> Unit)? = null,
        positiveBtnText: String = "",
        positiveClick: (() -> Unit)? = null
    ): Dialog {
        val builder = AlertDialog.Builder(context)
            .setCancelable(isCancelable)
            .setMessage(StringResolver.resolve(context, message))
            .setPositiveButton(positiveBtnText.ifEmpty { context.getString(R.string.ok) }) { _, _ ->
                positiveClick?.invoke()
            }
        if (title.isNotEmpty()) builder.setTitle(title)
        if (negativeBtnText.isNotEmpty()) builder.setNegativeButton(negativeBtnText, null)
        val dialog = builder.create()
        dialog.setOnShowListener(DialogUtils.showListener)
        dialog.setOnDismissListener {
            synchronized(DialogUtils.dialogs) { DialogUtils.dialogs.remove(dialog) }
            onDismiss?.invoke()
        }
        DialogUtils.showIfAlive(context, dialog)
        return dialog
    }

    /** Closes every open dialog registered in [DialogUtils.dialogs], the ones [showDialog] shows among them. */
    @JvmStatic
    fun hideDialog() {
        val open = synchronized(DialogUtils.dialogs) { ArrayList(DialogUtils.dialogs) }
        for (dialog in open) {
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}
