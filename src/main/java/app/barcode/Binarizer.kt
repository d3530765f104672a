package app.barcode

import com.google.zxing.LuminanceSource
import com.google.zxing.common.BitMatrix

/**
 * Turns a luminance source into black and white. matrix keeps the result once built; luminances
 * and buckets are reused between rows.
 */
open class Binarizer(@JvmField val source: LuminanceSource) {
    @JvmField var matrix: BitMatrix? = null
    @JvmField var luminances = ByteArray(0)
    @JvmField val buckets = IntArray(32)
}
