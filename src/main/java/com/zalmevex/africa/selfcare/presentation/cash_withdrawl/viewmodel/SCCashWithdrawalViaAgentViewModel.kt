/*
 * Backs cash withdrawal through an agent, holding the agent number, agent code and amount inputs,
 * and turns Continue on only when all three check out. lookupAgent sends the entered value either
 * as an MSISDN, with a leading 0 dropped, or as an agent code, depending on agentInputType. Each
 * lookup's state goes into addAccountLiveData, which is mapped into addAccountState. Amount bounds
 * come from CountryLimits' agent cash-out limits, and agent number lengths from the country phone
 * number length. Changes to agentNumber and amount go to AgentWithdrawalInputHandler callbacks,
 * and labels reach the base class by key through getLabelMap.
 */
package com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel

import androidx.lifecycle.map
import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.addmoney.flow.ResultStateCallback
import app.binding.ObservableChecks
import app.cashwithdrawal.WithdrawCashService
import app.config.CountryLimits
import app.di2.LiveDataUtils
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import quavitra.AgentWithdrawalInputHandler
import app.purchase.BundlePurchaseViewModel
import app.purchase.LazyStringFactory
import binding.ObservableValue
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashLookupDetails
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.StringUtils

class SCCashWithdrawalViaAgentViewModel(
    database: AppDatabase?
): BundlePurchaseViewModel() {

    var referenceId: String? = null

    /**
     * Derived as in the list view model: a phoneNumberLength of "9" gives a minimum of 9 and a
     * maximum of 10, and a missing config gives 0 and 1.
     */
    val minAgentNumberLength :Int
    val maxAgentNumberLength :Int

    init {
        // Only the configured phone number length is used; the other config values are read without effect.
        val config = StringUtils.getCountryConfig()
        val phoneRegex = config?.phoneNumberRegex
        val optionalPhoneRegex = config?.optionalPhoneNumberRegex
        val agentRegex = config?.agentNumberRegex
        val tillRegex = config?.tillNumberRegex
        val mobileDigits = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
        val maxlengthfilteroptionalPhoneFilter = InputFilter.LengthFilter(mobileDigits)
        val pinPattern = config?.voutcherScratchRegex

        val minLength = config?.phoneNumberLength ?: "0"
        minAgentNumberLength = minLength.toInt()
        val config2 = StringUtils.getCountryConfig()
        val phoneRegex2 = config2?.phoneNumberRegex
        val optionalPhoneRegex2 = config2?.optionalPhoneNumberRegex
        val agentRegexLocal = config2?.agentNumberRegex
        val tillRegex2 = config2?.tillNumberRegex
        val mobileDigits2 = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
        val maxlength2 = InputFilter.LengthFilter(mobileDigits2)

        val pinPattern2 = config2?.voutcherScratchRegex
        val maxLength2 = config2?.phoneNumberLength ?: "0"
        maxAgentNumberLength = maxLength2.toInt() + 1
    }

    val agentNumberErrorText = lazy(LazyStringFactory(15))
    val agentCodeErrorText = lazy(LazyStringFactory(16))
    val agentInputType = ObservableValue("")
    val agentNumberLength = ObservableValue<Any?>(0)
    val agentNumber = ObservableValue("")
    val agentCodeLength = ObservableValue(0)
    val agentCodeMaxLength = ObservableValue(0)
    val agentCodeValue = ObservableValue("")
    /**
     * updateContinueEnabled accepts any String here, including this initial value, so only a
     * non-String value keeps Continue off.
     */
    val agentNumberError = ObservableValue<Any?>("")
    val amount = ObservableValue("")
    val isContinueEnabled = ObservableBoolean(false)

    init {
        SingleLiveEvent<Any>()
    }

    val addAccountLiveData = MutableLiveData<Any?>()
    /**
     * As a map result, the ResultStateCallback runs only while addAccountState is observed.
     */
    val addAccountState = addAccountLiveData.map(ResultStateCallback(this, 23))

    init {
        // minAmount and maxAmount are not declared in this class and are assigned once the
        // properties above exist.
        minAmount = CountryLimits.minAgentCashout()
        maxAmount = CountryLimits.maxAgentCashout()

        // Registered only after agentNumber and amount are initialized, since initializers and
        // init blocks run in textual order.
        ObservableBinder.addCallback(agentNumber, AgentWithdrawalInputHandler(this, 0))
        ObservableBinder.addCallback(amount, AgentWithdrawalInputHandler(this, 1))
    }

    override fun setAmount(amount: String) {
        this.amount.set(amount)
    }

    override fun onContinue() {

    }

    fun updateContinueEnabled() {
        // The agent side needs a number, a String error value and a found agent code; the amount
        // side needs an amount and a String in amountInput.
        val isAgentValid = (ObservableChecks.hasValue(agentNumber) && agentNumberError.get() is String && ObservableChecks.hasValue(agentCodeValue))
        val isAmountValid = (ObservableChecks.hasValue(amount) && amountInput.get() is String)
        // Both sides must hold: a filled agent number and code with no amount leaves Continue off.
        isContinueEnabled.set(isAgentValid && isAmountValid)
    }

    /**
     * Looks up the agent by MSISDN or by agent code, depending on the selected input type.
     */
    fun lookupAgent() {

        // An empty agent number does nothing at all: no reset and no request.
        if (ObservableChecks.hasValue(agentNumber)) {
            agentNumberError.set("")
            // The agent found before goes too (as a keystroke clears it): Continue, which pays the
            // lookup state's agent, stays off until this lookup answers.
            agentCodeValue.set("")
            updateContinueEnabled()
            // Any type other than "number" (case ignored), including the initial empty one, takes
            // the agent-code branch.
            if (agentInputType.get().equals("number", ignoreCase = true)) {
                val enteredNumber = agentNumber.get()
                // Only one leading 0 is removed: "0123" is sent as "123", and "123" is sent
                // unchanged.
                val msisdn = if (BooleanUtils.isTrue(enteredNumber?.let { it.startsWith("0") })) {
                    agentNumber.get()?.let { it.drop(1) }
                } else {
                    agentNumber.get()
                }
                // Both branches use the same URL resource and post a Loading state with an empty
                // WithdrawCashLookupDetails before enqueueing.
                val lookupUrl = AppUtils.getBaseUrl(2132019475)
                val service = LiveDataUtils.postLoadingAndCreate(
                    addAccountLiveData,
                    ResultState.Loading(WithdrawCashLookupDetails()),
                    WithdrawCashService::class.java,
                    "create(...)"
                ) as WithdrawCashService
                // lookupUrl!! throws if the URL lookup returns null; otherwise the call's result
                // goes into addAccountLiveData.
                LiveDataUtils.enqueueInto(addAccountLiveData, service.lookupDetails(
                    lookupUrl!!,
                    "MSISDN",
                    msisdn
                ))

            }
            else {
                // The agent code is sent exactly as typed, with no leading-0 handling.
                val agentCode = agentNumber.get()
                val lookupUrl = AppUtils.getBaseUrl(2132019475)
                val service = LiveDataUtils.postLoadingAndCreate(
                    addAccountLiveData,
                    ResultState.Loading(WithdrawCashLookupDetails()),
                    WithdrawCashService::class.java,
                    "create(...)"
                ) as WithdrawCashService
                LiveDataUtils.enqueueInto(addAccountLiveData, service.lookupDetails(
                    lookupUrl!!,
                    "AGENTCODE",
                    agentCode
                ))

            }

        }
    }

    /** Labels of this form, filled by their keys from the label map. */
    private val agentNumberText = lazy { ObservableValue<Any?>() }
    private val agentCodeText = lazy { ObservableValue<Any?>() }
    private val enterAmountText = lazy { ObservableValue<Any?>() }
    private val verifyText = lazy { ObservableValue<Any?>() }

    /**
     * Each label is created on its first call and the same instance is returned afterwards, so the
     * label map and the layout share it.
     */
    fun getAgentNumberText(): ObservableValue<Any?> = agentNumberText.value
    fun getAgentCodeText(): ObservableValue<Any?> = agentCodeText.value
    fun getEnterAmountText(): ObservableValue<Any?> = enterAmountText.value
    fun getVerifyText(): ObservableValue<Any?> = verifyText.value

    /**
     * The amount error keys fill mobileNumberError and networkError, which are not declared here;
     * the last two casts throw if those lazies yield anything other than an ObservableValue.
     */
    override fun getLabelMap(): Map<String, Any?> = mapOf(
        "agent_number" to getAgentNumberText(),
        "agent_code" to getAgentCodeText(),
        "enter_amount" to getEnterAmountText(),
        "amount_less_error" to mobileNumberError,
        "amount_greater_error" to networkError,
        "continue_text" to continueText(),
        "verify" to getVerifyText(),
        "please_enter_a_valid_agent_number" to (agentNumberErrorText.value as ObservableValue<*>),
        "please_enter_a_valid_agent_code" to (agentCodeErrorText.value as ObservableValue<*>)
    )
}
