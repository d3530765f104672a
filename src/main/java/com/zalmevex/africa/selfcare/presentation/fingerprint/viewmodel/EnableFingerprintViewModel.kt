package com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.auth.flow.CountryCodeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.utils.PrefUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fingerprint.MenuType
import app.notify.ObservableBinder

/**
 * View model for the fingerprint enrolment screen.
 */
@HiltViewModel
class EnableFingerprintViewModel @Inject constructor(
    database: AppDatabase
) : CountryCodeViewModel() {

    /** Text for "Enable fingerprint". */
    val enableFingerprintText by lazy { ObservableField("") }

    /** Text for the fingerprint description. */
    val enableFingerprintDescText by lazy { ObservableField("") }

    /** Text for "Skip this for now". */
    val skipText by lazy { ObservableField("") }

    /** Text for the fingerprint setup error. */
    val setupErrorText by lazy { ObservableField("") }

    /** Text for the fingerprint setup error dialog. */
    val setupErrorDialogText by lazy { ObservableField("") }

    /** Text for "Your device does not support fingerprint". */
    val unsupportedDeviceText by lazy { ObservableField("") }

    /** Text for "Unlock with your fingerprint". */
    val unlockWithFingerprintText by lazy { ObservableField("") }

    /** Text for "Customer care". */
    val customerCareText by lazy { ObservableField("") }

    /** Menu type, hamburger by default. */
    var menuType: MenuType? = MenuType.HAMBURGER

    /** Tracks fingerprint enabled state. */
    val enabledState = ObservableField(false)

    /** Biometric preference as stored on the device. */
    val enabledLiveData = binding.ObservableValue(false)

    val errorEvent = SingleLiveEvent<Boolean>()

    val successEvent = SingleLiveEvent<Unit?>()

    val navigationEvent = SingleLiveEvent<Unit?>()

    /** Closing the screen's dialog: the screen sends the user home. */
    val dialogEvent = SingleLiveEvent<Unit>()

    /** PIN and flow outcomes the screen keeps observed. */
    val pinStatus = SingleLiveEvent<Unit>()

    val flowStatus = SingleLiveEvent<Unit>()

    internal val setupResult = SingleLiveEvent<Result<Unit>>()

    /** Setup state derived from the setup result. */
    internal val setupStatus: LiveData<Status> = setupResult.switchMap { result ->
        liveData {
            // Every failure, whatever its exception, maps to the same setup_failed message.
            val status = when {
                result.isSuccess -> Status(isSuccess = true)
                else -> Status(errorMessage = R.string.setup_failed)
            }
            emit(status)
            // Runs after the status is emitted; on success exceptionOrNull is null, so null is
            // passed on.
            pushToFsm(result.exceptionOrNull()?.localizedMessage)
        }
    }

    /**
     * Index of the selected tab, starting at the first tab, 0.
     */
    val selectedTab = ObservableField(0)

    val messageEvent = SingleLiveEvent<String?>()

    /** The outcome of a fingerprint setup: success, or the string id of the error shown. */
    data class Status(val isSuccess: Boolean = false, val errorMessage: Int? = null)

    /** Logs the setup failure message (null after a success). */
    private fun pushToFsm(message: String?) {
        com.zalmevex.africa.selfcare.utils.AppLogger.debug("EnableFingerprint", message.toString())
    }

    init {
        // Seeds the state from the stored lock-screen preference, so the screen opens showing the
        // saved biometric setting.
        enabledLiveData.set(PrefUtils.getLockScreenBoolean("preference_biometric_enabled"))
        ObservableBinder.observe(enabledLiveData, app.cashwithdrawal.ui.ResultObserver(17))
    }


    /**
     * genericError is inherited from the base view model; the other fields are declared in this
     * class.
     */
    override fun emptyMap(): Map<String, Any> {
        return mapOf(
            "enable_fingerprint_desc" to enableFingerprintDescText,
            "enable_fingerprint" to enableFingerprintText,
            "fingerprint_setup_error" to setupErrorText,
            "unlock_with_your_fingerprint" to unlockWithFingerprintText,
            "skip_this_for_now" to skipText,
            "your_device_does_not_support_fingerprint" to unsupportedDeviceText,
            "fingerprint_setup_error_dialog_content" to setupErrorDialogText,
            "something_went_wrong_please_try" to defaultErrorMessage(),
            "customer_care" to customerCareText,
        )
    }

}
