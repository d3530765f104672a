/*
 * Runs one of several UI actions, chosen by the integer kind, on an untyped target: advancing a
 * pager and rescheduling its auto-scroll, clicking a preview button, clearing a status text,
 * releasing a tone generator, showing a loading dialog with a delayed follow-up, calling a refresh
 * listener, or sending a camera frame to barcode scanning. The target must have the type its kind
 * casts to, or run throws ClassCastException.
 */
package app.camera


import app.tasks2.DispatchRunnable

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


import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import app.result.ResultCallbackHolder
import app.shared.SharedHolder
import app.livepreview.QueryTextWatcher
import app.handler.HandlerProvider



/**
 * Runnable whose action is selected by [kind] and performed on [target].
 */
class DispatchTask(
    val target: Any?,
    val kind: Int
) : Runnable {



    override fun run() {
        // A kind with no branch here makes run return without doing anything.
        when (kind) {
            9 -> {
                val pager = target as AirtelPager
                val count = pager.getAdapter()!!.getCount()
                var next = pager.getCurrentItem() + 1
                // Wraps to the first page, e.g. count 3 and current 2 give next 3, which becomes
                // 0.
                if (next == count) {
                    next = 0
                }
                pager.setCurrentItem(next)
                // Only a pager with more than one page re-posts its own autoScrollRunnable, so one
                // page stops the loop.
                if (pager.getCount() > 1) {
                    val delay = pager.getAutoScrollDuration().toLong()
                    HandlerProvider.handler.postDelayed(pager.autoScrollRunnable, delay)
                }
                return
            }
            5 -> {
                (target as LivePreviewActivity).button.performClick()
                return
            }
            4 -> {
                val holder = target as QueryTextWatcher
                val statusView: View? = holder.activity.statusText
                // The text is cleared and hidden only while the view exists and is still attached
                // to a parent.
                if (statusView != null && statusView.parent != null) {
                    holder.activity.statusText.setText("")
                    holder.activity.statusText.setVisibility(View.GONE)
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
                    // Any earlier dialog is dismissed first, so progressDialog tracks just the one
                    // being shown.
                    CameraSourcePreview.dismissProgressDialog(preview, preview.progressDialog)
                    val owner = preview.context
                    preview.progressDialog = ProgressDialog.show(owner, null, owner.getString(R.string.profile_loading), true, false)
                    // The new dialog goes to a kind 1 DispatchRunnable posted 120000 ms (two
                    // minutes) later on a Handler for the calling thread's looper.
                    Handler().postDelayed(DispatchRunnable(1, this, preview.progressDialog, false), 120000L)
                } catch (e: java.lang.Exception) {
                    // Failures are printed and swallowed, so run still returns normally.
                    e.printStackTrace()
                }
                return
            }
            8 -> {
                (target as RefreshErrorProgressBar).refreshListener?.onReady()
                return
            }
            11 -> {
                val fragment = target as ScannerFragment
                // Throws if the texture view has no bitmap yet.
                val bitmap = fragment.textureView.bitmap!!
                // Barcode mode reads each submitted frame with ML Kit's barcode scanner.
                val barcodeScanner = frameBarcodeScanner
                val image = InputImage.fromBitmap(bitmap, 0)

                val task1 = barcodeScanner.process(image)

                val callback = SharedHolder(16, this, bitmap, false)
                val continuation = ResultCallbackHolder(callback, 12)

                val executor = TaskExecutors.MAIN_THREAD
                // Results are delivered on the main thread, and only a success listener is
                // attached.
                task1.addOnSuccessListener(executor, continuation)
                return
            }

        }
    }

    /**
     * The scanner is built by lazy on first use, synchronized by default, and then reused.
     */
    companion object {
        /** One barcode scanner client, shared by every frame of the scanner screen. */
        val frameBarcodeScanner: BarcodeScanner by lazy { BarcodeScanning.getClient() }
    }
}
