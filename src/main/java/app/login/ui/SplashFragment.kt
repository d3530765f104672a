/*
 * Launch screen that loads the launch configuration, caches the selected country's settings in
 * preferences, asks for notification permission where the platform needs it, and then routes to
 * the next screen. From onViewCreated, control goes to viewModel.loadLaunchConfig and then through
 * the loadingDone observer to cacheCountryConfig. From there it goes through
 * requestNotificationPermission or straight to navigateToNextScreen, which also runs on navigation
 * events and after the permission result. Launch config and session state live in activity-scoped
 * view models, and several steps parse JSON cached in default preferences.
 */
package app.login.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.activity.OnboardingActivity
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.BusProvider
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.webengage.sdk.android.WebEngage
import app.auth.flow.LaunchConfigViewModel
import app.auth.flow.SessionViewModel
import app.databinding.SplashBinding3
import app.navigation.AppNavigator
import app.session2.BaseLogoutActivity
import app.settings.ui.SettingsDialogFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils

class SplashFragment : LiveDataObserverLambda<SplashViewModel, SplashBinding3>() {

    /**
     * Activity-scoped holder of the launch config response, the selected country and imageUri;
     * cacheCountryConfig fills it and navigateToNextScreen reads imageUri.
     */
    val configViewModel: LaunchConfigViewModel by activityViewModels()

    private val appViewModel : SessionViewModel by activityViewModels()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // notification permission request
            3 -> {
                // Permission granted: the device is opted in to push and routing continues.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    WebEngage.get().user().setDevicePushOptIn(true)
                    navigateToNextScreen()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *POST_NOTIFICATION_PERMISSIONS)) {
                    // Denied, and the system would not show a rationale: push opt-in is still set
                    // to true and routing continues.
                    WebEngage.get().user().setDevicePushOptIn(true)
                    navigateToNextScreen()
                } else {
                    // Denied with a rationale available: opt-in is set to false and a
                    // non-cancelable settings dialog is shown with show_settings false; this
                    // branch does not navigate.
                    WebEngage.get().user().setDevicePushOptIn(false)
                    val fragment = SettingsDialogFragment()
                    fragment.arguments = bundleOf("show_settings" to false)
                    fragment.isCancelable = false
                    fragment.show(parentFragmentManager, SettingsDialogFragment::class.simpleName)
                }
            }
        }
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when the cached AppConfigData is non-empty and its parsed country is non-null;
        // a missing or empty entry gives false without calling Gson.
        viewModel.isLoading = PrefUtils.getDefaultString("AppConfigData", "").let {
            !it.isNullOrEmpty() && Gson().fromJson(it, AppConfigResponse::class.java).country != null
        }
        viewModel.getProgress().observe(viewLifecycleOwner) { }
        viewModel.delayedMessageEvents.observe(viewLifecycleOwner) { message ->
            if (message.delay <= 0) {
                activity?.let { it.toast(message.text) }
            }
        }
        viewModel.errorEvents.observe(viewLifecycleOwner) { }
        viewModel.messageEventsAlias.observe(viewLifecycleOwner) { message -> toast(message) }
        // Shows the error in a dialog with one OK button whose click listener does nothing
        // further.
        viewModel.errorEventsAlias.observe(viewLifecycleOwner) { error ->
            showDialog(message = error, buttons = listOf(
                Button(
                    text = getString(R.string.ok_txt),
                    background = R.drawable.button_white,
                    color = R.color.black,
                    clickListener = {},
                    enabled = true
                )
            ))
        }
        // Each token event waits one day when isHmac is true, otherwise
        // SplashViewModel.SESSION_RECREATE_DELAY, and then posts an AuthMessage on the main bus.
        // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // before the wait ends.
        viewModel.tokenEvents.observe(viewLifecycleOwner) { isHmac ->
            lifecycleScope.launch {
                if (isHmac) {
                    delay(DateUtils.DAY_IN_MILLIS)
                } else {
                    delay(SplashViewModel.SESSION_RECREATE_DELAY)
                }
                BusProvider.mainBus.post(AuthMessage(AuthMessage.ACTION_REEORD_SESSION_TOKEN))
            }
        }
        // The emitted value is ignored; every navigation event runs the same routing.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { goToHome -> navigateToNextScreen() }
        viewModel.retryState.observe(viewLifecycleOwner) { }
        viewModel.pairEvents.observe(viewLifecycleOwner) { }
        viewModel.dialogVisible.observe(viewLifecycleOwner) { visible -> }
        // True continues to caching and the permission step; false clears the shared launch
        // config, and cacheCountryConfig refills a null config from preferences the next time it
        // runs.
        viewModel.loadingDone.observe(viewLifecycleOwner) { isDone ->
            if (isDone) {
                cacheCountryConfig()
            } else {
                configViewModel.launchConfig = null
            }
        }
        // Any logout event closes the host activity; the emitted url is not used.
        appViewModel.getLogoutEvents().observe(viewLifecycleOwner) { url ->
            activity?.finish()
        }
        val launchConfig : String? = PrefUtils.getDefaultString("LaunchConfigDto", "")
        // True only when the cached LaunchConfigDto JSON is non-empty and parses with a non-null
        // countries list.
        viewModel.setHasCountries(if (!launchConfig.isNullOrEmpty()) Gson().fromJson(launchConfig, LaunchConfigResponse::class.java).countries != null else false)
        // On a rooted device only a message is shown, using the view model's errorMessage if set
        // or else the rooted-device string. loadLaunchConfig is skipped, so the loadingDone route
        // is not started from here.
        if (DeviceUtils.isDeviceRooted()) {
            viewModel.showMessage(viewModel.errorMessage.value ?: R.string.device_rooted_error_msg)
        } else {
            viewModel.loadLaunchConfig()
        }

        // && binds tighter than ||, so this reads (accepted terms and a registered number and not
        // logged in) or logged in. Either way the user is logged as returning.
        if (PrefUtils.getAppBoolean("has_accepted_terms", false)
            && !TextUtils.isEmpty(AppUtils.getRegisteredNumber())
            && !PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false)
            || PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false))
        {
            AnalyticsUtils.logEvents("splash_screen_view_returning_user", "FIREBASE")
        } else {
            // first time user
            AnalyticsUtils.logEvents("splash_screen_view_first_time_user", "FIREBASE")
        }
        AnalyticsUtils.logEvent("app_slash")
    }


    /**
     * Picks one destination, checked in this order: the imageUri deep link when
     * lastInteractionTime is non-zero and a URI is set, then the lock screen when its preference
     * is on, then the onboarding activity when isNewOnboardingJourney is set, and otherwise mobile
     * verification.
     */
    fun navigateToNextScreen() {
        if (BaseLogoutActivity.lastInteractionTime != 0L && configViewModel.imageUri != null) {
            // finish only asks the activity to close, so it is still available as the navigation
            // context on the next line.
            requireActivity().finish()
            AppNavigator.navigate(requireActivity(), configViewModel.imageUri, null)
        } else if (PrefUtils.getLockScreenBoolean("preference_lock_screen_show")) {
            // Both paths that don't use the deep link clear the logged-in flag before leaving the
            // splash screen.
            PrefUtils.putDefaultBoolean("preference_is_user_logged_in", false, true)
            AnalyticsUtils.logEvent("app_open_existing_user")
            lifecycleScope.launch(Dispatchers.Main) {
                AppNavigator.navigate("LockScreenFragmentNew", true, context)
            }
        } else {
            PrefUtils.putDefaultBoolean("preference_is_user_logged_in", false, true)
            AnalyticsUtils.logEvent("app_open_new_user")
            // This flag is written by cacheCountryConfig from the launch config, defaulting to
            // false.
            if( PrefUtils.getDefaultBoolean("isNewOnboardingJourney",false)){
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }else{
                lifecycleScope.launch(Dispatchers.Main) {
                    AppNavigator.navigate("MobileVerificationFragment", true, context)
                }
            }
        }
    }

    /**
     * If the shared view model has no launch config, it is parsed from the LaunchConfigDto
     * preference (null when that entry is empty). Then, if no country is selected yet, the first
     * country with countryCode "NGA" has its fields written to preferences. The permission step or
     * routing follows in every case.
     */
    fun cacheCountryConfig() {
        configViewModel.getLaunchConfigResponse()
            ?: configViewModel.setLaunchConfigResponse(
                PrefUtils.getDefaultString("LaunchConfigDto", "").let { if(!it.isNullOrEmpty()) Gson().fromJson(it, LaunchConfigResponse::class.java) else null}
            )
        if (configViewModel.getCountry() == null) {
            // Only the "NGA" entry is considered; if it is absent, nothing is stored, the country
            // stays unset, and the flow still reaches the permission step.
            configViewModel.getLaunchConfigResponse()?.countries?.firstOrNull { it.countryCode == "NGA" }
                ?.let {
                    PrefUtils.putDefaultString("CountryCode", it.code, true)
                    PrefUtils.putDefaultString("ConfigCountryData", Gson().toJson(it), true)
                    PrefUtils.putDefaultString("IsoCountryCode", it.countryCode, true)
                    PrefUtils.putAppString("phoneNumberLength", it.phoneNumberLength)
                    PrefUtils.putDefaultString("customerCareUri", it.customerCare, true)
                    PrefUtils.putDefaultString("customerCareAlternateUri", it.customerCareAlternateNumber, true)
                    PrefUtils.putDefaultString("storeLocatorUri", it.storeLocator, true)
                    PrefUtils.putDefaultString("tncUri", it.tncUrl, true)
                    PrefUtils.putDefaultString("locateAgentUri", it.locateAgent, true)
                    PrefUtils.putDefaultString("privacyPolicyUrl", it.privacyUrl, true)
                    PrefUtils.putDefaultString("personalDataUsageUri", it.personalDataUsageUri, true)
                    PrefUtils.putDefaultString("ageRegex", it.ageRegex, true)
                    PrefUtils.putDefaultString("bvnRegex", it.bvnRegex, true)
                    PrefUtils.putDefaultString("ninRegex", it.ninRegex, true)
                    PrefUtils.putDefaultString("emailRegex", it.emailRegEx, true)
                    // Missing flags are written as false, so later reads such as
                    // isNewOnboardingJourney in navigateToNextScreen see false instead of an
                    // earlier stored value.
                    PrefUtils.putDefaultBoolean("isShowNewUnLockJourney",it.isShowNewUnlockJourney?:false,true)
                    PrefUtils.putDefaultBoolean("isNewOnboardingJourney",it.isNewOnboardingJourney?:false,true)
                    PrefUtils.putDefaultBoolean("isVpnCheckEnabled",it.isVpnCheckEnabled?:false,true)
                    PrefUtils.putDefaultBoolean("isSessionTokenEnabled",it.isSessionTokenEnabled?:false,true)
                    PrefUtils.putDefaultString("baseUrl", it.baseUrl, true)
                    // The country is set in the view model only after all its preferences are
                    // written.
                    configViewModel.setCountry(it)
                }
        }
        // From API 33 (TIRAMISU), posting notifications needs a runtime permission, so only those
        // versions go through requestNotificationPermission; older versions route directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        } else {
            navigateToNextScreen()
        }
    }

}
