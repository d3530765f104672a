package app.html

import android.net.Uri
import app.camera.PictureDataListener
import app.wellanor.ui.AlleRixCallbacks
import app.wellanor.ui.SCCameraFragment
import java.io.File

/**
 * The camera screen's picture callback (AlleRixCallbacks 3 installs it before each capture): the
 * picture taken is kept as a file and handed on as its Uri (AlleRixCallbacks 4: shown and uploaded); [kind]
 * is the one callback kind that the screen installs (1).
 */
class HtmlImageGetter(private val fragment: SCCameraFragment, private val kind: Int) : PictureDataListener {
    override fun onPictureData(data: ByteArray) {
        val activity = fragment.activity ?: return
        val file = File(activity.cacheDir, "sc_capture_${System.currentTimeMillis()}.jpg")
        file.writeBytes(data)
        activity.runOnUiThread { AlleRixCallbacks(fragment, 4).invoke(Uri.fromFile(file)) }
    }
}
