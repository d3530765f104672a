/*
 * Runs as a suspend function that takes a CoroutineScope. It converts the content Uri to a path
 * with StringUtils.toPath and passes it, with the view model's imageUploadEvent, to
 * ImageUploadHelper. The view model's useWalletUpload value chooses which helper method is called.
 */
package app.camera2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import app.upload.ImageUploadHelper
import com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils

/**
 * Marks the image check as running and uploads the image; on failure the flag is reset and the error is reported.
 */
class UploadImageCoroutine(
    @JvmField val viewModel: SCCameraViewModel,
    @JvmField val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.setCheckingForReplicatedImage(true)
            val uriPath = StringUtils.toPath(uri)
            val walletUpload = viewModel.useWalletUpload.value
            val captureSourceEvent = viewModel.imageUploadEvent
            // Only an explicit false picks the plain upload. A null or true value goes through the
            // wallet upload, which gets null as its third argument.
            if (walletUpload != null && walletUpload != true) {
                ImageUploadHelper.uploadDocument(captureSourceEvent, uriPath)
            } else {
                ImageUploadHelper.uploadDocumentWithWallet(captureSourceEvent, uriPath, null)
            }
        } catch (e: Exception) {
            viewModel.setCheckingForReplicatedImage(false)
            viewModel.handleUploadError(scope)
        }
    }
}
