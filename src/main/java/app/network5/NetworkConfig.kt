package app.network5

import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import okhttp3.Interceptor

/**
 * Certificate transparency for the app's HTTP clients, built once on first access to this object.
 * Every host is checked; the log list is not cached on disk (each process fetches it afresh), and
 * the library's default policy applies. Callers add it only when the
 * v3_enable_certificate_transparency setting is on.
 */
object NetworkConfig {

    /** Network interceptor for the OkHttp client. */
    @JvmField
    val interceptor: Interceptor = certificateTransparencyInterceptor()

    /** The same interceptor, for the Volley queues' OkHttp stack. */
    @JvmField
    val certificateTransparency: Interceptor = interceptor
}
