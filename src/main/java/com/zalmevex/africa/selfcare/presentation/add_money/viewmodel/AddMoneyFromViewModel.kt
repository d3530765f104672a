/*
 * Drives the screen where the user chooses the account to add money from. loadAccounts fetches the
 * accounts once through TransferMoneyApi into accountsLiveData, which accountsResult maps through
 * ResultStateCallback. The chosen account's details are kept in the plain string fields.
 * handleValidationResult shows an error only when both canUpdate and isLoading are true. binding
 * is created in init with this view model as an extra.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import app.addmoney.flow.ResultStateCallback
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import labels.ResourceLabelFactory
import de.LiveDataHolder
import app.di2.LiveDataUtils
import binding.ObservableList
import binding.ObservableValue
import app.strings.StringResourceKeys
import app.transfer.api.TransferMoneyApi

class AddMoneyFromViewModel(database: AppDatabase) : HomeViewModel() {

    val dialogLiveData = SingleLiveEvent<Any>()
    val toastLiveData = SingleLiveEvent<Any>()
    val navigationLiveData = SingleLiveEvent<Any>()
    val errorLiveData = SingleLiveEvent<Any>()

    /**
     * While this is false, handleValidationResult returns at once and does not even clear loading.
     */
    var canUpdate: Boolean = false
    /**
     * Exposed as a plain field to Java callers. When false, handleValidationResult clears loading
     * but shows no error.
     */
    @JvmField var isLoading: Boolean = false

    var accountNumber = ""
    var branchCode = ""
    var nubanNumber = ""
    var bankName = ""

    val titleLabel by lazy(ResourceLabelFactory(18))
    val subtitleLabel by lazy(ResourceLabelFactory(19))
    val hintLabel by lazy(ResourceLabelFactory(20))
    val buttonLabel by lazy(ResourceLabelFactory(21))
    val footerLabel by lazy(ResourceLabelFactory(22))
    val errorLabel by lazy(ResourceLabelFactory(23))
    val dialCode = "Dial"
    private val confirmLabel by lazy(ResourceLabelFactory(24))

    val selectedPosition = ObservableValue<Any?>(0)
    val accountsLiveData = MutableLiveData<ResultState<AccountsResponse>>()
    val accountsResult = accountsLiveData.map(ResultStateCallback(this, 3))
    val accounts = ObservableList<AccountsData>()

    val binding: LiveDataHolder

    init {
        // Built once for each instance, with this view model attached as an extra binding
        // variable.
        binding = LiveDataHolder.of(2131558733).bindExtra(23, this)
    }

    fun loadAccounts() {
        // Skips the fetch when accounts already holds entries. To load again, the list must be
        // emptied first.
        if (accounts.isNotEmpty()) return
        resetState()
        setLoading(true)

        val baseUrl = AppUtils.getBaseUrl(2132019606)
        // The API is created with the target live data and a Loading placeholder that wraps an
        // empty AccountsResponse.
        val api = LiveDataUtils.createApi(
            accountsLiveData,
            ResultState.Loading(AccountsResponse()),
            TransferMoneyApi::class.java,
            "create(...)"
        )
        LiveDataUtils.postLiveData(
            accountsLiveData,
            api.getAccounts(baseUrl)
        )
    }

    /**
     * With canUpdate and isLoading both true, a non-null result calls showError with the message,
     * or "" if the message is null. A null result shows a fixed error message instead.
     */
    fun handleValidationResult(result: Any?, message: String?) {
        if (!canUpdate) return
        setLoading(false)
        if (isLoading) {
            if (result != null) {
                showError(result, message ?: "")
            } else {
                showErrorMessage(2132019229)
            }
        }
    }

    override fun emptyMap(): Map<Any?, Any?> = mapOf(
        StringResourceKeys.resourceKeys[2132017220] to titleLabel,
        StringResourceKeys.resourceKeys[2132017421] to subtitleLabel,
        StringResourceKeys.resourceKeys[2132018577] to hintLabel,
        StringResourceKeys.resourceKeys[2132019746] to buttonLabel,
        StringResourceKeys.resourceKeys[2132017261] to footerLabel,
        StringResourceKeys.resourceKeys[2132018243] to errorLabel,
        StringResourceKeys.resourceKeys[2132018700] to confirmLabel
    )

}
