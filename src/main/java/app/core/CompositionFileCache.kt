package app.core

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Files of downloaded animations under dir. A download is first written to a ".temp" file and
 * renamed once it parsed.
 */
class CompositionFileCache(private val dir: File) {

    fun parentDir(): File {
        if (!dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileFormat): File {
        val file = File(parentDir(), filenameForUrl(url, extension, true))
        stream.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file
    }

    companion object {
        /** The url with its non-word characters replaced, plus the extension and ".temp" if temp. */
        @JvmStatic
        fun filenameForUrl(url: String, extension: FileFormat, isTemp: Boolean): String {
            val suffix = if (isTemp) extension.extension + ".temp" else extension.extension
            return "lottie_cache_" + url.replace("\\W+".toRegex(), "") + suffix
        }
    }
}
