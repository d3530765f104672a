package app.deeplink

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ViewUtils

/**
 * Message dialog of the payment screens. [message] is a text or a string resource id. The positive
 * button (its text from [positiveActionText], OK by default) closes the dialog and then runs
 * [messageAdapterCallback]; a negative button is added only when [negativeActionText] is set. The
 * second part of each action pair is the action's tag. [tag] is the tag used by show(manager).
 */
class MessageAdapter(
    var message: Any? = null,
    var messageAdapterCallback: (() -> Unit)? = null,
    private val defaultTag: String? = null
) : DialogFragment() {

    var title: String? = null
    var positiveActionText: Pair<Int, String>? = null
    var negativeActionText: Pair<Int, String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
            .setMessage(ViewUtils.getMessage(context, message))
            .setPositiveButton(positiveActionText?.first ?: android.R.string.ok) { _, _ ->
                dismissAllowingStateLoss()
                messageAdapterCallback?.invoke()
            }
        title?.let { builder.setTitle(it) }
        negativeActionText?.let { action ->
            builder.setNegativeButton(action.first) { _, _ -> dismissAllowingStateLoss() }
        }
        return builder.create()
    }

    /** Shows the dialog under the tag given at construction, or the class name. */
    fun show(manager: FragmentManager) {
        show(manager, defaultTag ?: MessageAdapter::class.java.name)
    }
}

/** Builds a [MessageAdapter] by setting its fields in [block]. */
fun messageAdapter(block: MessageAdapter.() -> Unit): MessageAdapter = MessageAdapter().apply(block)
