/*
 * Shows a non-cancellable logout dialog and drives the logout through a view model shared with the
 * host activity. When the view is created, it starts a logout unless one has already finished, and
 * only if session tokens are enabled. It then collects that view model's logout events: success
 * clears the stored session token and sets a flag, and errors show a toast. The dialog's own view
 * model supplies the layout's binding data and a logout event, which the fragment observes.
 */
package app.login.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.actions.IdleEvent
import app.actions.OnErrorState
import app.binding.FunctionObserver
import app.databinding.InactiveLogoutDialogBinding
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.InactiveLogoutDialogViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ui.ResultFragment

/**
 * Dialog shown when the session has become inactive;
 * the user is logged out.
 * */

class InactiveLogoutDialogFragment : ResultFragment() {

    private lateinit var viewBinding: InactiveLogoutDialogBinding
    /**
     * Scoped to this fragment. Its logoutEvent is observed for the dialog button.
     */
    private val inactiveLogoutViewModel: InactiveLogoutDialogViewModel by viewModels()
    /**
     * Scoped to the activity, so its loggingOut flag and event flow are shared with the host and
     * outlive this fragment.
     */
    private val logoutViewModel: LogoutRepositoryViewModel by activityViewModels()

    /** The host activity's Hilt view-model factory (as the fragment's Hilt base gave), which builds the dialog's view model. */
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_dialog_inactive_logout, container, false
        )
        viewBinding.viewModel = inactiveLogoutViewModel
        // A transparent window background means only the layout's own drawn background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside touches do not close the dialog, so it can only be left through
        // the view model's event.
        isCancelable = false
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The size is applied in onResume, after the dialog's window is shown, so wrap-content
        // replaces the default dialog width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getActiveSessionTokenStatus()
        // The collection runs in the fragment's lifecycle scope and stops when the fragment is
        // destroyed. States other than the two handled below are ignored.
        lifecycleScope.launch {
            logoutViewModel.logoutEventsView.collect { state ->
                when (state) {
                    // IdleEvent is treated as a finished logout. The token is blanked and
                    // loggingOut is set so that getActiveSessionTokenStatus will not call logout()
                    // again for this activity.
                    IdleEvent -> {
                        PrefUtils.putDefaultString("sessionToken", "", true)
                        logoutViewModel.loggingOut = true
                    }

                    is OnErrorState -> {
                        Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        // The login button's event (no value) dismisses the dialog and logs out to the log-in.
        inactiveLogoutViewModel.logoutEvent.observe(viewLifecycleOwner, FunctionObserver(SwitchedCallback(this, 3)))
    }

    /**
     * Starts the logout unless it has already completed and only when session tokens are enabled.
     */
    private fun getActiveSessionTokenStatus() {
        // The comparison to true also handles a nullable flag: null counts as not yet logged out.
        if (logoutViewModel.loggingOut == true) {
            return
        }
        // If the preference is missing, it reads as false and no logout request is made.
        if (PrefUtils.getDefaultBoolean("isSessionTokenEnabled", false)) {
            logoutViewModel.logout()
        }
    }
}
