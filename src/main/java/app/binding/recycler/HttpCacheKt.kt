package app.binding.recycler

import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection

//Returns true if response can be stored to a cache.
fun isCacheable(response: Response, request: Request): Boolean {
    // The listed statuses are cacheable by default, as long as noStore is false on both the
    // response's and the request's cacheControl.
    when (response.code) {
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
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }
        // Temporary redirects need explicit freshness: an Expires header, a max-age other than -1,
        // public or private.
        HttpURLConnection.HTTP_MOVED_TEMP,
        307 /* temporary redirect */ -> {
            // Only cacheable when the response explicitly allows it
            if (response.header("Expires") != null ||
                response.cacheControl.maxAgeSeconds != -1 ||
                response.cacheControl.isPublic ||
                response.cacheControl.isPrivate
            ) {
                return !response.cacheControl.noStore && !request.cacheControl.noStore
            }
            return false
        }
        else -> {
            // No other status code is ever cacheable.
            return false
        }
    }
}
