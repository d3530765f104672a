package app.media

import android.media.MediaScannerConnection
import android.net.Uri
import com.zalmevex.africa.selfcare.utils.AppLogger

/** Reports the end of a media scan of a saved file; the file is then in the gallery's index. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        AppLogger.logDebug("MediaScan", "Scanned $path -> $uri")
    }
}
