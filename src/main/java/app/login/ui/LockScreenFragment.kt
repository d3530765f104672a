package app.login.ui

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FunctionObserver
import app.binding.recycler.BuildConfigInfo
import app.guess.SecurityManagementViewModel
import app.auth.flow.LaunchConfigViewModel
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.payment.deeplink.TransferViewModel
import app.databinding.FragmentLockScreenBinding
import com.google.gson.Gson as JsonParser
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * Lock screen greeting. Every handled event goes through LockScreenCallbacks, and the integer
 * given with it selects the handler.
 */
class LockScreenFragment() : BaseViewModelFragment2<LockScreenViewModelNew, FragmentLockScreenBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_lock_screen
    override fun getViewModelClass(): Class<LockScreenViewModelNew> = LockScreenViewModelNew::class.java

    /**
     * These three are scoped to the host activity, so their state outlives this fragment's view.
     */
    private val securityManagementViewModel: SecurityManagementViewModel by activityViewModels()
    private val mobileViewModel: LaunchConfigViewModel by activityViewModels()
    private val transferViewModel: TransferViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so this shares the parent's instance. requireParentFragment
     * throws if this fragment is not nested.
     */
    private  val otpViewModel : EmailOrPhoneOtpViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val args = Bundle()

    /**
     * Read once when the fragment is constructed, not on each view creation. Empty string when
     * nothing is stored.
     */
    val savedIvBase64: String? = PrefUtils.getDefaultString("ivBase64", "")
    val savedEncryptedKeyBase64: String? = PrefUtils.getDefaultString("encryptedKeyBase64", "")

    override fun onBindingReady() {
        binding.viewModel = viewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let { rootView ->

            // Only status 0 passes the saved biometric preference on to the greeting
            when (context?.let { context ->
                BuildConfigInfo.from(context as ContextWrapper)
            }?.getSize(15)) {
                0 -> {
                    viewModel.isRequestInProgress.value = true
                    viewModel.updateGreeting(
                        PrefUtils.getLockScreenString("preference_am_first_name"),
                        PrefUtils.getLockScreenString("airtelappregisterednumber"),
                        PrefUtils.getLockScreenString("preference_login_wallet_type"),
                        PrefUtils.getLockScreenBoolean("preference_biometric_enabled")
                    )
                }

                -1, 11 -> {
                    // -1 and 11 still mark a request in progress but always pass false for
                    // biometrics.
                    viewModel.isRequestInProgress.value = true
                    viewModel.updateGreeting(
                        PrefUtils.getLockScreenString("preference_am_first_name"),
                        PrefUtils.getLockScreenString("airtelappregisterednumber"),
                        PrefUtils.getLockScreenString("preference_login_wallet_type"),
                        false
                    )
                }

                else -> {
                    // Any other status, including null when the fragment has no context, clears
                    // the in-progress flag and disables biometrics.
                    viewModel.isRequestInProgress.value = false
                    viewModel.updateGreeting(
                        PrefUtils.getLockScreenString("preference_am_first_name"),
                        PrefUtils.getLockScreenString("airtelappregisterednumber"),
                        PrefUtils.getLockScreenString("preference_login_wallet_type"),
                        false
                    )
                }
            }


            // Empty observers keep these LiveData active while the view exists. Their values are
            // not handled here.
            viewModel.sessionTokenState.observe(viewLifecycleOwner, FunctionObserver { })


            // Codes 0 to 12 are each used once across these observers. Reusing a code sends a
            // second event type to the same handler.
            viewModel.loadingEvents.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 11)))
            viewModel.exposedLoginResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 12)))
            viewModel.snackbarEvents.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 0)))
            viewModel.sessionResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 1)))
            viewModel.pinResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 2)))
            viewModel.logoutResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 3)))
            viewModel.navigateEvents.observe(viewLifecycleOwner, FunctionObserver { })

            viewModel.otpEvent.observe(viewLifecycleOwner, FunctionObserver { })

            viewModel.pinLoginEvent.observe(
                viewLifecycleOwner,
                FunctionObserver(LockScreenCallbacks(this, 4))
            )



            viewModel.toastEvents.observe(
                viewLifecycleOwner,
                FunctionObserver(LockScreenCallbacks(this, 5))
            )
            viewModel.pinLoginState.observe(viewLifecycleOwner, FunctionObserver { })

            viewModel.messageEvents.observe(
                viewLifecycleOwner,
                FunctionObserver(LockScreenCallbacks(this, 6))
            )

                viewModel.otpResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 7)))
                viewModel.sessionTokenResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 8)))
                viewModel.fingerprintResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 9)))
                // The view model is activity-scoped but the observer uses the view lifecycle. The
                // observer is removed when the view is destroyed, while the source keeps living.
                transferViewModel.retryEvent.observe(viewLifecycleOwner, FunctionObserver(LockScreenCallbacks(this, 10)))


            // isLoading is true only when a stored config exists and parses with a non-null
            // country. An empty or missing entry gives false without parsing, because &&
            // short-circuits.
            val rawConfig: String? = PrefUtils.getDefaultString("AppConfigData", "")
            viewModel.isLoading = !rawConfig.isNullOrEmpty() &&
                (JsonParser().fromJson(rawConfig, AppConfigResponse::class.java) as AppConfigResponse).country != null
        }


    }
}
