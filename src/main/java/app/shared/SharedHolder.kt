package app.shared

import android.graphics.Bitmap
import app.camera.DispatchTask
import app.scan.ScannerFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.zalmevex.africa.scannerlibrary.activity.NavigationActivity
import com.zalmevex.africa.scannerlibrary.model.ScanResult

/**
 * Kind 16: the barcode result of one scanner frame ([owner] is the frame's DispatchTask, [bitmap]
 * the frame it read). A frame with no barcode lets the next frame be submitted; the first barcode
 * found goes to the scanner activity as a barcode ScanResult, the same way the MRZ form hands on
 * its record.
 */
class SharedHolder(
    val kind: Int,
    val owner: Any?,
    val bitmap: Bitmap?,
    flag: Boolean,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val fragment = (owner as DispatchTask).target as ScannerFragment
        @Suppress("UNCHECKED_CAST")
        val value = (result as List<Barcode>?)?.firstOrNull()?.rawValue
        if (value == null) {
            fragment.frameSubmitted = false
            return
        }
        val scanResult = ScanResult(barcodeData = value, isBarcode = true)
        val navigationActivity = fragment.requireActivity() as NavigationActivity
        val current = navigationActivity.currentFragment ?: return
        val selectedIndex = current.selectedIndex
        navigationActivity.screenType = selectedIndex
        navigationActivity.nextFragmentData = scanResult
        navigationActivity.showFragment(selectedIndex, scanResult)
    }
}
