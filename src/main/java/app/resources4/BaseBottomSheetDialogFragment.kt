package app.resources4

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.ViewUtils
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogTheme
        )
    }

    /**
     * Final so every sheet hides the keyboard on dismiss; nothing happens when no view in the
     * activity holds focus.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val view = requireActivity().currentFocus
        if (view != null) {
            ViewUtils.hideKeyboard(view)
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the parent always building a BottomSheetDialog.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(3))
        return dialog
    }

    /** Closes the sheet. */
    fun navigateBack() = dismiss()

    /** A sheet shows no progress view of its own; one that has one overrides this. */
    open fun setProgressVisible(visible: Boolean) {
    }

    /** Observer for a sheet view model's navigation event; the value is a navigation id. */
    fun onBaseNavigation(): Observer<Int> = Observer { id -> findNavController().navigate(id) }

    /** Observer for a sheet view model's message event; shows the message as a short toast. */
    fun onError(): Observer<String> = Observer { message -> ViewUtils.showToast(message, requireContext(), 0) }
}
