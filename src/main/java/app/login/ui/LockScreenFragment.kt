/*
 * Shows the lock screen. On view creation it picks the greeting and the in-progress flag from the
 * device's strong-biometric status and saved preferences, then subscribes to the
 * LockScreenViewModelNew streams. Most streams go to a LockScreenActionHandler built with this
 * fragment and a numeric code, and some are observed with empty lambdas only so they stay active.
 * Every observer is bound to viewLifecycleOwner.
 */
package app.login.ui

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FunctionObserver
import app.callbacks.ResultStateHandler
import androidx.biometric.BiometricManager
import app.guess.SecurityManagementViewModel
import app.auth.flow.LaunchConfigViewModel
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.payment.deeplink.TransferViewModel
import app.databinding.LockScreenBinding2
import app.payment.ui.VerifyPinBottomSheet
import app.resources4.BaseBindingFragment
import com.google.gson.Gson
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.utils.PrefUtils

class LockScreenFragment() : BaseBindingFragment<LockScreenViewModelNew, LockScreenBinding2>() {
    override fun getLayoutId(): Int = R.layout.fragment_lock_screen
    override fun getViewModelClass(): Class<LockScreenViewModelNew> = LockScreenViewModelNew::class.java

    /**
     * The public Lazy holder and the private property that delegates to it resolve to the same
     * activity-scoped instance, which is created on first access.
     */
    val lockScreenVmHolder: Lazy<SecurityManagementViewModel> = activityViewModels()
    private val securityManagementViewModel: SecurityManagementViewModel by lockScreenVmHolder
    val launchConfigVmHolder: Lazy<LaunchConfigViewModel> = activityViewModels()
    private val mobileViewModel: LaunchConfigViewModel by launchConfigVmHolder
    private val transferViewModel: TransferViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so it is shared with that parent; requireParentFragment
     * throws if this fragment is not nested when the property is first read.
     */
    private  val otpViewModel : EmailOrPhoneOtpViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val argsBundle = Bundle()

    /** The tag the PIN sheet is shown under. */
    val verifyPinTag: String = VerifyPinBottomSheet::class.java.simpleName

    /**
     * Read once when the fragment instance is created, giving an empty string when nothing was
     * saved.
     */
    val savedIvBase64: String? = PrefUtils.getDefaultString("ivBase64", "")
    val savedEncryptedKeyBase64: String? = PrefUtils.getDefaultString("encryptedKeyBase64", "")

    override fun setupViews() {
        binding.viewModel = viewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let { rootView ->

            // Only status 0 passes the saved biometric preference on to the greeting
            when (context?.let { context ->
                BiometricManager.from(context as ContextWrapper)
            }?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                // 0 is BiometricManager.BIOMETRIC_SUCCESS, and only then does the saved
                // preference_biometric_enabled flag reach updateGreeting. A null context makes the
                // whole expression null, which falls to the else branch.
                0 -> {
                    viewModel.isRequestInProgressValue.value = true
                    viewModel.updateGreeting(
                        PrefUtils.getLockScreenPrefs("preference_am_first_name"),
                        PrefUtils.getLockScreenPrefs("airtelappregisterednumber"),
                        PrefUtils.getLockScreenPrefs("preference_login_wallet_type"),
                        PrefUtils.getLockScreenBoolean("preference_biometric_enabled")
                    )
                }

                -1, 11 -> {
                    // -1 and 11 (status unknown and none enrolled) still mark a request in
                    // progress, but they force biometrics off in the greeting.
                    viewModel.isRequestInProgressValue.value = true
                    viewModel.updateGreeting(
                        PrefUtils.getLockScreenPrefs("preference_am_first_name"),
                        PrefUtils.getLockScreenPrefs("airtelappregisterednumber"),
                        PrefUtils.getLockScreenPrefs("preference_login_wallet_type"),
                        false
                    )
                }

                else -> {
                    viewModel.isRequestInProgressValue.value = false
                    viewModel.updateGreeting(
                        PrefUtils.getLockScreenPrefs("preference_am_first_name"),
                        PrefUtils.getLockScreenPrefs("airtelappregisterednumber"),
                        PrefUtils.getLockScreenPrefs("preference_login_wallet_type"),
                        false
                    )
                }
            }


            // An empty observer keeps this LiveData active for the view's lifetime, and its values
            // are ignored here.
            viewModel.sessionTokenState.observe(viewLifecycleOwner, FunctionObserver { })


            // The number given to each LockScreenActionHandler selects what it does with that
            // stream's value. A code used more than once, such as 4 and 6 below, means several
            // streams share one action.
            viewModel.refreshEvents.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 11)))
            viewModel.loginResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 12)))
            viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 0)))
            viewModel.sessionResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 1)))
            viewModel.pinResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 2)))
            viewModel.userBarredEvent.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 3)))
            viewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver { })

            viewModel.kycEvent.observe(viewLifecycleOwner, FunctionObserver { })

            // launchHome and navigate post here: "home" goes to handler 4, other screens to 6.
            viewModel.navigationEvents.observe(
                viewLifecycleOwner,
                FunctionObserver { event ->
                    val (screen, bundle) = event as Triple<*, *, *>
                    if (screen == "home") LockScreenActionHandler(this, 4).invoke(bundle)
                    else LockScreenActionHandler(this, 6).invoke(Pair(screen as String, bundle as Bundle?))
                }
            )



            viewModel.toastEvents.observe(
                viewLifecycleOwner,
                FunctionObserver(LockScreenActionHandler(this, 5))
            )
            viewModel.loginState.observe(viewLifecycleOwner, FunctionObserver { })
            // After a sign-in the app config of the country is fetched: countryCode keeps its
            // parsing active, appConfig is stored, and configLoadedEvent goes home (handler 4).
            viewModel.countryCode.observe(viewLifecycleOwner, FunctionObserver { })
            viewModel.appConfig.observe(viewLifecycleOwner, FunctionObserver(0, ResultStateHandler(9)))
            viewModel.configLoadedEvent.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 4)))

            viewModel.pairEvents.observe(
                viewLifecycleOwner,
                FunctionObserver(LockScreenActionHandler(this, 6))
            )

                viewModel.otpResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 7)))
                viewModel.dowJonesCtas.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 8)))
                viewModel.fingerprintResult.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 9)))
                // retryEvent comes from the activity-scoped TransferViewModel, so a retry raised
                // by another screen of the same activity is handled here too.
                transferViewModel.retryEvent.observe(viewLifecycleOwner, FunctionObserver(LockScreenActionHandler(this, 10)))


            // isLoading is true only when a stored AppConfigData JSON exists and its parsed
            // country is not null. An empty or missing string leaves it false without parsing.
            val rawConfig: String? = PrefUtils.getDefaultString("AppConfigData", "")
            viewModel.isLoading.value = !rawConfig.isNullOrEmpty() &&
                (Gson().fromJson(rawConfig, AppConfigResponse::class.java) as AppConfigResponse).country != null
        }


    }
}
