/*
 * Binds the lock screen layout to a LockScreenViewModelNew. The constructor maps the inflated view
 * tree into a 33-slot array, hands most views to the LockScreenBinding2 superclass, and keeps two
 * included layouts, four image views and the listener objects itself. Pending work is kept as bits
 * in mDirtyFlags: setViewModel, invalidateAll and onFieldChange set bits under a lock, and
 * requestRebind schedules executeBindings, which takes and clears the bits and refreshes only the
 * views whose bits are set. During that pass each observable read from the view model is
 * registered under a local id from 0 to 19, so a later change to it comes back through
 * onFieldChange with that id. Clicks on the wired views return to onClick with a listener id,
 * which updates the view model or, for id 5, builds a JSON sign-in request for AuthRepository.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import app.auth.login.AuthRepository
import androidx.databinding.ViewDataBinding
import binding.ObservableValue
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.ActionDispatcher
import callback.ClickListener
import callback.OnClickHandler
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.google.gson.JsonObject
import app.resources4.HomeViewModel
import app.binding.TextFormat
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The private constructor receives the array built by mapBindings, where every index is a fixed
 * slot for one view. The casts here, in init and in the companion object must agree on those
 * indices, or construction fails with a ClassCastException. Slots 26 and 27 hold the included
 * layouts, and slots 28 to 32 hold the views listed in sViewsWithIds.
 */
class LockScreenNewBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : LockScreenBinding2(
    null,
    rootView,
    bindings[22] as TypefacedButton,
    bindings[20] as TextInputEditText,
    bindings[10] as ConstraintLayout,
    bindings[7] as TypefacedTextView,
    bindings[3] as AppCompatImageView,
    bindings[17] as View,
    bindings[11] as TypefacedEditText,
    bindings[8] as View,
    bindings[4] as AppCompatImageView,
    bindings[19] as TextInputLayout,
    bindings[25] as TypefacedTextView,
    bindings[2] as TypefacedTextView,
    bindings[21] as TypefacedTextView,
    bindings[16] as TypefacedTextView,
    bindings[1] as TypefacedTextView,
    bindings[23] as TypefacedTextView,
    bindings[24] as TypefacedTextView,
    bindings[5] as TypefacedTextView,
    bindings[18] as TypefacedTextView,
    bindings[9] as TypefacedTextView,
    bindings[6] as TypefacedTextView
), OnClickHandler {

    /**
     * The included validate_bvn_nin layout from slot 26. It receives this binding's view model,
     * lifecycle owner, invalidation and execution pass, and its pending work makes
     * hasPendingBindings true.
     */
    val validateBvnNinLayout: LockScreenBinding
    /**
     * The included progress_layout from slot 27. It is handled exactly like validateBvnNinLayout.
     */
    val progressLayout: BaseViewModelBinding
    /**
     * Bits 0 to 19 mark the observables with the same local field id, bit 20 (0x100000) marks a
     * new view model, and bit 21 (0x200000) marks a full rebind. The field starts at -1 with every
     * bit set, but invalidateAll in init replaces that with bit 21 alone. Every read and write
     * goes through synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    /**
     * Created with id 12 and attached as a text watcher to pinInput, only during a full rebind.
     */
    val clearUsernameListener: MultiCallback
    /**
     * Created with id 15 and attached as a text watcher to confirmPinEdit, only during a full
     * rebind.
     */
    val clearPasswordListener: ActionDispatcher
    /**
     * Slots 12 to 15 give four image views, and each one switches between two drawables according
     * to one Boolean observable. View 1 follows bit 4, view 2 bit 9, view 3 bit 14 and view 4 bit
     * 19.
     */
    val eyeIconView1: AppCompatImageView
    val eyeIconView2: AppCompatImageView
    val eyeIconView3: AppCompatImageView
    val eyeIconView4: AppCompatImageView
    /**
     * Each click listener carries the id that onClick switches on. The listener objects never
     * change after init, so executeBindings attaches them only when the full-rebind bit is set.
     */
    val clearInputListener: ClickListener
    val clearUsernameListener2: ClickListener
    val forgotPasswordListener: ClickListener
    val signInListener: ClickListener
    val signInDifferentListener: ClickListener
    val togglePasswordListener: ClickListener
    val showPasswordListener: ClickListener

    init {
        // These casts only check the types in slots 28 to 32, and their results are discarded; a
        // layout change that moves these views fails here.
        bindings[32] as Barrier
        bindings[31] as LinearLayout
        bindings[29] as Space
        bindings[28] as AppCompatImageView
        bindings[30] as View

        // Each bound view is first found through a marker tag from the layout. That tag is cleared
        // once the view sits in its slot, so tag-based lookups on these views start from an empty
        // tag.
        unlockButton.tag = null
        pinInput.tag = null
        rootLayout.tag = null
        titleText.tag = null
        iconImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null

        validateBvnNinLayout = bindings[26] as LockScreenBinding
        // Marks this binding as the container of the include, so that the include is part of this
        // binding's rebind passes.
        validateBvnNinLayout.containingBinding = this

        progressLayout = bindings[27] as BaseViewModelBinding
        progressLayout.containingBinding = this

        eyeIconView1 = bindings[12] as AppCompatImageView
        eyeIconView1.tag = null
        eyeIconView2 = bindings[13] as AppCompatImageView
        eyeIconView2.tag = null
        eyeIconView3 = bindings[14] as AppCompatImageView
        eyeIconView3.tag = null
        eyeIconView4 = bindings[15] as AppCompatImageView
        eyeIconView4.tag = null

        dividerView.tag = null
        confirmPinEdit.tag = null
        separatorView.tag = null
        closeImage.tag = null
        pinLayout.tag = null
        subtitleText.tag = null
        messageText.tag = null
        errorText.tag = null
        helpText.tag = null
        hintText.tag = null
        linkText.tag = null
        noteText.tag = null
        infoText.tag = null
        timerText.tag = null
        forgotText.tag = null
        footerText.tag = null

        // The ids 12 and 15 are passed to the callback objects; onClick handles only ids 1 to 7.
        clearUsernameListener = MultiCallback(this, 12)
        clearPasswordListener = ActionDispatcher(this, 15)

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(rootView)

        // Listener ids must match the cases in handleListener. The wiring in executeBindings is: 1
        // on messageText, 2 on iconImage, 3 on helpText, 4 on errorText, 5 on unlockButton, 6 on
        // footerText and 7 on subtitleText. Ids 3 and 4 share one case.
        clearInputListener = ClickListener(this, 1)
        clearUsernameListener2 = ClickListener(this, 2)
        forgotPasswordListener = ClickListener(this, 7)
        signInListener = ClickListener(this, 5)
        signInDifferentListener = ClickListener(this, 6)
        togglePasswordListener = ClickListener(this, 3)
        showPasswordListener = ClickListener(this, 4)

        // Sets only the full-rebind bit and asks for a pass. The first executeBindings therefore
        // reads every observable and attaches every listener, so all listener fields must be
        // assigned before this call.
        invalidateAll()
    }

    /**
     * Public entry point. It maps the view tree into 33 slots, using includedLayouts for the two
     * includes and sViewsWithIds for the views that have ids but no expressions.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(rootView, 33, includedLayouts, sViewsWithIds))

    /**
     * Only variable id 23 is accepted, and it is cast to LockScreenViewModelNew. Any other id
     * returns false and changes nothing. A value of the wrong type throws a ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = false
        if (23 == variableId) {
            handled = true
            setViewModel(value as LockScreenViewModelNew?)
        }
        return handled
    }

    /**
     * The field is assigned before the dirty bit is set, so the pass triggered by requestRebind
     * reads the new view model. Passing null is allowed; every view model read in executeBindings
     * is null-safe.
     */
    override fun setViewModel(value: LockScreenViewModelNew?) {
        viewModel = value
        synchronized(this) {
            // Bit 20 appears in every mask used by executeBindings. A new view model therefore
            // re-reads all twenty observables, moves their registrations to the new model's
            // observables, and hands the model to both includes.
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        // Tells observers of this binding that variable 23 has changed.
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Every case reads viewModel once into a local. When it is null the click does nothing, so
     * clicks before setViewModel are dropped. An id outside 1 to 7 returns without any effect.
     */
    override fun onClick(listenerId: Int, view: View?) {
        when (listenerId) {
            1 -> {
                val vm = this.viewModel
                if (vm != null) {
                    // Cases 1 and 2 do the same thing. They set isBiometricLogin and then post
                    // null to fingerprintResult, so an observer of that value sees the flag
                    // already set.
                    vm.isBiometricLogin = true
                    vm.fingerprintResult.setValue(null)
                    return
                }
                return
            }
            2 -> {
                val vm2 = this.viewModel
                if (vm2 != null) {
                    vm2.isBiometricLogin = true
                    vm2.fingerprintResult.setValue(null)
                    return
                }
                return
            }
            3, 4 -> {
                val vm3 = this.viewModel
                if (vm3 != null) {
                    // Ids 3 and 4 log the event, clear the value behind getRemainingSeconds to an
                    // empty string, and post null to otpResult. Clearing that value also changes
                    // pinInput's text on the next pass, through bit 16.
                    AnalyticsUtils.logEvent("login_forgotpassword_clicked")
                    vm3.getRemainingSeconds().set("")
                    vm3.otpResult.setValue(null)
                    return
                }
                return
            }
            5 -> {
                val vm4 = this.viewModel
                if (vm4 != null) {
                    val maskedMsisdnHolder = vm4.maskedMsisdn
                    // Sign-in goes ahead only when both the maskedMsisdn value and the
                    // getRemainingSeconds value pass TextFormat.isNotEmpty. If either is null or
                    // empty the click is dropped, and no event is logged and no loading state is
                    // set.
                    if (TextFormat.isNotEmpty(maskedMsisdnHolder.get()?.toString()) && TextFormat.isNotEmpty(vm4.getRemainingSeconds().get()?.toString())) {
                        AnalyticsUtils.logEvent("signin_click")
                        // Loading is switched on before the request is built. No branch after this
                        // point in the method turns it off again.
                        vm4.setLoading(true)
                        val params = JsonObject()
                        val userCreationParams = JsonObject()
                        val loginParams = JsonObject()
                        // Each key is cast to String, and each value to String?. A non-String key
                        // throws a ClassCastException, while a null value is added as a JSON null.
                        val deviceInfo = DeviceUtils.getDeviceInfo()
                        // The transaction id header goes to the top level, all other device headers to the user creation block
                        for (key in deviceInfo.keys) {
                            if (key == "x-consumer-txn-id") {
                                params.addProperty(key as String, deviceInfo.get(key) as String?)
                            } else {
                                userCreationParams.addProperty(key as String, deviceInfo.get(key) as String?)
                            }
                        }
                        // These properties are added after the loop, so they replace any
                        // device-info entry that has the same name in userCreationParams.
                        userCreationParams.addProperty("devicekey", DeviceUtils.getDeviceId())
                        userCreationParams.addProperty("isRootedDevice", DeviceUtils.isDeviceRooted())
                        // The msisdn comes from the lock screen preferences, while username and
                        // password come from the two view model values checked above. For example,
                        // with device info holding only the transaction id t1, the request is
                        // {"x-consumer-txn-id":"t1","login":{"msisdn":…,"username":…,"password":…},"userCreation":{"devicekey":…,"isRootedDevice":…}}.
                        val msisdn = PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
                        loginParams.addProperty("msisdn", msisdn)
                        loginParams.addProperty("username", maskedMsisdnHolder.get()?.toString())
                        loginParams.addProperty("password", vm4.getRemainingSeconds().get()?.toString())
                        params.add("login", loginParams)
                        params.add("userCreation", userCreationParams)
                        // The view model's loginRequest is passed in with the body. Where the
                        // response lands depends on AuthRepository.
                        AuthRepository.signInWithMsisdn(vm4.loginRequest, params)
                        return
                    }
                    return
                }
                return
            }
            6 -> {
                val vm5 = this.viewModel
                if (vm5 != null) {
                    AnalyticsUtils.logEvent("Signindiffernt_click")
                    vm5.loginResult.setValue(null)
                    return
                }
                return
            }
            7 -> {
                val vm6 = this.viewModel
                if (vm6 != null) {
                    vm6.pinResult.setValue(null)
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Applies pending changes in two phases. The first phase reads and registers the observables
     * whose bits are set. The second phase writes to the views, and each write is guarded by the
     * same mask as the read that feeds it, so a value left null in the first phase is never
     * written. Both includes run their own pass at the end.
     */
    override fun executeBindings() {
        var maskedMsisdn: String?
        var notNameText: Any?
        var maskedMsisdnArray: Array<Any?>?
        var remainingSeconds: String?
        var enterPassword: Any?
        var enterPasswordHint: Any?
        var forgotText: Any?
        var greetingText: Any?
        var welcomeName: String?
        var fingerprintHint: Any?
        var accountLocked: Boolean?
        var enterUsername: Any?
        var findNearbyAgents: Any?
        var smartcashLicense: Any?
        var isFingerprintEnabled: Boolean
        var welcomeNameArray: Array<Any?>?
        var isFingerprintAvailable: Boolean?
        var pinRequired: Boolean?
        var failedAttempts: String?
        var isSessionActive: Boolean?
        var requestInProgress: Boolean?

        val dirtyFlags: Long
        // The flags are taken and cleared in one locked step. A change that arrives while this
        // pass runs sets a fresh bit and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        // The view model is read once, so the whole pass sees one instance even if setViewModel
        // runs at the same time.
        val vm = this.viewModel
        var notNameTextObj: ObservableValue<*>? = null
        var maskedMsisdnObj: ObservableValue<*>? = null
        var isFingerprintEnabledObj: ObservableValue<*>? = null
        var isRequestInProgressObj: ObservableValue<*>? = null
        var enterUsernameObj: ObservableValue<*>? = null
        var isFingerprintAvailableObj: ObservableValue<*>? = null
        var smartcashLicenseObj: ObservableValue<*>? = null
        var fingerprintHintObj: ObservableValue<*>? = null
        var findNearbyAgentsObjExec: ObservableValue<*>? = null
        var isPinRequiredObjExec: ObservableValue<*>? = null
        var forgotTextObj: ObservableValue<*>? = null
        var welcomeNameObj: ObservableValue<*>? = null
        var greetingTextObj: ObservableValue<*>? = null
        var enterPasswordObj: ObservableValue<*>? = null
        var accountLockedObj: ObservableValue<*>? = null
        var progressVisibleObj: ObservableBoolean? = null
        var remainingSecondsObj: ObservableValue<*>? = null
        var enterPasswordHintObj: ObservableValue<*>? = null
        var failedAttemptsObj: ObservableValue<*>? = null
        var isSessionActiveObj: ObservableValue<*>? = null

        // Bits 0..19 track the observables, 0x100000 the view model and 0x200000 a full rebind
        val isNotBlank = (dirtyFlags and 0x3fffffL) != 0L
        // isEmpty stays false unless the progress block below runs. It is only used under that
        // same mask.
        var isEmpty = false
        var progressVisible = false

        if (isNotBlank) {
            // 0x300101 covers bits 0, 8, 20 and 21. A change to either notNameText or maskedMsisdn
            // re-reads both, because footerText is formatted from the two together.
            val dirtyFlags2 = dirtyFlags and 0x300101L
            if (dirtyFlags2 != 0L) {
                notNameTextObj = vm?.getNotNameText()
                maskedMsisdnObj = vm?.maskedMsisdn
                // updateRegistration links the local id to this observable, dropping any earlier
                // observable registered under that id. A null observable just removes the link.
                updateRegistration(0, notNameTextObj)
                updateRegistration(8, maskedMsisdnObj)
                notNameText = notNameTextObj?.get()
                maskedMsisdn = maskedMsisdnObj?.get() as String?
                maskedMsisdnArray = if (vm != null) arrayOf<Any?>(maskedMsisdn) else null
            } else {
                maskedMsisdn = null
                maskedMsisdnArray = null
                notNameText = null
            }
            val dirtyFlags3 = dirtyFlags and 0x300002L
            if (dirtyFlags3 != 0L) {
                isFingerprintEnabledObj = vm?.getIsFingerprintEnabled()
                updateRegistration(1, isFingerprintEnabledObj)
                // safeUnbox turns a null into false. With no view model, or an unset value,
                // unlockButton ends up disabled.
                isFingerprintEnabled = ViewDataBinding.safeUnbox(isFingerprintEnabledObj?.get() as Boolean?)
            } else {
                isFingerprintEnabled = false
            }
            val dirtyFlags4 = dirtyFlags and 0x300004L
            if (dirtyFlags4 != 0L) {
                isRequestInProgressObj = vm?.getIsRequestInProgress()
                updateRegistration(2, isRequestInProgressObj)
                requestInProgress = isRequestInProgressObj?.get() as Boolean?
            } else {
                requestInProgress = null
            }
            val dirtyFlags5 = dirtyFlags and 0x300008L
            if (dirtyFlags5 != 0L) {
                enterUsernameObj = vm?.getEnterUsername()
                updateRegistration(3, enterUsernameObj)
                enterUsername = enterUsernameObj?.get()
            } else {
                enterUsername = null
            }
            val dirtyFlags6 = dirtyFlags and 0x300010L
            if (dirtyFlags6 != 0L) {
                isFingerprintAvailableObj = vm?.getIsFingerprintAvailable()
                updateRegistration(4, isFingerprintAvailableObj)
                isFingerprintAvailable = isFingerprintAvailableObj?.get() as Boolean?
            } else {
                isFingerprintAvailable = null
            }
            val dirtyFlags7 = dirtyFlags and 0x300020L
            if (dirtyFlags7 != 0L) {
                // The value here is cast to ObservableValue; a different type throws a
                // ClassCastException during the pass.
                smartcashLicenseObj = vm?.smartcashLicense?.value as ObservableValue<*>?
                updateRegistration(5, smartcashLicenseObj)
                smartcashLicense = smartcashLicenseObj?.get()
            } else {
                smartcashLicense = null
            }
            val dirtyFlags8 = dirtyFlags and 0x300040L
            if (dirtyFlags8 != 0L) {
                fingerprintHintObj = vm?.getFingerprintHint()
                updateRegistration(6, fingerprintHintObj)
                fingerprintHint = fingerprintHintObj?.get()
            } else {
                fingerprintHint = null
            }
            val dirtyFlags9 = dirtyFlags and 0x300080L
            if (dirtyFlags9 != 0L) {
                findNearbyAgentsObjExec = vm?.findNearbyAgents?.value as ObservableValue<*>?
                updateRegistration(7, findNearbyAgentsObjExec)
                findNearbyAgents = findNearbyAgentsObjExec?.get()
            } else {
                findNearbyAgents = null
            }
            val dirtyFlags10 = dirtyFlags and 0x300200L
            if (dirtyFlags10 != 0L) {
                isPinRequiredObjExec = vm?.getIsPinRequired()
                updateRegistration(9, isPinRequiredObjExec)
                pinRequired = isPinRequiredObjExec?.get() as Boolean?
            } else {
                pinRequired = null
            }
            val dirtyFlags11 = dirtyFlags and 0x300400L
            if (dirtyFlags11 != 0L) {
                forgotTextObj = vm?.getForgotText()
                updateRegistration(10, forgotTextObj)
                forgotText = forgotTextObj?.get()
            } else {
                forgotText = null
            }
            val dirtyFlags12 = dirtyFlags and 0x302800L
            if (dirtyFlags12 != 0L) {
                // Mask 0x302800 covers bits 11 and 13. The welcome name and the greeting text are
                // re-read together, because timerText uses the greeting as the format and the name
                // as its argument.
                welcomeNameObj = vm?.getWelcomeName()
                greetingTextObj = vm?.getGreetingText()
                updateRegistration(11, welcomeNameObj)
                updateRegistration(13, greetingTextObj)
                welcomeName = welcomeNameObj?.get() as String?
                greetingText = greetingTextObj?.get()
                welcomeNameArray = if (vm != null) arrayOf<Any?>(welcomeName) else null
            } else {
                welcomeNameArray = null
                greetingText = null
            }
            val dirtyFlags13 = dirtyFlags and 0x301000L
            if (dirtyFlags13 != 0L) {
                enterPasswordObj = vm?.getEnterPassword()
                updateRegistration(12, enterPasswordObj)
                enterPassword = enterPasswordObj?.get()
            } else {
                enterPassword = null
            }
            val dirtyFlags14 = dirtyFlags and 0x304000L
            if (dirtyFlags14 != 0L) {
                accountLockedObj = vm?.getAccountLocked()
                updateRegistration(14, accountLockedObj)
                accountLocked = accountLockedObj?.get() as Boolean?
            } else {
                accountLocked = null
            }
            val dirtyFlags15 = dirtyFlags and 0x308000L
            if (dirtyFlags15 != 0L) {
                progressVisibleObj = vm?.progressVisible
                updateRegistration(15, progressVisibleObj)
                // A missing view model counts as not visible. isEmpty is always the opposite, so
                // the two groups of views below never show at the same time.
                progressVisible = progressVisibleObj?.get() ?: false
                isEmpty = !progressVisible
            }
            val dirtyFlags16 = dirtyFlags and 0x310000L
            if (dirtyFlags16 != 0L) {
                remainingSecondsObj = vm?.getRemainingSeconds()
                updateRegistration(16, remainingSecondsObj)
                remainingSeconds = remainingSecondsObj?.get() as String?
            } else {
                remainingSeconds = null
            }
            val dirtyFlags17 = dirtyFlags and 0x320000L
            if (dirtyFlags17 != 0L) {
                enterPasswordHintObj = vm?.getEnterPasswordHint()
                updateRegistration(17, enterPasswordHintObj)
                enterPasswordHint = enterPasswordHintObj?.get()
            } else {
                enterPasswordHint = null
            }
            val dirtyFlags18 = dirtyFlags and 0x340000L
            if (dirtyFlags18 != 0L) {
                failedAttemptsObj = vm?.getFailedAttempts()
                updateRegistration(18, failedAttemptsObj)
                failedAttempts = failedAttemptsObj?.get() as String?
            } else {
                failedAttempts = null
            }
            val dirtyFlags19 = dirtyFlags and 0x380000L
            if (dirtyFlags19 != 0L) {
                isSessionActiveObj = vm?.getIsSessionActive()
                updateRegistration(19, isSessionActiveObj)
                isSessionActive = isSessionActiveObj?.get() as Boolean?
            } else {
                isSessionActive = null
            }
        } else {
            // None of bits 0 to 21 are set, so no view write below runs: every later mask lies
            // inside 0x3fffff. The nulls here only satisfy definite assignment.
            notNameText = null
            notNameTextObj = null
            maskedMsisdnObj = null
            maskedMsisdn = null
            maskedMsisdnArray = null
            isFingerprintEnabled = false
            isFingerprintEnabledObj = null
            isRequestInProgressObj = null
            requestInProgress = null
            enterUsername = null
            enterUsernameObj = null
            isFingerprintAvailable = null
            isFingerprintAvailableObj = null
            smartcashLicense = null
            smartcashLicenseObj = null
            fingerprintHint = null
            fingerprintHintObj = null
            findNearbyAgents = null
            findNearbyAgentsObjExec = null
            pinRequired = null
            isPinRequiredObjExec = null
            forgotText = null
            forgotTextObj = null
            welcomeName = null
            welcomeNameArray = null
            greetingText = null
            welcomeNameObj = null
            greetingTextObj = null
            enterPassword = null
            enterPasswordObj = null
            accountLocked = null
            accountLockedObj = null
            progressVisible = false
            progressVisibleObj = null
            remainingSeconds = null
            remainingSecondsObj = null
            enterPasswordHint = null
            enterPasswordHintObj = null
            failedAttempts = null
            failedAttemptsObj = null
            isSessionActive = null
            isSessionActiveObj = null
        }

        if ((dirtyFlags and 0x300002L) != 0L) {
            // Enabled state follows the fingerprint-enabled value, which is already unboxed to
            // false when missing.
            this.unlockButton.isEnabled = isFingerprintEnabled
        }

        if ((0x200000L and dirtyFlags) != 0L) {
            // Runs only on a full rebind. It attaches the seven click listeners with throttling
            // and the two text-watcher callbacks. Setting a new view model does not re-run this,
            // because the listeners read viewModel at click time.
            BindingAdapters.setClickListenerThrottled(this.unlockButton, this.signInListener)
            TextBindingAdapters.setTextWatcher(this.pinInput, null, null, this.clearUsernameListener)
            BindingAdapters.setClickListenerThrottled(this.iconImage, this.clearUsernameListener2)
            TextBindingAdapters.setTextWatcher(this.confirmPinEdit, null, null, this.clearPasswordListener)
            BindingAdapters.setClickListenerThrottled(this.subtitleText, this.forgotPasswordListener)
            BindingAdapters.setClickListenerThrottled(this.messageText, this.clearInputListener)
            BindingAdapters.setClickListenerThrottled(this.errorText, this.showPasswordListener)
            BindingAdapters.setClickListenerThrottled(this.helpText, this.togglePasswordListener)
            BindingAdapters.setClickListenerThrottled(this.footerText, this.signInDifferentListener)
        }

        if ((0x308000L and dirtyFlags) != 0L) {
            // progressVisible true shows unlockButton, dividerView, pinLayout, errorText and
            // linkText, and hides rootLayout, separatorView, helpText and noteText. False, or no
            // view model, does the reverse.
            BindingAdapters.setVisibleOrGone(this.unlockButton, progressVisible)
            BindingAdapters.setVisibleOrGone(this.rootLayout, isEmpty)
            BindingAdapters.setVisibleOrGone(this.dividerView, progressVisible)
            BindingAdapters.setVisibleOrGone(this.separatorView, isEmpty)
            BindingAdapters.setVisibleOrGone(this.pinLayout, progressVisible)
            BindingAdapters.setVisibleOrGone(this.errorText, progressVisible)
            BindingAdapters.setVisibleOrGone(this.helpText, isEmpty)
            BindingAdapters.setVisibleOrGone(this.linkText, progressVisible)
            BindingAdapters.setVisibleOrGone(this.noteText, isEmpty)
        }

        if ((0x310000L and dirtyFlags) != 0L) {
            // pinInput's text follows the getRemainingSeconds value. That is the same value the
            // sign-in click sends as the password and that ids 3 and 4 clear.
            TextBindingAdapters.setText(this.pinInput, remainingSeconds)
        }

        if ((dirtyFlags and 0x300100L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, maskedMsisdn, null)
        }

        if ((dirtyFlags and 0x300004L) != 0L) {
            // All four views follow the nullable request-in-progress value directly; how null is
            // treated is up to setVisibleOrGone.
            BindingAdapters.setVisibleOrGone(this.iconImage, requestInProgress)
            BindingAdapters.setVisibleOrGone(this.closeImage, requestInProgress)
            BindingAdapters.setVisibleOrGone(this.messageText, requestInProgress)
            BindingAdapters.setVisibleOrGone(this.hintText, requestInProgress)
        }

        if ((0x300000L and dirtyFlags) != 0L) {
            // Runs on a new view model or a full rebind. Both includes receive the same instance,
            // including null.
            this.validateBvnNinLayout.setViewModel(vm)
            this.progressLayout.setViewModel(vm)
        }

        if ((dirtyFlags and 0x300010L) != 0L) {
            val context = this.eyeIconView1.context
            // Both drawables are resolved again on every pass where bit 4 is set, and the Boolean
            // decides which one is shown. The other three image views follow the same pattern with
            // their own bits.
            BindingAdapters.setImageByState(
                this.eyeIconView1,
                isFingerprintAvailable,
                AppCompatResources.getDrawable(context, R.drawable.ic_eye_closed),
                AppCompatResources.getDrawable(this.eyeIconView1.context, R.drawable.ic_eye_open)
            )
        }

        if ((dirtyFlags and 0x300200L) != 0L) {
            val context2 = this.eyeIconView2.context
            BindingAdapters.setImageByState(
                this.eyeIconView2,
                pinRequired,
                AppCompatResources.getDrawable(context2, R.drawable.ic_eye_closed),
                AppCompatResources.getDrawable(this.eyeIconView2.context, R.drawable.ic_eye_open)
            )
        }

        if ((dirtyFlags and 0x304000L) != 0L) {
            val context3 = this.eyeIconView3.context
            BindingAdapters.setImageByState(
                this.eyeIconView3,
                accountLocked,
                AppCompatResources.getDrawable(context3, R.drawable.ic_eye_closed),
                AppCompatResources.getDrawable(this.eyeIconView3.context, R.drawable.ic_eye_open)
            )
        }

        if ((0x380000L and dirtyFlags) != 0L) {
            val context4 = this.eyeIconView4.context
            BindingAdapters.setImageByState(
                this.eyeIconView4,
                isSessionActive,
                AppCompatResources.getDrawable(context4, R.drawable.ic_eye_closed),
                AppCompatResources.getDrawable(this.eyeIconView4.context, R.drawable.ic_eye_open)
            )
        }

        if ((0x340000L and dirtyFlags) != 0L) {
            // confirmPinEdit's text follows the getFailedAttempts value through bit 18.
            TextBindingAdapters.setText(this.confirmPinEdit, failedAttempts)
        }

        if ((dirtyFlags and 0x300080L) != 0L) {
            // The text is treated as HTML, with no format arguments.
            BindingAdapters.setHtmlTextFormatted(this.subtitleText, findNearbyAgents, null)
        }

        if ((dirtyFlags and 0x300040L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.messageText, fingerprintHint, null)
        }

        if ((dirtyFlags and 0x300400L) != 0L) {
            // errorText and helpText show the same forgotText content. Through the visibility
            // block above, only one of the two is visible at a time.
            BindingAdapters.setHtmlTextFormatted(this.errorText, forgotText, null)
            BindingAdapters.setHtmlTextFormatted(this.helpText, forgotText, null)
        }

        if ((dirtyFlags and 0x302800L) != 0L) {
            // Formats greetingText with welcomeNameArray. Without a view model, both the format
            // and the arguments are null.
            BindingAdapters.setHtmlTextFormatted(this.timerText, greetingText, welcomeNameArray)
        }

        if ((dirtyFlags and 0x300020L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.forgotText, smartcashLicense, null)
        }

        if ((dirtyFlags and 0x300101L) != 0L) {
            // Formats notNameText with the maskedMsisdn argument, which is why both values share
            // one mask.
            BindingAdapters.setHtmlTextFormatted(this.footerText, notNameText, maskedMsisdnArray)
        }

        if ((dirtyFlags and 0x301000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.linkText, enterPassword, null)
        }

        if ((0x320000L and dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.noteText, enterPasswordHint, null)
        }

        if ((dirtyFlags and 0x300008L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.infoText, enterUsername, null)
        }

        // The includes run their own passes on every call, even when this binding had no dirty
        // bits.
        executeBindingsOn(this.validateBvnNinLayout)
        executeBindingsOn(this.progressLayout)
    }

    /**
     * Reports pending work when any local bit is set, or when either include has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        var hasPending: Boolean
        synchronized(this) {
            hasPending = this.mDirtyFlags != 0L
        }
        if (!hasPending) {
            if (this.validateBvnNinLayout.hasPendingBindings()) {
                return true
            }
            if (this.progressLayout.hasPendingBindings()) {
                return true
            }
            return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with the full-rebind bit alone. This is enough, because
            // bit 21 is part of every mask in executeBindings.
            this.mDirtyFlags = 2097152L
        }
        // Both includes are invalidated too, so one call refreshes all three bindings.
        this.validateBvnNinLayout.invalidateAll()
        this.progressLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Local id n sets bit 1 shl n. For example, id 15 sets 32768 (0x8000), which the
     * progress-visibility mask picks up. Only field id 0, which data binding uses for a change to
     * the whole observable, is recorded. Any other field id or local id returns false, and no bit
     * is set.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 32L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 64L
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 128L
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 256L
                    }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 512L
                    }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1024L
                    }
                    return true
                }
                return false
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2048L
                    }
                    return true
                }
                return false
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4096L
                    }
                    return true
                }
                return false
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 8192L
                    }
                    return true
                }
                return false
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16384L
                    }
                    return true
                }
                return false
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 32768L
                    }
                    return true
                }
                return false
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 65536L
                    }
                    return true
                }
                return false
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 131072L
                    }
                    return true
                }
                return false
            }
            18 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 262144L
                    }
                    return true
                }
                return false
            }
            19 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 524288L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * The owner is passed on to both includes so that their observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        this.validateBvnNinLayout.setLifecycleOwner(owner)
        this.progressLayout.setLifecycleOwner(owner)
    }

    companion object {
        /**
         * Sized to the 33 binding slots. It tells mapBindings where the two includes sit.
         */
        @JvmField
        val includedLayouts: IncludedLayouts = IncludedLayouts(33)

        /**
         * Maps view ids to slots for views that have ids but no binding expressions.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Included layouts sit in the root (index 0) at binding indices 26 and 27
            includedLayouts.setIncludes(
                0,
                arrayOf("validate_bvn_nin", "progress_layout"),
                intArrayOf(26, 27),
                intArrayOf(R.layout.validate_bvn_nin, R.layout.progress_layout)
            )
            // Slots 28 to 32 are only type-checked in init. cl_root must be an AppCompatImageView,
            // separator_view a Space, pin_layout a View, et_pin a LinearLayout and et_confirm_pin
            // a Barrier.
            sViewsWithIds.put(R.id.cl_root, 28)
            sViewsWithIds.put(R.id.separator_view, 29)
            sViewsWithIds.put(R.id.pin_layout, 30)
            sViewsWithIds.put(R.id.et_pin, 31)
            sViewsWithIds.put(R.id.et_confirm_pin, 32)
        }
    }
}
