/*
 * Rewrites requests that carry a requestType header. The body is encrypted with
 * RegistrationCrypto.encryptWithRegisteredKey, and a header map based on
 * HeaderMapFactory.defaultHeaders is signed when the mode asks for it before the request is
 * rebuilt and sent on. Unlike EncryptingInterceptor, the request's own headers are kept only for a
 * signed GET; every other mode replaces them with the defaults plus whatever signing puts in the
 * map. Encryption always comes before signing, so the signature covers the ciphertext. A 403 reply
 * is posted to SharedInstances, and a request without requestType passes through unchanged.
 */
package app.network5

import app.http.HttpMethod
import app.http.QueryBuilder
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util2.HeaderMapFactory
import app.util2.RegistrationCrypto
import com.zalmevex.africa.selfcare.utils.AppLogger
import okhttp3.CacheControl
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class SigningInterceptor : Interceptor {

    @Suppress("UNCHECKED_CAST")
    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response? = null
        val request = chain.request()
        val signEnabled = request.header("requestType")
        val method = request.method
        val httpMethod =
            if (method.equals("GET", ignoreCase = true)) {
                HttpMethod.GET
            } else {
                HttpMethod.POST
            }

        if (signEnabled != null) {
            var postBody: RequestBody? = request.body
            val header =
                when (signEnabled) {
                    "unsigned_encrypt" -> {
                        // In this mode a GET also has its body run through encryptBody, but the
                        // GET branch below attaches only headers.
                        HeaderMapFactory.defaultHeaders()
                            .also { postBody = encryptBody(requestBody = postBody) }
                    }
                    "singed_encrypt" -> {
                        if (httpMethod == HttpMethod.GET) {
                            val signHeaders =
                                LinkedHashMap<String, Any>().apply {
                                    // toMultimap returns lower-cased names, and only one value per
                                    // name is kept. signHeaders lays these over the defaults, so
                                    // the request's values win on a clash, the reverse of
                                    // EncryptingInterceptor.
                                    for (header in request.headers.toMultimap()) {
                                        this[header.key] = header.value[0]
                                    }
                                }
                            signHeaders(
                                httpMethod.toString(),
                                request.url.toString(),
                                signHeaders,
                                postBody,
                            )
                        } else {
                            // Encrypting first means signHeaders reads and signs the ciphertext
                            // that is actually sent.
                            postBody = encryptBody(requestBody = postBody)
                            signHeaders(httpMethod.toString(), request.url.toString(), null, postBody)
                        }
                    }
                    else -> {
                        postBody = encryptBody(requestBody = postBody)
                        signHeaders(httpMethod.toString(), request.url.toString(), null, postBody)
                    }
                }

            when (httpMethod) {
                HttpMethod.GET -> {
                    val newRequest =
                        if (request.header("force-network").toBoolean()) {
                            // Builder.headers replaces the full header set, so any request header
                            // missing from this map is dropped.
                            request.newBuilder().headers((header as Map<String, String>).toHeaders())
                                .cacheControl(CacheControl.FORCE_NETWORK).build()
                        } else {
                            request.newBuilder().headers((header as Map<String, String>).toHeaders()).build()
                        }
                    response = chain.proceed(newRequest)
                }
                HttpMethod.POST -> {
                    val newRequest =
                        request
                            .newBuilder()
                            .method(method, postBody)
                            .header("Content-Type", postBody!!.contentType()!!.toString())
                            .header("Content-Length", postBody!!.contentLength().toString())
                            .headers((header as Map<String, String>).toHeaders())
                            .build()

                    response = chain.proceed(newRequest)
                }
                else -> {
                    response = chain.proceed(request)
                }
            }
        }
        // A 403 is posted to SharedInstances before the response is returned.
        if (response != null) {
            if (response?.isSuccessful != true) {
                val code = response?.code ?: 0
                if (code == 403) {
                    SharedInstances.instance.postValue(code.toString())
                }
            }
            return response
        }
        // Reached only when the request had no requestType header, because every rewrite branch
        // sets response.
        return chain.proceed(request)
    }

    companion object {
        /**
         * Reads the body as UTF-8 text, empty for null, and logs only its length. It returns the
         * encrypted text as an application/json body.
         */
        fun encryptBody(requestBody: RequestBody?): RequestBody {
            var requestBodyString = ""
            requestBody?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                requestBodyString = buffer.readUtf8()
            }
            AppLogger.d("Retrofit ::: ", "unencryptBody length: ${requestBodyString.length}")
            val data = RegistrationCrypto.encryptWithRegisteredKey(requestBodyString)
            return data.toRequestBody("application/json; charset=utf-8".toMediaType())
        }

        /**
         * Takes the map from defaultHeaders, lays the optional caller headers over it, and signs
         * with the method name, the endPoint plus QueryBuilder.build(null), and the body text. It
         * returns that same map.
         */
        fun signHeaders(
            requestType: String,
            endPoint: String,
            signHeaders: LinkedHashMap<String, Any>?,
            requestBody: RequestBody?,
        ): Map<String, Any?> {
            val url = StringUtils.join(endPoint, QueryBuilder.build(null))
            var requestBodyString = ""
            requestBody?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                requestBodyString = buffer.readUtf8()
            }
            val headers =
                HeaderMapFactory.defaultHeaders().apply {
                    if (signHeaders != null) this.putAll(signHeaders)
                }
            HeaderMapFactory.sign(requestType, url, requestBodyString, headers)
            return headers
        }
    }
}
