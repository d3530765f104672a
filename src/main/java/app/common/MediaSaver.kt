/*
 * Saves a bitmap as a new photo in the shared Pictures collection, choosing the storage path by
 * API level, and loads an ML Kit library through its shared cache. On API 29 and up the image is
 * written as JPEG through a MediaStore row. Below that it is written as PNG to a file in the
 * public Pictures directory and then handed to the media scanner. Errors are printed rather than
 * thrown.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.android.gms.internal.mlkit_vision_barcode.zzwh
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa
import app.media.MediaScanListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object MediaSaver {
    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= 29) {
            val contentValues = ContentValues()
            // Both paths name the photo Photo_ plus the current time in milliseconds, so two saves
            // in the same millisecond get the same name.
            contentValues.put("_display_name", "Photo_" + System.currentTimeMillis())
            contentValues.put("mime_type", "image/jpeg")
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES)
            // is_pending 1 keeps the row hidden from other apps while the bytes are written. It is
            // set back to 0 only after compress and close succeed.
            contentValues.put("is_pending", 1)
            val uriInsert = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uriInsert != null) {
                try {
                    val outputStream = context.contentResolver.openOutputStream(uriInsert)
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.close()
                        contentValues.put("is_pending", 0)
                        context.contentResolver.update(uriInsert, contentValues, null, null)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // On an IOException the pending row is deleted, so no partial entry is left.
                    context.contentResolver.delete(uriInsert, null, null)
                }
            }
        } else {
            val paths = arrayOfNulls<String>(1)
            val currentTimeMillis = System.currentTimeMillis()
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val separator = File.separator
            val path = "$picturesDir${separator}Photo_$currentTimeMillis.png"
            val file = File(path)
            try {
                val fileOutputStream = FileOutputStream(file.toString())
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.close()
                paths[0] = file.absolutePath
                // The scan adds the new file to the media database, and MediaScanListener receives
                // the completion callback.
                MediaScannerConnection.scanFile(context, paths, null, MediaScanListener())
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a spec with the given name, enabled and level 1, then loads it through the ML Kit
     * library's one shared cache (which is created on first use under its class lock).
     */
    @JvmStatic
    @Synchronized
    fun loadLibrary(libraryName: String?): zzwp {
        if (libraryName == null) {
            throw NullPointerException("Null libraryName")
        }
        val spec = zzwh.zzd(libraryName).zza(true).zzb(1).zzd()
        return zzxa.zza(spec)
    }
}
