/*
 * Dialog fragment bound to ActionButtonScreen through the recycler layout, wiring its events to
 * SecurityQuestionCallback. Both view models are activity-scoped, so events posted from elsewhere
 * in the same activity reach these observers; each observer follows the view lifecycle and stops
 * when the view is destroyed. A verify-PIN result arriving in onActivityResult opens wallet
 * account setup in security question view mode.
 */
package wallet.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.actionbutton.ActionButtonScreen
import app.databinding.RecyclerBinding
import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow
import app.navigation.AppNavigator
import app.payment.deeplink.TransferViewModel
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.utils.PrefUtils
import ui.BaseDialogFragment

class SecurityQuestionFragment : BaseDialogFragment() {
    /**
     * viewModel and viewBinding are public because SecurityQuestionCallback reads them.
     */
    val viewModel: ActionButtonScreen by activityViewModels()
    private val settingsViewModel: TransferViewModel by activityViewModels()
    /**
     * Set in onCreateView; the snackbar in the callback needs it initialized first.
     */
    lateinit var viewBinding: RecyclerBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code or request code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                resources.getInteger(R.integer.request_code_verify_pin) -> {
                    AppNavigator.navigate(
                        requireActivity(),
                        DeepLinkUris.buildUri("wallet_account_setup"),
                        bundleOf(
                            "flow" to WalletSettingsFlow.VIEW_SECURITY_QUESTION.value,
                            "fromuserprofile" to true,
                            "userquesans" to data?.getParcelableExtra<SecurityQuestion>("userquesans")
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.recycler, container, false)
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is enabled only when the showSecurityQuestions preference is true (default
        // false) and the INTENT_URI argument contains pinmanagement; a missing argument means no
        // menu.
        setHasOptionsMenu(
            PrefUtils.getDefaultBoolean("showSecurityQuestions", false)
                    && arguments?.getString("INTENT_URI")?.contains("pinmanagement") == true
        )

        // Kind numbers must match each stream's payload type, since the callback casts by kind.
        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            SecurityQuestionCallback(this, 0)
        )
        viewModel.eventBus.observe(
            viewLifecycleOwner,
            SecurityQuestionCallback(this, 1)
        )
        settingsViewModel.backEvent.observe(
            viewLifecycleOwner,
            SecurityQuestionCallback(this, 2)
        )
        settingsViewModel.retryEvent.observe(
            viewLifecycleOwner,
            SecurityQuestionCallback(this, 3)
        )
    }
}
