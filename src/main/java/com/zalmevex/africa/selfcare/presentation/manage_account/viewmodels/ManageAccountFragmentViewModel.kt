package com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import de.LiveDataHolder
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccountItem
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.auth.flow.ReceiverDispatchFunction
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccount
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.AddAccountSuccessItem
import com.zalmevex.africa.selfcare.utils.SessionUtils

@HiltViewModel
class ManageAccountFragmentViewModel @Inject constructor(database: AppDatabase) :
    HomeViewModel() {

    private val _successMessage by lazy { ObservableField<String>() }
    val successMessage: ObservableField<String> get() = _successMessage
    /**
     * Stays empty until a pending value passes through pendingOutput.
     */
    var flowType: String = ""

    private val _pendingInput = MutableLiveData<Any>()
    /**
     * The mapping runs only while pendingOutput is observed. Any of the four pending types sets
     * flowType and copies its message; any other value clears the message.
     */
    val pendingOutput: LiveData<Any> = _pendingInput.map {
        if (it is CacellationPending || it is DeactivationPending || it is AddAccountPending || it is ClosePending) flowType = "pending"
        successMessage.set(
            when (it) {
                is CacellationPending -> it.data.message
                is DeactivationPending -> it.data.message
                is AddAccountPending -> it.data.message
                is ClosePending -> it.data.message
                else -> ""
            }
        )
    }

    private val _balanceInput = MutableLiveData<Any>()
    /**
     * Only an AmountBalance puts its wallet balance in the message; any other value clears it.
     */
    val balanceOutput = _balanceInput.map {
        successMessage.set(
            when (it) {
                is AmountBalance -> it.data.wallet_balance_val
                else -> ""
            }
        )
    }

    protected val _errorEvent = SingleLiveEvent<String?>()
    val errorEvent: SingleLiveEvent<String?> = _errorEvent
    /** Fired after an account was added successfully. */
    val eventChannel = SingleLiveEvent<Any?>()
    /** The add-account request's states, posted by the add-account row (ManageAccountBinding3). */
    val addAccountInput = MutableLiveData<ResultState<AddAccountSuccessItem>>()

    val items = ObservableArrayList<Any>()
    /**
     * Each account is an item_manage_account row, with this view model bound as an extra; the
     * showAddAccount flag that ends the list is no ManageAccountItem: its row is item_add_account,
     * the flag bound as variable 1 (the list's own item table, ItemBindingMapper 11).
     */
    val itemBinding: LiveDataHolder =
        LiveDataHolder.of<Any> { itemBinding, _, item ->
            itemBinding.set(if (item is ManageAccountItem) BR.item else 1,
                if (item is ManageAccountItem) R.layout.item_manage_account else R.layout.item_add_account)
        }.bindExtra(23, this)

    /**
     * The key points at successMessage itself, so writes through the map and through the field
     * reach the same value.
     */
    override fun emptyMap(): Map<String, ObservableField<String>> {
        return mapOf(
            "add_account_success_message" to successMessage
        )
    }

    /** The account list request's states, posted by ManageAccountFragment.loadManageAccount. */
    val manageAccountLiveData = MutableLiveData<ResultState<ManageAccount>>()
    /** Fills items from a loaded list and drives the loader (ReceiverDispatchFunction kind 8). */
    val manageAccountResult: LiveData<Any?> = manageAccountLiveData.map(ReceiverDispatchFunction(this, 8))

    /** The account a balance refresh is asked for; optionApi names its balance request. */
    var selectedCustomer: SelectedCustomer = SelectedCustomer()

    /**
     * Publishes the wallet balance the session holds as an AmountBalance, which balanceOutput
     * copies into the success message.
     */
    fun getAccountBalance(type: String, optionApi: String?) {
        _balanceInput.postValue(AmountBalance(AccountBalanceData(SessionUtils.getWalletBalance())))
    }

    private val _refreshInput = MutableLiveData<Any>()
    val refreshResult: LiveData<Any> = _refreshInput.map {
        getAccountBalance(
            "AccountBalance", selectedCustomer.optionApi
        )
    }
}
