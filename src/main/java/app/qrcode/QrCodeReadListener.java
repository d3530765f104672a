/*
 * Callback receiving a decoded QR code's text and its result points.
 */
package app.qrcode;

import android.graphics.PointF;

public interface QrCodeReadListener {
    void onQrCodeRead(String qrCodeText, PointF[] points);
}
