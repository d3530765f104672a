package app.favourites.dialog

// OkHttp's HTTP/2 connection reader loop (Http2Connection.ReaderRunnable), which R8 merged into
// FavouriteItemTask as mode 1. No app code creates that mode; moved here unchanged from
// FavouriteItemTask.kt (its imports, the mode-1 constructor and the else branch of invoke).
// This file stays out of the build.

import java.io.IOException
import oe.a_2
import oe.q_2
import oe.u_2

private class FavouriteItemTaskLibraryCases(private val mode: Int, private val target: Any, private val argument: Any) : () -> Unit {
    /**
     * Mode 1. The arguments are stored in swapped order: the reader becomes target and the
     * connection becomes argument.
     */
    constructor (
        connection: q_2,
        reader: u_2,
    ) : this(
        1,
        reader,
        connection,
    )

    override fun invoke() {
        when (mode) {
            else -> {
                val connection = argument as q_2
                val reader = target as u_2

                // Reads frames until the stream ends, then closes the connection with the resulting error codes
                var connectionErrorCode = a_2.INTERNAL_ERROR
                var streamErrorCode = a_2.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    reader.d(this)
                    // The loop has no body. It ends when reader.a returns false.
                    while (reader.a(false, this)) {
                    }
                    // A clean end of the stream reports NO_ERROR for the connection and CANCEL for
                    // the stream.
                    connectionErrorCode = a_2.NO_ERROR
                    streamErrorCode = a_2.CANCEL
                } catch (e: IOException) {
                    // An IOException sets both codes to PROTOCOL_ERROR, and the exception is
                    // passed on to the connection.
                    errorException = e
                    connectionErrorCode = a_2.PROTOCOL_ERROR
                    streamErrorCode = a_2.PROTOCOL_ERROR
                } finally {
                    // This runs on every exit. If a non-IO throwable escapes, both codes are still
                    // INTERNAL_ERROR.
                    connection.a(connectionErrorCode, streamErrorCode, errorException)
                    ie.b_2.c(reader)
                }
            }
        }
    }
}
