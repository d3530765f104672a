/*
 * Holds an integer kind and two static slots for shared instances, alongside two static helpers.
 * toPairList flattens a map into "key:value" strings, and replaceFile moves one file onto
 * another's path and returns a file Uri for the new location.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.io.IOException

class CompatHelper (@JvmField val kind: Int) {
    // Members of the merged library interfaces were moved to CompatHelperLibraryCases.kt (outside the build).





    companion object{

        @JvmField
        var primary: CompatHelper? = null
        @JvmField
        var secondary: CompatHelper? = null


        @JvmStatic
        fun toPairList(map: Map<*, *>): ArrayList<String> {
            val list = ArrayList<String>(map.size)
            // Every key must be a String, or the cast throws ClassCastException. A null value
            // appears as "null", so {"a" to 1, "b" to null} gives ["a:1", "b:null"].
            for ((key, value) in map) {
                list.add((key as String) + ":" + value)
            }
            return list
        }

        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun replaceFile(fileToTransform: File, transformedFile: File): Uri {


            // Any existing target is deleted first, and the delete result is not checked, so only
            // the rename outcome decides success.
            if (transformedFile.exists()) {
                transformedFile.delete()
            }
            // A false result from renameTo becomes an ImageCaptureException that carries the
            // target path and no cause.
            if (!fileToTransform.renameTo(transformedFile)) {
                throw ImageCaptureException(
                    "Failed to overwrite the file: " + transformedFile.absolutePath, null
                )
            }

                return Uri.fromFile(transformedFile)
        }






    }
}
