package app.auth.login

import androidx.lifecycle.MutableLiveData
import api2.AuthApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.VerifyCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.di2.LiveDataUtils
import app.resources4.SingleLiveEvent
import app.network5.RetrofitProvider
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject

/**
 * Authentication network calls.
 *
 * Grouped by flow:
 *  • Config     – fetchAppConfig
 *  • OTP        – sendOtp / sendOtpToEmail / verifyOtp / verifyCommonOtp
 *  • Sign-In    – signInWithMsisdn / signInWithToken / registerUser
 */
object AuthRepository {

    // region Config

    fun fetchAppConfig(
        _appConfigLiveData: SingleLiveEvent<ResultState<AppConfigResponse>>,
        countryCode: String
    ) {
        // The endpoint URL comes from a string resource through AppUtils.getBaseUrl, and
        // countryCode is sent to getAppConfig as a separate argument rather than inside a body.
        val url = AppUtils.getBaseUrl(R.string.get_public_resource_management_app_config)
        // createApi receives the same live data plus a Loading value wrapping an empty
        // AppConfigResponse. Its return is cast to AuthApi, so any other returned type would throw
        // ClassCastException here.
        val api = LiveDataUtils.createApi(
            _appConfigLiveData, ResultState.Loading(AppConfigResponse()),
            AuthApi::class.java, "create(...)"
        ) as AuthApi
        // The Call is given to postResult with the same live data, so the request's outcome is
        // addressed to the object that received the Loading value.
        LiveDataUtils.postResult(_appConfigLiveData, api.getAppConfig(url, countryCode))
    }


    //endregion

    // region OTP – Send

    fun sendOtp(
        _sendOTPLiveData: MutableLiveData<ResultState<SendCommonOTPResponse>>,
        msisdn: String
    ) {
        val url = AppUtils.getBaseUrl(R.string.send_otp_legacy_secondary)
        // Loading is posted directly here instead of through createApi, because the API below is
        // built straight from RetrofitProvider.
        _sendOTPLiveData.postValue(ResultState.Loading(SendCommonOTPResponse()))
        // Device info is copied first and the fixed keys are added after it. Gson's addProperty
        // replaces an existing key, so if device info held "msisdn", the argument would win.
        val params = JsonObject().apply {
            DeviceUtils.getDeviceInfo().forEach { (k, v) -> addProperty(k, v) }
            addProperty("isRootedDevice", DeviceUtils.isDeviceRooted())
            addProperty("msisdn", msisdn)
        }
        // A new Retrofit instance is created on every call.
        val api = RetrofitProvider.createRetrofit().create(AuthApi::class.java)
        LiveDataUtils.postResult(_sendOTPLiveData, api.sendOtp(url, params))
    }

    /**
     * Unlike sendOtp, this body carries no isRootedDevice flag, and the OTP channel is chosen by
     * the otpMode string the caller passes.
     */
    fun sendOtpToEmail(
        response: MutableLiveData<ResultState<SendCommonOTPResponse>>,
        msisdn: String,
        email: String?,
        otpMode: String
    ) {
        val url = AppUtils.getBaseUrl(R.string.send_common_otp_secondary)
        val params = JsonObject().apply {
            DeviceUtils.getDeviceInfo().forEach { (k, v) -> addProperty(k, v) }
            addProperty("msisdn", msisdn)
            // A null email is stored as a JSON null under "emailId" rather than being omitted from
            // the JsonObject.
            addProperty("emailId", email)
            addProperty("otpMode", otpMode)
        }
        val api = LiveDataUtils.createApi(
            response, ResultState.Loading(SendCommonOTPResponse()),
            AuthApi::class.java, "create(...)"
        ) as AuthApi
        LiveDataUtils.postResult(response, api.sendCommonOtp(url, params))
    }

    //endregion

    // region OTP – Verify

    fun verifyOtp(
        _verifyOTPLiveData: SingleLiveEvent<ResultState<VerifyOTPResponse>>,
        msisdn: String,
        otp: String,
        otpId: String
    ) {
        val url = AppUtils.getBaseUrl(R.string.verify_otp_legacy_secondary)
        _verifyOTPLiveData.postValue(ResultState.Loading(VerifyOTPResponse()))
        // Two objects are filled in one pass over the device info: params for top-level fields and
        // userCreation for the nested block.
        val params = JsonObject()
        val userCreation = JsonObject()
        // Only the transaction id stays top-level; other device info goes under "userCreation"
        DeviceUtils.getDeviceInfo().forEach { (k, v) ->
            if (k == "x-consumer-txn-id") params.addProperty(k, v) else userCreation.addProperty(k, v)
        }
        // userCreation is attached only after the loop, once every non-transaction entry has been
        // added to it.
        params.apply {
            add("userCreation", userCreation)
            addProperty("isRootedDevice", DeviceUtils.isDeviceRooted())
            addProperty("msisdn", msisdn)
            addProperty("otp", otp)
            addProperty("otpId", otpId)
            // A fresh session id is generated on each verification attempt, so retries send
            // different values.
            addProperty("feSessionId", AppUtils.generateSessionId())
            // This legacy path always reports the user as not pure OTT.
            addProperty("isPureOttUser", false)
        }
        val api = RetrofitProvider.createRetrofit().create(AuthApi::class.java)
        LiveDataUtils.postResult(_verifyOTPLiveData, api.verifyOtpLegacy(url, params))
    }

    /**
     * The otp parameter comes before msisdn, and both are Strings, so swapped arguments still
     * compile but put each value under the wrong key.
     */
    fun verifyCommonOtp(
        response: MutableLiveData<ResultState<VerifyCommonOTPResponse>>,
        otp: String,
        msisdn: String,
        clientDeviceId: String?
    ) {
        val url = AppUtils.getBaseUrl(R.string.verify_common_otp_secondary)
        val params = JsonObject().apply {
            DeviceUtils.getDeviceInfo().forEach { (k, v) -> addProperty(k, v) }
            addProperty("msisdn", msisdn)
            addProperty("otp", otp)
            // A null clientDeviceId becomes a JSON null under "clientDeviceId".
            addProperty("clientDeviceId", clientDeviceId)
        }
        val api = LiveDataUtils.createApi(
            response, ResultState.Loading(VerifyCommonOTPResponse()),
            AuthApi::class.java, "create(...)"
        ) as AuthApi
        LiveDataUtils.postResult(response, api.verifyCommonOtp(url, params))
    }

    //endregion

    // region Sign-In

    /**
     * Signs in with the given payload.
     */
    fun signInWithMsisdn(
        _signInLiveData: SingleLiveEvent<ResultState<VerifyOTPResponse>>,
        payload: JsonObject
    ) {
        // The caller's payload is sent unchanged to the secondary verify resource through
        // verifyOtpSecondary. This method adds no device info.
        val url = AppUtils.getBaseUrl(R.string.verify_otp_secondary)
        val api = LiveDataUtils.createApi(
            _signInLiveData, ResultState.Loading(VerifyOTPResponse()),
            AuthApi::class.java, "create(...)"
        ) as AuthApi
        LiveDataUtils.postResult(_signInLiveData, api.verifyOtpSecondary(url, payload))
    }

    /**
     * Signs in with the given payload.
     */
    fun signInWithToken(
        _signInLiveData: SingleLiveEvent<ResultState<VerifyOTPResponse>>,
        payload: JsonObject
    ) {
        // This uses the primary verify_otp resource and verifyOtp, the same pair that registerUser
        // uses. Only the resource and the API method differ from signInWithMsisdn.
        val url = AppUtils.getBaseUrl(R.string.verify_otp)
        val api = LiveDataUtils.createApi(
            _signInLiveData, ResultState.Loading(VerifyOTPResponse()),
            AuthApi::class.java, "create(...)"
        ) as AuthApi
        LiveDataUtils.postResult(_signInLiveData, api.verifyOtp(url, payload))
    }

    /**
     * Registers this device for fingerprint log-in (the enable-fingerprint screen). The payload is
     * the fingerprint sign-in one (login.pin empty, userCreation.devicekey), sent to the same
     * resource; only whether the server accepted it is reported.
     */
    fun registerUser(
        setupResult: SingleLiveEvent<Result<Unit>>,
        payload: JsonObject
    ) {
        val url = AppUtils.getBaseUrl(R.string.verify_otp)
        // registerUser builds the API directly rather than through createApi and posts no Loading
        // value, so observers receive only the final Result.
        val api = RetrofitProvider.createRetrofit().create(AuthApi::class.java)
        // The call is enqueued with its own Callback instead of going through postResult, because
        // the live data holds a Result<Unit> rather than a ResultState.
        api.verifyOtp(url, payload).enqueue(object : Callback<BaseResponse<VerifyOTPResponse>> {
            override fun onResponse(
                call: Call<BaseResponse<VerifyOTPResponse>>,
                response: Response<BaseResponse<VerifyOTPResponse>>
            ) {
                // Same rule as LiveDataCallback: a 2xx whose status is SUCCESS; anything else fails
                // with the server's message.
                val body = response.body()
                // For example, HTTP 200 with status "success" gives success. HTTP 200 with status
                // "FAILED" and errorMsg "bad pin" gives failure("bad pin"). HTTP 500 with no body
                // falls back to response.message(). A null status also fails, because the nullable
                // equals returns false.
                setupResult.postValue(
                    if (response.isSuccessful && body?.status.equals("SUCCESS", ignoreCase = true)) Result.success(Unit)
                    else Result.failure(IllegalStateException(body?.errorMsg ?: response.message()))
                )
            }

            override fun onFailure(call: Call<BaseResponse<VerifyOTPResponse>>, t: Throwable) {
                // Transport or conversion errors are passed on as the original Throwable, not
                // wrapped.
                setupResult.postValue(Result.failure(t))
            }
        })
    }

    //endregion
}
