package app.notify

import android.net.http.SslError
import com.zalmevex.africa.selfcare.R

/** Picks the string that describes a web page's certificate error, for the SSL error dialogs. */
object SslErrorMessages {

    @JvmStatic
    fun messageResId(error: SslError): Int = when (error.primaryError) {
        SslError.SSL_NOTYETVALID -> R.string.ssl_error_not_yet_valid
        SslError.SSL_EXPIRED -> R.string.ssl_error_expired
        SslError.SSL_IDMISMATCH -> R.string.ssl_error_id_mismatch
        SslError.SSL_UNTRUSTED -> R.string.ssl_error_untrusted
        SslError.SSL_DATE_INVALID -> R.string.ssl_error_date_invalid
        else -> R.string.ssl_error_invalid
    }
}
