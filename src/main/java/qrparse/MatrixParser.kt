package qrparse

import com.google.zxing.FormatException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Version
import qrcode.QrUtils

/**
 * Reads the version and format information of the QR symbol in bits. With mirrored set, rows
 * and columns are swapped while reading. maxErrors is how many bits a read may differ from a
 * valid code word and still be accepted.
 */
class MatrixParser(@JvmField val bits: BitMatrix, private val maxErrors: Int) {
    @JvmField var version: Version? = null
    @JvmField var formatInfo: FormatInfo? = null
    @JvmField var mirrored = false

    init {
        val dimension = bits.height
        if (dimension < 21 || (dimension and 3) != 1) {
            throw FormatException.getFormatInstance()
        }
    }

    private fun bit(i: Int, j: Int, value: Int): Int {
        val set = if (mirrored) bits.get(j, i) else bits.get(i, j)
        return if (set) (value shl 1) or 1 else value shl 1
    }

    @Throws(FormatException::class)
    fun readFormatInfo(): FormatInfo {
        formatInfo?.let { return it }
        // First copy: around the top-left finder pattern
        var first = 0
        for (i in 0 until 6) first = bit(i, 8, first)
        first = bit(7, 8, first)
        first = bit(8, 8, first)
        first = bit(8, 7, first)
        for (j in 5 downTo 0) first = bit(8, j, first)
        // Second copy: split between the top-right and bottom-left finders
        val dimension = bits.height
        var second = 0
        for (j in dimension - 1 downTo dimension - 7) second = bit(8, j, second)
        for (i in dimension - 8 until dimension) second = bit(i, 8, second)
        var best = -1
        var bestDistance = Int.MAX_VALUE
        for (data in 0 until 32) {
            val code = ((data shl 10) or bchRemainder(data, 0x537, 10)) xor 0x5412
            val distance = minOf(Integer.bitCount(code xor first), Integer.bitCount(code xor second))
            if (distance < bestDistance) {
                bestDistance = distance
                best = data
            }
        }
        if (best < 0 || bestDistance > maxErrors) {
            throw FormatException.getFormatInstance()
        }
        val info = FormatInfo(ErrorCorrectionLevel.forBits((best shr 3) and 3), best and 7)
        formatInfo = info
        return info
    }

    @Throws(FormatException::class)
    fun readVersion(): Version {
        version?.let { return it }
        val dimension = bits.height
        val provisional = (dimension - 17) / 4
        if (provisional <= 6) {
            return Version.getVersionForNumber(provisional).also { version = it }
        }
        // Versions 7 and up carry two 6 by 3 copies of an 18-bit version code
        val ijMin = dimension - 11
        var topRight = 0
        for (j in 5 downTo 0) {
            for (i in dimension - 9 downTo ijMin) topRight = bit(i, j, topRight)
        }
        var bottomLeft = 0
        for (i in 5 downTo 0) {
            for (j in dimension - 9 downTo ijMin) bottomLeft = bit(i, j, bottomLeft)
        }
        for (read in intArrayOf(topRight, bottomLeft)) {
            var bestVersion = -1
            var bestDistance = Int.MAX_VALUE
            for (number in 7..40) {
                val code = (number shl 12) or bchRemainder(number, 0x1F25, 12)
                val distance = Integer.bitCount(code xor read)
                if (distance < bestDistance) {
                    bestDistance = distance
                    bestVersion = number
                }
            }
            if (bestDistance <= maxErrors) {
                val found = Version.getVersionForNumber(bestVersion)
                if (found.dimensionForVersion == dimension) {
                    version = found
                    return found
                }
            }
        }
        throw FormatException.getFormatInstance()
    }

    /** Applies the data mask again, undoing an earlier unmasking of the grid in place. */
    fun remask() {
        val info = formatInfo ?: return
        val dimension = bits.height
        for (row in 0 until dimension) {
            for (column in 0 until dimension) {
                if (QrUtils.isMasked(info.dataMask, row, column)) {
                    bits.flip(column, row)
                }
            }
        }
    }

    companion object {
        /** Remainder of value shifted left by shift, divided by the BCH generator polynomial. */
        private fun bchRemainder(value: Int, generator: Int, shift: Int): Int {
            var remainder = value shl shift
            val generatorBits = 32 - Integer.numberOfLeadingZeros(generator)
            while (32 - Integer.numberOfLeadingZeros(remainder) >= generatorBits) {
                remainder = remainder xor (generator shl (32 - Integer.numberOfLeadingZeros(remainder) - generatorBits))
            }
            return remainder
        }
    }
}
