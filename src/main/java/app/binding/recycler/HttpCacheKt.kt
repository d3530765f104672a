package app.binding.recycler

import he.K_2
import he.Q_2
import java.net.HttpURLConnection

//Returns true if response can be stored to a cache.
fun isCacheable(response: Q_2, request: K_2): Boolean {
    // The listed statuses are cacheable by default, as long as flag b is false on both the
    // response's and the request's a().
    when (response.d) {
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
        HttpURLConnection.HTTP_NO_CONTENT,
        HttpURLConnection.HTTP_MULT_CHOICE,
        HttpURLConnection.HTTP_MOVED_PERM,
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_BAD_METHOD,
        HttpURLConnection.HTTP_GONE,
        HttpURLConnection.HTTP_REQ_TOO_LONG,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED,
        308 /* permanent redirect */ -> {
            return !response.a().b && !request.a().b
        }
        // Temporary redirects need explicit freshness: an Expires header, a().c other than -1,
        // a().f or a().e.
        HttpURLConnection.HTTP_MOVED_TEMP,
        307 /* temporary redirect */ -> {
            // Only cacheable when the response explicitly allows it
            if (Q_2.d(
                    response,
                    "Expires"
                ) != null ||
                response.a().c != -1 ||
                response.a().f ||
                response.a().e
            ) {
                return !response.a().b && !request.a().b
            }
            return false
        }
        else -> {
            // No other status code is ever cacheable.
            return false
        }
    }
}
