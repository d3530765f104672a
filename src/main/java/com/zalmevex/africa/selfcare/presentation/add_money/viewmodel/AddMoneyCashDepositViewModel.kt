/*
 * Backs the cash-deposit add-money screen. It holds labels for the cash deposit option, the
 * nearest agents and a generic error, plus a one-time fetch of the deposit details.
 * fetchCashDeposit posts a Loading state while creating the gateway API through LiveDataUtils,
 * then enqueues the call into the same live data. cashDepositState maps every result through a
 * callback bound to this view model. The entered number, amount and reference are held as
 * observables. agentsList drives a list of item_cash_deposit rows.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import de.LiveDataHolder
import androidx.lifecycle.MutableLiveData
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyCashDepositResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.di2.LiveDataUtils
import api2.PaymentGatewayRepository
import app.addmoney.flow.ResultStateCallback

class AddMoneyCashDepositViewModel(database: AppDatabase) : HomeViewModel() {
    val cashDepositOption by lazy {
        ObservableValue("")
    }

    val findAgentsOption by lazy {
        ObservableValue("")
    }

    private val somethingWentWrongLabel by lazy { ObservableValue("") }

    /** The generic error label, filled from the label map. */
    fun somethingWentWrongText(): ObservableValue<String> = somethingWentWrongLabel

    private val cashDepositResponse = MutableLiveData<ResultState<AddMoneyCashDepositResponse>>()

    /**
     * Each result goes through parseCashDepositResponse (ResultStateCallback 0), which fills the
     * fields and the steps from a successful answer.
     */
    val cashDepositState = cashDepositResponse.map(ResultStateCallback(this, 0))
    val mobileNumber = ObservableValue("")
    val amount = ObservableValue("")
    val reference = ObservableValue("")
    val agentsList = ObservableList<Any>()
    /**
     * Each row gets this view model as its viewModel variable, so row bindings can read and call
     * into it.
     */
    val extraBinder: LiveDataHolder = LiveDataHolder.of(
        R.layout.item_cash_deposit
    ).bindExtra(BR.viewModel, this)

    val navigateEvent = SingleLiveEvent<Any>()

    fun fetchCashDeposit() {
        // Cash deposit details are requested only once per screen
        if (agentsList.isEmpty()) {
            // The !! below throws if this string resolves to null.
            val url = AppUtils.getString(R.string.app_payment_mid)
            val api = LiveDataUtils.setLoadingAndCreate(
                cashDepositResponse,
                ResultState.Loading(AddMoneyCashDepositResponse()),
                PaymentGatewayRepository::class.java,
                "create(...)"
            ) as PaymentGatewayRepository
            LiveDataUtils.enqueue(
                cashDepositResponse,
                api.getCashDeposit(url!!)
            )
        }
    }


    /**
     * The error label is listed with the option labels, so it is filled the same way.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "cash_deposit" to cashDepositOption,
            "find_nearest_agents" to findAgentsOption,
            "something_seems_to_have_gone" to somethingWentWrongText()
        )
    }

}
