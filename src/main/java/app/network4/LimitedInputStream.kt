/*
 * Wraps another stream and counts the bytes actually read through it, throwing an IOException once
 * the running total passes maxSize. A stream of exactly maxSize bytes reads through without error.
 */
package app.network4

import java.io.IOException
import java.io.InputStream

class LimitedInputStream(
    val original: InputStream,
    val maxSize: Long
) : InputStream() {

    var bytesRead: Long = 0

    fun countBytes(count: Int): Unit {
        bytesRead += count
        // The check runs after the read, so the bytes that crossed the limit are already in the
        // caller's buffer when the exception is thrown.
        if (bytesRead > maxSize) {
            throw IOException("InputStream exceeded maximum size $maxSize bytes")
        }
    }

    override fun read(): Int {
        val b = original.read()
        // The end-of-stream value -1 is not counted.
        if (b >= 0) countBytes(1)
        return b
    }

    override fun read(b: ByteArray): Int {
        val read = read(b, 0, b.size)
        return read
    }

    override fun read(
        b: ByteArray,
        off: Int,
        len: Int
    ): Int {
        val read = original.read(b, off, len)
        // A return of -1 at end of stream adds nothing to the count.
        if (read >= 0) countBytes(read)
        return read
    }

    override fun close() {
        original.close()
    }
}
