/*
 * Sends a JSON payload to url as a POST form body and reads the reply as a SuccessDto. init builds
 * formData once, at construction. It adds device info and a random 8-character string paired with
 * "clientTxnId". When the base task calls onFallback, the request is built from that formData and
 * queued. Replies go back through a NetworkResponseAdapter wrapping this task, and parseData
 * converts them.
 */
package app.network.request

import app.request.FormDataBuilder
import app.http.HttpMethod
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import app.network2.BaseNetworkTask
import app.network6.NetworkResponseAdapter
import app.network6.VolleyQueues
import app.response.LiveDataTaskListener
import app.util2.HttpRequestFactory
import app.requests.RequestExecutor
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import org.json.JSONException
import org.json.JSONObject

class SubmitJsonRequest(
    listener: LiveDataTaskListener<*>,
    jsonPayload: JsonObject,
    val url: String
) : BaseNetworkTask(listener) {

    init {
        val jsonParser = Gson()
        val builder = FormDataBuilder()
        builder.addDeviceInfo(DeviceUtils.getDeviceInfo())
        // A new random string is made per task object, so two tasks built from one payload still
        // differ here.
        builder.add(StringUtils.generateRandomString(8), "clientTxnId")
        // The Gson tree is written out as text and parsed again, because the builder takes an
        // org.json JSONObject.
        val request: String = jsonParser.toJson(jsonPayload)
        builder.setBody(JSONObject(request))
        this.formData = builder
    }

    override fun onFallback() {

        val staticRequest = HttpRequestFactory.createRequest(
            HttpMethod.POST,
            this.url,
            cache,
            FormDataBuilder.build(this.formData),
            timeout,
            null
        )
        val responseAdapter = NetworkResponseAdapter(this)
        // The same adapter is passed twice, so it receives both the response and the error
        // callbacks.
        RequestExecutor.executeInQueue(staticRequest, responseAdapter, responseAdapter, VolleyQueues.requestQueue)
    }

    override fun parseData(data: JSONObject): SuccessDto? {
        // The org.json object is turned back into text so Gson can bind it. On JSONException the
        // result is null.
        return try {
            GsonBuilder().create().fromJson(
                data.toString(),
                SuccessDto::class.java
            ) as SuccessDto?
        } catch (e: JSONException) {
            null
        }
    }
}
