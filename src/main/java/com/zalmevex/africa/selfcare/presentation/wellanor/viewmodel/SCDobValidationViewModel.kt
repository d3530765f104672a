/*
 * Backs a step where the user enters the last two digits of their date of birth. Each edit re-runs
 * validateDobInput, which enables continue only for input of dobLength characters while no check
 * is running. Check results posted on dobResultEvent flow through dobStatus, which tracks the
 * running state, and then through verifyDobResponse, which unwraps a success or shows an error. An
 * error stored in dobError drives dobEnabledState through updateButtonState, which also runs when
 * the flow type is set.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import app.binding.TextFormat
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import app.notify.observe
import app.resources4.SingleLiveEvent
import app.wellanor.BaseWalletViewModel
import app.wellanor.ResStringProvider
import app.ui.state.ViewController
import app.ui.state.ViewModel
import app.ui.state.ViewPresenter
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.data.ResultState

class SCDobValidationViewModel(database: AppDatabase) : BaseWalletViewModel(), ViewController, ViewModel,
    ViewPresenter {

    /**
     * The required input length, also published as footerText.
     */
    val dobLength = 2

    val bvnVerificationLabel = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.bvn_verification) }
    val dobSubtitle = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.dob_verification_subtitle) }
    val enterDobHint = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.enter_last_2_digit_dob) }
    val continueTo = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.continue_to) }
    val createWalletLabel = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.create_level_1_wallet) }

    val dobInput = ObservableValue<String>()
    val dobError = ObservableValue<Any>()
    val isContinueEnabled = ObservableBoolean()

    /**
     * Every change of the input re-runs the length and busy check.
     */
    init {
        dobInput.observe {
            validateDobInput()
        }
    }

    /**
     * Starts false and changes only through updateButtonState.
     */
    val dobEnabledState = ObservableValue<Any>(false)
    val dobResultEvent = SingleLiveEvent<Any?>()

    /** True while the DOB check runs; continue stays off meanwhile. */
    val inProgress = ObservableValue<Any?>(false)

    /** A Loading state marks the check as running, any other state ends it; the state passes on. */
    private fun handleResultState(result: Any?): Any? {
        // inProgress becomes true for a Loading state and false for any other state, null
        // included.
        inProgress.set(result is ResultState.Loading<*>)
        // Re-checks at once, so continue turns off while loading and back on once a result
        // arrives.
        validateDobInput()
        return result
    }

    /**
     * A LiveData map runs only while it has an active observer, so inProgress is updated only
     * while dobStatus or verifyDobResponse is observed.
     */
    val dobStatus =
        dobResultEvent.map { result ->
            handleResultState(result)
        }

    /** The names the screen's binding (DobValidationBinding) and DobValidationFragment read. */
    val dob get() = dobInput
    val submitEnabled get() = isContinueEnabled
    val submitLabel get() = continueText()
    val verifyDobLiveData get() = dobResultEvent

    /** The check's answer (DobValidationObserver 2); a refusal's message goes to showErrorMessage. */
    val verifyDobResponse = dobStatus.map { state ->
        if (state is ResultState.Error<*>) showErrorMessage(state.error.errorMessage as? String, null)
        (state as? ResultState.Success<*>)?.data
    }

    /** What continue's state follows besides the digits (DobValidationObserver 0): the check in progress. */
    val submitState get() = inProgress
    /**
     * Only re-runs the input check; it sends nothing.
     */
    fun submit() = validateDobInput()

    /** Going on without a BVN (DobValidationObserver 1); nothing on this step posts it. */
    val skipBvnEvent = SingleLiveEvent<Any?>()

    /**
     * Continue needs both parts. "12" with no check running has length 2, equal to dobLength, so
     * continue is enabled; "1", "123" or any input during Loading leave it off.
     */
    fun validateDobInput() {
        val isDobValid = DoubleUnboxer.toInt(dobInput.value?.length) == dobLength
        val busy = BooleanUtils.isTrue(inProgress.value as Boolean?)
        isContinueEnabled.set(!busy && isDobValid)
    }

    override fun onFlowTypeSet() {
        updateButtonState()
    }

    override fun showErrorMessage(message: String?, code: String?) {
        // Falls back to defaultErrorMessage and then to a fixed resource id, so dobError holds a
        // String or an Int; the footer state is recomputed after the toast.
        val errorMsg: Any = if (message == null) defaultErrorMessage().value ?: 2132019226 else message
        dobError.set(errorMsg)
        postToast(errorMsg)
        updateButtonState()
    }

    /**
     * Outside the create flow, meaning isCreateFlow is exactly false, the footer stays off; a null
     * or non-Boolean flow value falls through to the error test. That test turns the footer on for
     * true, for a String that TextFormat.hasText accepts, or for a non-zero Int: "Wrong digits"
     * turns it on, while 0 or null turns it off.
     */
    fun updateButtonState() {
        val isCreate = isCreateFlow.value
        val error = dobError.value

        if (isCreate is Boolean && !isCreate) {
            dobEnabledState.set(false)
            return
        }

        when (error) {
            is Boolean -> dobEnabledState.set(error)
            is String -> dobEnabledState.set(TextFormat.hasText(error))
            is Int -> dobEnabledState.set(error != 0)
            else -> dobEnabledState.set(false)
        }
    }

    override val header: ObservableValue<*>
        get() = createWalletLabel.value
    override val quaternary: ObservableValue<*>
        get() = dobSubtitle.value
    override val tertiary: ObservableValue<*>?
        get() = null
    override val primary: ObservableValue<*>?
        get() = null
    override val secondary: ObservableValue<*>?
        get() = null
    override val quinary: ObservableValue<*>
        get() = bvnVerificationLabel.value
    override val body: ObservableValue<*>
        get() = dobError
    override val count: Int
        get() = 2
    override val extra: ObservableValue<*>
        get() = dobInput
    override val label: String?
        get() = null
    override val details: ObservableValue<*>
        get() = continueTo.value
    override val status: ObservableValue<*>
        get() = enterDobHint.value
    override val loadingState: ObservableBoolean
        get() = ObservableBoolean(true)
    override val index: Int
        get() = 6
    override val isEnabled: Boolean
        get() = false
    /**
     * footer is on only while updateButtonState has found an error in the create flow.
     */
    override val footer: ObservableValue<*>
        get() = dobEnabledState
    override val active: ObservableBoolean
        get() = ObservableBoolean(true)

    override fun refresh() {}

    /**
     * Each read creates a new observable holding dobLength, which is 2.
     */
    override val footerText: ObservableValue<*>
        get() = ObservableValue<Any>(dobLength)
    /**
     * Building the map reads, and so creates, every lazy label; "continue_text" comes from the
     * base class.
     */
    override fun emptyMap(): Map<String, ObservableValue<*>?> =
         mapOf(
            "dob_verification_subtitle" to dobSubtitle.value,
            "enter_last_2_digit_dob" to enterDobHint.value,
            "continue_to" to continueTo.value,
            "create_level_1_wallet" to createWalletLabel.value,
            "continue_text" to continueText(),
            "bvn_verification" to bvnVerificationLabel.value
        )
}
