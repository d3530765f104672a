package app.camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import app.detection.FaceDetectionRequest;

import com.google.android.gms.common.images.Size;
import com.google.firebase.samples.apps.mlkit.common.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the camera for the live preview: opens it with a preview size and rotation, feeds its
 * preview buffers to the processing runnable (FrameProcessor kind 0), which hands them to the
 * current frameProcessor.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private static final String TAG = "MIDemoApp:CameraSource";
    private static final int REQUESTED_PREVIEW_WIDTH = 480;
    private static final int REQUESTED_PREVIEW_HEIGHT = 360;

    public final Activity activity;
    public Camera camera;
    public int facing = CAMERA_FACING_BACK;
    /** Rotation of the device in the units the frame metadata uses (0..3, quarter turns). */
    public int rotation;
    public Size previewSize;
    public GraphicOverlay graphicOverlay;
    public Thread processingThread;
    public final FrameProcessor processingRunnable;
    /** Guards the camera and the frame processor. */
    public final Object processorLock = new Object();
    public FaceDetectionRequest frameProcessor;
    /** Preview byte arrays handed to the camera, mapped to the buffers that wrap them. */
    public final Map<byte[], ByteBuffer> bytesToBuffer = new IdentityHashMap<>();

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.graphicOverlay = overlay;
        if (overlay != null) {
            overlay.clear();
        }
        this.processingRunnable = new FrameProcessor(this);
    }

    /** Stops the camera and the processing thread and closes the frame processor. */
    public void release() {
        // stop() joins the processing thread, which may be waiting for processorLock, so it runs
        // before the lock is taken.
        stop();
        synchronized (processorLock) {
            if (frameProcessor != null && frameProcessor.detector != null) {
                frameProcessor.detector.close();
            }
        }
    }

    /** Stops the preview and the processing thread and releases the camera. */
    public synchronized void stop() {
        synchronized (processingRunnable.lock) {
            processingRunnable.running = false;
            processingRunnable.lock.notifyAll();
        }
        if (processingThread != null) {
            try {
                processingThread.join();
            } catch (InterruptedException e) {
                Log.d(TAG, "Frame processing thread interrupted on release.");
            }
            processingThread = null;
        }
        synchronized (processorLock) {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to clear camera preview: " + e);
                }
                camera.release();
                camera = null;
            }
        }
        bytesToBuffer.clear();
    }

    /** Chooses the front (1) or back (0) camera; it is used the next time the camera is created. */
    public synchronized void setFacing(int facing) {
        if (facing != CAMERA_FACING_BACK && facing != CAMERA_FACING_FRONT) {
            throw new IllegalArgumentException("Invalid camera: " + facing);
        }
        this.facing = facing;
    }

    /**
     * Opens the camera with the chosen facing, sets its preview size and rotation and gives it
     * preview buffers. With extraBuffers the camera gets four buffers, else two.
     */
    public Camera createCamera(boolean extraBuffers) throws IOException {
        int requestedCameraId = getIdForRequestedCamera(facing);
        if (requestedCameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(requestedCameraId);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = selectPreviewSize(parameters.getSupportedPreviewSizes());
        if (size == null) {
            throw new IOException("Could not find suitable preview size.");
        }
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        setRotation(camera, parameters, requestedCameraId);
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(parameters);
        camera.setPreviewCallbackWithBuffer(new FrameCallback(this));
        int buffers = extraBuffers ? 4 : 2;
        for (int i = 0; i < buffers; i++) {
            camera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return camera;
    }

    private static int getIdForRequestedCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /** The supported size closest to the requested preview size. */
    private static Camera.Size selectPreviewSize(List<Camera.Size> sizes) {
        Camera.Size selected = null;
        int minDiff = Integer.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - REQUESTED_PREVIEW_WIDTH) + Math.abs(size.height - REQUESTED_PREVIEW_HEIGHT);
            if (diff < minDiff) {
                selected = size;
                minDiff = diff;
            }
        }
        return selected;
    }

    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        int degrees = 0;
        int displayRotation = windowManager.getDefaultDisplay().getRotation();
        switch (displayRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int angle;
        int displayAngle;
        if (cameraInfo.facing == CAMERA_FACING_FRONT) {
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        this.rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    /** One NV21 buffer for the preview size, registered in bytesToBuffer. */
    private byte[] createPreviewBuffer(Size previewSize) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = (long) previewSize.getHeight() * previewSize.getWidth() * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        bytesToBuffer.put(byteArray, buffer);
        return byteArray;
    }
}
