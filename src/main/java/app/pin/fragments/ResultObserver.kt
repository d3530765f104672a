/*
 * Runs a callback chosen by action. Action 6 saves the received AppConfigResponse through
 * LoginPreferences. Actions 9 and 10 set the received image-crop options to show guidelines and to
 * output JPEG at quality 50.
 */
package app.pin.fragments

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import android.graphics.Bitmap
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.canhub.cropper.CropImageOptions

class ResultObserver(private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            6 -> LoginPreferences.saveAppConfig(p1 as AppConfigResponse)
            9 -> {
                val cropOptions: CropImageOptions = (p1 as CropImageContractOptions).cropImageOptions
                cropOptions.guidelines = CropImageView.Guidelines.ON
                cropOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG
                // Quality 50 on the 0 to 100 JPEG scale gives smaller files at the cost of detail;
                // action 10 applies the same three settings.
                cropOptions.outputCompressQuality = 50
            }
            10 -> {
                val cropOptions: CropImageOptions = (p1 as CropImageContractOptions).cropImageOptions
                cropOptions.guidelines = CropImageView.Guidelines.ON
                cropOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG
                cropOptions.outputCompressQuality = 50
            }
            // The other actions ignore the received value.
            else -> Unit
        }
    }
}
