package qrcode;

import android.graphics.PointF;

import app.qrcode.QrCodeReadListener;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/**
 * The QR reader view's listener as the scan-and-pay binding sets it: each code the camera reads
 * goes on to the binding's listener with its points.
 */
public final class QrCodeReadCallback implements QRCodeReaderView.OnQRCodeReadListener {
    public final QrCodeReadListener listener;
    public final int sourceId;

    public QrCodeReadCallback(QrCodeReadListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        listener.onQrCodeRead(text, points);
    }
}
