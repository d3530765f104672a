package qrcode

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrUtils {
    /** Whether data mask pattern mask (0-7) inverts the module at row i, column j. */
    @JvmStatic
    fun isMasked(mask: Int, i: Int, j: Int): Boolean = when (mask) {
        0 -> (i + j) % 2 == 0
        1 -> i % 2 == 0
        2 -> j % 3 == 0
        3 -> (i + j) % 3 == 0
        4 -> (i / 2 + j / 3) % 2 == 0
        5 -> (i * j) % 2 + (i * j) % 3 == 0
        6 -> ((i * j) % 2 + (i * j) % 3) % 2 == 0
        7 -> ((i + j) % 2 + (i * j) % 3) % 2 == 0
        else -> throw IllegalArgumentException("No data mask $mask")
    }

    /** The level's name (L, M, Q or H), as reported with a decoded result. */
    @JvmStatic
    fun levelName(level: ErrorCorrectionLevel): String = level.toString()
}
