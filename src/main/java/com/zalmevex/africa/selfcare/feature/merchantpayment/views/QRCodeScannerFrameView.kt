package com.zalmevex.africa.selfcare.feature.merchantpayment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame laid over the camera preview of the scan-and-pay screen. Its gallery action opens an
 * image picker for [scanListener], the screen that handles the picked image.
 */
class QRCodeScannerFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The screen that receives scan results and picked images; null until one attaches. */
    var scanListener: Any? = null

    /** Attaches the hosting screen as the scan listener. */
    fun setCloseButtonListener(listener: app.listeners.CloseButtonListener?) {
        scanListener = listener
    }
}
