/*
 * Returns a value chosen by variant. Most variants give an ObservableValue wrapping a fixed
 * integer, but variant 14 builds an OkHttpClient instead. That client gets 30-second connect and
 * read timeouts, a 10 MiB disk cache in the app cache directory, an interceptor chosen by OS
 * level, and either certificate pinning or a network interceptor, depending on stored preferences.
 * Each invoke builds a new object; sharing comes only from wrapping the factory in lazy, as
 * NickNameViewModel does.
 */
package app.favourites.viewmodel

import android.os.Build
import binding.ObservableValue
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.PrefUtils
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import app.network4.NetworkInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import app.network5.EncryptingInterceptor
import app.network5.NetworkConfig
import app.network5.SigningInterceptor
import java.util.concurrent.TimeUnit

/**
 * Supplies a label value or the HTTP client, depending on the variant.
 */
class ProviderFactory(val variant: Int) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> ObservableValue(2132018045)
            1 -> ObservableValue(2132017478)
            2 -> ObservableValue(2132017479)
            3 -> ObservableValue(2132018043)
            4 -> ObservableValue(2132018044)
            5 -> ObservableValue(2132017484)
            6 -> ObservableValue(2132017783)
            7 -> ObservableValue(2132017330)
            8 -> ObservableValue(2132017328)
            9 -> ObservableValue(2132017485)
            10 -> ObservableValue(2132018625)
            // Variants 9 and 11 wrap the same number.
            11 -> ObservableValue(2132017485)
            12 -> ObservableValue(2132017448)
            13 -> ObservableValue(2132018754)
            14 -> {
                // Application interceptors run in the order they are added: NetworkInterceptor(1),
                // then the encrypting or signing one, and the logger last. The logger therefore
                // sees the request after the others have changed it.
                val httpClientBuilder = OkHttpClient.Builder()
                // Both values set below use 30 seconds.
                val timeUnit = TimeUnit.SECONDS
                httpClientBuilder.connectTimeout(30L, timeUnit)
                httpClientBuilder.readTimeout(30L, timeUnit)
                val cacheDir = App.instance.cacheDir
                // 10L * 1024 * 1024 = 10,485,760 bytes, the largest size the cache may reach.
                httpClientBuilder.cache(Cache(cacheDir, 10L * 1024 * 1024))
                httpClientBuilder.addInterceptor(NetworkInterceptor(1))
                // API level 26 or higher gets EncryptingInterceptor, and lower levels get
                // SigningInterceptor, so a client never has both.
                if (Build.VERSION.SDK_INT >= 26) {
                    httpClientBuilder.addInterceptor(EncryptingInterceptor())
                } else {
                    httpClientBuilder.addInterceptor(SigningInterceptor())
                }
                // Pinning and the transparency interceptor exclude each other: when pinning is on,
                // the second preference is never read.
                if (PrefUtils.getDefaultBoolean("is_ssl_pinning_enabled", false)) {
                    val pins = ArrayList<String>()
                    val certificates = arrayOf("sha256/84QHPNMawZURxJUK7tE7Iv7mWbocjpNestZbEAi0jTc=")
                    // Each array adds one entry, so pins holds two entries before the set is
                    // built.
                    for (certificate in certificates) {
                        pins.add(certificate)
                    }
                    val certificates2 = arrayOf("sha256/J+ao/qiH9BscszYfLvltNx3Vx8/FU9wUGjTwFkPsSjw=")
                    var i = 0
                    while (i < certificates2.size) {
                        val certificate = certificates2[i]
                        i++
                        pins.add(certificate)
                    }
                    // The pins from both arrays are merged into a set, so a repeated pin is kept
                    // only once.
                    // The pins apply to the host of the configured base URL.
                    val pinnedHost = PrefUtils.getDefaultString("baseUrl", "").toHttpUrlOrNull()?.host
                    // When baseUrl does not parse as an HTTP URL, toHttpUrlOrNull returns null and
                    // no pinner is installed. The host is read only while the client is built, so
                    // a later change to baseUrl does not reach this client.
                    if (pinnedHost != null) {
                        val certificatePinner = CertificatePinner.Builder()
                            .add(pinnedHost, *pins.toSet().toTypedArray())
                            .build()
                        httpClientBuilder.certificatePinner(certificatePinner)
                    }
                } else if (PrefUtils.getDefaultBoolean("v3_enable_certificate_transparency", false)) {
                    val interceptor = NetworkConfig.interceptor
                    // addNetworkInterceptor runs this interceptor after all application
                    // interceptors, at the level where the actual connection is visible.
                    httpClientBuilder.addNetworkInterceptor(interceptor)
                }
                // No logging level is set here, so the interceptor keeps its default level.
                httpClientBuilder.addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT))
                httpClientBuilder.build()
            }
            15 -> ObservableValue(2132017899)
            16 -> ObservableValue(2132017345)
            17 -> ObservableValue(2132017507)
            18 -> ObservableValue(2132017922)
            19 -> ObservableValue(2132018985)
            20 -> ObservableValue(2132019036)
            21 -> ObservableValue(2132019037)
            22 -> ObservableValue(2132018685)
            23 -> ObservableValue(2132018686)
            24 -> ObservableValue(2132019150)
            25 -> ObservableValue(2132019032)
            26 -> ObservableValue(2132017494)
            27 -> ObservableValue(2132017253)
            // 28 is the last explicit variant; 29 and any other number reach else.
            28 -> ObservableValue(2132018737)
            else -> ObservableValue(2132019740)
        }
    }
}
