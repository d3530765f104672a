package app.pin.fragments

import O9.n_2
import O9.q_2
import android.graphics.Bitmap
import app.session.SharedPreferenceUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.canhub.cropper.CropImageOptions

/**
 * Only actions 6, 9 and 10 act. Both 9 and 10 set the same three crop options.
 */
class ResultObserver(private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            // The value must be an AppConfigResponse, or the cast throws.
            6 -> SharedPreferenceUtils.saveAppConfig(p1 as AppConfigResponse)
            9 -> {
                val cropOptions: CropImageOptions = (p1 as n_2).b
                cropOptions.d = q_2.ON
                cropOptions.H = Bitmap.CompressFormat.JPEG
                cropOptions.I = 50
            }
            10 -> {
                val cropOptions: CropImageOptions = (p1 as n_2).b
                cropOptions.d = q_2.ON
                cropOptions.H = Bitmap.CompressFormat.JPEG
                cropOptions.I = 50
            }
            // The other actions ignore the received value.
            else -> Unit
        }
    }
}
