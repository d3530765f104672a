/*
 * Requests a QR payload for one account. fetchQrPayload builds a JSON body from the device info
 * plus the msisdn, type and number of account, and posts it through MerchantQrApi. The Loading
 * state and then the result go into fetchAccountsLiveData, and fetchAccountsState passes them on
 * to observers. account must be set before the call. If it is null, Gson's addProperty stores JSON
 * nulls for those three fields rather than leaving them out. The label fields exist to fill
 * getLabelMap.
 */
package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import androidx.lifecycle.map
import com.google.gson.JsonObject
import app.merchant.api.MerchantQrApi
import androidx.lifecycle.LiveData
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.di2.LiveDataUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
class MyQrViewModel(database: AppDatabase) : HomeViewModel() {

    val transferDetailsLabel by lazy { ObservableValue("") }
    val scanCodeLabel by lazy { ObservableValue("") }
    val myQrsLabel by lazy { ObservableValue("") }

    // Labels of the label map that the screen only reads through the map.
    private val myQrLabel by lazy { ObservableValue<Any?>() }
    private val saveToGalleryLabel by lazy { ObservableValue<Any?>() }
    private val shareLabel by lazy { ObservableValue<Any?>() }
    /**
     * Public, unlike its private neighbours, so it can be read directly as well as through the
     * label map.
     */
    val qrSavedToGalleryLabel by lazy { ObservableValue<Any?>() }
    private val grantPermissionLabel by lazy { ObservableValue<Any?>() }
    private val deniedWriteStoragePermissionLabel by lazy { ObservableValue<Any?>() }
    private val neverAskWriteStoragePermissionLabel by lazy { ObservableValue<Any?>() }
    private val okLabel by lazy { ObservableValue<Any?>() }

    var account: Account? = null

    val accountsLiveData =  SingleLiveEvent<Any?>()
    /**
     * Refers to the same event object as accountsLiveData, so a value set through either one
     * reaches the observers of both.
     */
    val accountsLiveDataAlias =   accountsLiveData

    val qrLiveData =  SingleLiveEvent<Any?>()
    /**
     * Likewise, this is the same object as qrLiveData.
     */
    val qrLiveDataAlias = qrLiveData

    val fetchAccountsLiveData =         SingleLiveEvent<ResultState<QRFormatResponse?>?>()
    /**
     * Passes each state on unchanged, but the mapping delivers only while fetchAccountsState is
     * observed.
     */
    val fetchAccountsState: LiveData<ResultState<QRFormatResponse?>?> =
        fetchAccountsLiveData.map {
            it
        }

    val myQrList = ObservableList<Account>()

    fun fetchQrPayload() {
        val inputs = JsonObject()

        // Add device information
        for ((key, value) in DeviceUtils.getDeviceInfo()) {
            // Device entries are added first. JsonObject replaces an existing member on
            // addProperty, so the msisdn, type and accountNo values below win over any device key
            // with the same name.
            inputs.addProperty(key, value)
        }

        // Add QR specific information

        inputs.addProperty("msisdn", account?.msisdn)
        inputs.addProperty("type", account?.accountType)
        inputs.addProperty("accountNo", account?.accountNumber)

        // Trigger the API call
        val url = AppUtils.getString(2132019499)
        // The call emits ResultState.Loading(QRFormatResponse()) into fetchAccountsLiveData before
        // the response arrives.
        val api = LiveDataUtils.prepareEventCall(
            fetchAccountsLiveData,
            ResultState.Loading(QRFormatResponse()),
            MerchantQrApi::class.java,
            "create(...)",
        ) as MerchantQrApi
        LiveDataUtils.executeEvent(
            fetchAccountsLiveData,
            api.postQrFormat(url!!, inputs),
        )
    }

    /**
     * Three labels are public; the other entries are the private label fields above.
     */
    override fun getLabelMap(): Map<String, Any?> =
        mapOf(
            "my_qr" to myQrLabel,

            "scan_this_code_to_get_money" to scanCodeLabel,

            "transfer_details" to transferDetailsLabel,

            "save_to_gallery" to saveToGalleryLabel,

            "share" to shareLabel,

            "qr_saved_to_gallery" to qrSavedToGalleryLabel,

            "grant_permission" to grantPermissionLabel,

            "denied_write_storage_permission" to deniedWriteStoragePermissionLabel,

            "never_ask_write_storage_permission" to neverAskWriteStoragePermissionLabel,

            "ok" to okLabel,

            "my_qrs" to myQrsLabel,

        )

}
