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
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState

@HiltViewModel
class PrideDexViewModel @Inject constructor(
    private val repository: PrideDexRepository
) : HomeViewModel() {

    var isLoading: Boolean = false

    var isSubmitting: Boolean = false

    /* -------------------- UI State -------------------- */

    private val _prideDexConfigState = MutableStateFlow(PrideDexOnboardingScreenState())
    val prideDexConfigStateFlow: StateFlow<PrideDexOnboardingScreenState> = _prideDexConfigState.asStateFlow()

    private val _transferAmountState = MutableStateFlow(AmountInputScreenState())
    val transferAmountStateFlow: StateFlow<AmountInputScreenState> = _transferAmountState.asStateFlow()

    private val _miniStatementState = MutableStateFlow(PrideDexScreenState())
    val miniStatementStateFlow: StateFlow<PrideDexScreenState> = _miniStatementState.asStateFlow()

    /* -------------------- Events / Effects -------------------- */

    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events

    private val _effects = MutableSharedFlow<Any>()
    val effects: SharedFlow<Any> = _effects


    /* -------------------- Close Savings -------------------- */

    fun closeSavingsAccount(pin: String) {
        // The loader is raised synchronously, before the coroutine starts, so the UI shows it even
        // before the repository reports loading.
        _miniStatementState.update {
            it.copy(showLoader = true)
        }

        // accountNumber is null when no config response has been loaded; the request is still
        // built and sent.
        val request = CloseSavingsAccountRequest(
            smSavingsAccountNumber = _prideDexConfigState.value.prideDexConfigResponse?.accountNumber,
            transactionReference = UUID.randomUUID().toString(),
        )

        viewModelScope.launch {
            try {
                // Exactly one of these callbacks updates the mini-statement state per emitted
                // result; success also clears any earlier error dialog.
                repository.closeSavingsAccount(request).whenState(
                    success = { data ->
                        _miniStatementState.update {
                            it.copy(
                                isClosingAccountCompleted = true,
                                showLoader = false,
                                errorDialogState = null
                            )
                        }
                    },
                    error = { err ->
                        _miniStatementState.update {
                            it.copy(
                                showLoader = false,
                                errorDialogState = err.toErrorDialogState()
                            )
                        }
                    },
                    loading = {
                        _miniStatementState.update {
                            it.copy(showLoader = true)
                        }
                    }
                )
            } catch (e: Exception) {
                // Any exception from the call or the callbacks ends here; only the completion flag
                // is reset, and showLoader and errorDialogState are left as they were.
                _miniStatementState.update {
                    it.copy(isClosingAccountCompleted = false)
                }
            }
        }

    }
}
