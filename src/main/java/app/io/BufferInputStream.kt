/*
 * Adapts six kinds of byte source to the InputStream interface, choosing how to read by the kind
 * code fixed at construction and casting the untyped source to that kind's type on every call.
 * Kinds 0 to 4 map to InputChannel, InputSession, ByteQueue, PipeStream and SourceBuffer, while
 * any other code is treated as a CachedSource in the reading, available, skip and close methods.
 * Single-byte reads either wrap a one-byte array read or pull a byte directly from the source's
 * buffer.
 */
package app.io

import app.buffer.ByteQueue
import app.pipe.PipeStream
import app.source.CachedSource
import app.source.SourceBuffer
import app.util2.BoundsChecker

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/**
 * An [InputStream] over one of several source types; [kind] selects how [source] is read.
 */
class BufferInputStream : InputStream {
    /**
     * Fixed for the object's lifetime, so every method branches on the same value and the source
     * must always be of the matching type or the cast throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var source: Any? = null

    /**
     * Kind 2 expects a ByteQueue, but this constructor leaves source unset, so a ByteQueue must be
     * assigned to it before any call.
     */
    constructor() {
        kind = 2
    }

    /**
     * The given kind must agree with the Closeable's real type, since nothing here checks it.
     */
    constructor(closeable: Closeable, kind: Int) {
        this.kind = kind
        source = closeable
    }

    constructor(stream: PipeStream) {
        kind = 3
        source = stream
    }

    override fun read(): Int {
        return when (kind) {
            0 -> {
                val buffer = ByteArray(1)
                // The shift pair keeps only the low eight bits, so byte 0xFF becomes 255 rather
                // than -1, leaving -1 to mean end of stream only.
                val i1 = if (read(buffer, 0, 1) <= 0) -1 else buffer[0].toInt() shl 24 ushr 24
                i1
            }

            1 -> {
                val source = source as InputSession
                source.prepareRead(true)
                val buffer = ByteArray(1)
                val i2 = if (source.input!!.readArray(0, buffer, 1) < 0) -1 else buffer[0].toInt() shl 24 ushr 24
                i2
            }

            2 -> {
                val source = source as ByteQueue
                // An empty queue ends the stream; otherwise the first byte is copied with peek and
                // then position(1) moves past it so it is not read twice.
                val i2 = if (source.size == 0) -1 else {
                    val buffer = ByteArray(1)
                    source.peek(0, buffer, 1)
                    source.position(1)
                    buffer[0].toInt() shl 24 ushr 24
                }
                i2
            }

            3 -> {
                val source = source as PipeStream
                val buffer = ByteArray(1)
                val i3 = if (source.readArray(0, buffer, 1) <= 0) -1 else buffer[0].toInt() shl 24 ushr 24
                i3
            }

            4 -> {
                val source = source as SourceBuffer
                if (source.size > 0L) {
                    source.readByte().toInt() and 255
                } else {
                    -1
                }
            }

            else -> {
                val source = source as CachedSource
                if (source.closed) throw IOException("closed")
                // Only when the local buffer is empty does it pull up to 8192 bytes from upstream;
                // an upstream result of -1 means no more data, so -1 is returned.
                if (source.buffer.size == 0L && source.upstream.read(source.buffer, 8192L) == -1L) {
                    -1
                } else {
                    source.buffer.readByte().toInt() and 255
                }
            }
        }
    }

    override fun read(data: ByteArray?): Int {
        return when (kind) {
            // For other kinds the InputStream default forwards to the three-argument read with
            // offset 0 and the full array length.
            2 -> return read(data, 0, data!!.size)
            else -> super.read(data)
        }
    }

    override fun read(data: ByteArray?, destOffset: Int, length: Int): Int {
        return when (kind) {
            0 -> {
                if (length < 1) return 0;
                val source = source as InputChannel
                source.prepareRead(true)
                source.input!!.readArray(destOffset, data!!, length)
            }

            1 -> {
                if (length < 1) return 0;
                val source = source as InputSession
                source.prepareRead(true)
                source.input!!.readArray(destOffset, data!!, length)
            }

            2 -> {
                val sourceObj = source as ByteQueue
                // Clamped to what is queued. With 10 bytes queued and a length of 64, 10 are
                // copied. An empty queue returns -1.
                if (sourceObj.size == 0 && length > 0) return -1
                val readCount = kotlin.math.min(sourceObj.size, length)
                sourceObj.peek(destOffset, data!!, readCount)
                sourceObj.position(readCount)
                readCount
            }

            3 -> {
                val source = source as PipeStream
                source.readArray(destOffset, data!!, length)
            }

            4 -> {
                val source = source as SourceBuffer
                source.read(data!!, destOffset, length)
            }

            else -> {
                val source = source as CachedSource
                if (source.closed) throw IOException("closed")
                // Offset and length are validated against the array before upstream is touched, so
                // a bad range fails without consuming data.
                BoundsChecker.checkBounds(data!!.size.toLong(), destOffset.toLong(), length.toLong())
                if (source.buffer.size == 0L && source.upstream.read(source.buffer, 8192L) == -1L) {
                    -1
                } else {
                    source.buffer.read(data, destOffset, length)
                }
            }
        }
    }

    override fun available(): Int {
        return when (kind) {
            0 -> {
                val source = source as InputChannel
                // Locking on the source reads its input reference consistently; while that input
                // is null, zero bytes are reported as available.
                synchronized(source) {
                    val bufferedSource = source.input
                    if (bufferedSource == null) 0 else bufferedSource.buffer.size
                }
            }

            1 -> {
                val source = source as InputSession
                synchronized(source) {
                    val bufferedSource = source.input
                    if (bufferedSource == null) 0 else bufferedSource.buffer.size
                }
            }

            2 -> (source as ByteQueue).size
            3 -> {
                val sourceObj = source as PipeStream
                sourceObj.buffer.size
            }

            4 -> {
                val sourceObj = source as SourceBuffer
                // The buffered size is a Long, so it is clamped: 3,000,000,000 buffered bytes
                // report Int.MAX_VALUE.
                kotlin.math.min(sourceObj.size, Int.MAX_VALUE.toLong()).toInt()
            }

            else -> {
                val sourceObj = source as CachedSource
                if (sourceObj.closed) throw IOException("closed")
                kotlin.math.min(sourceObj.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    override fun skip(byteCount: Long): Long {
        return when (kind) {
            2 -> {
                val source = source as ByteQueue
                // Skipping is clamped to the queued size: asking for 100 with 30 queued advances
                // 30 and returns 30.
                val toSkip = minOf(byteCount.toInt(), source.size)
                source.position(toSkip)
                toSkip.toLong()
            }

            else -> {
                super.skip(byteCount)
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // Kinds 2 and 4 have nothing to release; kind 3 shuts its pipe down with true, and the
        // other kinds close their source.
        when (kind) {
            0 -> (source as InputChannel).close()
            1 -> (source as InputSession).close()
            2 -> {
            }

            3 -> (source as PipeStream).shutdown(true)
            4 -> {
            }

            else -> (source as CachedSource).close()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kinds 4 and 5 describe the source followed by ".inputStream()"; every other
            // code, including unmatched ones, uses the default object string.
            4 -> "${(source as SourceBuffer).toString()}.inputStream()"
            5 -> "${(source as CachedSource).toString()}.inputStream()"
            else -> super.toString()
        }
    }
}
