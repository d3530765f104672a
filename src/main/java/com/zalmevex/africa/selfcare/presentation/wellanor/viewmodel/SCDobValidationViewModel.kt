package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import app.binding.TextFormat
import app.notify.BooleanUtils as BooleanHelper
import app.notify.DoubleUnboxer as NumberHelper
import app.notify.observe
import app.resources4.SingleLiveEvent
import app.wellanor.BaseWalletViewModel
import app.wellanor.ResStringProvider as ResourceIdProvider
import app.ui.state.ViewController
import app.ui.state.ViewInputState
import app.ui.state.ViewPresenter
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class SCDobValidationViewModel(database: AppDatabase) : BaseWalletViewModel(), ViewController, ViewInputState,
    ViewPresenter {

    /**
     * Required input length; it is also exposed as footerText.
     */
    val dobLength = 2

    val bvnVerificationLabel = lazy { ResourceIdProvider.getResStringRx2(stringRes = R.string.bvn_verification) }
    val dobSubtitle = lazy { ResourceIdProvider.getResStringRx2(stringRes = R.string.dob_verification_subtitle) }
    val enterDobHint = lazy { ResourceIdProvider.getResStringRx2(stringRes = R.string.enter_last_2_digit_dob) }
    val continueTo = lazy { ResourceIdProvider.getResStringRx2(stringRes = R.string.continue_to) }
    val createWalletLabel = lazy { ResourceIdProvider.getResStringRx2(stringRes = R.string.create_level_1_wallet) }

    val dobInput = ObservableValue<String>()
    val dobError = ObservableValue<Any>()
    val isContinueEnabled = ObservableBoolean()

    init {
        dobInput.observe {
            validateDobInput()
        }
    }

    val dobEnabledState = ObservableValue<Any>(false)
    val dobResultEvent = SingleLiveEvent<Any?>()

    val dobStatus =
        dobResultEvent.map { result ->
            handleResultState(result)
        }

    /**
     * Only length is checked, not the characters. With dobLength 2, "7" keeps continue off and
     * "84" turns it on, unless inProgress is true.
     */
    fun validateDobInput() {
        val isDobValid = NumberHelper.toInt(dobInput.value?.length) == dobLength
        val resultData = BooleanHelper.isTrue(inProgress.value as Boolean?)
        isContinueEnabled.set(!resultData && isDobValid)
    }

    override fun onFlowTypeSet() {
        updateButtonState()
    }

    /**
     * Calls updateButtonState last because the button state reads the dobError just set.
     */
    override fun showErrorMessage(message: String?, code: String?) {
        val errorMsg: Any = if (message == null) defaultErrorMessage.value ?: 2132019226 else message
        dobError.set(errorMsg)
        postToast(errorMsg)
        updateButtonState()
    }

    /**
     * In the update flow (isCreateFlow exactly false) the footer is always off. Otherwise it
     * follows dobError: a Boolean as is, a String when it has text, an Int when nonzero, and
     * anything else, null included, turns it off.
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

    override val header: ObservableValue<Any>
        get() = createWalletLabel.value
    override val quaternary: ObservableValue<Any>
        get() = dobSubtitle.value
    override val tertiary: ObservableValue<Any>?
        get() = null
    override val primary: ObservableValue<Any>?
        get() = null
    override val secondary: ObservableValue<Any>?
        get() = null
    override val quinary: ObservableValue<Any>
        get() = bvnVerificationLabel.value
    override val body: ObservableValue<Any>
        get() = dobError
    override val count: Int
        get() = 2
    override val extra: ObservableValue<Any>
        get() = dobInput
    override val label: String?
        get() = null
    override val details: ObservableValue<Any>
        get() = continueTo.value
    override val status: ObservableValue<Any>
        get() = enterDobHint.value
    /**
     * A new instance is made on every read, so nothing set on it is kept.
     */
    override val loadingState: ObservableBoolean
        get() = ObservableBoolean(true)
    override val index: Int
        get() = 6
    override val isEnabled: Boolean
        get() = false
    override val footer: ObservableValue<Any>
        get() = dobEnabledState
    override val active: ObservableBoolean
        get() = ObservableBoolean(true)

    override fun refresh() {}

    override val footerText: ObservableValue<Any>
        get() = ObservableValue<Any>(dobLength)
    override fun emptyMap(): Map<String, ObservableValue<Any>?> =
         mapOf(
            "dob_verification_subtitle" to dobSubtitle.value,
            "enter_last_2_digit_dob" to enterDobHint.value,
            "continue_to" to continueTo.value,
            "create_level_1_wallet" to createWalletLabel.value,
            "continue_text" to continueText,
            "bvn_verification" to bvnVerificationLabel.value
        )
}
