package app.state

import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto

/**
 * Data class equality includes errorDialogState, so it depends on that class's field-by-field
 * equals.
 */
data class AmountInputScreenState(
    @JvmField val savingsAccountDepositResponse: SuccessDto?,
    @JvmField val savingsAccountWithdrawResponse: SuccessDto?,
    @JvmField val errorDialogState: ErrorDialogState,
    @JvmField val isLoading: Boolean,
    @JvmField val amount: Double?
)
