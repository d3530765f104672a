/*
 * Turns the payload of a QR data segment back into text appended to a shared StringBuilder,
 * reading from a BitSource positioned at that payload for the given character count. Each mode
 * throws FormatException when too few bits remain or a value is out of range, possibly after part
 * of the segment was appended. Kanji and Hanzi share one routine that differs only by its
 * constants and charset.
 */
package qrcode

import com.google.zxing.FormatException
import com.google.zxing.common.BitSource
import com.google.zxing.common.CharacterSetECI
import com.google.zxing.common.StringUtils
import java.nio.charset.Charset

/** Decodes the data segments of a QR bit stream into text, one mode per function. */
object SegmentDecoder {
    /** The 45 characters of alphanumeric mode, by value. */
    private const val ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"
    /**
     * Group separator (U+001D), which a lone % becomes under FNC1.
     */
    private const val GS = '\u001d'

    @JvmStatic
    @Throws(FormatException::class)
    fun decodeNumeric(bits: BitSource, result: StringBuilder, count: Int) {
        var left = count
        // Three digits fit in 10 bits, two in 7 and one in 4.
        while (left >= 3) {
            val value = readBits(bits, 10)
            // Ten bits can hold up to 1023, but only 000 to 999 are three digits, so 1000 and
            // above are rejected.
            if (value >= 1000) throw FormatException.getFormatInstance()
            result.append(String.format("%03d", value))
            left -= 3
        }
        // The leftover 1 or 2 digits: count 8 reads two 10-bit groups for six digits, then one
        // 7-bit group for the last two.
        if (left == 2) {
            val value = readBits(bits, 7)
            if (value >= 100) throw FormatException.getFormatInstance()
            result.append(String.format("%02d", value))
        } else if (left == 1) {
            val value = readBits(bits, 4)
            if (value >= 10) throw FormatException.getFormatInstance()
            result.append(value)
        }
    }

    @JvmStatic
    @Throws(FormatException::class)
    fun decodeAlphanumeric(bits: BitSource, result: StringBuilder, count: Int, fc1InEffect: Boolean) {
        // Marks where this segment's text begins, so the FNC1 pass rewrites only it and not
        // earlier segments.
        val start = result.length
        var left = count
        // Two characters fit in 11 bits, a last odd one in 6.
        while (left > 1) {
            val value = readBits(bits, 11)
            // value is 45 times the first index plus the second: 779 gives 17 ('H') and 14 ('E');
            // 2025 and above give a first index of 45, which alphanumeric rejects.
            result.append(alphanumeric(value / 45))
            result.append(alphanumeric(value % 45))
            left -= 2
        }
        if (left == 1) {
            result.append(alphanumeric(readBits(bits, 6)))
        }
        if (fc1InEffect) {
            // Under FNC1, "%%" stands for "%" and a single "%" for the GS separator.
            var i = start
            // result.length is read again on each pass because deleting the second % shortens the
            // buffer; "%%%" becomes "%" followed by GS.
            while (i < result.length) {
                if (result[i] == '%') {
                    if (i < result.length - 1 && result[i + 1] == '%') {
                        result.deleteCharAt(i + 1)
                    } else {
                        result.setCharAt(i, GS)
                    }
                }
                i++
            }
        }
    }

    @JvmStatic
    @Throws(FormatException::class)
    fun decodeBytes(
        bits: BitSource,
        result: StringBuilder,
        count: Int,
        eci: CharacterSetECI?,
        byteSegments: MutableCollection<ByteArray>
    ) {
        // Checked before any byte is read: count 3 needs 24 available bits.
        if (8 * count > bits.available()) throw FormatException.getFormatInstance()
        val bytes = ByteArray(count)
        for (i in 0 until count) {
            bytes[i] = bits.readBits(8).toByte()
        }
        // Without an ECI the character set is guessed from the bytes.
        val charset: Charset = eci?.charset ?: StringUtils.guessCharset(bytes, null)
        result.append(String(bytes, charset))
        byteSegments.add(bytes)
    }

    @JvmStatic
    @Throws(FormatException::class)
    fun decodeKanji(bits: BitSource, result: StringBuilder, count: Int) {
        // Each character is 13 bits, mapped back onto the two Shift_JIS bytes.
        decodeDoubleByte(bits, result, count, 0xC0, 0x1F00, 0x8140, 0xC140, "Shift_JIS")
    }

    @JvmStatic
    @Throws(FormatException::class)
    fun decodeHanzi(bits: BitSource, result: StringBuilder, count: Int) {
        // Each character is 13 bits, mapped back onto the two GB2312 bytes.
        decodeDoubleByte(bits, result, count, 0x60, 0xA00, 0xA1A1, 0xA6A1, "GB2312")
    }

    private fun decodeDoubleByte(
        bits: BitSource,
        result: StringBuilder,
        count: Int,
        divisor: Int,
        split: Int,
        lowOffset: Int,
        highOffset: Int,
        charsetName: String
    ) {
        if (count * 13 > bits.available()) throw FormatException.getFormatInstance()
        val bytes = ByteArray(2 * count)
        for (i in 0 until count) {
            val value = bits.readBits(13)
            // Splits value into a high byte (value / divisor) and a low byte (value % divisor):
            // Kanji 193 gives 1 and 1, so assembled is 0x0101.
            var assembled = ((value / divisor) shl 8) or (value % divisor)
            // Below split the low offset is added, otherwise the high one: 0x0101 plus 0x8140
            // gives 0x8241, stored as bytes 0x82 and 0x41.
            assembled += if (assembled < split) lowOffset else highOffset
            bytes[2 * i] = (assembled shr 8).toByte()
            bytes[2 * i + 1] = assembled.toByte()
        }
        // Charset.forName throws if the platform lacks the charset; byte pairs that are not valid
        // in it decode to replacement characters without an exception.
        result.append(String(bytes, Charset.forName(charsetName)))
    }

    private fun readBits(bits: BitSource, count: Int): Int {
        if (bits.available() < count) throw FormatException.getFormatInstance()
        return bits.readBits(count)
    }

    private fun alphanumeric(value: Int): Char {
        // Six-bit reads can give up to 63, so any index of 45 or more, outside the table, is
        // rejected.
        if (value >= ALPHANUMERIC.length) throw FormatException.getFormatInstance()
        return ALPHANUMERIC[value]
    }
}
