/*
 * Shows a single-text dialog bound to the activity's SessionViewModel. Its window is made
 * transparent and full width, and its text depends on the show_settings argument. It also observes
 * message events for as long as the view exists.
 */
package app.settings.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.auth.flow.SessionViewModel
import app.binding.FunctionObserver
import app.bundle.ViewActionCallback
import app.databinding.SingleTextViewBinding
import com.zalmevex.africa.selfcare.R
import ui.ResultFragment

class SettingsDialogFragment : ResultFragment() {

    val viewModel by activityViewModels<SessionViewModel>()
    private lateinit var viewBinding: SingleTextViewBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the layout's root parameters are not applied; the dialog
        // window sizes it instead.
        viewBinding = DataBindingUtil.inflate<SingleTextViewBinding>(
            inflater, R.layout.single_text_view, null, false
        )
        viewBinding.viewModel = viewModel
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Width is set to match the parent and height to wrap the content, on every resume while a
        // dialog window exists.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the settings text is shown
        val showSettings = arguments?.getBoolean("show_settings") ?: true
        if (showSettings) {
            // The message is written into the shared view model, so other screens bound to its
            // progress field show it as well.
            viewModel.progress.set(R.string.loading_settings)
        } else {
            viewModel.progress.set(R.string.please_wait)
        }


        // Bound to viewLifecycleOwner, so events stop reaching this fragment once its view is
        // destroyed.
        viewModel.messageEventsAlias.observe(
            viewLifecycleOwner,
            FunctionObserver(ViewActionCallback(this, 29))
        )
    }
}
