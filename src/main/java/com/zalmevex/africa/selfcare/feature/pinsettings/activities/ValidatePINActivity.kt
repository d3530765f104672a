/*
 * Hosts the PIN validation screen: it binds the activity_validate_mpin layout to MpinViewModel,
 * sets up a white toolbar with a back arrow, and loads the view model with the registered number,
 * device info, a registration flag and a flow read from the intent extras. It then ties LiveData
 * events from MpinViewModel, PinViewModel and SettingsViewModel to observer objects that each
 * receive this activity. Those events are observed only after the view model has been loaded.
 * setLoading and showAccountBlockedDialog are public and act on the activity's own UI. Up
 * navigation cancels or goes back depending on the flow.
 */
package com.zalmevex.africa.selfcare.feature.pinsettings.activities

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.selfcare.core.main.feature.pin.observer.ValidatePinBlockedObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinDialogObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinErrorObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinFinishObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinFlowObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinFormObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinAttemptObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinDetailsObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinLoadingObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinLockObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinNavigationObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinNoopObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinRetryObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinSettingsObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinSuccessObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinTimeoutObserver
import app.selfcare.core.main.feature.pin.observer.ValidatePinTimerObserver
import app.selfcare.core.main.feature.pin.dialog.AccountBlockedDialogFragment
import app.viewmodel.factory.DatabaseViewModelFactory
import app.selfcare.core.main.feature.pin.viewmodel.MpinViewModel
import app.selfcare.core.main.feature.pin.viewmodel.SettingsViewModel
import app.selfcare.core.main.feature.pinentry.viewmodel.PinViewModel
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.utils.AccountUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.DialogUtilsExt
import app.binding.ViewUtils
import app.notify.BooleanUtils
import app.notify.StringResolver
import app.selfcare.core.main.databinding.ActivityValidatePinBinding
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.analytics.FirebaseAnalyticsScreenTracking
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ValidatePINActivity:BaseLogoutActivity() {



    /**
     * Created on first access and kept in this activity's viewModelStore. The third argument
     * builds the DatabaseViewModelFactory over the app database.
     */
    private val mMpinViewModel by lazy {
        ViewModelLazy(
                MpinViewModel::class, { viewModelStore }, { DatabaseViewModelFactory(AppDatabase.getInstance(applicationContext)) }).value
    }
    private val mSettingsViewModel by lazy {
        // Uses the activity's default factory and is scoped to this activity, so the same instance
        // survives configuration changes.
        ViewModelProvider(this).get(SettingsViewModel::class.java)
    }
    private val mPinViewModel by lazy {
        // Unlike MpinViewModel, this one needs no database, so the default factory is enough.
        ViewModelLazy(PinViewModel::class, { viewModelStore }, {defaultViewModelProviderFactory}).value
    }
    /**
     * Assigned in onCreate. setLoading reads viewBinding.root, so calling it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityValidatePinBinding


    /**
     * Shows or hides the loading dialog
     */
    fun setLoading(isShow: Boolean) {
        if (isShow) {
            // Each call with true creates and shows a new dialog. Hiding goes through
            // DialogUtilsExt.hideDialog rather than through a reference to the dialog made here.
            DialogUtils.createProgressDialog(this, StringResolver.getDisplayText(viewBinding.root, mMpinViewModel.getLoadingText().value)).show()
        } else {
            DialogUtilsExt.hideDialog()
        }
    }
    /**
     * Show Account Blocked Dialog
     */
    fun showAccountBlockedDialog() {
        val dialog = AccountBlockedDialogFragment.newInstance(getString(R.string.account_blocked_message), true).apply {
            // Back presses and touches outside the dialog cannot dismiss it.
            isCancelable = false
        }
        dialog.show(supportFragmentManager, AccountBlockedDialogFragment::class.java.simpleName)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same MpinViewModel is given to both binding variables, so layout expressions under
        // either name see the same state.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_validate_mpin)
        viewBinding.setViewModel(mMpinViewModel)
        viewBinding.setMpinViewModel(mMpinViewModel)
        ViewUtils.applyInsets(viewBinding.root)
        // -0x1 is the ARGB int with every bit set, which is opaque white.
        viewBinding.toolbar.setTitleTextColor(-0x1)
        viewBinding.toolbar.setSubtitleTextColor(-0x1)
        setSupportActionBar(viewBinding.toolbar)
        // supportActionBar is only set after setSupportActionBar, so the safe call runs the block
        // once the toolbar is installed.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
            it.setTitle(StringResolver.getDisplayText(viewBinding.root, mMpinViewModel.getTitleText().value))
        }
        // These run on every onCreate, including recreation after a configuration change, so the
        // values are refreshed each time.
        mMpinViewModel.registeredNumber = AccountUtils.getRegisteredNumber()
        mMpinViewModel.devicePayload = DeviceUtils.getDeviceInfo()

        //checking if is for registration or not
        mMpinViewModel.isRegistration = BooleanUtils.orFalse(intent.extras?.getBoolean("is_registration"))
        // With extras such as {"flow": "validatempin"}, flow becomes "validatempin" and the flow
        // text is left alone. With no extras, or extras without "flow", the default flow text is
        // resolved and set instead.
        if (intent?.extras != null) {
            if (intent.extras!!.containsKey("flow")) {
                mMpinViewModel.flow = intent.extras?.getString("flow")
            } else {
                mMpinViewModel.setFlowText(StringResolver.resolveText(this, mMpinViewModel.getDefaultFlowText()))
            }
        } else {
            mMpinViewModel.setFlowText(StringResolver.resolveText(this, mMpinViewModel.getDefaultFlowText()))
        }

        // Each observer is tied to this activity's lifecycle, so it only gets updates while the
        // activity is at least started and is removed on destroy.
        mMpinViewModel.flowEvent.observe(this, ValidatePinFlowObserver(this))
        mMpinViewModel.attemptEvent.observe(this, ValidatePinAttemptObserver(this))
        mMpinViewModel.timeoutEvent.observe(this, ValidatePinTimeoutObserver(this))
        mMpinViewModel.retryEvent.observe(this, ValidatePinRetryObserver(this))
        mMpinViewModel.dialogEvent.observe(this, ValidatePinDialogObserver(this))
        mMpinViewModel.finishEvent.observe(this, ValidatePinFinishObserver(this))
        mMpinViewModel.blockedEvent.observe(this, ValidatePinBlockedObserver(this))
        mMpinViewModel.navigationEvent.observe(this, ValidatePinNavigationObserver(this))
        // resultEvent gets a shared observer instance rather than one built for this activity.
        mPinViewModel.resultEvent.observe(this, ValidatePinNoopObserver.instance)
        mPinViewModel.formEvent.observe(this, ValidatePinFormObserver(this))
        mPinViewModel.successEvent.observe(this, ValidatePinSuccessObserver(this))
        mPinViewModel.detailsEvent.observe(this, ValidatePinDetailsObserver(this))
        mMpinViewModel.lockEvent.observe(this, ValidatePinLockObserver(this))
        mMpinViewModel.timerEvent.observe(this, ValidatePinTimerObserver(this))
        mMpinViewModel.loadingEvent.observe(this, ValidatePinLoadingObserver(this))
        mSettingsViewModel.settingsEvent.observe(this, ValidatePinSettingsObserver(this))
        mSettingsViewModel.errorEvent.observe(this, ValidatePinErrorObserver(this))
    }

    override fun onResume() {
        // Logged on every resume, not only on first display, before the superclass resume runs.
        FirebaseAnalyticsScreenTracking.logAnalytics("Validate Pin Screen", this)
        super.onResume()

    }

    override fun onSupportNavigateUp(): Boolean {
        // Only the exact flow "validatempin" returns RESULT_CANCELED to the caller and finishes. A
        // null or any other flow falls back to the normal back handling. Returning true marks the
        // up event as handled.
        if (!mMpinViewModel.flow.isNullOrEmpty() && mMpinViewModel.flow == "validatempin") {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            onBackPressed()
        }
        return true
    }
}
