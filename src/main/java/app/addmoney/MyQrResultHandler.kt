/*
 * Handles MyQr results by kind. Kind 0 turns a String payload into a QR image. Kind 1 captures the
 * QR layout and shares it through kind 3. Kind 2 captures it and saves it to the gallery through
 * kind 4, asking first for write-storage permission below Android Q. The kind 3 and 4 handlers are
 * created for each capture and receive the bitmap from captureQrCode.
 */
package app.addmoney

import android.graphics.Bitmap
import app.binding.ViewUtils
import app.common.MediaSaver
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.qrcode.QrCodeGenerator

class MyQrResultHandler(private val fragment: MyQrFragment, private val kind: Int) :
    (Any?) -> Unit {

    /** Needed before Android Q to write the QR image into the shared gallery. */
    private val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null payload is ignored and the current image stays.
                val payload = p1 as String? ?: return
                val qrBitmap = QrCodeGenerator.generate(payload)
                fragment.binding.qrImage.setImageBitmap(qrBitmap)
            }

            1 -> fragment.captureQrCode(MyQrResultHandler(fragment, 3))

            2 -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    fragment.captureQrCode(MyQrResultHandler(fragment, 4))
                } else {
                    val context = fragment.requireActivity()
                    if (AppUtils.hasPermissions(context, *permissions)) {
                        fragment.captureQrCode(MyQrResultHandler(fragment, 4))
                    } else {
                        // Without the permission, this call saves nothing; it only makes the
                        // request, with request code 1.
                        fragment.requestPermissions(permissions, 1)
                    }
                }
            }

            // The current time in milliseconds gives each shared image a distinct name.
            3 -> ViewUtils.shareBitmap(fragment.requireContext(), p1 as Bitmap, "smartcash_" + System.currentTimeMillis())
            else -> {
                val bitmap = p1 as Bitmap
                MediaSaver.saveBitmapToGallery(fragment.requireActivity(), bitmap)
                ViewUtils.showToast(
                    fragment.viewModel.qrSavedToGalleryLabel.get(),
                    fragment.requireActivity(),
                    1
                )
            }
        }
    }
}
