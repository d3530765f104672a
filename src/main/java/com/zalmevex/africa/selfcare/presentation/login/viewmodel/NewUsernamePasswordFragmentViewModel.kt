/*
 * Backs the username and password form. Three text fields are watched from init, and next to them
 * sit per-field statuses that validateForm folds, together with the texts, into isFormValid.
 * Labels and tips are lazy string-resource observables that emptyMap pairs with string keys. A
 * server answer set on credentialsRequest surfaces through credentialsState, while one-shot events
 * carry results, navigation and failed-check CTAs to the fragment.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.auth.flow.CountryCodeViewModel
import app.auth.flow.StringResourceFactory
import app.auth.flow.UsernamePasswordObserver
import app.binding.TextFormat
import app.notify.ObservableBinder
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData

class NewUsernamePasswordFragmentViewModel(
    database: AppDatabase?
) : CountryCodeViewModel() {

    // String resources, loaded lazily
    val usernamePasswordHeading: Lazy<Any?> = lazy(StringResourceFactory(5))
    val usernamePasswordSubheading: Lazy<Any?> = lazy(StringResourceFactory(7))
    val usernameLabel: Lazy<Any?> = lazy(StringResourceFactory(11))
    val usernameError: Lazy<Any?> = lazy(StringResourceFactory(12))
    val passwordLabel: Lazy<Any?> = lazy(StringResourceFactory(13))
    val passwordError: Lazy<Any?> = lazy(StringResourceFactory(14))
    val confirmPasswordLabel: Lazy<Any?> = lazy(StringResourceFactory(15))
    val confirmPasswordError: Lazy<Any?> = lazy(StringResourceFactory(17))
    val confirmPasswordMismatch: Lazy<Any?> = lazy(StringResourceFactory(18))
    val invalidCredentialsError: Lazy<Any?> = lazy(StringResourceFactory(19))
    val passwordTipHeading: Lazy<Any?> = lazy(StringResourceFactory(16))
    val usernameTips: Lazy<Any?> = lazy(StringResourceFactory(20))
    val passwordTips: Lazy<Any?> = lazy(StringResourceFactory(21))
    val passwordTip1: Lazy<Any?> = lazy(StringResourceFactory(22))
    val passwordTip2: Lazy<Any?> = lazy(StringResourceFactory(23))
    val passwordTip3: Lazy<Any?> = lazy(StringResourceFactory(24))
    val passwordTip4: Lazy<Any?> = lazy(StringResourceFactory(25))
    val passwordTip5: Lazy<Any?> = lazy(StringResourceFactory(26))
    val passwordTip6: Lazy<Any?> = lazy(StringResourceFactory(27))

    val usernameTip1: Lazy<Any?> = lazy(StringResourceFactory(6))
    val usernameTip2: Lazy<Any?> = lazy(StringResourceFactory(8))
    val usernameTip3: Lazy<Any?> = lazy(StringResourceFactory(9))
    val usernameTip4: Lazy<Any?> = lazy(StringResourceFactory(10))

    val resultEvent = SingleLiveEvent<Any?>()
    /**
     * This is the same object as resultEvent, not a copy.
     */
    val result = resultEvent

    // Form field observable values
    val usernameField: ObservableValue<String> = ObservableValue("")
    val passwordField: ObservableValue<String> = ObservableValue("")
    val confirmPasswordField: ObservableValue<String> = ObservableValue("")

    /**
     * validateForm treats only a null status as valid. These start at 0, so the form stays invalid
     * until something sets each status to null.
     */
    val usernameStatus: ObservableValue<Any?> = ObservableValue(0)
    val passwordStatus: ObservableValue<Any?> = ObservableValue(0)
    val confirmPasswordStatus: ObservableValue<Any?> = ObservableValue(0)

    // Temporary storage for credentials
    var usernameValue: String? = null
    var passwordValue: String? = null
    var confirmPasswordValue: String? = null
    var isUsernameValid: Boolean? = null
    var isPasswordValid: Boolean? = null

    // UI state
    val isFormValid: ObservableValue<Boolean> = ObservableValue(false)
    /**
     * A MutableLiveData keeps its last value, so a new observer of credentialsState receives the
     * latest answer again.
     */
    val credentialsRequest = MutableLiveData<Any?>()

    // Server call results
    val credentialsState = credentialsRequest.map(ViewModelFunctionAdapter(this, 27))

    // Navigation triggers
    val submitEvent = SingleLiveEvent<Any?>()
    val navigateEvent = SingleLiveEvent<Any?>()

    var kycData: KycData? = null

    /** Flags of a failed create-user answer, kept for the next attempt. */
    var isAccountCreated: Boolean? = null
    var isUsernamePasswordSet: Boolean? = null
    /** The CTAs of a failed Dow Jones check, for the screen to show. */
    val dowJonesCtas = SingleLiveEvent<Any?>()
    /** The create-user error text; while it is empty the generic error is shown. */
    val createUserError = ObservableValue<Any?>()

    init {
        // Initialize form field watchers
        ObservableBinder.bind(usernameField, UsernamePasswordObserver(this, 0))
        ObservableBinder.bind(passwordField, UsernamePasswordObserver(this, 1))
        ObservableBinder.bind(confirmPasswordField, UsernamePasswordObserver(this, 2))
    }

    /**
     * Recomputes isFormValid from scratch on each call, so call it after any field or status
     * changes to keep the flag current. A field counts only when its text is not empty and its
     * status is null.
     */
    fun validateForm() {
        val usernameValid = TextFormat.isNotEmpty(usernameField.value) && usernameStatus.value == null
        val passwordValid = TextFormat.isNotEmpty(passwordField.value) && passwordStatus.value == null
        // The confirmation needs an exact, case-sensitive match, so "Pass1" against "pass1" or
        // against "Pass1 " fails.
        val confirmValid = TextFormat.isNotEmpty(confirmPasswordField.value) &&
                confirmPasswordStatus.value == null &&
                passwordField.value == confirmPasswordField.value

        // All three checks must hold. For example, a valid username and password with a mismatched
        // confirmation still sets false.
        isFormValid.set(usernameValid && passwordValid && confirmValid)
    }

    /**
     * Reading the map builds every lazy label. "continue_text" comes from the inherited
     * continueText.
     */
    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
            "username_password_heading" to usernamePasswordHeading.value as ObservableValue<*>,
            "username_password_subheading" to usernamePasswordSubheading.value as ObservableValue<*>,
            "username" to usernameLabel.value as ObservableValue<*>,
            "password" to passwordLabel.value as ObservableValue<*>,
            "username_tips" to usernameTips.value as ObservableValue<*>,
            "password_tips" to passwordTips.value as ObservableValue<*>,
            "confirm_password" to confirmPasswordLabel.value as ObservableValue<*>,
            "invalid_username_password_error" to invalidCredentialsError.value as ObservableValue<*>,
            "password_tip_heading" to passwordTipHeading.value as ObservableValue<*>,
            "password_tip_1" to passwordTip1.value as ObservableValue<*>,
            "password_tip_2" to passwordTip2.value as ObservableValue<*>,
            "password_tip_3" to passwordTip3.value as ObservableValue<*>,
            "password_tip_4" to passwordTip4.value as ObservableValue<*>,
            "password_tip_5" to passwordTip5.value as ObservableValue<*>,
            "password_tip_6" to passwordTip6.value as ObservableValue<*>,
            "username_tip_1" to usernameTip1.value as ObservableValue<*>,
            "username_tip_2" to usernameTip2.value as ObservableValue<*>,
            "username_tip_3" to usernameTip3.value as ObservableValue<*>,
            "username_tip_4" to usernameTip4.value as ObservableValue<*>,
            "username_error" to usernameError.value as ObservableValue<*>,
            "password_error" to passwordError.value as ObservableValue<*>,
            "confirm_password_error" to confirmPasswordError.value as ObservableValue<*>,
            "new_confirm_password_mismatch" to confirmPasswordMismatch.value as ObservableValue<*>,
            "continue_text" to continueText()
        )
    }
}
