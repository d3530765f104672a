/*
 * Runs the app's onboarding as a stage machine: handleStage moves the user from splash or loader,
 * through automatic or OTP-based registration and an optional referral step, to an app-config
 * fetch, and then returns a result or navigates on. Hosted fragments report user actions through
 * the OnboardingActionListener overrides. These call RegistrationProvider, and the outcome either
 * re-enters handleStage or is relayed to the fragment in the fragment container through
 * IViewCallback. State is shared through fields such as registrationInfo, selectedCountry and
 * defaultMsisdn, and through PreferenceUtils keys such as "LaunchConfigDto", "ConfigCountryData",
 * "IsoCountryCode" and "has_accepted_terms". ROOT must run first because it creates
 * registrationInfo and registrationProvider, which later stages dereference with !!; DESTROY
 * detaches both providers.
 */
package com.zalmevex.africa.selfcare.activity

import com.zalmevex.africa.selfcare.utils.AirtelProduct
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import b.j.d.k
import b.j.d.l
import b.j.d.s_2
import butterknife.BindView
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.dto.ReferFriendResponse
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo
import com.zalmevex.africa.selfcare.data.launchconfig.Country
import com.zalmevex.africa.selfcare.data.launchconfig.LaunchConfigDto
import com.zalmevex.africa.selfcare.data.listener.IViewCallback
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.data.provider.HomeProvider
import com.zalmevex.africa.selfcare.data.provider.RegistrationProvider
import com.zalmevex.africa.selfcare.feature.guides.dtos.local.GuidesEntity
import com.zalmevex.africa.selfcare.fragment.onboarding.registration.OtpRegisterFragment
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorCreateActivity
import androidx.appcompat.widget.Toolbar
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.callator.mobile.sdk.CallatorService
import java.util.Collections
import m.r.b0
import m.r.d0
import m.r.e0
import app.session2.BaseLogoutActivity
import selfcare.core.shared.base.activity.OnboardingActivityPermissionsDispatcher
import selfcare.core.shared.base.activity.OnboardingAppConfigCallback
import selfcare.core.shared.base.activity.OnboardingConfigCallback
import selfcare.core.shared.base.activity.OnboardingGuideObserver
import selfcare.core.shared.base.activity.OnboardingPermissionCallback
import selfcare.core.shared.base.activity.OnboardingPermissionDeniedListener
import selfcare.core.shared.base.activity.OnboardingPermissionSettingsListener
import selfcare.core.shared.base.activity.OnboardingReferrerListener
import selfcare.core.shared.base.activity.OnboardingRefreshRunnable
import selfcare.core.shared.base.activity.OnboardingStateObserver
import selfcare.core.shared.base.analytics.AnalyticsEvent
import selfcare.core.shared.base.currency.util.CurrencyUtils
import selfcare.core.shared.base.fragment.onboarding.loader.ConfigLoaderFragment
import selfcare.core.shared.base.guides.viewmodel.GuidesViewModel
import selfcare.core.shared.base.guides.viewmodel.factory.GuidesViewModelFactory
import selfcare.core.shared.base.listener.OnboardingActionListener
import selfcare.core.shared.base.listener.OnboardingFragmentCallback
import selfcare.core.shared.base.navigation.core.route.builder.util.NavigationUtils
import selfcare.core.shared.base.navigator.AppNavigator
import selfcare.core.shared.base.notification.NotificationDeepLinkParser
import selfcare.core.shared.base.security.safetynet.SafetyNetVerifier
import selfcare.core.shared.base.session.SessionManager
import app.binding.ViewUtils
import com.zalmevex.africa.selfcare.utils.AccountUtils
import selfcare.core.shared.base.util.AppLogger
import selfcare.core.shared.base.util.DeviceUtils
import selfcare.core.shared.base.util.DialogUtils
import selfcare.core.shared.base.util.ErrorUtils
import selfcare.core.shared.base.util.Iso2CountryCode
import selfcare.core.shared.base.util.Iso3CountryCode
import selfcare.core.shared.base.util.MigrationManager
import selfcare.core.shared.base.util.PermissionHelper
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import selfcare.core.shared.base.util.Preconditions
import com.zalmevex.africa.selfcare.utils.ResourceUtils
import com.zalmevex.africa.selfcare.utils.SessionUtils
import selfcare.core.shared.base.util.SimUtils

/**
 * Serves as host, listener and callback at once. The overridden onError/onSuccess relay
 * registration results to the current fragment, and autoRegister hands this activity to
 * SafetyNetVerifier as its callback.
 */
open class OnboardingActivity : BaseLogoutActivity(), OnboardingActionListener, IViewCallback<RegistrationInfo>, SafetyNetVerifier.Callback {
    /**
     * Text of the downtime banner: either the no-connection message or the server's
     * registration-down message, set in onAutoRegisterFailed.
     */
    @JvmField
    @BindView
    var mDowntimeMsg: TypefacedTextView? = null
    /**
     * Banner shown when registration is down or unreachable. onSuccess and onAutoRegisterSuccess
     * hide it again.
     */
    @JvmField
    @BindView
    var mDowntimeView: RelativeLayout? = null
    /**
     * Disabled as a pull-to-refresh in ROOT, so it only acts as a progress spinner driven by
     * setRefreshing. It is also the anchor view for every snackbar here.
     */
    @JvmField
    @BindView
    var mRefreshLayout: SwipeRefreshLayout? = null
    @JvmField
    @BindView
    var mToolbar: Toolbar? = null

    /**
     * Sent with every manual registration request, in both onRequestOtp and onResendOtp.
     */
    @JvmField
    var campaignId: String? = null
    @JvmField
    var campaignSource: String? = null
    /**
     * Number handed to requestAutoRegistration. It is filled either from the SIM line number or
     * from the selected country's stored number.
     */
    @JvmField
    var defaultMsisdn: String? = null
    /**
     * Read from the "from_login_new_flow" intent extra. When true, ROOT goes straight to the
     * config-state handling and skips the splash stage.
     */
    @JvmField
    var fromLoginNewFlow: Boolean = false
    /**
     * Registration state that builds up across stages (number, client device id, wallet info,
     * flags). ROOT creates it, and most methods here dereference it with !!.
     */
    @JvmField
    var registrationInfo: RegistrationInfo? = null
    /**
     * Request code checked in onActivityResult. A match triggers a new phone-state permission
     * check through the dispatcher.
     */
    @JvmField
    var phoneStateRequestCode: Int = 1111
    /**
     * Request code for the wireless settings screen opened from the SIM prompt. On return,
     * onActivityResult calls applyCountrySelection.
     */
    @JvmField
    var settingsRequestCode: Int = 1112
    /**
     * Taken from the "country_code" intent extra. applyCountrySelection matches it,
     * case-insensitively, against Country.code.
     */
    @JvmField
    var countryCode: String? = ""
    @JvmField
    var launchConfig: LaunchConfigDto? = null
    /**
     * Obtained in onCreate from the activity's viewModelStore. Both its guides and its state are
     * observed for the activity's lifetime.
     */
    @JvmField
    var viewModel: GuidesViewModel? = null
    /**
     * Added as "INTENT_GUIDES" to the result intent only when finishWithResult reports -1 and this
     * is non-null.
     */
    @JvmField
    var guidesEntity: GuidesEntity? = null
    @JvmField
    var selectedCountry: Country? = null
    @JvmField
    var registrationProvider: RegistrationProvider? = null
    @JvmField
    var homeProvider: HomeProvider? = null
    /**
     * Holds the most recent action snackbar so that dismissSnackbar can close it from the
     * snackbar's own click lambdas.
     */
    @JvmField
    var snackbar: Snackbar? = null

    /**
     * Chooses the branch in handleConfigState: a logged-in user, a logged-out user, or no
     * configuration, which shows an error.
     */
    enum class ConfigState {
        CONFIG_LOGGEDIN, CONFIG_LOGGEDOUT, NOCONFIG
    }

    /**
     * Every value has a branch in handleStage, and WALLET_REGISTER_SUCCESS's branch is empty.
     * Stages chain into one another; for example OTP_VERIFIED dispatches APP_CONFIG, and
     * UPDATE_DEVICE_PARAMS dispatches ONBOARD.
     */
    enum class OnboardingStage {
        ROOT, ONBOARD, AUTO_REGISTER_FAILED, AUTO_REGISTER_SUCCESS, OTP_SENT, OTP_RESENT, OTP_VERIFIED, REFER_SHOW, REFER_POST_SUCCESS, REFER_SKIP, DESTROY, UPDATE_DEVICE_PARAMS, SELECT_SIM, WALLET_REGISTER_SUCCESS, FETCH_CONFIG, APP_CONFIG
    }

    companion object {
        /**
         * Prebuilt navigation URIs keyed by fragment tag, all targeting fragment_container. The
         * same tags are switched on in onFragmentChanged.
         */
        @JvmField
        val fragmentRoutes: HashMap<String, Uri> = HashMap<String, Uri>()

        init {
            fragmentRoutes["LoaderFragment"] = NavigationUtils.buildFragmentUri("LoaderFragment", R.id.fragment_container)
            fragmentRoutes["AppSplashFragment"] = NavigationUtils.buildAnimatedFragmentUri("AppSplashFragment", R.id.fragment_container, intArrayOf(0, 0), null)
            fragmentRoutes["RegistrationFragment"] = NavigationUtils.buildFragmentUri("RegistrationFragment", R.id.fragment_container)
            fragmentRoutes["ReferralCodeFragment"] = NavigationUtils.buildFragmentUri("ReferralCodeFragment", R.id.fragment_container)
            fragmentRoutes["MultiSimSelectionFragment"] = NavigationUtils.buildFragmentUri("MultiSimSelectionFragment", R.id.fragment_container)
        }

        @JvmStatic
        fun dismissSnackbar(activity: OnboardingActivity) {
            val bar: BaseTransientBottomBar<*>? = activity.snackbar
            bar?.dismiss()
        }
    }

    override fun onAppConfig() {
        handleStage(OnboardingStage.APP_CONFIG)
    }

    /**
     * Returns true only when the stored "LaunchConfigDto" JSON is non-empty, parses, and has a
     * non-null countries list. A parse failure or any other exception is swallowed and yields
     * false.
     */
    fun hasLaunchConfig(): Boolean {
        var res = false
        try {
            val stringSharedPref = PreferenceUtils.getString("LaunchConfigDto", "")
            if (ViewUtils.isEmpty(stringSharedPref)) {
                return res
            }
            val launchConfigDto = k().d(stringSharedPref, LaunchConfigDto::class.java)
            if (launchConfigDto!!.countries != null) {
                res = true
            }
        } catch (e: Exception) {
        }
        return res
    }

    /**
     * The countryCode and message parameters are used only by the NOCONFIG branch, which passes
     * them to the fragment's showError.
     */
    fun handleConfigState(configState: ConfigState, countryCode: String?, message: Int) {
        when (configState) {
            OnboardingActivity.ConfigState.CONFIG_LOGGEDIN -> {
                // A logged-in user's country is recovered from the stored ISO code. Only countries
                // with a forced MSISDN check need the phone-state permission check before the app
                // config is fetched.
                selectedCountry = DeviceUtils.findCountryByIso(PreferenceUtils.getString("IsoCountryCode", ""), getLaunchConfig())
                if (selectedCountry == null || !selectedCountry!!.isForcedMsisdnCheck()) {
                    attachHomeProvider()
                    handleStage(OnboardingStage.APP_CONFIG)
                } else {
                    OnboardingActivityPermissionsDispatcher.checkPhoneStatePermission(this)
                }
            }
            OnboardingActivity.ConfigState.CONFIG_LOGGEDOUT -> {
                var country: Country? = null
                val launchConfigDto = getLaunchConfig()
                val appContext = App.appContext
                // "phone" is the telephony system service. The SIM's country ISO code is the first
                // clue to the user's country.
                val telIdMgr = appContext.getSystemService("phone") as TelephonyManager
                var simCountry = telIdMgr.simCountryIso
                if (!ViewUtils.isEmpty(simCountry)) {
                    // A code of at most two characters with a known mapping is converted to its
                    // three-letter form so it can match Country.countryCode. Longer or unknown
                    // codes are compared as given.
                    if (simCountry!!.length <= 2) {
                        if (Iso2CountryCode.getISOCode(simCountry) !== Iso2CountryCode.UNKNOWN) {
                            val countryCodes = Iso2CountryCode.getISOCode(simCountry)
                            simCountry = countryCodes.getISOCode3()
                        }
                    }
                    // Requires a stored launch config with a countries list. The first
                    // case-insensitive match wins.
                    for (candidate in launchConfigDto!!.countries) {
                        if (candidate.countryCode.equals(simCountry, ignoreCase = true)) {
                            country = candidate
                            break
                        }
                    }
                }
                if (country != null) {
                    // Reading the line number needs phone-state access. Any exception is
                    // swallowed, so a failure only leaves defaultMsisdn unchanged.
                    try {
                        val line1Number = telIdMgr.line1Number
                        val networkName = telIdMgr.networkOperatorName
                        // The SIM number is taken only when the operator name contains this
                        // substring in lowercase, and only when the line number is non-empty.
                        val isHomeNetwork = networkName != null && networkName.lowercase().contains("examplecarrier")
                        if (!ViewUtils.isEmpty(line1Number) && isHomeNetwork) {
                            country.setmNumber(DeviceUtils.formatMsisdn(line1Number))
                            defaultMsisdn = country.getmNumber()
                        }
                    } catch (ex: Exception) {
                    }
                }
                // With no country matched from the SIM, READ_PHONE_STATE is requested. Country
                // selection continues at once only when requestPermission returns true; otherwise
                // OnboardingPermissionCallback takes over.
                if (country == null) {
                    val permissionAccess = PermissionHelper.getInstance()
                    val permission = "android.permission.READ_PHONE_STATE"
                    if (permissionAccess.requestPermission(this, permission, OnboardingPermissionCallback(this))) {
                        applyCountrySelection()
                    }
                } else {
                    applyCountrySelection()
                }
            }
            OnboardingActivity.ConfigState.NOCONFIG -> {
                val fragment = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
                if (fragment is OnboardingFragmentCallback) {
                    (fragment as OnboardingFragmentCallback).showError(countryCode, message)
                }
            }
        }
    }

    /**
     * Resolves the country chosen by the "country_code" extra, persists it, and opens
     * registration. A null code or no match shows a toast and stops, leaving the flow on the
     * current screen.
     */
    fun applyCountrySelection() {
        launchConfig = getLaunchConfig()
        val launchConfigDto = launchConfig
        val code = countryCode
        var country: Country? = null
        if (code != null && launchConfigDto != null && launchConfigDto.countries != null) {
            for (candidate in launchConfigDto.countries) {
                // Compares with Country.code, not Country.countryCode, so the intent value has to
                // use the same code format as the launch config's code field.
                if (candidate.code.equals(code, ignoreCase = true)) {
                    country = candidate
                    break
                }
            }
        }
        selectedCountry = country

        if (selectedCountry == null) {
            SessionUtils.showToast(com.fentedex.smartcash.R.string.something_went_wrong, this, 0)
            return
        }

        // A country carrying its own stored number overrides any number picked up earlier from the
        // SIM.
        if (!ViewUtils.isEmpty(selectedCountry!!.getmNumber())) {
            defaultMsisdn = selectedCountry!!.getmNumber()
        }

        saveConfigCountry(selectedCountry, launchConfig)

        // Persists the country's countryCode under "IsoCountryCode". findCountryByIso and
        // onRequestOtp later read this key.
        PreferenceUtils.putString("IsoCountryCode", (if (selectedCountry != null) selectedCountry else launchConfig!!.countries[0])!!.countryCode, true)

        // The home provider must be attached before the registration fragment opens.
        // attachHomeProvider first detaches any previous instance.
        attachHomeProvider()
        openRegistrationFragment(null)
    }

    fun retryAutoRegistration() {
        autoRegister()
    }

    /**
     * Parses the stored JSON once in hasLaunchConfig and again here, so each call returns a newly
     * built object. Returns null whenever hasLaunchConfig is false.
     */
    fun getLaunchConfig(): LaunchConfigDto? {
        return if (!hasLaunchConfig()) {
            null
        } else k().d(PreferenceUtils.getString("LaunchConfigDto", ""), LaunchConfigDto::class.java)
    }

    /**
     * Detaches any existing provider before creating a new one, so at most one HomeProvider stays
     * attached.
     */
    fun attachHomeProvider() {
        homeProvider?.detach()
        homeProvider = HomeProvider()
        homeProvider!!.attach()
    }

    /**
     * Requires both the stored terms flag and a logged-in account. Either one alone sends the user
     * back through registration.
     */
    fun hasAcceptedTerms(): Boolean {
        return PreferenceUtils.getBoolean("has_accepted_terms", false) && AccountUtils.isLoggedIn()
    }

    /**
     * "secure_login" is always "false". The third argument is logged as a string under
     * "forced_auto_login", and callers pass whether the selected country forces the MSISDN check.
     */
    fun logAutoLoginEvent(event: String, source: String, loggedIn: Boolean?) {
        val bundle = Bundle()
        bundle.putString("secure_login", "false")
        bundle.putString("forced_auto_login", loggedIn.toString())
        AnalyticsUtils.logEvents(event, bundle, source)
    }

    /**
     * Loader and splash tags get one action-bar call, and registration and SIM-selection tags get
     * another. Any other tag leaves the action bar as it is.
     */
    override fun onFragmentChanged(fragment: Fragment?) {
        when (fragment!!.tag) {
            "LoaderFragment", "AppSplashFragment" -> if (supportActionBar != null) {
                supportActionBar!!.g()
            }
            "RegistrationFragment", "MultiSimSelectionFragment" -> if (supportActionBar != null) {
                supportActionBar!!.H()
            }
        }
    }

    /**
     * When the activity was started for a result, it returns the code. For -1 (Activity.RESULT_OK)
     * only, the guides and registration info are attached. Otherwise it stops the spinner and
     * navigates before finishing.
     */
    fun finishWithResult(oneSCResultCodes: Int) {
        if (callingActivity != null) {
            if (callingActivity != null) {
                val data = Intent()
                if (oneSCResultCodes == -1) {
                    if (guidesEntity != null) {
                        data.putExtra("INTENT_GUIDES", guidesEntity)
                    }
                    data.putExtra("INTENT_KEY_ONBOARDING_DATA", registrationInfo)
                }
                setResult(oneSCResultCodes, data)
                finish()
            }
        } else {
            setRefreshing(false)
            val b = intent
            // A "ruri" extra is used only if it is non-empty and passes
            // NavigationUtils.isValidDeepLink. Any other case falls back to the "home" screen URI.
            val targetUri = if (b != null && b.extras != null && b.extras!!.containsKey("ruri")) {
                val uri = b.extras!!.getString("ruri")
                if (!TextUtils.isEmpty(uri)) {
                    val data = Uri.parse(uri)
                    if (NavigationUtils.isValidDeepLink(data)) data else null
                } else {
                    null
                }
            } else {
                null
            }
            AppNavigator.navigate(this, targetUri ?: NavigationUtils.buildScreenUri("home"), null)
            finish()
        }
    }

    /**
     * Without a launch config, the current fragment shows error code 3 and nothing navigates.
     * Otherwise the config is added as "configData"; a passed bundle is changed in place and sent
     * to the registration fragment.
     */
    fun openRegistrationFragment(bundle: Bundle?) {
        AnalyticsUtils.logEvents("Registration_Screen", "APPS_FLYER")
        if (getLaunchConfig() == null) {
            val fragment = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
            if (fragment is OnboardingFragmentCallback) {
                (fragment as OnboardingFragmentCallback).showError("", 3)
            }
            return
        }
        val args = bundle ?: Bundle()
        args.putParcelable("configData", getLaunchConfig())
        AppNavigator.navigate(this, NavigationUtils.buildFragmentUri("RegistrationFragment", com.fentedex.smartcash.R.id.fragment_container), args)
    }

    /**
     * Ends the auto-registration attempt. For forced-MSISDN countries it only shows the SIM
     * settings prompt and returns, so no registration screen opens. Otherwise it updates the
     * snackbar and banner and moves to AUTO_REGISTER_FAILED, which opens manual registration.
     */
    fun onAutoRegisterFailed(message: String?, code: Int, info: RegistrationInfo?) {
        setRefreshing(false)

        if (selectedCountry != null) {
            if (selectedCountry!!.isForcedMsisdnCheck()) {
                showSimSettingsPrompt(getString(com.fentedex.smartcash.R.string.auto_reg_tz))
                logAutoLoginEvent("auto_login_failed", "FIREBASE", true)
                return
            }
        }

        // A no-connection error gets an OK snackbar whose only action is to dismiss itself.
        if (code == ResponseConfig.ResponseError.NO_CONNECTION_ERROR.code) {
            snackbar = ViewUtils.showActionSnackbar(mRefreshLayout, message, com.fentedex.smartcash.R.string.ok
            ) { dismissSnackbar(this@OnboardingActivity) }
        }

        if (info != null) {
            if (code == ResponseConfig.ResponseError.NO_CONNECTION_ERROR.code) {
                mDowntimeView!!.visibility = View.VISIBLE
                mDowntimeMsg!!.text = message
            }
            // When info is present, its registration-down flag decides the banner's final
            // visibility and text.
            if (info.isRegistrationDown) {
                mDowntimeView!!.visibility = View.VISIBLE
                mDowntimeMsg!!.text = info.registrationDownMsg
            } else {
                mDowntimeView!!.visibility = View.GONE
            }
        }

        handleStage(OnboardingStage.AUTO_REGISTER_FAILED)
        logAutoLoginEvent("auto_login_failed", "FIREBASE", false)
    }

    /**
     * Copies wallet info and the referral flag into the shared registrationInfo and persists
     * wallet session data, currencies and user flags. It then moves to AUTO_REGISTER_SUCCESS.
     * Clearing "is first run" stops the first-launch event in ONBOARD.
     */
    fun onAutoRegisterSuccess(info: RegistrationInfo) {
        setRefreshing(false)

        if (selectedCountry != null && selectedCountry!!.isForcedMsisdnCheck()) {
            logAutoLoginEvent("auto_login_success", "FIREBASE", true)
        } else {
            logAutoLoginEvent("auto_login_success", "FIREBASE", false)
        }

        PreferenceUtils.putBoolean("is first run", false)
        mDowntimeView!!.visibility = View.GONE

        registrationInfo!!.setWalletInfo(info.walletInfo)
        registrationInfo!!.setShowReferral(info.isShowReferral)

        // Wallet session values are written only for a wallet marked registered. Otherwise values
        // from an earlier session are left as they are.
        info.walletInfo?.let {
            if (it.isRegistered) {
                SessionUtils.setWalletRegistered(it.isRegistered)
                SessionUtils.setShowUnregisteredFlow(it.isShowUnregisteredFlow)
                PreferenceUtils.putBoolean("preference_wallet_mpin_setup_status", it.isMPINSet)
                SessionUtils.setWalletDeviceId(it.deviceId)
                SessionUtils.setUserBarred(it.isUserBarred)
                SessionUtils.setPinReset(it.isPinReset)
            }
        }

        // saveWalletCurrencies iterates with currency!!, so the response must carry a currency
        // list.
        saveWalletCurrencies(info.getmCurrency())
        PreferenceUtils.putBoolean("is_new_user", info.isNewUser)
        PreferenceUtils.putBoolean("show_referral_code", info.isShowReferral)
        handleStage(OnboardingStage.AUTO_REGISTER_SUCCESS)
    }

    /**
     * Stops the spinner and shows the message. If the current fragment implements IViewCallback,
     * the error is forwarded so it can update its own UI.
     */
    override fun onError(message: String?, errorCode: Int, info: RegistrationInfo?) {
        setRefreshing(false)
        ViewUtils.showSnackbar(mRefreshLayout, message)

        val fragment = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
        if (fragment is IViewCallback<*>) {
            (fragment as IViewCallback<RegistrationInfo>).onError(message, errorCode, info)
        }
    }

    /**
     * Hides the downtime banner and forwards the data to the current fragment, if that fragment
     * implements IViewCallback.
     */
    override fun onSuccess(data: RegistrationInfo?) {
        mDowntimeView!!.visibility = View.GONE

        val fragment = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
        if (fragment is IViewCallback<*>) {
            (fragment as IViewCallback<RegistrationInfo>).onSuccess(data)
        }
    }

    /**
     * A user who has already accepted terms and is logged in skips registration entirely and goes
     * to app config. Anyone else gets the loader, and an auto-registration attempt starts.
     */
    fun startAutoRegister() {
        if (hasAcceptedTerms()) {
            attachHomeProvider()
            handleStage(OnboardingStage.APP_CONFIG)
            return
        }

        logAutoLoginEvent("auto_login_initiated", "FIREBASE", true)

        val fragment = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
        if (fragment is OnboardingFragmentCallback) {
            (fragment as OnboardingFragmentCallback).setLoading(true)
        }
        autoRegister()
    }

    /**
     * When App.buildEnvironment is 2, the network call is skipped and the failure path runs
     * directly. Forced-MSISDN countries get the SIM settings prompt, and all others go to
     * AUTO_REGISTER_FAILED.
     */
    fun autoRegister() {
        if (App.buildEnvironment == 2) {
            if (selectedCountry != null && selectedCountry!!.isForcedMsisdnCheck()) {
                logAutoLoginEvent("auto_login_failed", "FIREBASE", true)
                showSimSettingsPrompt(getString(com.fentedex.smartcash.R.string.auto_reg_tz))
            } else {
                logAutoLoginEvent("auto_login_failed", "FIREBASE", false)
                handleStage(OnboardingStage.AUTO_REGISTER_FAILED)
            }

            return
        }

        // Branches on the response. A nonce plus an API key means device attestation must run
        // first. A client device id plus a number means registration succeeded. Anything else,
        // including a null response, fails with code -1.
        registrationProvider!!.requestAutoRegistration(object : IViewCallback<RegistrationInfo> {
            override fun onError(message: String?, code: Int, info: RegistrationInfo?) {
                onAutoRegisterFailed(message, code, info)
            }

            override fun onSuccess(info: RegistrationInfo?) {
                if (info != null) {
                    if (!ViewUtils.isEmpty(info.nonce) && !ViewUtils.isEmpty(info.safetyNetApiKey)) {
                        val deviceCode = SimUtils.getOperatorCodes(this@OnboardingActivity)

                        var validCode = false

                        if (!ViewUtils.isBlank(deviceCode)) {
                            // Operator codes arrive comma-separated, and the first five characters
                            // of each non-blank entry are parsed as an int and looked up. For
                            // "11122,33344", 11122 is tried first, then 33344, stopping at the
                            // first supported value.
                            for (code in deviceCode.split(",").toTypedArray()) {
                                if (!ViewUtils.isBlank(code) && code.length > 0) {
                                    if (SimUtils.SUPPORTED_OPERATOR_CODES.contains(Integer.parseInt(code.substring(0, 5)))) {
                                        validCode = true
                                        break
                                    }
                                }
                            }
                        }

                        if (validCode) {
                            // 0 means Google Play services are available
                            if (b.j.a.d.c.c.d_3.e(App.appContext) == 0) {
                                // Attestation takes over from here. This activity is passed as the
                                // verifier's callback, so the flow continues outside this response
                                // handler.
                                SafetyNetVerifier(this@OnboardingActivity, info.safetyNetApiKey, info.nonce,
                                        this@OnboardingActivity)
                                return
                            }
                        }

                        // Reached when no operator code is supported or Play services are
                        // unavailable. The attestation response counts as a failed
                        // auto-registration.
                        onAutoRegisterFailed(null, -1, info)
                        return
                    }

                    if (!ViewUtils.isEmpty(info.clientDeviceId) && !ViewUtils.isEmpty(info.siNumber)) {
                        // Only the device id, number and OTT flag are copied here.
                        // onAutoRegisterSuccess copies the wallet and referral data.
                        registrationInfo!!.setClientDeviceId(info.clientDeviceId)
                        registrationInfo!!.setSiNumber(info.siNumber)
                        registrationInfo!!.setIsPureOttUser(info.isPureOttUser)
                        onAutoRegisterSuccess(info)
                    } else {
                        onAutoRegisterFailed(null, -1, info)
                    }
                } else {
                    onAutoRegisterFailed(null, -1, null)
                }
            }
        }, defaultMsisdn)
    }

    override fun onFetchConfig() {
        handleStage(OnboardingStage.FETCH_CONFIG)
    }

    /**
     * Both currency keys are removed first, so a stale second currency cannot survive a
     * single-currency response. Only the first two entries are read. For ["AAA", "BBB"] the result
     * is wallet_currency AAA, Selectedcurrency AAA, wallet_second_currency BBB and is_multi_wallet
     * true.
     */
    fun saveWalletCurrencies(currency: ArrayList<String>?) {
        PreferenceUtils.remove("wallet_currency")
        PreferenceUtils.remove("wallet_second_currency")
        for (index in 0 until currency!!.size) {
            if (index == 0) {
                // A blank first currency skips every write for index 0, including Selectedcurrency
                // and the multi-wallet flag.
                if (!CurrencyUtils.isBlankCurrency(currency[index])) {
                    val walletCurrency = currency[index]
                    if (!TextUtils.isEmpty(walletCurrency)) {
                        PreferenceUtils.putString("wallet_currency", walletCurrency)
                    }
                    PreferenceUtils.putBoolean("is_multi_wallet", false)
                    PreferenceUtils.putString("Selectedcurrency", currency[index])
                }
            } else if (index == 1) {
                if (!CurrencyUtils.isBlankCurrency(currency[index])) {
                    val walletSecondCurrency = currency[index]
                    if (!TextUtils.isEmpty(walletSecondCurrency)) {
                        PreferenceUtils.putString("wallet_second_currency", walletSecondCurrency)
                    }
                    PreferenceUtils.putBoolean("is_multi_wallet", true)
                }
            }
        }
    }

    override fun onAutoRegisterRetry() {
        autoRegister()
    }

    /**
     * The change is posted to the layout's message queue, so OnboardingRefreshRunnable applies it
     * on the UI thread after work already queued.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        val layout = mRefreshLayout
        Preconditions.check(layout)
        if (layout == null) {
            return
        }
        mRefreshLayout!!.post(OnboardingRefreshRunnable(this, isRefreshing))
    }

    override fun onRetry(resId: Int) {
        setRefreshing(true)
        retryAutoRegistration()
    }

    /**
     * Stops the fragment's loader and shows a snackbar. Its OK opens the wireless settings for a
     * result, and on return onActivityResult re-runs applyCountrySelection.
     */
    fun showSimSettingsPrompt(message: String?) {
        val fragment = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
        if (fragment is OnboardingFragmentCallback) {
            (fragment as OnboardingFragmentCallback).setLoading(false)
        }

        snackbar = ViewUtils.showActionSnackbar(mRefreshLayout, message, com.fentedex.smartcash.R.string.ok
        ) {
            val settings = Intent("android.settings.WIRELESS_SETTINGS")
            startActivityForResult(settings, settingsRequestCode)
            dismissSnackbar(this@OnboardingActivity)
        }
    }

    /**
     * Central dispatcher; each stage name is logged first. Several branches call handleStage
     * again, so a single call can run a chain such as ROOT followed by ONBOARD.
     */
    fun handleStage(currentStage: OnboardingStage) {
        AppLogger.d("LIFECYCLE", "Stage:" + currentStage.name + " " + javaClass.simpleName)
        when (currentStage) {
            OnboardingStage.ROOT -> {
                // Sets up the toolbar and spinner, then creates the shared registrationInfo and an
                // attached RegistrationProvider. Every later stage depends on these.
                setSupportActionBar(mToolbar)
                supportActionBar!!.A(com.fentedex.smartcash.R.drawable.ic_psb_toobar_icon)
                supportActionBar!!.F("")
                mRefreshLayout!!.setColorSchemeResources(*ViewUtils.getProgressColors())
                mRefreshLayout!!.setEnabled(false)
                mRefreshLayout!!.setProgressViewOffset(false, ViewUtils.getProgressOffset(), ViewUtils.getProgressOffset())
                registrationInfo = RegistrationInfo()
                registrationProvider = RegistrationProvider()
                registrationProvider!!.attach()
                if (fromLoginNewFlow) {
                    launchConfig = getLaunchConfig()
                    if (hasAcceptedTerms()) {
                        // ConfigCountryData is saved before CONFIG_LOGGEDIN because the APP_CONFIG
                        // stage that follows reads it back.
                        saveConfigCountry(DeviceUtils.findCountryByIso(PreferenceUtils.getString("IsoCountryCode", ""), launchConfig), launchConfig)
                        handleConfigState(ConfigState.CONFIG_LOGGEDIN, null, 0)
                    } else {
                        handleConfigState(ConfigState.CONFIG_LOGGEDOUT, null, 0)
                    }
                } else {
                    handleStage(OnboardingStage.ONBOARD)
                }
            }
            OnboardingStage.ONBOARD -> {
                // Defaults to true when the key is absent. It is cleared on auto-registration
                // success or OTP verification, so FIRST_LAUNCH is tracked until one of those
                // happens.
                val isFirstRun = PreferenceUtils.getBoolean("is first run", true)
                AppNavigator.navigate(this, fragmentRoutes["AppSplashFragment"], null)
                NavigationUtils.trackEvent(AnalyticsEvent.CHECK_APP_UPDATE, Collections.EMPTY_MAP)
                NavigationUtils.trackEvent(AnalyticsEvent.APP_LAUNCH, Collections.EMPTY_MAP)
                if (isFirstRun) {
                    NavigationUtils.trackEvent(AnalyticsEvent.FIRST_LAUNCH, Collections.EMPTY_MAP)
                }
            }
            OnboardingStage.UPDATE_DEVICE_PARAMS -> handleStage(OnboardingStage.ONBOARD)
            OnboardingStage.APP_CONFIG -> {
                // The install referrer is queried only when the server asked for the referral
                // code. A SecurityException from the connection is caught and printed, and the
                // config fetch goes ahead regardless.
                if (PreferenceUtils.getBoolean("show_referral_code", false)) {
                    val referrerClient = InstallReferrerClient.newBuilder(this)
                            .build()
                    try {
                        referrerClient.startConnection(OnboardingReferrerListener(this, referrerClient))
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }

                }
                val `object` = supportFragmentManager.findFragmentById(com.fentedex.smartcash.R.id.fragment_container)
                if (`object` is ConfigLoaderFragment) {
                    (`object` as ConfigLoaderFragment).updateStage(ConfigLoaderFragment.Stage.APP_CONFIG)
                }
                // Requires that saveConfigCountry has already stored the country JSON. Its
                // countryCode selects the app config to request.
                val countryConfig = l().a().d(PreferenceUtils.getString("ConfigCountryData", ""), Country::class.java)
                registrationProvider!!.requestAppConfigData(countryConfig.countryCode, OnboardingAppConfigCallback(this))
            }
            // On a rooted device, nothing is fetched. The snackbar's OK ends the process with
            // System.exit(-1).
            OnboardingStage.FETCH_CONFIG -> if (DeviceUtils.isRooted()) {
                val error = ResourceUtils.getString(R.string.rooted_device_error)
                ViewUtils.showActionSnackbar(mRefreshLayout, error, R.string.ok) {
                    dismissSnackbar(this@OnboardingActivity)
                    System.exit(-1)
                }
            } else {
                registrationProvider!!.requestConfigData(OnboardingConfigCallback(this))
            }
            OnboardingStage.REFER_SHOW -> {
                AppLogger.d("REFERRAL", "Showing refer code screen for fresh user!")
                AppNavigator.navigate(this, fragmentRoutes["ReferralCodeFragment"], null)
            }
            OnboardingStage.REFER_POST_SUCCESS -> {
                AppLogger.d("REFERRAL", "Refer code posted")
                finishWithResult(-1)
            }
            OnboardingStage.REFER_SKIP -> {
                AppLogger.d("REFERRAL", "Refer flow manually skipped")
                finishWithResult(-1)
            }
            OnboardingStage.AUTO_REGISTER_FAILED -> openRegistrationFragment(null)
            OnboardingStage.AUTO_REGISTER_SUCCESS -> {
                AnalyticsUtils.logEvents("Auto_Registration_Success", "APPS_FLYER")
                AnalyticsUtils.logEvents("Auto Registered", "FIREBASE")
                val siNumber = registrationInfo!!.siNumber
                // Without a number, or with terms already accepted, registration opens blank.
                // Otherwise the number is prefilled and the OTP length is set: 6 digits for pure
                // OTT users, 4 for everyone else.
                if (TextUtils.isEmpty(siNumber) || PreferenceUtils.getBoolean("has_accepted_terms", false)) {
                    openRegistrationFragment(null)
                } else {
                    val bundle = Bundle()
                    bundle.putString("siNumber", siNumber)
                    if (registrationInfo!!.isPureOttUser) {
                        bundle.putString("otpCount", Integer.toString(6))
                    } else {
                        bundle.putString("otpCount", Integer.toString(4))
                    }
                    openRegistrationFragment(bundle)
                }
            }
            OnboardingStage.OTP_SENT -> {
                val enterOtpBundle = Bundle()
                enterOtpBundle.putString("siNumber", registrationInfo!!.siNumber)
                if (registrationInfo!!.isPureOttUser) {
                    enterOtpBundle.putString("otpCount", Integer.toString(6))
                } else {
                    enterOtpBundle.putString("otpCount", Integer.toString(4))
                }
                // Keeps the pending number and client device id in preferences until OTP_VERIFIED
                // or onClearOtpData clears them.
                PreferenceUtils.putString("preference_state_temp_otp", registrationInfo!!.siNumber)
                PreferenceUtils.putString("deviceclientid", registrationInfo!!.clientDeviceId)
                // Forwards registrationInfo to the current fragment through onSuccess, which also
                // hides the downtime banner.
                onSuccess(registrationInfo)
            }
            OnboardingStage.OTP_RESENT -> {
                // Found by tag, so the timer restarts only when the OTP fragment is the one
                // currently added.
                val `object` = supportFragmentManager.findFragmentByTag("OtpRegisterFragment")
                if (`object` is OtpRegisterFragment) {
                    `object`.updateOtpState(OtpRegisterFragment.OtpState.TIMER_START)
                }
            }
            OnboardingStage.OTP_VERIFIED -> {
                // Clears the pending OTP data, dispatches APP_CONFIG, and then marks the user as
                // having accepted terms, past first run and logged in.
                PreferenceUtils.putString("preference_state_temp_otp", "")
                PreferenceUtils.putString("deviceclientid", "")
                handleStage(OnboardingStage.APP_CONFIG)
                PreferenceUtils.putBoolean("has_accepted_terms", true)
                PreferenceUtils.putBoolean("is first run", false)
                PreferenceUtils.putBoolean("preference_is_user_logged_in", true, true)
            }
            // Detaches whichever providers were created, so their work is released when the
            // activity is destroyed.
            OnboardingStage.DESTROY -> {
                if (registrationProvider != null) {
                    registrationProvider!!.detach()
                }
                if (homeProvider != null) {
                    homeProvider!!.detach()
                }
            }
            OnboardingStage.WALLET_REGISTER_SUCCESS -> {
            }
            OnboardingStage.SELECT_SIM -> AppNavigator.navigate(this, fragmentRoutes["MultiSimSelectionFragment"], null)
        }
    }

    override fun onUpdateDeviceParams() {
        handleStage(OnboardingStage.UPDATE_DEVICE_PARAMS)
    }

    /**
     * A null country falls back to the first country in the launch config. In that case the config
     * must be non-null and have at least one country.
     */
    fun saveConfigCountry(country: Country?, launchConfigDto: LaunchConfigDto?) {
        PreferenceUtils.putString("ConfigCountryData", k().k(country ?: launchConfigDto!!.countries[0]), true)
    }

    override fun onClearOtpData() {
        PreferenceUtils.putString("preference_state_temp_otp", "")
        PreferenceUtils.putString("deviceclientid", "")
    }

    /**
     * The permission and settings request codes get their own follow-up. Every request is then
     * still forwarded to each non-null hosted fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == phoneStateRequestCode) {
            OnboardingActivityPermissionsDispatcher.checkPhoneStatePermission(this)
        } else if (requestCode == settingsRequestCode) {
            applyCountrySelection()
        }

        for (fragment in supportFragmentManager.fragments) {
            if (fragment == null) {
                continue
            }
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_activity_registration)
        // Repeats ViewModelProvider's lookup by hand. The same default key means a GuidesViewModel
        // already in this store is reused, and otherwise the factory builds one and stores it
        // under that key.
        val factory: d0.b_2 = GuidesViewModelFactory(application, AppDatabase.getInstance(applicationContext))
        val store: e0 = viewModelStore
        val canonicalName = GuidesViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model: b0? = store.a[key]
        if (GuidesViewModel::class.java.isInstance(model)) {
            if (factory is d0.e) {
                factory.b(model)
            }
        } else {
            model = if (factory is d0.c) factory.c(key, GuidesViewModel::class.java) else factory.a(GuidesViewModel::class.java)
            val previous = store.a.put(key, model)
            previous?.v()
        }
        viewModel = model as GuidesViewModel
        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        viewModel!!.getGuides().f(this, OnboardingGuideObserver(this))
        viewModel!!.stateLiveData.f(this, OnboardingStateObserver(this))

        val zeroBounceDeepLinkData = intent
        // A launch carrying a "title" extra is treated as a notification. If it parses to a route,
        // the activity redirects and finishes without starting onboarding, going through login
        // first when no user is logged in.
        if (zeroBounceDeepLinkData != null && !TextUtils.isEmpty(zeroBounceDeepLinkData.getStringExtra("title"))) {
            val sessionRequestedRoute = NotificationDeepLinkParser.parseUri(zeroBounceDeepLinkData)
            if (sessionRequestedRoute != null) {
                var intent: Intent? = null
                if (!AccountUtils.isLoggedIn()) {
                    intent = AppNavigator.buildIntent(NavigationUtils.buildRedirectUri(AppNavigator.LOGIN_URI, sessionRequestedRoute))
                } else {
                    intent = AppNavigator.buildIntent(sessionRequestedRoute)
                }
                // Passes the notification's "google.message_id" on to the target as
                // "extra_message_id".
                intent!!.putExtra("extra_message_id", zeroBounceDeepLinkData.getStringExtra("google.message_id"))
                startActivity(intent)
                finish()
                return
            }
        }

        // Sets the session's app type before any stage runs.
        SessionManager.getInstance().appType.set(AirtelProduct.MYAIRTEL)
        if (zeroBounceDeepLinkData != null) {
            fromLoginNewFlow = zeroBounceDeepLinkData.getBooleanExtra("from_login_new_flow", false)
            countryCode = zeroBounceDeepLinkData.getStringExtra("country_code")
        }

        // The login flow shows the loader and runs ROOT at once. The other path first performs the
        // preference migration.
        if (fromLoginNewFlow) {
            AppNavigator.navigate(this, fragmentRoutes["LoaderFragment"], null)
            handleStage(OnboardingStage.ROOT)
        } else {
            if (MigrationManager.instance == null) {
                MigrationManager.instance = MigrationManager()
            }

            MigrationManager.instance!!

            // One-time step: below version 1, a default launch config is serialized into
            // "LaunchConfigDto" and the version is set to 1. Later launches skip it.
            if (PreferenceUtils.getInt("preference_app_migration_version", 0) < 1) {
                PreferenceUtils.putString("LaunchConfigDto", k().j(s_2()), true)
                PreferenceUtils.putInt("preference_app_migration_version", 1, true)
            }

            handleStage(OnboardingStage.ROOT)
        }

        CallatorService.update()
    }

    override fun onDestroy() {
        super.onDestroy()
        handleStage(OnboardingStage.DESTROY)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only request code 3 is handled. A failed grant check picks between two dialogs. If any
     * PHONE_STATE_PERMISSIONS entry passes the check, the denied message is shown with its
     * listener; otherwise the never-ask message is shown with the settings listener. A successful
     * grant restarts auto-registration.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            if (!v.a.a.c(grantResults)) {
                var showRationale = false
                for (perm in OnboardingActivityPermissionsDispatcher.PHONE_STATE_PERMISSIONS) {
                    if (m.h.b.a.e(this, perm)) {
                        showRationale = true
                        break
                    }
                }
                if (!showRationale) {
                    DialogUtils.showDialog(this, false, getString(R.string.grant_permission), getString(R.string.never_ask_read_phone_state_permission), getString(R.string.ok), "", OnboardingPermissionSettingsListener(this), null)
                } else {
                    DialogUtils.showDialog(this, false, getString(R.string.grant_permission), getString(R.string.denied_read_phone_state_permission), getString(R.string.ok), "", OnboardingPermissionDeniedListener(this), null)
                }
            } else {
                startAutoRegister()
            }
        }
    }

    override fun onResume() {
        // The screen name is assigned before super.onResume() runs. Every posted notification is
        // cancelled whenever this screen resumes.
        screenName = "OnBoarding Screen"
        super.onResume()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManagerImpl = if (notificationManager is NotificationManager) notificationManager as NotificationManager else null

        notificationManagerImpl?.cancelAll()
        CallatorService.registerHostApplicationUsage()
    }

    /**
     * Shows a confirmation naming the number, then repeats the registration request with the same
     * number. On success it updates the device id and OTT flag and restarts the OTP timer through
     * OTP_RESENT.
     */
    override fun onResendOtp() {
        setRefreshing(true)
        AnalyticsUtils.logEvents("Registration_Screen_Resend_OTP", "APPS_FLYER")
        val message = ResourceUtils.getFormattedString(R.string.we_have_resent_an_otp, registrationInfo!!.siNumber)
        ViewUtils.showSnackbar(mRefreshLayout, message)
        val deviceCode = SimUtils.getOperatorCodes(this)

        registrationProvider!!.requestRegistration(registrationInfo!!.siNumber, deviceCode, campaignId, campaignSource, object : IViewCallback<RegistrationInfo> {
            override fun onSuccess(info: RegistrationInfo) {
                this@OnboardingActivity.onSuccess(info)

                registrationInfo!!.setClientDeviceId(info.clientDeviceId)
                registrationInfo!!.setIsPureOttUser(info.isPureOttUser)

                handleStage(OnboardingStage.OTP_RESENT)
            }

            override fun onError(message: String?, errorCode: Int, info: RegistrationInfo?) {
                this@OnboardingActivity.onError(message, errorCode, info)
            }
        })
    }

    /**
     * On success the fragment gets a null success, and REFER_POST_SUCCESS finishes with result -1.
     * Errors go to the shared onError with no payload.
     */
    override fun onSubmitReferralCode(referralCode: String) {
        setRefreshing(true)

        registrationProvider!!.postReferralCode(referralCode, object : IViewCallback<ReferFriendResponse> {
            override fun onSuccess(reply: ReferFriendResponse?) {
                this@OnboardingActivity.onSuccess(null)
                handleStage(OnboardingStage.REFER_POST_SUCCESS)
            }

            override fun onError(message: String?, errorCode: Int, reply: ReferFriendResponse?) {
                this@OnboardingActivity.onError(message, errorCode, null)
            }
        })
    }

    override fun onShowProgress(show: Boolean) {
        setRefreshing(show)
    }

    override fun onSkipReferral() {
        handleStage(OnboardingStage.REFER_SKIP)
    }

    override fun onRequestOtp(number: String) {
        setRefreshing(true)

        // The stored three-letter country code is converted to two letters. For "GA" a leading
        // zero is added, so "12345678" becomes "012345678".
        val isoCode = Iso3CountryCode.getISOCode(PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2().toString()
        AnalyticsUtils.logEvents("Registration_Screen_Requested_OTP", "APPS_FLYER")
        if (isoCode.equals("GA", ignoreCase = true)) {
            registrationInfo!!.setSiNumber("0$number")
        } else {
            registrationInfo!!.setSiNumber(number)
        }
        val deviceCode = SimUtils.getOperatorCodes(this)

        // The response decides the path. A token means the server registered the user outright,
        // and the OTP step is skipped through onAutoRegisterSuccess. Without one, the device id
        // and OTT flag are stored and OTP_SENT follows.
        registrationProvider!!.requestRegistration(registrationInfo!!.siNumber, deviceCode, campaignId, campaignSource, object : IViewCallback<RegistrationInfo> {
            override fun onError(message: String?, errorCode: Int, info: RegistrationInfo?) {
                // Failure analytics always carry the mapped error code. The message is added only
                // when it is non-empty.
                val requestOtpBundle = Bundle()
                requestOtpBundle.putString("otp_request_fail_error_code", ErrorUtils.toErrorCode(errorCode))
                if (!ViewUtils.isEmpty(message)) {
                    requestOtpBundle.putString("otp_request_fail_error_message", message)
                }
                AnalyticsUtils.logEvents("otp_request_fail", requestOtpBundle, "FIREBASE")
                this@OnboardingActivity.onError(message, errorCode, info)
            }

            override fun onSuccess(info: RegistrationInfo) {
                if (!ViewUtils.isBlank(info.token)) {
                    onAutoRegisterSuccess(info)
                } else {
                    registrationInfo!!.setClientDeviceId(info.clientDeviceId)
                    registrationInfo!!.setIsPureOttUser(info.isPureOttUser)
                    handleStage(OnboardingStage.OTP_SENT)
                }
            }
        })
    }

    /**
     * Sends the OTP together with the shared registrationInfo. A successful response is persisted
     * the same way as an auto-registration success before the flow branches.
     */
    override fun onVerifyOtp(otp: String, termsAccepted: Boolean) {
        setRefreshing(true)
        AnalyticsUtils.logEvents("otp_verification_initiated", "FIREBASE")

        registrationProvider!!.requestVerifyOTP(otp, registrationInfo, object : IViewCallback<RegistrationInfo> {
            override fun onSuccess(info: RegistrationInfo) {
                AnalyticsUtils.logEvents("Registration_Screen_Verified_OTP_Success", "APPS_FLYER")
                AnalyticsUtils.logEvents("OTP Verified", "FIREBASE")
                AnalyticsUtils.logEvents("otp_verification_success", "FIREBASE")
                val walletData = info.walletInfo

                if (walletData != null && walletData.isRegistered) {
                    SessionUtils.setWalletRegistered(walletData.isRegistered)
                    SessionUtils.setShowUnregisteredFlow(walletData.isShowUnregisteredFlow)
                    PreferenceUtils.putBoolean("preference_wallet_mpin_setup_status", walletData.isMPINSet)
                    SessionUtils.setWalletDeviceId(walletData.deviceId)
                    SessionUtils.setUserBarred(walletData.isUserBarred)
                    SessionUtils.setPinReset(walletData.isPinReset)
                }

                saveWalletCurrencies(info.getmCurrency())
                registrationInfo!!.setWalletInfo(info.walletInfo)
                registrationInfo!!.setShowReferral(info.isShowReferral)
                PreferenceUtils.putBoolean("is_new_user", info.isNewUser)
                PreferenceUtils.putBoolean("show_referral_code", info.isShowReferral)

                // New users leave onboarding for wallet creation, which receives the wallet token
                // in preferences and the number and device id as extras. Existing users continue
                // through OTP_VERIFIED to app config.
                if (info.isNewUser) {
                    PreferenceUtils.putString("smartcash_wallet_token", info.walletToken)
                    val bundle = Bundle()

                    bundle.putString("INTENT_SI_NUMBER", info.siNumber)
                    bundle.putString("INTENT_CLIENT_DEVICE_ID", info.clientDeviceId)

                    val intent = Intent(this@OnboardingActivity, WellaNorCreateActivity::class.java)
                    intent.putExtras(bundle)

                    startActivity(intent)
                    finish()
                } else {
                    handleStage(OnboardingStage.OTP_VERIFIED)
                }

                NavigationUtils.trackEvent(AnalyticsEvent.MYAIRTEL_REGISTRATION, Collections.emptyMap<Any, Any>())
            }

            // Logs the failure with its mapped code and optional message. The error then goes
            // through the shared onError, which stops the spinner and notifies the fragment.
            override fun onError(message: String?, errorCode: Int, info: RegistrationInfo?) {
                val verifyOtpBundle = Bundle()
                verifyOtpBundle.putString("otp_verification_fail_error_code", ErrorUtils.toErrorCode(errorCode))
                if (!ViewUtils.isEmpty(message)) {
                    verifyOtpBundle.putString("otp_verification_fail_error_message", message)
                }
                AnalyticsUtils.logEvents("otp_verification_fail", verifyOtpBundle, "FIREBASE")
                AnalyticsUtils.logEvents("Registration_Screen_Verified OTP_Failed", "APPS_FLYER")
                this@OnboardingActivity.onError(message, errorCode, info)
            }
        })
    }

    /**
     * Reports the fragment container's view id as the selected tab index.
     */
    override val selectedTabIndex: Int get() {
        return R.id.fragment_container
    }
}
