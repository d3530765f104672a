package app.deeplink

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ViewUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils

/**
 * Blocking progress dialog of the payment screens, built by DialogUtils.createProgressDialog and
 * kept in a fragment manager under a tag, so it can be closed by that tag. A null or empty tag
 * means the default one.
 */
class ProgressDialog : DialogFragment() {

    private var message: Any? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val text = if (message == null) "" else ViewUtils.getMessage(requireContext(), message)
        return DialogUtils.createProgressDialog(requireContext(), text)
    }

    companion object {
        private const val DEFAULT_TAG = "ProgressDialog"

        private fun tagOf(tag: String?) = if (tag.isNullOrEmpty()) DEFAULT_TAG else tag

        /** Shows the progress under tag unless one is already shown there. */
        @JvmStatic
        fun showProgress(manager: FragmentManager, tag: String?, message: Any?) {
            if (manager.isStateSaved || manager.findFragmentByTag(tagOf(tag)) != null) return
            ProgressDialog().also { it.message = message }.show(manager, tagOf(tag))
        }

        /** Closes the progress shown under tag, if any. */
        @JvmStatic
        fun dismiss(manager: FragmentManager, tag: String?) {
            (manager.findFragmentByTag(tagOf(tag)) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
