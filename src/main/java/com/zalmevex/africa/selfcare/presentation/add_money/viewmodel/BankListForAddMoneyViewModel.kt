/*
 * Loads the list of banks for an add-money transfer and exposes it to an item binding.
 * loadBankList makes the request only while bankListRequestList is empty. The Loading state and
 * then the result are posted into bankListLiveDataHolder, and bankListState passes each state
 * through ResultStateCallback with kind 9 while it is observed. allBanks and filteredBanks are
 * getters that return the two observable lists under other names.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import app.strings.StringResourceKeys
import androidx.lifecycle.MutableLiveData
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.addmoney.flow.ResultStateCallback
import app.di2.LiveDataUtils
import de.LiveDataHolder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import api2.PaymentGatewayRepository

class BankListForAddMoneyViewModel(database: AppDatabase, ): HomeViewModel() {

    var bankListData = BankListForAddMoneyData()
    val bankListRequestLiveData = SingleLiveEvent<Any?>()

    /**
     * Flags for the load's completion and failure. They are not read or written elsewhere in this
     * class.
     */
    var loadCompleted = false
    var loadFailed = false

    // Data
    val bankListLiveData = ObservableList<Any?>()
    val bankListRequestList = ObservableList<Any?>()

    /** The full bank list, and the list shown after the search filter. */
    val allBanks: ObservableList<Any?> get() = bankListRequestList
    val filteredBanks: ObservableList<Any?> get() = bankListLiveData
    val bankListLabel by lazy { ObservableValue("") }
    val bankListTitleLabel by lazy { ObservableValue("") }
    val bankListLiveDataHolder: MutableLiveData<ResultState<BankListForAddMoneyResponse?>?> =
        MutableLiveData()
    /**
     * The callback runs only while bankListState has an observer. Without one, results stay in the
     * holder unprocessed.
     */
    val bankListState = bankListLiveDataHolder.map(ResultStateCallback(this, 9))

    val bankListBinding: LiveDataHolder = LiveDataHolder.of(R.layout.item_bank_list_generate_qr).apply {
        bindExtra(BR.viewModel, this@BankListForAddMoneyViewModel)
    }

    fun loadBankList() {
        // Once bankListRequestList has items, further calls make no request and do not reset
        // state. While it stays empty, each call requests again.
        if (bankListRequestList.isEmpty()) {
            resetState()
            setLoading(true)
            val url = AppUtils.getString(2132019467)
            val api = LiveDataUtils.prepareCall(
                bankListLiveDataHolder,
                ResultState.Loading(BankListForAddMoneyResponse()),
                PaymentGatewayRepository::class.java,
                "create(...)",
            ) as PaymentGatewayRepository
            LiveDataUtils.execute(bankListLiveDataHolder, api.getBankList(url!!))
        }
    }

    /**
     * Keys are looked up from StringResourceKeys.resourceKeys by resource id, so the map is typed
     * with nullable keys.
     */
    override fun getLabelMap(): Map<String?, Any?> {
        return mapOf(
            StringResourceKeys.resourceKeys[2132019074] to bankListLabel,
            StringResourceKeys.resourceKeys[2132017421] to bankListTitleLabel)
    }
}
