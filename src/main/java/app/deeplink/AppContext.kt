/*
 * Turns a payment page's callback JSON into a result for the payment screen. The payload is read
 * from data.meta, and the inner data object is parsed into a PaymentResponse. A true status
 * publishes a success. Otherwise meta.status picks one of three outcomes: a cancel that shows the
 * close dialog, a failure delivered as a success with statusCode 0, or an error result. Every path
 * except the cancel stops status polling through the fragment before its analytics event is
 * logged. A missing "data" key or any JSON parse error goes to the fragment's shared error
 * handler.
 */
package app.deeplink

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.utils.AppLogger
import org.json.JSONException
import org.json.JSONObject

internal suspend fun CoroutineScope.handleCallbackResult(
    json: JSONObject?, fragment: PaymentWebFragment
) {
    // A null json does nothing at all: no result is published and polling is not cancelled.
    json?.let {
        if (it.has("data")) {
            // Any JSONException (for example data without "meta", or meta without "data") is
            // caught below and becomes the generic callback error.
            try {
                val data = it.getJSONObject("data")
                AppLogger.d("Response", "postOnUIThread: $data")
                val meta = data.getJSONObject("meta")
                val resultData = meta.getJSONObject("data")
                val response =
                    Gson().fromJson(
                        resultData.toString(),
                        PaymentResponse::class.java
                    ) as PaymentResponse
                // responseCode from meta replaces whatever statusCode Gson parsed from the inner
                // object; when the key is absent the parsed value stays.
                if (meta.has("responseCode")) response.statusCode = meta.getInt("responseCode")
                // The boolean status from the inner data object decides success; meta.status is
                // only read when it is false.
                if (response.status) {
                    fragment.paymentViewModel.responseLiveData.setValue(
                        ResultState.Success(response)
                    )
                    fragment.cancelPolling()
                    PaymentWebFragment.logCallbackResult(fragment, true)
                } else {
                    // getString throws JSONException when meta has no "status", which sends a
                    // non-successful response to handleCallbackError.
                    val status = meta.getString("status")
                    if (status.equals(
                            "CANCELLED", true
                        )
                    ) {
                        // The cancel branch leaves polling running and posts no result; it only
                        // fires the dialog event with a null payload.
                        fragment.paymentViewModel.showDialogEvent.setValue(null)
                        fragment.logCloseByUser()
                    } else if (status.equals(
                            "FAILURE", true
                        )
                    ) {
                        // A failure is still published as Success, marked by statusCode 0. For
                        // example, meta {"responseCode":200,"status":"FAILURE"} first sets
                        // statusCode to 200, and this line then overwrites it with 0.
                        response.statusCode = 0
                        fragment.paymentViewModel.responseLiveData.setValue(
                            ResultState.Success(response)
                        )
                        fragment.cancelPolling()
                        PaymentWebFragment.logCallbackResult(fragment, false)
                    } else {
                        // Any other status, such as an empty or unexpected one, is treated as an
                        // error; polling is stopped before publishing so a later poll result
                        // cannot overwrite it.
                        fragment.cancelPolling()
                        if (fragment.isDpo()) AnalyticsUtils.logEvents(
                            "PG_DPO_callback_error", "FIREBASE"
                        )
                        else if (fragment.isUba()) AnalyticsUtils.logEvents(
                            "PG_UBA_callback_error", "FIREBASE"
                        )

                        // The message comes from the server's responseMsg when present, else from
                        // the string resolved from the view model's field value; the code is
                        // always "-1".
                        fragment.paymentViewModel.responseLiveData.setValue(
                            ResultState.Error(
                                Entity.Error(
                                    "-1", response.responseMsg ?: StringResolver.resolve(
                                        fragment, fragment.paymentViewModel.getFieldValue().value
                                    )
                                )
                            )
                        )
                    }
                }
            } catch (e: JSONException) {
                // The parse error is swallowed here; callers only see the error result posted by
                // handleCallbackError.
                PaymentWebFragment.handleCallbackError(fragment)
            }
        } else
            PaymentWebFragment.handleCallbackError(fragment)
    }
}
