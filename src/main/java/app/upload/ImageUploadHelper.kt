/*
 * Builds a JSON upload request from device info, stored preferences and a base64 document, then
 * passes it to an API created through Retrofit. Each call first sets a Loading value on the live
 * event and then hands the API result to LiveDataUtils.postResult. The two methods differ only in
 * the base URL resource, the API method called and where the wallet token comes from.
 */
package app.upload

import app.di2.LiveDataUtils
import app.network.upload.ImageUploadApi
import app.network5.RetrofitProvider
import com.google.gson.JsonObject
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

object ImageUploadHelper {

    fun uploadDocument(
        _imageUploadLiveData: SingleLiveEvent<ResultState<ImageUploadResponse>>,
        pdfBase64: String
    ){
        // If getBaseUrl yields null, the !! at the API call throws, and the live event is left at
        // Loading.
        val url = AppUtils.getBaseUrl(2132019621)

        _imageUploadLiveData.setValue(
            ResultState.Loading(
                ImageUploadResponse()
            )
        )

        val requestParams = JsonObject()
        val deviceInfo = DeviceUtils.getDeviceInfo()
        // Device entries go in first, so a device key equal to a later name such as fileName is
        // replaced by the later value. A value that is not a String makes the cast throw.
        for (key in deviceInfo.keys) {
            requestParams.addProperty(key, deviceInfo[key] as String?)
        }
        requestParams.addProperty("fileName", "test")
        requestParams.addProperty("doc", pdfBase64)
        requestParams.addProperty("bn", "kyc2")
        requestParams.addProperty("dc", "physicalform")
        // Missing preferences become an empty string, so each of these properties is always
        // present.
        requestParams.addProperty("walletToken", PrefUtils.getAppString("smartcash_wallet_token", ""))
        requestParams.addProperty("msisdn", PrefUtils.getAppString("airtelappregisterednumber", ""))
        requestParams.addProperty("clientDeviceId", PrefUtils.getAppString("deviceclientid", ""))

        val api: ImageUploadApi =
            RetrofitProvider.createRetrofit().create(ImageUploadApi::class.java)

        val result = api.uploadSigned(url!!, requestParams)

        // Only this call moves the live event past Loading.
        LiveDataUtils.postResult(_imageUploadLiveData, result)

    }

    fun uploadDocumentWithWallet(
        _imageUploadLiveData: SingleLiveEvent<ResultState<ImageUploadResponse>>,
        pdfBase64: String,
        walletToken:String?
    ) {

        // Uses a different resource id from uploadDocument, so the request goes to a separate base
        // URL.
        val url = AppUtils.getBaseUrl(2132019622)
        _imageUploadLiveData.setValue(
            ResultState.Loading(
                ImageUploadResponse()
            )
        )
        val requestParams = JsonObject()
        val deviceInfo = DeviceUtils.getDeviceInfo()
        for (key in deviceInfo.keys) {
            requestParams.addProperty(key, deviceInfo[key] as String?)
        }
        requestParams.addProperty("fileName", "test")
        requestParams.addProperty("doc", pdfBase64)
        requestParams.addProperty("bn", "kyc2")
        requestParams.addProperty("dc", "physicalform")
        // A non-null walletToken argument wins. Null falls back to the stored preference, and then
        // to an empty string.
        requestParams.addProperty("walletToken",walletToken ?:  PrefUtils.getAppString("smartcash_wallet_token", ""))
        requestParams.addProperty("msisdn", PrefUtils.getAppString("airtelappregisterednumber", ""))
        requestParams.addProperty("clientDeviceId", PrefUtils.getAppString("deviceclientid", ""))

        val api: ImageUploadApi =
            RetrofitProvider.createRetrofit().create(ImageUploadApi::class.java)

        // Calls the unsigned method, where uploadDocument calls uploadSigned with the same kind of
        // body.
        val result = api.uploadUnsigned(url!!, requestParams)

        LiveDataUtils.postResult(_imageUploadLiveData, result)

    }


}
