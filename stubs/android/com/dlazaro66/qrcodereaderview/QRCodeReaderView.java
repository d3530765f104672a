// Stand-in for QRCodeReaderView (dlazaro66's camera QR reader, a library this build cannot get): a plain view with no camera; it never reads a code.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeReaderView extends View {

    /** Receives each decoded QR text with the points of the code in view coordinates. */
    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    /** Starts and stops the camera behind the view; the stand-in has no camera. */
    public static class CameraController {
        private boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }

    private final CameraController cameraController = new CameraController();
    private OnQRCodeReadListener listener;
    private int previewCameraId;
    private long autofocusInterval;
    private boolean previewing;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setPreviewCameraId(int cameraId) {
        this.previewCameraId = cameraId;
    }

    public void setAutofocusInterval(long intervalMillis) {
        this.autofocusInterval = intervalMillis;
    }

    public CameraController getCameraController() {
        return cameraController;
    }

    /** The texture the preview draws on; null here, as there is no camera surface. */
    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void startCamera() {
        cameraController.start();
    }

    public void stopCamera() {
        cameraController.stop();
    }
}
