/*
 * Holds the face capture screen's state and turns picked image URIs into readable files or EXIF
 * data. events is a read-only view of the same flow as eventChannel, so every emit to eventChannel
 * reaches collectors of events. resolveFilePath falls back to copyUriToTempFile when a content URI
 * yields no path, and uriToImageSource uses resolveFilePath only below Android Q. Each URI helper
 * catches any exception and returns null.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification

import android.app.Application
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.data.PrimaryRepositoryHolder
import app.ralrilio.FacialCaptureScreenState
import app.ralrilio.OnboardingEvent
import app.ralrilio.ShowError
import app.resources4.HomeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.camera.core.ImageCapture
import androidx.exifinterface.media.ExifInterface

@HiltViewModel
class RalriLioViewModel @Inject constructor(
    private val application: Application,
    val uploadImageUseCase: PrimaryRepositoryHolder,
    val initiateWalletCreationUseCase: PrimaryRepositoryHolder,
    val initiateWalletCreationNewOnboardingUseCase: PrimaryRepositoryHolder
) : HomeViewModel() {

    private val _uiState = MutableStateFlow(FacialCaptureScreenState(false, null, false, null, null, null, null))

    val uiState = _uiState

    /**
     * With no replay and no buffer, an emit reaches only collectors already subscribed; with none
     * subscribed, the event is dropped.
     */
    val eventChannel = MutableSharedFlow<OnboardingEvent>()

    var captureState: ImageCapture? = null

    var captureActive: Boolean = false

    var captureStartTime: Long = 0L

    /** The application context, for files the capture writes. */
    val appContext: Application
        get() = application

    val events: SharedFlow<OnboardingEvent> = eventChannel

    /**
     * Returns the temp file even when openInputStream gives null, in which case the file is empty;
     * any exception during open or copy gives null.
     */
    fun copyUriToTempFile(uri: Uri): File? {
        return try {
            val contentResolver = application.contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            // createTempFile inserts a generated part between prefix and suffix, so repeated calls
            // create separate files in the cache directory.
            val tempFile = File.createTempFile("temp_image", ".jpg", application.cacheDir)
            inputStream?.use { inputS ->
                FileOutputStream(tempFile).use { outputS ->
                    inputS.copyTo(outputS)
                }
            }
            tempFile
        } catch (e: Exception) {
            null
        }
    }

    fun uriToImageSource(uri: Uri): ExifInterface? {
        return try {
            // Below Q the EXIF reader is opened from a file path; from Q on, it is opened from a
            // read-only descriptor of the URI, which needs no path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val localPath = resolveFilePath(uri)
                localPath?.let { ExifInterface(it) }
            } else {
                // use closes the descriptor as soon as the ExifInterface constructor returns.
                application.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                    ExifInterface(pfd.fileDescriptor)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun resolveFilePath(uri: Uri): String? {
        return try {
            // A file URI yields its path directly and a content URI queries the DATA column; any
            // other scheme, including a null scheme, gives null.
            when (uri.scheme) {
                "file" -> uri.path
                "content" -> {
                    val cursor = application.contentResolver.query(
                        uri,
                        arrayOf(MediaStore.Images.Media.DATA),
                        null,
                        null,
                        null
                    )
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val columnIndex =
                                it.getColumnIndex(MediaStore.Images.Media.DATA)
                            // A missing column gives index -1, so only an index of 0 or more is
                            // read. A null cursor, an empty result or a missing column falls
                            // through to the temp-file copy.
                            if (columnIndex >= 0) return it.getString(columnIndex)
                        }
                    }
                    // No path column available: copy the content into a temp file instead
                    copyUriToTempFile(uri)?.absolutePath
                }

                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null path does nothing. Otherwise captureActive is cleared first, then the path is emitted
     * wrapped in ShowError, and the call suspends until every current collector has received it.
     */
    suspend fun emitImagePath(path: String?) {

        path?. let {      captureActive = false ; eventChannel.emit(ShowError(path)      ) }

    }
}
