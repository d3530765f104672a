package com.zalmevex.africa.selfcare.presentation.qr_code.activity

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalmevex.africa.selfcare.R

/** Sheets opened over the frame-content screens (the scan-and-pay host). */
object FrameContentActivity {

    /** Shows the "about scan QR" sheet: what the scan screen is for. */
    @JvmStatic
    fun startAboutScanQrSheet(activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val text = TextView(activity).apply {
            setText(R.string.scan_to_transfer)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        BottomSheetDialog(activity).apply {
            setContentView(text)
            show()
        }
    }
}
