/*
 * Runs one of two network requests, chosen by the constructor and held in mode. Mode 0 resolves an
 * advertising ID, falling back to the device ID, and posts it with token to the push device
 * mapping URL. It skips the post when both values match what was stored after the last success,
 * and parseData stores them on a response. Mode 1 treats token as a request URL, builds a GET or
 * POST through buildRequest and parses the response into a TransactionHistoryList. Both modes send
 * through a NetworkResponseAdapter on the shared Volley request queue.
 */
package app.network2

import android.graphics.Point
import android.os.Looper
import android.text.TextUtils
import app.api.ApiRequestConfig
import app.request.FormDataBuilder
import app.http.HttpMethod
import com.google.gson.GsonBuilder
import app.requests.RequestExecutor
import app.response.LiveDataTaskListener
import app.util2.HttpRequestFactory
import app.network6.JsonApiRequest
import app.network6.NetworkResponseAdapter
import app.network6.VolleyQueues
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.listener.ITaskListener
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.UUID
import org.json.JSONObject

class AdvertisingTask : BaseNetworkTask {

    /**
     * In mode 0 this holds the resolved ID string. buildRequest reads it as a FormDataBuilder for
     * a POST body.
     */
    var payload: Any? = null
    val mode: Int
    /**
     * Mode 0's constructor leaves this null, so a caller must set it before onFallback, or mode 0
     * returns without sending anything. Mode 1 stores the custom URL here.
     */
    var token: String? = null

    constructor(listener: ITaskListener<*>) : super(listener) {
        mode = 0
    }

    constructor(listener: LiveDataTaskListener<*>, customUrl: String) : super(listener) {
        mode = 1
        token = customUrl
    }

    override fun onFallback() {
        when (mode) {
            0 -> {
                val screenSize: Point = DeviceUtils.screenSize
                // Fetching the advertising ID blocks, so this check throws before the call when
                // running on the main thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw IllegalThreadStateException("Called from UI Thread")
                }
                var advertisingId: AdvertisingIdClient.Info? = null
                // IO or Play services failures are swallowed, which leaves advertisingId null and
                // falls through to the device ID below.
                try {
                    advertisingId =
                        AdvertisingIdClient.getAdvertisingIdInfo(App.appContext)
                } catch (e: IOException) {
                } catch (e: GooglePlayServicesNotAvailableException) {
                } catch (e: GooglePlayServicesRepairableException) {
                }
                // A null result or a null ID both become "". The empty check then swaps in the
                // device ID.
                payload = advertisingId?.id ?: ""
                if (payload == null || payload.toString().isEmpty()) {
                    payload = DeviceUtils.getDeviceId()
                }
                val currToken = token
                if (currToken.isNullOrBlank()) return

                val formData = FormDataBuilder()
                formData.add(payload as String?, "x-advertising-id")
                formData.add(currToken, "x-fcm-token-id")
                // Each call sends a new random transaction ID.
                formData.add(UUID.randomUUID().toString(), "x-consumer-txn-id")
                this.formData = formData

                val lastUsedAdId =
                    PrefUtils.getAppString("preference_advertisement_id", "")
                val lastUsedFcmToken =
                    PrefUtils.getAppString("preference_fcm_token", "")

                // Both comparisons ignore case. For example, a stored ID "abc" and a stored token
                // equal to currToken count as a match for payload "ABC", so no request is sent.
                if (lastUsedAdId!!.length > 0 && lastUsedAdId.equals(
                        payload as String?,
                        true
                    )
                ) {
                    if (lastUsedFcmToken!!.length > 0 && lastUsedFcmToken.equals(
                            currToken,
                            true
                        )
                    ) {
                        return
                    }
                }

                val config = HttpRequestFactory.createRequest(
                    HttpMethod.POST,
                    AppUtils.getUrl(R.string.push_device_mapping_url),
                    null,
                    FormDataBuilder.toBody(this.formData),
                    timeout,
                    null
                )
                val responseAdapter = NetworkResponseAdapter(this)
                // The same adapter receives both the success and the error callbacks.
                RequestExecutor.executeInQueue(
                    config,
                    responseAdapter,
                    responseAdapter,
                    VolleyQueues.requestQueue
                )
            }
            else -> {
                val config = buildRequest()
                val responseAdapter = NetworkResponseAdapter(this)
                val request = JsonApiRequest(
                    config,
                    responseAdapter,
                    responseAdapter
                )
                val tag = config.tag
                // A tag is applied only when the config carries one.
                if (tag != null) {
                    request.setTag(tag)
                }
                VolleyQueues.requestQueue.add(request)
            }
        }
    }

    /**
     * In mode 0 the JSON body is ignored. The result is true, and both values are persisted for
     * the duplicate check in onFallback, only when the ID and token are non-empty.
     */
    override fun parseData(jsonObject: JSONObject?): Any? {
        when (mode) {
            0 -> {
                var result: Boolean
                val deviceId = payload as String?
                val currToken = token
                if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(currToken)) {
                    result = false
                } else {
                    PrefUtils.putAppString("preference_advertisement_id", deviceId)
                    PrefUtils.putAppString("preference_fcm_token", currToken)
                    result = true
                }
                return result
            }

            else -> {
                // Any parsing failure, including a null body, prints a stack trace and yields
                // null.
                return try {
                    GsonBuilder().create()
                        .fromJson(jsonObject.toString(), TransactionHistoryList::class.java) as TransactionHistoryList
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            }
        }
    }

    /**
     * Uses GET when token equals the merchant transaction history URL, passing the cache map as
     * parameters. Any other URL gets a POST whose body is the string form of payload. The cache's
     * "type" entry is passed in both cases.
     */
    fun buildRequest(): ApiRequestConfig {
        val config: ApiRequestConfig
        val randomMerchantTransactionHistoryUrl =
            AppUtils.getUrl(R.string.merchant_transaction_history_url)
        val isGetRequest = token == randomMerchantTransactionHistoryUrl
        val typeDefinition =
            getCache()["type"] as String?
        if (isGetRequest) {
            config = HttpRequestFactory.createRequest(
                HttpMethod.GET,
                token,
                getCache(),
                null,
                timeout,
                typeDefinition
            )!!
        } else {
            config = HttpRequestFactory.createRequest(
                HttpMethod.POST,
                token,
                null,
                (payload as FormDataBuilder?)?.toString(),
                timeout,
                typeDefinition
            )!!
        }
        return config
    }
}
