/*
 * Immutable snapshot of the amount screen. Every property has a default, so the no-argument form
 * means no responses, an empty dialog and not loading.
 */
package app.state

import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto

data class AmountInputScreenState(
    @JvmField val savingsAccountDepositResponse: SuccessDto? = null,
    @JvmField val savingsAccountWithdrawResponse: SuccessDto? = null,
    @JvmField val errorDialogState: ErrorDialogState = ErrorDialogState(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val amount: Double? = null
)
