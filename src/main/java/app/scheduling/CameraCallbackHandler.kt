package app.scheduling

import android.net.Uri
import android.webkit.MimeTypeMap
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.di.fragment.PaybillBillerFormFragment
import app.otp.ProfilePhotoFragment
import com.canhub.cropper.CropImageView
import com.google.android.material.chip.ChipGroup
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import profile.NetworkStatusViewModel
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shared callback whose behaviour is selected by [kind]; [owner] is the object it acts on. */
class CameraCallbackHandler(val owner: Any?, val kind: Int) :
    ActivityResultCallback<CropImageView.CropResult>, ChipGroup.OnCheckedChangeListener {
    // Members of the merged library callbacks were moved to CameraCallbackHandlerLibraryCases.kt (outside the build).

    /** Kind 3: a bundle-type chip of the paybill form was checked, as tapping a bundle row does. */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = owner as PaybillBillerFormFragment
        (fragment.viewModel as PaybillBillerFormViewModel).bundleSelected = checkedId != View.NO_ID
    }

    /**
     * An errored pick changes nothing. A null uri stores a null path and still refreshes the
     * views.
     */
    override fun onActivityResult(result: CropImageView.CropResult) {
        val pickResult = result
        val sheet = owner as ProfilePhotoFragment
        if (pickResult.error != null) {
            return
        }
        val activity = sheet.requireActivity()
        var selectedPath: String? = null
        val uri = pickResult.uriContent
        if (uri != null) {
            val resolvedPath = uri.path
            if (resolvedPath == null || !resolvedPath.startsWith("file://")) {
                var extension: String? = null
                // Content URIs take the extension from the resolver's MIME type, others from the
                // file name. A missing extension leaves the name ending in ".".
                if (uri.scheme == "content") {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        activity.contentResolver.getType(uri),
                    )
                } else {
                    val filePath = uri.path
                    if (filePath != null) {
                        extension = MimeTypeMap.getFileExtensionFromUrl(
                            Uri.fromFile(java.io.File(filePath)).toString(),
                        )
                    }
                }
                val resolvedExtension = extension ?: ""
                val timeStamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault(),
                ).format(Date())
                // The name carries the pick time, so a later pick with the same extension
                // gets its own copy.
                val tempPath = "temp_file_$timeStamp.$resolvedExtension"
                val tempFile = java.io.File(activity.cacheDir, tempPath)
                // If the file already exists this returns false, and FileOutputStream then
                // truncates it.
                tempFile.createNewFile()
                var outputStream: java.io.FileOutputStream? = null
                var inputStream: InputStream? = null
                try {
                    outputStream = java.io.FileOutputStream(tempFile)
                    inputStream = activity.contentResolver.openInputStream(uri)
                    // A null stream leaves an empty file, and its path is still stored.
                    if (inputStream != null) {
                        val buffer = ByteArray(8 * 1024)
                        var bytesRead: Int
                        // Copies in 8 KiB chunks and stops when read returns 0 or -1.
                        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    outputStream.flush()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    return
                } finally {
                    // Both streams are closed even after a failure.
                    inputStream?.close()
                    outputStream?.close()
                }
                selectedPath = tempFile.path
            } else {
                selectedPath = uri.path!!
            }
        }
        (sheet.photoViewModelLazy.value as NetworkStatusViewModel).imagePathEvent.setValue(selectedPath)
        // Runs after the path is stored so the views show the new selection.
        sheet.dismiss()
    }
}
