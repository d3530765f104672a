package app.binding.recycler

import java.io.ByteArrayOutputStream
import kotlin.math.ceil
import kotlin.math.log2
import kotlin.math.pow

// -------- Unsigned big-endian encoding --------
//Write number to this stream as an unsigned big-endian integer of exactly numBytes bytes.
fun ByteArrayOutputStream.writeUnsignedBytes(number: Long, numBytes: Int) {
    // When numBytes is 0, only 0 passes and nothing is written.
    require(number >= 0)
    require(number < 256.0.pow(numBytes)) {
        "Value $number cannot be stored in $numBytes bytes"
    }
    for (i in numBytes downTo 1) {
        val shift = (i - 1) * 8
        // The infix calls bind left to right, so this masks one byte and then shifts it down.
        // Bytes go out most significant first, so 0x0102 in 2 bytes gives 0x01, 0x02.
        this.write(((255L shl shift) and number shr shift).toInt())
    }
}

//Write data to this stream, prefixed with its length in the byte count derived from maxLength.
fun ByteArrayOutputStream.writeLengthPrefixed(maxLength: Int, data: ByteArray) {
    require(data.size <= maxLength)
    // With maxLength 255 the prefix is 1 byte. With maxLength 65535 it is 2 bytes.
    val maxLengthBytes = ceil(log2(maxLength.toDouble()) / 8).toInt()
    this.writeUnsignedBytes(data.size.toLong(), maxLengthBytes)
    this.write(data, 0, data.size)
}
