/*
 * Success screen that shows a tick image and a message. On view creation it sets two refresh flags
 * in preferences. Back is taken over to clear four wallet preferences, open the home deep link and
 * finish the activity with RESULT_OK.
 */
package app.wellanor.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.bundle.FunctionObserver
import app.bundle.ViewActionCallback
import app.databinding.WellaNorUpdateSuccessBinding
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WellaNorUpdateSuccessViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.bumptech.glide.Glide
import com.zalmevex.africa.selfcare.R
import app.navigation.AppNavigator

class WellaNorUpdateSuccessFragment : HiltFragmentBaseF<WellaNorUpdateSuccessViewModel, WellaNorUpdateSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this)
            .asDrawable()
            .load(R.drawable.vector_blue_tick)
            .listener(LayerTypeHandler(0))
            .into(binding.iconImage)


        // Both flags are set to true each time the view is created, not only the first time.
        PrefUtils.putDefaultBoolean("refreshManageAccount", true, false)
        PrefUtils.putDefaultBoolean("refreshHome", true, false)

    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    /**
     * The clean-up, navigation and finish run every time this back check is called, and the press
     * is always reported as handled.
     */
    override fun shouldInterceptBack(): Boolean {
        PrefUtils.removeAppPref("sc_wallet_type")
        PrefUtils.removeAppPref("sc_wallet_daily_limit")
        PrefUtils.removeAppPref("sc_wallet_cumulative_limit")
        PrefUtils.removeAppPref("sc_wallet_kyc_status")
        
        AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri("home"), null)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        return true
    }

    override fun isBvnFlow(): Boolean = true

    override fun getLayoutId(): Int = 2131558600

    override fun getViewModelClass(): Class<WellaNorUpdateSuccessViewModel> = WellaNorUpdateSuccessViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        // The close event is observed with viewLifecycleOwner, so its handler stops along with the
        // view.
        viewModel.closeEvent.observe(viewLifecycleOwner, FunctionObserver(ViewActionCallback(this, 1), 0.toByte()))
    }

    override fun bindWalletState() {
        super.bindWalletState()
        // The "message" argument is used when present; otherwise it falls back to a string
        // resource, including when there are no arguments at all. This runs after the super call,
        // so this message is the last one set.
        viewModel.successMessage().set(arguments?.getString("message") ?: AppResources.resources.getString(2132019263))
    }
}
