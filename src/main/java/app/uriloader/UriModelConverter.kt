package app.uriloader

import options.ContextHolder
import util.CloseUtils
import http.ApiResponse

import android.content.res.Resources
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer

/**
 * Converts a model into another form, chosen by [kind]: byte arrays into [ByteBuffer]s, file URIs into
 * [File]s, [ApiResponse]s into their value, resource ids and resource URIs into `android.resource`
 * [Uri]s, and strings into [Uri]s.
 */
class UriModelConverter(val kind: Int) {

    fun convert(data: Any, contextHolder: ContextHolder): Any? = when (kind) {
        // Byte array -> ByteBuffer
        0 -> ByteBuffer.wrap(data as ByteArray)
        // File URI -> File, or null when the URI does not point to a local file
        1 -> {
            val uri = data as Uri
            var file: File? = null
            // Asset URIs are never turned into a File, even when their scheme is "file".
            if (!CloseUtils.isAssetUri(uri)) {
                val scheme = uri.scheme
                // A URI without a scheme counts as a file only if it has an absolute path with at
                // least one segment, so "/sdcard/a.jpg" qualifies but "a.jpg" does not.
                if ((scheme == null || scheme == "file") &&
                    uri.path.orEmpty().startsWith('/') &&
                    uri.pathSegments.firstOrNull() != null
                ) {
                    file = if (uri.scheme == "file") uri.path?.let { File(it) } else File(uri.toString())
                }
            }
            file
        }
        2 -> (data as ApiResponse).value
        // Resource id -> android.resource URI, or null when the id is unknown
        3 -> {
            val context = contextHolder.context
            val resId = (data as Number).toInt()

            // An unknown id throws NotFoundException, which is caught so that it gives null
            // instead.
            val isValid = try {
                context.resources.getResourceEntryName(resId) != null
            } catch (t: Resources.NotFoundException) {
                false
            }
            if (isValid) Uri.parse("android.resource://${context.packageName}/$resId") else null
        }
        // android.resource URI with type and name segments -> android.resource URI with the numeric id
        4 -> with(data as Uri) {
            if (scheme == "android.resource" && !authority.isNullOrBlank() && pathSegments.size == 2) {
                val packageName = authority ?: ""
                val resources = contextHolder.context.packageManager
                    .getResourcesForApplication(packageName)
                val id = resources.getIdentifier(pathSegments[1], pathSegments[0], packageName)

                // getIdentifier returns 0 when nothing matches. Unlike kind 3, this throws
                // IllegalStateException instead of returning null.
                if (id == 0) error("Invalid android.resource URI: $this")
                Uri.parse("android.resource://$packageName/$id")
            } else null
        }
        else -> Uri.parse(data as String)
    }
}
