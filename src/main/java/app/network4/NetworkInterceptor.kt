/*
 * Runs as an OkHttp interceptor whose behaviour depends on mode. Mode 0 caps how many
 * response-body bytes may be read, using a "Max-Size" header on the request. Every other mode
 * returns a locally built 503 response when there is no network or the host can't be resolved.
 */
package app.network4

import android.util.Log
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.AppUtils
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.buffer
import okio.source

class NetworkInterceptor(val mode: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = when (mode) {
        0 -> {
            val request = chain.request()
            // The header is stripped before the request goes out, so the server never sees it. The
            // limit is still read below from the untouched original request.
            val interceptedF = chain.proceed(request.newBuilder().removeHeader("Max-Size").build())
            // A response without a body fails here with a NullPointerException.
            val body = interceptedF.body!!
            // The size limit comes from the original request's "Max-Size" header
            val maxSize = request.headers("Max-Size").firstOrNull()?.toLongOrNull()
            // A missing or non-numeric header (for example "abc") gives null, and the response is
            // returned unchanged.
            if (maxSize != null) {
                val responseData = interceptedF.newBuilder()
                val softLimitedBody = LimitedInputStream(
                    body.byteStream(),
                    maxSize
                ).let { it.source().buffer() }

                // Content type and length are copied from the original body. Going past the limit
                // surfaces as an IOException in whoever reads the body later, not in this
                // interceptor.
                val newBody = ResponseBody.create(
                    body.contentType(),
                    body.contentLength(),
                    softLimitedBody
                )
                responseData.body(newBody)
                responseData.build()
            } else
                interceptedF
        }

        else -> try {
            val context = App.appContext
            if (AppUtils.isNetworkAvailable(context)) {
                chain.proceed(chain.request())
            } else {
                offlineResponse(chain)
            }
        } catch (e: UnknownHostException) {
            Log.e(
                "exception", e.message.toString()
            )
            // A failed DNS lookup is answered the same way as having no network.
            offlineResponse(chain)

        }
    }

    companion object {
        /**
         * Builds a 503 response with a small JSON body without touching the network, so callers
         * can treat it like any other server reply.
         */
        fun offlineResponse(chain: Interceptor.Chain): Response {
            return Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .message("No Internet Connection")
                .request(chain.request())
                .code(503)
                .body("{\"No Internet Connection\"}".toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
        }
    }
}
