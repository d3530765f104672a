/*
 * Backs the ask-a-friend add-money screen with two text labels, filled through the emptyMap keys,
 * and a one-time fetch of the account list. fetchAccounts clears state, marks loading, and creates
 * the API through LiveDataUtils while posting a Loading value to the private event. It then
 * enqueues the call into that same event. accountsLiveData passes each result through unchanged,
 * but clears loading once a non-Loading state arrives.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.di2.LiveDataUtils
import app.merchant.api.MerchantQrApi

class AddMoneyAskFriendViewModel(database: AppDatabase) : HomeViewModel() {
    val askFriendOption by lazy { ObservableValue("") }

    val transferOption by lazy { ObservableValue("") }

    private val fetchAccountsLiveData = SingleLiveEvent<ResultState<AccountsListResponse>>()
    val accountsLiveData =
        fetchAccountsLiveData.map { result ->
            if (result !is ResultState.Loading) {
                setLoading(false)
            }
            result
        }
    val accountsList = ObservableList<Any>()
    val selectedAccount =
        ObservableList<com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.SubCategoryData>()

    fun fetchAccounts() {
        // Accounts are requested only once per screen
        if (accountsList.isEmpty()) {
            resetState()
            setLoading(true)
            // The !! below throws if this string resolves to null.
            val url = AppUtils.getString(R.string.app_api_mid)
            val api = LiveDataUtils.setEventLoadingAndCreate(
                fetchAccountsLiveData,
                ResultState.Loading(AccountsListResponse()),
                MerchantQrApi::class.java,
                "create(...)"
            ) as MerchantQrApi
            LiveDataUtils.enqueueEvent(
                fetchAccountsLiveData,
                api.getAccountsList(url!!)
            )
        }
    }

    /**
     * Maps each label key to the observable that displays its text.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "ask_a_friend" to askFriendOption,
            "transfer_to" to transferOption
        )
    }
}
