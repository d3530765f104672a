package com.zalmevex.africa.selfcare.feature.pridedex.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CloseSavingsAccountRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import app.resources4.HomeViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pridedex.api.PrideDexRepository
import app.pridedex.api.prideDexConfigFlow
import app.pridedex.api.closeSavingsAccountFlow
import app.pridedex.api.miniStatementFlow
import app.pridedex.api.createSavingsAccountFlow
import app.pridedex.api.savingsAccountDepositFlow
import app.pridedex.api.savingsAccountWithdrawFlow
import app.pridedex.PrideDexResponseHandler
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.CreateSavingsAccountRequest
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.SavingsAccountDepositRequest
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.SavingsAccountWithdrawRequest
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import app.effect.AmountEffect
import app.effect.ShowErrorEffect
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementRequestModel
import app.state.ErrorDialogStateCopy
import app.state.ErrorDialogStateAlt
import app.state.PrideDexUiState
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState

@HiltViewModel
class PrideDexViewModel @Inject constructor(
    val repository: PrideDexRepository
) : HomeViewModel() {

    @JvmField var isLoading: Boolean = false

    var isSubmitting: Boolean = false

    /**
     * The names the balance card (isFromSavings) and the PIN sheet (isWithdrawal) give isSubmitting:
     * set when the withdraw screen is opened from the savings balance card, so the amount screen
     * runs a withdrawal instead of a deposit.
     */
    var isFromSavings: Boolean
        get() = isSubmitting
        set(value) { isSubmitting = value }
    val isWithdrawal: Boolean get() = isSubmitting

    /* -------------------- UI State -------------------- */

    private val _prideDexConfigState = MutableStateFlow(PrideDexOnboardingScreenState())
    val prideDexConfigStateFlow: StateFlow<PrideDexOnboardingScreenState> = _prideDexConfigState.asStateFlow()

    private val _transferAmountState = MutableStateFlow(AmountInputScreenState())
    val transferAmountStateFlow: StateFlow<AmountInputScreenState> = _transferAmountState.asStateFlow()

    private val _miniStatementState = MutableStateFlow(PrideDexScreenState())
    val miniStatementStateFlow: StateFlow<PrideDexScreenState> = _miniStatementState.asStateFlow()

    /** The screens' names for the balance-card state and the savings config state. */
    val miniStatementState: MutableStateFlow<PrideDexScreenState> get() = _miniStatementState
    val transferState: MutableStateFlow<AmountInputScreenState> get() = _transferAmountState
    val configState: MutableStateFlow<PrideDexOnboardingScreenState> get() = _prideDexConfigState

    /** Flags of the hosting activity: whether a failed config load shows the error dialog. */
    val uiState = MutableStateFlow(PrideDexUiState())

    /**
     * Fetches the savings config once and publishes it through prideDexConfigStateFlow; a failed
     * reply or call leaves the config null and puts the error text into errorDialogState.
     */
    suspend fun loadPrideDexConfig() {
        _prideDexConfigState.update { it.copy(isLoading = true) }
        try {
            repository.prideDexConfigFlow().collect { response ->
                if (response.status.equals("Success", ignoreCase = true)) {
                    _prideDexConfigState.update {
                        it.copy(prideDexConfigResponse = response.data, errorDialogState = ErrorDialogStateAlt(), isLoading = false)
                    }
                } else {
                    _prideDexConfigState.update {
                        it.copy(errorDialogState = ErrorDialogStateAlt().apply { description = response.errorMsg }, isLoading = false)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            _prideDexConfigState.update {
                it.copy(errorDialogState = ErrorDialogStateAlt().apply { description = e.message }, isLoading = false)
            }
        }
    }

    /* -------------------- Events / Effects -------------------- */

    private val _events = MutableSharedFlow<Any>()
    val events: MutableSharedFlow<Any> = _events
    /** The results of the amount screen's requests among the events (CollectPaymentFlow). */
    val eventsReadOnly: Flow<AmountEffect> = _events.filterIsInstance()

    private val _effects = MutableSharedFlow<Any>()
    val effects: MutableSharedFlow<Any> = _effects

    /** One-off requests to the hosting fragment. */
    sealed class UiEvent {
        /** Ask for the PIN before the pending savings action runs. */
        object OpenPinBottomSheet : UiEvent()
    }

    /**
     * Fetches the mini statement for [body]; the answer, or the error text, goes into the
     * balance-card state and ends its mini-statement loading.
     */
    fun miniStatement(body: MiniStatementRequestModel) {
        viewModelScope.launch {
            try {
                repository.miniStatementFlow(body).collect { response ->
                    if (response.status.equals("Success", ignoreCase = true)) {
                        _miniStatementState.update {
                            it.copy(miniStatementResponse = response.data, isMiniStatementLoading = false)
                        }
                    } else {
                        _miniStatementState.update {
                            it.copy(
                                isMiniStatementLoading = false,
                                errorDialogState = ErrorDialogStateCopy().apply { description = response.errorMsg }
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                _miniStatementState.update {
                    it.copy(
                        isMiniStatementLoading = false,
                        errorDialogState = ErrorDialogStateCopy().apply { description = e.message }
                    )
                }
            }
        }
    }


    /* -------------------- Create / Deposit / Withdraw -------------------- */

    /**
     * Opens the savings account with its first top-up after the PIN was entered. The amount
     * screen shows its loader until PrideDexResponseHandler (case 1, new-user top-up) clears it
     * and sends the success or error effect.
     */
    fun createAccount(pin: String, amount: String?, totalAmount: String?) {
        val request = CreateSavingsAccountRequest(
            amount = amount,
            countryCode = PrefUtils.getCountryCode(),
            currency = PrefUtils.getCurrency2(),
            pin = pin,
            totalAmount = totalAmount,
            xConsumerTxnId = UUID.randomUUID().toString()
        )
        _transferAmountState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.createSavingsAccountFlow(request)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    _transferAmountState.update { it.copy(isLoading = false) }
                    _events.emit(ShowErrorEffect(e.message.orEmpty()))
                }
                .collect(PrideDexResponseHandler(this@PrideDexViewModel, 1))
        }
    }

    /** Tops up the savings account; the reply goes to PrideDexResponseHandler case 2 (top-up). */
    fun deposit(pin: String, amount: String?, totalAmount: String?) {
        val request = SavingsAccountDepositRequest(
            amount = amount,
            countryCode = PrefUtils.getCountryCode(),
            currency = PrefUtils.getCurrency2(),
            pin = pin,
            totalAmount = totalAmount,
            xConsumerTxnId = UUID.randomUUID().toString()
        )
        _transferAmountState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.savingsAccountDepositFlow(request)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    _transferAmountState.update { it.copy(isLoading = false) }
                    _events.emit(ShowErrorEffect(e.message.orEmpty()))
                }
                .collect(PrideDexResponseHandler(this@PrideDexViewModel, 2))
        }
    }

    /**
     * Withdraws from the savings account; the reply goes to PrideDexResponseHandler's withdraw case
     * (any case but 0 to 4: 3 is the mini statement).
     */
    fun withdraw(pin: String, amount: String?, totalAmount: String?) {
        val request = SavingsAccountWithdrawRequest(
            amount = amount,
            countryCode = PrefUtils.getCountryCode(),
            currency = PrefUtils.getCurrency2(),
            pin = pin,
            totalAmount = totalAmount,
            xConsumerTxnId = UUID.randomUUID().toString()
        )
        _transferAmountState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.savingsAccountWithdrawFlow(request)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    _transferAmountState.update { it.copy(isLoading = false) }
                    _events.emit(ShowErrorEffect(e.message.orEmpty()))
                }
                .collect(PrideDexResponseHandler(this@PrideDexViewModel, 5))
        }
    }

    /* -------------------- Close Savings -------------------- */

    fun closeSavingsAccount(pin: String) {
        // The loader is raised synchronously, before the coroutine starts, so the UI shows it even
        // before the repository reports loading.
        _miniStatementState.update {
            it.copy(isLoading = true)
        }

        // accountNumber is null when no config response has been loaded; the request is still
        // built and sent.
        val request = CloseSavingsAccountRequest(
            accountNumber = _prideDexConfigState.value.prideDexConfigResponse?.accountNumber,
            xConsumerTxnId = UUID.randomUUID().toString(),
        )

        viewModelScope.launch {
            try {
                // Exactly one of these branches updates the mini-statement state per emitted
                // result; success also clears any earlier error dialog.
                repository.closeSavingsAccountFlow(request).collect { response ->
                    if (response.status.equals("Success", ignoreCase = true)) {
                        _miniStatementState.update {
                            it.copy(
                                isClosingAccountCompleted = true,
                                isLoading = false,
                                errorDialogState = ErrorDialogStateCopy()
                            )
                        }
                    } else {
                        _miniStatementState.update {
                            it.copy(
                                isLoading = false,
                                errorDialogState = ErrorDialogStateCopy().apply { description = response.errorMsg }
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or the callbacks ends here; the completion flag is
                // reset, the loader ends and the error text goes into errorDialogState.
                if (e is kotlinx.coroutines.CancellationException) throw e
                _miniStatementState.update {
                    it.copy(
                        isClosingAccountCompleted = false,
                        isLoading = false,
                        errorDialogState = ErrorDialogStateCopy().apply { description = e.message }
                    )
                }
            }
        }

    }
}
