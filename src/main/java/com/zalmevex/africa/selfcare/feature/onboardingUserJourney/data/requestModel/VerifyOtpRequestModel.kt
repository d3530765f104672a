/*
 * Holds the body of an OTP verification request as a Gson-mapped object, where each
 * @SerializedName string is the JSON key, so Kotlin property names can be renamed without changing
 * the wire format. The nested UserCreation object carries device details in the same body.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyOtpRequestModel(
    @SerializedName("isPureOttUser")
    var isPureOttUser: Boolean? = false,
    @SerializedName("isRootedDevice")
    var isRootedDevice: Boolean? = false,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("otpId")
    var otpId: String? = null,
    @SerializedName("userCreation")
    var userCreation: UserCreation? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @SerializedName("feSessionId")
    var feSessionId: String? = null


) {
    /**
     * Nested in the request under the "userCreation" key; when left null, that key holds no device
     * details.
     */
    @Keep
    data class UserCreation(
        @SerializedName("appversion")
        var appversion: String? = null,
        @SerializedName("buildNumber")
        var buildNumber: String? = null,
        @SerializedName("carrier")
        var carrier: String? = null,
        @SerializedName("deviceBrand")
        var deviceBrand: String? = null,
        @SerializedName("deviceid")
        var deviceId: String? = null,
        @SerializedName("deviceManufacturer")
        var deviceManufacturer: String? = null,
        @SerializedName("deviceProduct")
        var deviceProduct: String? = null,
        @SerializedName("deviceip")
        var deviceip: String? = null,
        @SerializedName("devicetype")
        var devicetype: String? = null,
        @SerializedName("imei")
        var imei: String? = null,
        @SerializedName("macAddress")
        var macAddress: String? = null,
        @SerializedName("osversion")
        var osversion: String? = null,
        @SerializedName("osystem")
        var osystem: String? = null,
        @SerializedName("resolution")
        var resolution: String? = null
    )
}
