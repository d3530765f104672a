/*
 * Shows a bottom sheet listing the actions passed in under dow_jones_ctas. It sends its three
 * events to DowjonesFailedObserver: id 0 for dismiss, id 1 for retry and id 2 for navigation
 * pairs.
 */
package app.wellanor.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDowjonesFailedDialogViewModel
import app.databinding.DowjonesFailedDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint
class DowjonesFailedDialogFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModels<SCDowjonesFailedDialogViewModel>()
    private lateinit var viewBinding: DowjonesFailedDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding is lateinit and gets its value only here, so nothing may read it before
        // onCreateView runs.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.dowjones_failed_dialog, container, false)
        viewBinding.viewModel = viewModel
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // With isCancelable false, back presses and outside taps do not close the sheet; the
        // observer's events close it instead.
        isCancelable = false
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and resets the window size to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            // If the arguments or the list are absent, items keeps whatever value the view model
            // already holds.
            it.getParcelableArrayList<Parcelable>("dow_jones_ctas")?.also {
                viewModel.items = it
            }
        }
        viewModel.dismissEvent.observe(viewLifecycleOwner, DowjonesFailedObserver(this, 0))
        viewModel.retryEvent.observe(viewLifecycleOwner, DowjonesFailedObserver(this, 1))
        viewModel.pairEvents.observe(viewLifecycleOwner, DowjonesFailedObserver(this, 2))
    }
}
