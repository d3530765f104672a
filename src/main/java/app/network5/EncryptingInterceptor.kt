/*
 * Rewrites outgoing OkHttp requests that carry a requestType header, encrypting their bodies and
 * signing their headers before passing them on, and reports 403 replies to SharedInstances.
 * intercept copies the request's headers into one mutable map and overlays
 * HeaderMapFactory.defaultHeaders on it. The requestType value then decides whether the body is
 * encrypted, the headers are signed, or both. encryptBody wraps the inputs of a fresh AES key in
 * an RSA-encrypted header and returns the Base64 ciphertext together with that header map.
 * signHeaders hands the final body and the same shared map to HeaderMapFactory.sign. Requests
 * without a requestType header pass through unchanged.
 */
package app.network5

import android.os.Build
import app.binding.TextFormat
import app.camera.CameraHandle
import app.http.HttpMethod
import app.http.QueryBuilder
import com.google.gson.Gson
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util2.HeaderMapFactory
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.AppLogger
import okhttp3.CacheControl
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class EncryptingInterceptor : Interceptor {

    /**
     * The chain is proceeded once, either on the rewrite path or, when there is no requestType
     * header, with the untouched request at the end.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signEnabled = request.header("requestType")
        val method = request.method

        // Any method other than GET, such as PUT or DELETE, takes the POST path below, but the
        // rebuilt request keeps its original method name.
        val httpMethod =
            if (method.equals("GET", ignoreCase = true)) HttpMethod.GET else HttpMethod.POST

        var response: Response? = null

        if (signEnabled != null) {
            val headers = LinkedHashMap<String, Any?>()
            // OkHttp's toMultimap lower-cases header names, and only the first value of a repeated
            // header is kept.
            for ((key, values) in request.headers.toMultimap()) {
                headers[key] = values[0]
            }

            // The default headers are put in after the copied ones, so a default with the same key
            // replaces the request's own value.
            val params = HeaderMapFactory.defaultHeaders()
            headers.putAll(params)

            var body = request.body

            when (signEnabled) {
                "unsigned_encrypt" -> {
                    // In this mode a GET goes out with its headers rebuilt, but it is neither
                    // encrypted nor signed.
                    if (httpMethod != HttpMethod.GET) {
                        val encrypted = encryptBody(requestBody = body)
                        // The map from encryptBody holds x-bsy-rp and x-enable-v2-encryption, so
                        // the wrapped key material travels next to the ciphertext.
                        for (entry in encrypted.header as Map<*, *>) {
                            headers[entry.key as String] = entry.value
                        }
                        body = (encrypted.payload as String)
                            .toRequestBody("application/json; charset=utf-8".toMediaType())
                    }
                }
                "singed_encrypt" -> {
                    if (httpMethod == HttpMethod.GET) {
                        // The map is passed by reference and the return value is ignored, so only
                        // what ends up inside headers itself reaches the request.
                        signHeaders(
                            httpMethod.toString(),
                            request.url.toString(),
                            headers,
                            body
                        )
                    } else {
                        // Encryption runs before signing so that signHeaders reads the ciphertext
                        // body. In the reverse order the signature would cover plaintext that is
                        // never sent.
                        val encryptedBody = encryptBody(requestBody = body)
                        for (entry in encryptedBody.header as Map<*, *>) {
                            headers[entry.key as String] = entry.value
                        }
                        body = (encryptedBody.payload as String)
                            .toRequestBody("application/json; charset=utf-8".toMediaType())

                        signHeaders(
                            httpMethod.toString(), request.url.toString(), headers, body
                        )
                    }
                }
                else -> {
                    // Any other non-null requestType value encrypts and signs whatever the method.
                    // For a GET the encrypted body is built and read for signing but never
                    // attached, because the GET branch below rebuilds only the headers.
                    val encrypted = encryptBody(requestBody = body)
                    for (entry in encrypted.header as Map<*, *>) {
                        headers[entry.key as String] = entry.value
                    }
                    body = (encrypted.payload as String)
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                    signHeaders(httpMethod.toString(), request.url.toString(), headers, body)
                }
            }

            when (httpMethod) {
                HttpMethod.GET -> {
                    val map = LinkedHashMap<String, String>()
                    // Values are cast to String, and only those that TextFormat.isNotEmpty accepts
                    // become headers. Builder.headers then replaces the request's whole header set
                    // with this map.
                    headers
                        .filterValues { value -> TextFormat.isNotEmpty(value as String?) }
                        .forEach { (key, value) ->
                            map[key] = value as String
                        }

                    val intercepted =
                        if (request.header("force-network").toBoolean()) {
                            request
                                .newBuilder()
                                .headers(map.toHeaders())
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build()
                        } else {
                            request.newBuilder().headers(map.toHeaders()).build()
                        }
                    response = chain.proceed(intercepted)
                }

                HttpMethod.POST -> {
                    val map = LinkedHashMap<String, String>()
                    headers
                        .filterValues { value -> TextFormat.isNotEmpty(value as String?) }
                        .forEach { (key, value) ->
                            map[key] = value as String
                        }
                    // The original method name is kept and paired with the body, which may have
                    // been replaced by ciphertext above.
                    val request =
                        request
                            .newBuilder()
                            .method(method, body)
                            .header("Content-Type", body?.contentType().toString())
                            .header("Content-Length", body?.contentLength().toString())
                            .headers(map.toHeaders())
                            .build()

                    response = chain.proceed(request)
                }

                else -> {
                    response = chain.proceed(request)
                }
            }
        }

        // A 403 is also posted to SharedInstances as "403" before the response is returned.
        response?.let {
            if (!it.isSuccessful) {
                val code: Int = it.code
                if (code == 403) {
                    SharedInstances.instance.postValue(code.toString())
                }
            }
            return it
        }
        // Reached only when the request had no requestType header, because every rewrite branch
        // sets response. A 403 on this path is not posted.
        return chain.proceed(request)
    }

    companion object {
        /**
         * A random 16-byte IV, a UUID salt and a UUID password feed PBKDF2 to make the AES key.
         * Those inputs, plus a timestamp, travel as RSA-encrypted JSON under x-bsy-rp, which is
         * everything a holder of the private key needs to rebuild the AES key and decrypt the
         * payload.
         */
        fun encryptBody(requestBody: RequestBody?): CameraHandle {

            var requestBodyString = ""
            // A null body is treated as empty text and is still encrypted.
            requestBody?.apply {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                requestBodyString = buffer.readUtf8()
            }

            AppLogger.d("Retrofit ", "unencryptBody length: " + requestBodyString.length)

            val rsaKey = HashMap<String, String>()
            // The salt, password and IV are new on every call, so repeated calls on the same body
            // give different keys and different ciphertext.
            val initSalt = UUID.randomUUID().toString()
            val initIv = ByteArray(16)
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(initIv)
            val ivParameterSpec = IvParameterSpec(initIv)
            val password = UUID.randomUUID().toString()
            rsaKey["salt"] = initSalt
            rsaKey["password"] = password
            rsaKey["timestamp"] = System.currentTimeMillis().toString()

            // java.util.Base64 exists only from API 26 (Oreo), so older devices use
            // android.util.Base64 instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                rsaKey["iv"] =
                    java.util.Base64.getEncoder().encodeToString(ivParameterSpec.iv)
            }else{
                rsaKey["iv"] =
                    android.util.Base64.encodeToString(ivParameterSpec.iv, android.util.Base64.DEFAULT)
            }

            val RpJson = Gson().toJson(rsaKey)

            val factory = KeyFactory.getInstance("RSA")
            // The PEM public key is read from the app's assets on every call. Each line gets a
            // newline appended, and the next step strips those newlines again.
            val inputStream = App.instance.getAssets().open("keys/public_key_rsa_4096_pkcs8-exported.pem")
            val bufferedReader = BufferedReader(InputStreamReader((inputStream)))
            val contentBuilder = StringBuffer()
            var sCurrentLine = bufferedReader.readLine()
            while (sCurrentLine != null) {
                contentBuilder.append("""$sCurrentLine
""")
                sCurrentLine = bufferedReader.readLine()
            }
            inputStream.close()

            // Newlines and the PEM markers are removed because the basic java.util.Base64 decoder
            // rejects line breaks. What remains decodes to the X.509 SubjectPublicKeyInfo bytes
            // that X509EncodedKeySpec expects.
            val publicKeyString =
                contentBuilder
                    .toString()
                    .replace("\\n".toRegex(), "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .trim { it <= ' ' }

            val publicKey =
                factory.generatePublic(
                    X509EncodedKeySpec(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            java.util.Base64.getDecoder().decode(publicKeyString)
                        } else {
                            android.util.Base64.decode(publicKeyString, android.util.Base64.DEFAULT)
                        }
                    )
                )

            var encryptedRsaKey: String? = null

            // If RSA encryption throws, the stack trace is printed and encryptedRsaKey stays null.
            // That null is still stored under x-bsy-rp.
            try {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                val encryptedRsaByteArray = cipher.doFinal((RpJson).toByteArray())
                encryptedRsaKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    java.util.Base64.getEncoder().encodeToString(encryptedRsaByteArray)
                } else {
                    android.util.Base64.encodeToString(encryptedRsaByteArray, android.util.Base64.NO_WRAP)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val rsaMap = HashMap<String, String?>()
            rsaMap["x-bsy-rp"] = encryptedRsaKey
            rsaMap["x-enable-v2-encryption"] = "true"

            // The salt is the UTF-8 bytes of the 36-character UUID text, not the UUID's 16 raw
            // bytes. PBKDF2-HMAC-SHA256 with 65536 iterations stretches the password into a
            // 256-bit AES key.
            val salt = initSalt.toByteArray()
            val factoryKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            val keySpec = PBEKeySpec(password.toCharArray(), salt, 65536, 256)
            val tmp = factoryKey.generateSecret(keySpec)

            val aesKey = SecretKeySpec(tmp.encoded, "AES")
            // CBC with PKCS5 padding always adds 1 to 16 bytes. For example, a 20-byte body
            // becomes 32 bytes of ciphertext, which the java.util encoder turns into 44 Base64
            // characters.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec)
            val byteArrayToEncrypt: ByteArray = cipher.doFinal((requestBodyString).toByteArray())
            val encryptedBody = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 java.util.Base64.getEncoder().encodeToString(byteArrayToEncrypt)
            } else {
                android.util.Base64.encodeToString(byteArrayToEncrypt, android.util.Base64.DEFAULT)
            }
            // payload holds the Base64 ciphertext and header holds the two-entry map; intercept
            // casts them back to String and Map.
            val encryptedData = CameraHandle(4)
            encryptedData.payload = encryptedBody
            encryptedData.header = rsaMap
            return encryptedData
        }

        /**
         * Appends whatever QueryBuilder.build(null) returns to endPoint and reads the body as
         * UTF-8 text, empty for null. It then passes the method name, URL, body text and the
         * caller's own map to HeaderMapFactory.sign, and returns that same map.
         */
        fun signHeaders(
            requestType: String,
            endPoint: String,
            headers: LinkedHashMap<String, Any?>,
            requestBody: RequestBody?,
        ): Map<String, Any?> {
            val url = StringUtils.join(endPoint, QueryBuilder.build(null))

            var requestBodyString = ""
            requestBody?.apply {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                requestBodyString = buffer.readUtf8()
            }

            HeaderMapFactory.sign(requestType, url, requestBodyString, headers)
            return headers
        }
    }
}
