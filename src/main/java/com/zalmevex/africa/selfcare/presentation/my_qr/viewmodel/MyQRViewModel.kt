/*
 * Backs the My QR screen with an account list, the labels it shows and two request flows.
 * fetchAccounts asks for the accounts when none are held, with states going into
 * fetchAccountsState. Otherwise it calls requestQrFormat for the first account. requestQrFormat
 * posts device info plus account fields, and its states go into fetchAccountsLiveData. Both
 * streams reach the activity only through mapped LiveData that pass each value to a
 * ResultStateDispatcher.
 */
package com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel

import androidx.lifecycle.map
import binding.ObservableList
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.di2.LiveDataUtils
import app.labels.LabelInitializer
import app.payment2.ResultStateDispatcher
import app.merchant.api.MerchantQrApi
import com.google.gson.JsonObject
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent

class MyQRViewModel(database: AppDatabase) : HomeViewModel() {

    var scannerTitle : String? = null
    val accountsLiveData = SingleLiveEvent<Any?>()
    val qrFormatLiveData = SingleLiveEvent<Any?>()
    val qrPayloadLiveData = SingleLiveEvent<Any?>()
    val accountList = ObservableList<Account>()
    private val fetchAccountsLiveData = SingleLiveEvent<Any?>()
    /**
     * As a mapped LiveData, this observes fetchAccountsLiveData only while the activity observes
     * accountsSwitchLiveData.
     */
    val accountsSwitchLiveData = fetchAccountsLiveData.map<Any?, Any?>(ResultStateDispatcher(this, 14))
    /**
     * The alias properties point to the same objects as the fields they name, not to copies.
     */
    val qrFormatLiveDataAlias = qrFormatLiveData
    val fetchAccountsState = SingleLiveEvent<Any?>()
    /**
     * As a mapped LiveData, this observes fetchAccountsState only while the activity observes
     * fetchAccountsResult.
     */
    val fetchAccountsResult = fetchAccountsState.map<Any?, Any?>(ResultStateDispatcher(this, 13))
    val qrPayloadLiveDataAlias = qrPayloadLiveData
    val accountsLiveDataAlias = accountsLiveData

    // --- Label Definitions ---
    val scanAndPayLabel = lazy(LabelInitializer(17))
    val scanThisCodeLabel = lazy(LabelInitializer(18))
    val openScannerLabel = lazy(LabelInitializer(19))

    /** Title and button texts (a String or a string resource id) of the screen's error dialog. */
    @get:JvmName("dialogTitleLabelValue") private val dialogTitleLabel by lazy { binding.ObservableValue<Any?>() }
    /**
     * JvmName renames the private property's getter, so its JVM signature does not clash with the
     * public getDialogButtonLabel() function below.
     */
    @get:JvmName("dialogButtonLabelValue") private val dialogButtonLabel by lazy { binding.ObservableValue<Any?>() }

    fun getDialogTitleLabel(): binding.ObservableValue<Any?> = dialogTitleLabel

    fun getDialogButtonLabel(): binding.ObservableValue<Any?> = dialogButtonLabel

    @get:JvmName("myQrLabelValue") private val myQrLabel by lazy { binding.ObservableValue<Any?>() }
    @get:JvmName("saveToGalleryLabelValue") private val saveToGalleryLabel by lazy { binding.ObservableValue<Any?>() }
    @get:JvmName("shareLabelValue") private val shareLabel by lazy { binding.ObservableValue<Any?>() }
    @get:JvmName("somethingWentWrongLabelValue") private val somethingWentWrongLabel by lazy { binding.ObservableValue<Any?>() }

    fun getMyQrLabel(): binding.ObservableValue<Any?> = myQrLabel

    fun getSaveToGalleryLabel(): binding.ObservableValue<Any?> = saveToGalleryLabel

    fun getShareLabel(): binding.ObservableValue<Any?> = shareLabel

    fun getSomethingWentWrongLabel(): binding.ObservableValue<Any?> = somethingWentWrongLabel

    /** Shows [message] with no error code. */
    fun showError(message: Any) {
        showError(message, "")
    }

    fun fetchAccounts() {
        // On the first call the empty list leads to a network request. Once the list holds, for
        // example, three accounts, a call skips that request and asks for the QR format of index
        // 0.
        if(accountList.isEmpty()){
            val url = AppUtils.getBaseUrl(R.string.BASE_URL)
            val api = LiveDataUtils.prepareEventRequest(
                fetchAccountsState,
                ResultState.Loading(AccountsListResponse()),
                MerchantQrApi::class.java,
                "create(...)"
            ) as MerchantQrApi
            LiveDataUtils.executeEventRequest(fetchAccountsState, api.getAccountsList(url!!))

        } else {
            // Index 0 exists because this branch runs only when accountList is not empty.
            requestQrFormat(accountList[0])
        }
    }
    fun requestQrFormat(accountModel: Account?) {
        val params = JsonObject()
        // Device entries are added first. Gson's addProperty replaces a member with the same name,
        // so the three account fields below win over any device entry with those keys.
        for (entry in DeviceUtils.getDeviceInfo().entries) {
            params.addProperty(entry.key, entry.value)
        }
        // With a null account, Gson stores these three members as JSON null instead of leaving
        // them out.
        params.addProperty("msisdn", accountModel?.msisdn)
        params.addProperty("type", accountModel?.accountType)
        params.addProperty("accountNo", accountModel?.accountNumber)
        val url = AppUtils.getBaseUrl(R.string.BASE_URL_MERCH)
        // The result goes to fetchAccountsLiveData and reaches the activity through
        // accountsSwitchLiveData.
        val api = LiveDataUtils.prepareEventRequest(
            fetchAccountsLiveData,
            ResultState.Loading(QRFormatResponse()),
            MerchantQrApi::class.java,
            "create(...)"
        ) as MerchantQrApi
        // The !! throws NullPointerException if no base URL is found for BASE_URL_MERCH.
        LiveDataUtils.executeEventRequest(fetchAccountsLiveData, api.postQrFormat(url!!, params))
    }

    /**
     * The three lazy labels are created when this map reads .value. The rest come through their
     * getter functions, which create each ObservableValue on first access.
     */
    override fun emptyMap(): Map<String, Any> {
        val map = mapOf(
            "my_qr" to getMyQrLabel(),
            "scan_and_pay" to scanAndPayLabel.value,
            "scan_this_code_to_pay_me" to scanThisCodeLabel.value,
            "save_to_gallery" to getSaveToGalleryLabel(),
            "share" to getShareLabel(),
            "open_code_scanner" to openScannerLabel.value,
            "something_went_wrong_please_try" to getSomethingWentWrongLabel()
        )
        return map
    }
}
