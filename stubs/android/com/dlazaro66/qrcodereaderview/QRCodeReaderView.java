// Stand-in for QRCodeReaderView (dlazaro66's camera QR reader, a library this build cannot get): a plain view with no camera.
// What the camera would see is the picture that the run names in the system property "qrcodereaderview.picture" (an image
// file): each time the preview starts, the view reads that picture's QR code with zxing and hands its text to the listener,
// as the library does with a camera frame; with no picture, or none with a code in it, nothing is read.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class QRCodeReaderView extends View {

    /** The system property naming the picture in front of the camera. */
    public static final String PICTURE_PROPERTY = "qrcodereaderview.picture";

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
        new Handler(Looper.getMainLooper()).post(this::readFrame);
    }

    /** Reads the code of the picture in front of the camera, if the preview still runs. */
    private void readFrame() {
        String picture = System.getProperty(PICTURE_PROPERTY);
        if (!previewing || listener == null || picture == null) {
            return;
        }
        Result result = decode(new File(picture));
        if (result == null) {
            return;
        }
        ResultPoint[] found = result.getResultPoints();
        PointF[] points = new PointF[found == null ? 0 : found.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(found[i].getX(), found[i].getY());
        }
        listener.onQRCodeRead(result.getText(), points);
    }

    /** The QR code in the picture, or null when it can't be read or holds none. */
    private static Result decode(File picture) {
        try {
            BufferedImage image = ImageIO.read(picture);
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        }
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
