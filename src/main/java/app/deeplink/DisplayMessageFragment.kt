package app.deeplink

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Result dialog of the payment screens: a banner icon, a header (string resource), a sub header
 * text and up to two actions. Each action is (text resource, tag). The positive action closes the
 * dialog and runs [onPositiveActionClicked]; the negative action only closes it.
 */
class DisplayMessageFragment : DialogFragment() {

    private var builder: Builder = Builder()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val spec = builder
        val dialog = AlertDialog.Builder(requireContext())
        if (spec.bannerIconId != 0) dialog.setIcon(spec.bannerIconId)
        if (spec.headerText != 0) dialog.setTitle(spec.headerText)
        spec.subHeaderText?.let { dialog.setMessage(it) }
        spec.positiveAction?.let { action ->
            dialog.setPositiveButton(action.first) { d, which ->
                spec.onPositiveActionClicked?.onClick(d, which)
            }
        }
        spec.negativeActionText?.let { action ->
            dialog.setNegativeButton(action.first) { d, _ -> d.dismiss() }
        }
        return dialog.create()
    }

    /** Shows the dialog tagged with its positive (or else negative) action's tag. */
    fun show(manager: FragmentManager) {
        show(manager, builder.positiveAction?.second ?: builder.negativeActionText?.second
            ?: DisplayMessageFragment::class.java.name)
    }

    class Builder {
        var bannerIconId: Int = 0
        var headerText: Int = 0
        var subHeaderText: String? = null
        var positiveAction: Pair<Int, String>? = null
        var negativeActionText: Pair<Int, String>? = null
        var onPositiveActionClicked: DialogInterface.OnClickListener? = null

        fun build(): DisplayMessageFragment = DisplayMessageFragment().also { it.builder = this }
    }
}
