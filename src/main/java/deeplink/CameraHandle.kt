package deeplink

import android.net.Uri
import android.os.Bundle

/**
 * A parsed app deep link (smartcash://MODULE?key=value...): the module type is the URI's
 * authority and is read as [action]; the query parameters are the link's parameters.
 */
class CameraHandle private constructor(val uri: Uri?) {

    /** The module type of the link, e.g. "transact" or "home"; null for a missing or opaque URI. */
    val action: String? = if (uri != null && uri.isHierarchical) uri.authority else null

    /** The module type as a route name ("" for a link without one), as the navigation events carry it. */
    val moduleType: String get() = action ?: ""

    /** The query parameters as strings (the first value of each name). */
    fun parameters(): Bundle {
        val bundle = Bundle()
        if (uri != null && uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                bundle.putString(name, uri.getQueryParameter(name))
            }
        }
        return bundle
    }

    /** Same as [parameters]: a new bundle each call, which the caller may add to. */
    fun toBundle(): Bundle = parameters()

    companion object {
        @JvmStatic
        fun fromUri(uri: Uri?): CameraHandle = CameraHandle(uri)
    }
}
