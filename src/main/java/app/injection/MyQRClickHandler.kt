/*
 * Runs one of the QR screen's actions, chosen by caseIndex, and casts the argument to the type
 * that case expects. Cases 2 and 3 do not handle a bitmap themselves. They pass a new handler with
 * index 6 or 7 to captureQrBitmap, so the captured image is later saved to the gallery or shared.
 * Before Android Q, saving first checks the storage permissions.
 */
package app.injection

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.binding.ViewUtils
import app.common.MediaSaver
import app.navigation.AppNavigator
import permissions.dispatcher.PermissionUtils
import app.qrcode.QrCodeGenerator
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.presentation.my_qr.activity.MyQRActivity

class MyQRClickHandler(
    val activity: MyQRActivity,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (caseIndex) {
            0 -> { v as Unit?
                activity.onBackPressed() }
            1 -> { v as ResultState<*>?
                activity.setupAccountSpinner() }
            2 -> { v as Unit?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    // On Q and later, capture starts without any permission check, and handler 6
                    // saves the result.
                    activity.captureQrBitmap(MyQRClickHandler(activity, 6))
                else {
                    val perms = activity.storagePermissions
                    // If any permission is missing, only the request is sent, with
                    // STORAGE_REQUEST_CODE, and capture does not start here.
                    if (PermissionUtils.hasSelfPermissions(activity, *perms))
                        activity.captureQrBitmap(MyQRClickHandler(activity, 6))
                    else
                        activity.requestPermissions(perms, activity.STORAGE_REQUEST_CODE)
                } }
            3 -> { v as Unit?
                activity.captureQrBitmap(MyQRClickHandler(activity, 7)) }
            4 -> { v as String?
                v?.let {
                    val bitmap = QrCodeGenerator.generate(it)
                    activity.viewBinding.imageView.setImageBitmap(bitmap)
                } }
            // The cast needs a non-null Pair. The first element is the route string, and the
            // second is a Bundle or null.
            5 -> { v as Pair<*, *>
                val (route, extras) = v
                AppNavigator.navigate(activity, Uri.parse(route as String?), extras as Bundle?) }
            6 -> { v as Bitmap
                MediaSaver.saveBitmapToGallery(activity, v)
                ViewUtils.showToast(activity.viewModel.getSaveToGalleryLabel().get(), activity, 1) }
            else -> { v as Bitmap
                // Any index other than 0 to 6 lands here. The shared file is named "qrcode_" plus
                // the current epoch milliseconds.
                ViewUtils.shareBitmap(activity, v, "qrcode_" + System.currentTimeMillis()) }
        }
    }
}
