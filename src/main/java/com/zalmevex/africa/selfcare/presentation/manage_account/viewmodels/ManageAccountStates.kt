package com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels

/**
 * Outcomes of the manage-account requests that ManageAccountFragmentViewModel maps into its success
 * message: the four pending requests carry the server's message, a balance enquiry the balance text.
 */
data class PendingRequestData(val message: String? = null)

data class CacellationPending(val data: PendingRequestData)

data class DeactivationPending(val data: PendingRequestData)

data class AddAccountPending(val data: PendingRequestData)

data class ClosePending(val data: PendingRequestData)

data class AccountBalanceData(val wallet_balance_val: String? = null)

data class AmountBalance(val data: AccountBalanceData)

/** The account chosen on the manage-account list; optionApi is the name of its balance request. */
data class SelectedCustomer(val optionApi: String? = null)
