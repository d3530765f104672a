package merchantpay

/** Requests that MerchantPayState.quaviTra carries to the scan-and-pay activity. */
object ViewModelCallback {
    /** Opens the sheet that explains scanning a QR code. */
    const val SHOW_ABOUT_SCAN_QR_ALERT = "SHOW_ABOUT_SCAN_QR_ALERT"
}
