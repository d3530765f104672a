package com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel

import androidx.databinding.ObservableField
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.resources4.SingleLiveEvent
import app.purchase.BundlePurchaseViewModel
import kotlin.Lazy
import kotlin.collections.mapOf

/**
 * Transfer-money form state. Its onContinue does nothing.
 */
class ScanTransferMoneyFragmentViewModel(database: AppDatabase): BundlePurchaseViewModel() {

    /**
     * Hint fields are lazy; each ObservableField exists only after its first .value read, which
     * getTranslations performs.
     */
    @JvmField val enterAccountHintText: Lazy<ObservableField<String>> = lazy { ObservableField("") }
    /**
     * The amount and account inputs start as empty strings, not null.
     */
    @JvmField val amountInput2 = ObservableField("")
    @JvmField val accountHolderNameHint: Lazy<ObservableField<String>> = lazy { ObservableField("") }
    @JvmField val accountInput = ObservableField("")
    @JvmField val purposeOfTransferHint: Lazy<ObservableField<String>> = lazy { ObservableField("") }
    @JvmField val transferResultLiveData = SingleLiveEvent<Any?>()

    override fun onContinue() {}

    /**
     * Which step of the transfer is shown: amount entry, then the confirmation with its summary.
     * Going back from the confirmation (SwitchedCallback kind 27) returns to amount entry.
     */
    @JvmField val showAmountEntry = binding.ObservableValue<Any?>(true)
    @JvmField val showConfirmation = binding.ObservableValue<Any?>(false)
    @JvmField val showSummary = binding.ObservableValue<Any?>(false)
    @JvmField val showProgress = binding.ObservableValue<Any?>(false)

    /** Form labels, filled from the label map by their keys. */
    private val enterAmountLabel = ObservableField<String>("")
    private val merchantNumberLabel = ObservableField<String>("")
    private val amountLessErrorLabel = ObservableField<String>("")
    private val amountGreaterErrorLabel = ObservableField<String>("")

    fun enterAmountText() = enterAmountLabel
    fun merchantNumberText() = merchantNumberLabel
    fun amountLessErrorText() = amountLessErrorLabel
    fun amountGreaterErrorText() = amountGreaterErrorLabel

    /**
     * Strings output from getTranslations() map to:
      * "enter_amount"      -> enterAmountText
      * "merchant_number"   -> merchantNumberText
      * "continue_text"     -> continueText
      * "amount_less_error"    -> amountLessErrorText
     * "amount_greater_error" -> amountGreaterErrorText
      */
     override fun getLabelMap(): Map<String, ObservableField<*>> = mapOf(
        "enter_amount" to enterAmountText(),
        "merchant_number" to merchantNumberText(),

        "continue_text" to continueText(),
         "amount_less_error" to amountLessErrorText(),
         "amount_greater_error" to amountGreaterErrorText(),
         //feature specific:
        "enter_account_wallet_or_mobile_number" to enterAccountHintText.value,
        "Account_holder_name" to accountHolderNameHint.value,
         "purpose_of_transfer_optional" to purposeOfTransferHint.value
    )

}
