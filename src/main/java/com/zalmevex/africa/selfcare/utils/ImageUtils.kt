package com.zalmevex.africa.selfcare.utils

import android.net.Uri
import android.util.Base64
import com.zalmevex.africa.selfcare.App
import java.io.FileNotFoundException

/** Image helpers for uploads. */
object ImageUtils {

    /**
     * The bytes behind [uri] (a file or content uri, read through the app's content resolver) as
     * one Base64 line without wrapping; "" when the uri cannot be opened.
     */
    @JvmStatic
    fun encodeToBase64(uri: Uri): String {
        val bytes = try {
            App.appContext.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        }?.use { it.readBytes() }
            ?: return ""
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
