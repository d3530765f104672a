package app.camera


import app.core2.KindHolder

import android.app.ProgressDialog
import android.media.ToneGenerator
import android.os.Handler
import android.view.View


import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.pager.AirtelPager
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity

import app.scan.ScannerFragment


import app.detect.ImageDetector
import app.image.DetectionImage
import app.result.ResultCallbackHolder
import app.shared.SharedHolder
import app.status.StatusHolder
import app.tasks.RecognitionTask
import app.threading.MainThread



/**
 * Runnable whose action is selected by [kind] and performed on [target].
 */
class DispatchTask(
    val target: Any?,
    val kind: Int
) : Runnable {



    override fun run() {
        when (kind) {
            9 -> {
                val pager = target as AirtelPager
                val count = pager.getAdapter()!!.getCount()
                var next = pager.getCurrentItem() + 1
                if (next == count) {
                    next = 0
                }
                pager.setCurrentItem(next)
                if (pager.getCount() > 1) {
                    val delay = pager.getAutoScrollDuration().toLong()
                    MainThread.handler.postDelayed(pager.autoScrollRunnable, delay)
                }
                return
            }
            5 -> {
                (target as LivePreviewActivity).actionView.performClick()
                return
            }
            4 -> {
                val holder = target as StatusHolder
                val statusView: View? = holder.host.statusText
                if (statusView != null && statusView.parent != null) {
                    holder.host.statusText.setText("")
                    holder.host.statusText.setVisibility(8)
                }
                return
            }
            0 -> {
                (target as ToneGenerator).release()
                return
            }
            1 -> {
                val preview = target as CameraSourcePreview
                try {
                    CameraSourcePreview.dismissDialog(preview, preview.progressDialog)
                    val owner = preview.context
                    preview.progressDialog = ProgressDialog.show(owner, null, owner.getString(R.string.profile_loading), true, false)
                    Handler().postDelayed(KindHolder(1, this, preview.progressDialog, false), 120000L)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return
            }
            8 -> {
                (target as RefreshErrorProgressBar).refreshListener?.onRefresh()
                return
            }
            11 -> {
                val fragment = target as ScannerFragment
                val bitmap = fragment.cameraPreview.bitmap
                val recognizer = fragment.recognizer
                val barcodeScanner = recognizer!!.inner
                val image = DetectionImage.fromBitmap(bitmap)

                val task1 = (barcodeScanner as ImageDetector).process(image)

                val callback = SharedHolder(16, this, bitmap, false)
                val continuation = ResultCallbackHolder(callback, 12)

                val executor = RecognitionTask.mainExecutor
                task1.addListener(executor, continuation)
                return
            }

        }
    }

}
