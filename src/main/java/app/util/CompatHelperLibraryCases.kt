package app.util

// Library-internal members moved unchanged out of CompatHelper.kt. R8 had merged implementations of
// several library interfaces (Glide encoder/options, ZXing Data Matrix encoder, SQLite open-helper
// factory, Material insets listener, Compose typeface loader, Dynamite module loader, okio ByteString
// factory functions, CameraX helpers) into that one class; only library code used these members.
// This file is kept out of the build (not listed in build/sources.txt).

import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.camera.core.ImageCaptureException
import app.binding.recycler.BitPacker
import app.imageoptions.SizedFileEncoder
import app.task.CacheStrategy
import app.task.EncodeFormat
import app.task.ScaleType
import app.task.TaskPriority
import app.task.TaskProvider
import app.util2.BoundsChecker
import app.util2.TypefaceStyles
import bytes.Base64Alphabet
import caching.Cache
import com.google.android.material.internal.r_2
import com.google.android.material.internal.s_2
import decode.Decoder
import encoding.MessageEncoder
import encoding.MessageWriter
import view.traversal.H0_2
import view.traversal.b0_2
import font.FontProvider
import font.FontStyles
import gif.GifWriter
import hex.HexDigits
import modules.ResourceIdProvider
import modules.ResourceIds
import release.Releasable
import sqlite.OpenHelper
import sqlite.OpenHelperCallback
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import storage.FloatArrayHolder
import strings.StringBuilderHelper
import transform.Transformer
import ve.i_2
import w1.E_2
import w1.y_2
import java.io.File
import java.io.IOException

// Original declaration of the merged class:
// class CompatHelper (@JvmField val kind: Int) : TaskProvider, SizedFileEncoder, Decoder, Transformer, Releasable, ResourceIdProvider, Cache, OpenHelperFactory, MessageEncoder, r_2, E_2 {
private fun compatHelperLibraryCases() {
    // ---- members of the class body ----
    override fun getFileSize(): Long {
        return -1L
    }

    override fun getEncodedSize(options: q9.g_2): Int {
        return 1

    }

    override fun getPriority(): TaskPriority {
        return TaskPriority.DEFAULT
    }

    /**
     * Each cast throws on a differently typed configuration field; only the name may be null.
     */
    override fun createOpenHelper(configuration: OpenHelperConfig): OpenHelper {
        val name = configuration.name as String?
        val callback = configuration.callback as OpenHelperCallback
        val context = configuration.context as Context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, false)
    }

    override fun getCacheStrategy(): CacheStrategy {
        return CacheStrategy.UNKNOWN
    }

    override fun getSize(): Int {
        return 1
    }

    override fun getScaleType(): ScaleType {
        return ScaleType.UNKNOWN
    }

    override fun getResourceId(context: android.content.Context, moduleId: String, wrapper: Boolean): Int {
        return ResourceIds.getResourceId(context, moduleId, wrapper);
    }


    override fun lookupResourceId(context: android.content.Context, moduleId: String): Int {
        return ResourceIds.lookupResourceId(context, moduleId);

    }


    override fun getMaskedWallet(): android.hardware.camera2.CaptureResult? {
        return null
    }

    override fun encode(o: Any, out: File, options: q9.g_2): Boolean {
        val resource = o as s9.y_2<*>
        val drawable = resource.get() as D9.d_2
        var MaskedWallet = true
        // Writing a read-only view leaves the buffer's position unchanged. Only an IOException
        // yields false.
        try {
            GifWriter.writeToFile((drawable.a.b as D9.i_2).a.d.asReadOnlyBuffer(), out)
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            MaskedWallet = false
        }
        return MaskedWallet
    }

    override fun recycle(value: Any) {
    }

    override fun l(style: Int, weight: y_2): Typeface {
        return createTypeface(null, weight, style)
    }


    override fun writeEncodedMessage(writer: MessageWriter) {
        // Slot 0 holds a placeholder for the length header, so typed values start at index 1.
        val builder = StringBuilder()
        builder.append('\u0000')
        // Characters are taken until the lookahead picks an encoding other than 5; the encoder
        // then returns to encoding 0, which latches to the next one.
        while (writer.hasMoreCharacters()) {
            builder.append(writer.currentChar())
            val nextEncoding = BitPacker.lookAhead(++writer.pos, 5, writer.message)
            if (nextEncoding != 5) {
                writer.newEncoding = 0
                break
            }
        }

        val lengthOfTypedValues = builder.length - 1
        val codewords = writer.codewords
        val requiredSize = codewords.length + lengthOfTypedValues + 1

        writer.updateSymbolInfo(requiredSize)
        val containsNumbers = writer.symbolInfo.dataCapacity - requiredSize > 0

        // Add header.
        if (writer.hasMoreCharacters() || containsNumbers) {
            if (lengthOfTypedValues <= 249) {
                builder.setCharAt(0, lengthOfTypedValues.toChar())
            } else {
                if (lengthOfTypedValues > 1555) {
                    throw IllegalStateException(
                        StringBuilderHelper.concat(lengthOfTypedValues, "Message length not in valid ranges: ")
                    )
                }
                builder.setCharAt(0, (lengthOfTypedValues / 250 + 249).toChar())
                builder.insert(1, (lengthOfTypedValues % 250).toChar())
            }
        }

        // Take scrambling into account.
        val length = builder.length
        for (i in 0 until length) {
            // Each value is offset by ((codewords.length + 1) * 149 % 255) + 1 and wrapped into
            // 0..255. Example: with 0 existing codewords the offset is 150, so 120 becomes 270 -
            // 256 = 14.
            val char = (codewords.length + 1) * 149 % 255 + 1 + builder[i].code
            writer.writeCodeword(if (char <= 255) char.toChar() else (char - 256).toChar())
        }
    }

    override fun getEncodeFormat(): EncodeFormat {
        return EncodeFormat.UNKNOWN
    }


    override fun p(v: android.view.View, insets: H0_2, initialState: s_2): H0_2 {

        // initialState is mutated, so a repeat call adds the insets again. Field b is never
        // changed.
        initialState.d += insets.a()

        b0_2.a
        // Layout direction 1 is right-to-left. In that case the right inset goes to start field a
        // and the left to end field c, matching setPaddingRelative.
        val rtl = v.layoutDirection == 1
        val systemBarInsetLeft = insets.b()
        val systemBarInsetRight = insets.c()

        initialState.a += if (rtl) systemBarInsetRight else systemBarInsetLeft
        initialState.c += if (rtl) systemBarInsetLeft else systemBarInsetRight

        v.setPaddingRelative(
            initialState.a,
            initialState.b,
            initialState.c,
            initialState.d
        )

        return insets



    }

    override fun s(familyName: FontProvider, weight: y_2, style: Int): Typeface {
        // Weight is bucketed by hundreds: 350 gives 3 and sans-serif-light, 500 gives medium, and
        // 950 gives black. Values of 1100 and above fall back to sans-serif.
        val weightBucket = weight.a / 100
        val name = when {
            weightBucket in 0..1 -> "sans-serif-thin"
            weightBucket in 2..3 -> "sans-serif-light"
            weightBucket == 4 -> "sans-serif"
            weightBucket == 5 -> "sans-serif-medium"
            weightBucket in 6..7 -> "sans-serif"
            weightBucket in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var typeface: Typeface? = null
        if (name.isNotEmpty()) {
            val candidate = createTypeface(name, weight, style)
            // Only keep the named typeface if the platform did not fall back to a default one.
            if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyles.resolve(style, weight))
                && candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        // If the named family resolves to the same typeface as the platform default or the unnamed
        // style, plain sans-serif is used.
        return typeface ?: createTypeface("sans-serif", weight, style)
    }

    override fun createContainer(): Any  {
     return when(kind) {
         6->
             mutableMapOf<Any?, Any?>()
         else->
             mutableListOf<Any?>()
     }

    }
    // ---- members of the companion object ----
       @JvmStatic
       fun encodeUtf8(str: String): i_2 {
            val byteString = i_2(str.toByteArray(Charsets.UTF_8))
            byteString.c = str
            return byteString
        }

        @JvmStatic
        fun getFloatArr():FloatArray {
            // All callers share one lazily created 91-element array, so contents carry over
            // between uses.
            var tmp = FloatArrayHolder.cached
            if (tmp == null) {
                tmp = FloatArray(91)
                FloatArrayHolder.cached = tmp
            }

            return tmp
        }
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: y_2,
            style: Int
        ): Typeface {
            // Style matching 0, weight y_2.f and no family name return Typeface.DEFAULT directly.
            // Otherwise a family name selects Typeface.create, and no family name selects
            // defaultFromStyle.
            if (FontStyles.matches(style, 0) && weight == y_2.f && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val fontStyle = TypefaceStyles.resolve(style, weight)
            return if (!familyName.isNullOrEmpty())
                Typeface.create(familyName, fontStyle)
            else
                Typeface.defaultFromStyle(fontStyle)
        }

        @JvmStatic
        fun decodeBase64(s: String): i_2? {
            Base64Alphabet.alphabet

            // Ignore trailing padding and whitespace.
            var length = s.length
            // Only trailing '=' and whitespace are stripped. An '=' anywhere else hits the else
            // branch and returns null.
            while (length > 0) {
                val c = s[length - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                length--
            }

            // The size uses Long arithmetic to avoid Int overflow: 8 chars give 6 bytes and 3
            // chars give 2. Embedded whitespace over-allocates, and the array is trimmed at the
            // end.
            val limit = ByteArray(
                (length * 6L / 8L).toInt()
            )
            var outCount = 0
            var inCount = 0

            var word = 0
            // Standard '+' '/' and URL-safe '-' '_' are both accepted, even mixed. Whitespace is
            // skipped anywhere.
            for (pos in 0 until length) {
                val c = s[pos]

                val bits: Int
                when (c) {
                    in 'A'..'Z' -> {
                        // char ASCII value
                        //  A    65    0
                        //  Z    90    25 (65- 65)
                        bits = c - 'A'
                    }
                    in 'a'..'z' -> {
                        // char ASCII value
                        //  a    97    26
                        //  z    122   51 (97- 71)
                        bits = c - 'a' + 26
                    }
                    in '0'..'9' -> {
                        // char ASCII value
                        //  0    48    52
                        //  9    57    61 (48+ 4)
                        bits = c - '0' + 52
                    }
                    '+','-'-> bits = 62
                    '/','_'-> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else ->
                        return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                inCount++
                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                if (inCount % 4 == 0) {
                    limit[outCount++] = (word shr 16).toByte()
                    limit[outCount++] = (word shr 8).toByte()
                    limit[outCount++] = word.toByte()
                }
            }

            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    limit[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    limit[outCount++] = (word shr 16).toByte()
                    limit[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out Array perfectly, we're done.
            if (outCount == limit.size) {
                return i_2(limit)
            }

            // Copy the decoded bytes to a new Array because we over-allocated.
            val prefix = limit.copyOf(newSize = outCount)
            return i_2(prefix)
        }

        @JvmStatic
        fun decodeHex(s: String): i_2 {


            // Wrong length.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            // Odd length throws IllegalArgumentException. Each byte takes two chars, the first as
            // the high nibble.
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decode(s[i * 2]) shl 4
                val d2 = HexDigits.decode(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return i_2(result)
        }

        @JvmStatic
        fun ofBytes(array: ByteArray): i_2 {
            i_2.d
            BoundsChecker.check(array.size.toLong(), 0L, array.size.toLong())
            // The input is always copied, so later changes to the caller's array do not reach the
            // result.
            return i_2(array.copyOfRange(0, array.size))
        }
}
