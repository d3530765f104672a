/*
 * Shows the camera preview in a full-size SurfaceView and starts the camera only after both a
 * preview request from start and a ready surface have been recorded. On start it opens the camera,
 * starts the frame-processing thread and sizes the GraphicOverlay to the preview for the current
 * screen orientation. Still capture goes through takePicture, which uses the capturing flag so
 * that only one capture runs at a time. The static helpers hide the progress dialog on the main
 * thread and turn JPEG bytes upright using their EXIF orientation.
 */
package com.google.firebase.samples.apps.mlkit.common;

import app.camera.CameraSource;
import app.camera.DispatchTask;
import app.camera.FrameProcessor;
import app.camera.PictureCallbackAdapter;
import app.camera.PictureDataListener;
import app.camera.ShutterCallbackNoop;
import app.camera.SurfaceCallback;

import app.tasks2.DispatchRunnable;

import app.camera.PictureCarrier;

import app.common.BitmapUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.gms.common.images.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Preview the camera image in the screen. */
public class CameraSourcePreview extends FrameLayout {
    public PictureDataListener pictureDataListener;
    public CameraSource cameraSource;
    public GraphicOverlay graphicOverlay;
    public ProgressDialog progressDialog;
    /**
     * Set by takePicture to block overlapping captures; within this class it is cleared only when
     * no camera is open.
     */
    public boolean capturing;
    /**
     * Passed to CameraSource.createCamera when the camera is opened, so a change applies only to
     * the next camera opened.
     */
    public boolean extraBuffers = true;
    public final Context context;
    /**
     * Set by start and cleared once the camera has been started; startCameraIfReady does nothing
     * unless both this flag and surfaceReady are true.
     */
    public boolean previewRequested;
    /**
     * Starts false; the camera cannot start until it is true.
     */
    public boolean surfaceReady;
    public final SurfaceView surfaceView;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.previewRequested = false;
        this.surfaceReady = false;
        this.surfaceView = new SurfaceView(context);
        // The SurfaceCallback is given this view so that surface events can reach it.
        this.surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        // -1 is MATCH_PARENT, so the surface fills this layout in both dimensions.
        addView(this.surfaceView, new LayoutParams(-1, -1));
    }

    /**
     * A null dialog is ignored. Otherwise the dismissal is posted to the main thread, and any
     * exception thrown while posting is printed instead of propagated.
     */
    public static void dismissProgressDialog(CameraSourcePreview preview, ProgressDialog pb) {
        if (pb != null) {
            try {
                BitmapUtils.runOnMainThread(new DispatchRunnable(3, preview, pb, false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Rotates the JPEG data according to its EXIF orientation; returns the input when no rotation is needed. */
    public static byte[] rotateJpeg(CameraSourcePreview preview, byte[] srcData) {
        try {
            // ExifInterface is built from a path here, so the bytes are first written to a
            // uniquely timestamped file in the app's files directory; the finally block deletes
            // it.
            File file = new File(preview.context.getFilesDir(), System.currentTimeMillis() + "_photo.jpg");
            // If a file with this name exists and cannot be deleted, the rotation step is skipped
            // and the input comes back unchanged.
            if (!file.exists() || file.delete()) {
                try {
                    FileOutputStream fos = new FileOutputStream(file.getPath());
                    fos.write(srcData);
                    fos.close();
                    String path = file.getAbsolutePath();
                    ExifInterface exifInterface = new ExifInterface(path);
                    // A missing tag gives ORIENTATION_UNDEFINED. That value and every orientation
                    // other than the three rotations leave rotation at 0, so the original bytes
                    // are returned.
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    int rotation = 0;
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }

                    if (rotation != 0) {
                        try {
                            Bitmap bmp = BitmapFactory.decodeFile(path);
                            Bitmap bitmap = BitmapUtils.rotate(bmp, rotation);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The rotated bitmap is re-encoded as JPEG at quality 85, so the
                            // returned array is a new encoding and not the source bytes.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                            byte[] data = stream.toByteArray();
                            BitmapUtils.recycle(bitmap);
                            srcData = data;
                        } catch (OutOfMemoryError e) {
                            // retry with a downsampled bitmap
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // On the retry, inSampleSize 2 halves each dimension, so a 4000x3000
                            // photo decodes at 2000x1500, a quarter of the pixels, and the output
                            // is that smaller size.
                            opts.inSampleSize = 2;
                            Bitmap bmp = BitmapFactory.decodeFile(path, opts);
                            Bitmap bitmap = BitmapUtils.rotate(bmp, rotation);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                            byte[] data = stream.toByteArray();
                            BitmapUtils.recycle(bitmap);
                            srcData = data;
                        }
                    }
                } finally {
                    file.delete();
                }
            }
        } catch (Exception e) {
            // Any exception from the file or EXIF steps is printed, and srcData is returned as it
            // stood at that point.
            e.printStackTrace();
        }

        return srcData;
    }

    public void setExtraBuffers(boolean enable) {
        extraBuffers = enable;
    }

    public void setCallbackPicture(PictureDataListener callbackPicture) {
        pictureDataListener = callbackPicture;
    }

    /**
     * A null source releases the camera held before the field is overwritten. A non-null source
     * records the request and tries to start; if the surface is not ready yet, nothing more
     * happens here.
     */
    public final void start(CameraSource cameraSource, GraphicOverlay graphicOverlay) throws IOException {
        this.graphicOverlay = graphicOverlay;
        if (cameraSource == null) {
            stopCamera();
        }

        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            previewRequested = true;
            startCameraIfReady();
        }
    }

    /**
     * Locks the CameraSource and opens a camera only when none is open, so repeated calls while
     * the preview runs do not reopen it.
     */
    public final void startCameraIfReady() throws IOException {
        CameraSource cameraSource;
        if (previewRequested && surfaceReady) {
            cameraSource = this.cameraSource;
            SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
            boolean extra = extraBuffers;
            synchronized (cameraSource) {
                if (cameraSource.camera == null) {
                    cameraSource.camera = cameraSource.createCamera(extra);
                    cameraSource.camera.setPreviewDisplay(surfaceHolder);
                    cameraSource.camera.startPreview();
                    cameraSource.processingThread = new Thread(cameraSource.processingRunnable);
                    FrameProcessor processingRunnable = cameraSource.processingRunnable;
                    // The running flag is set under the runnable's own lock and notifyAll wakes
                    // any thread waiting on it. This happens before the new processing thread
                    // starts, so the thread sees running as true.
                    synchronized (processingRunnable.lock) {
                        processingRunnable.running = true;
                        processingRunnable.lock.notifyAll();
                    }
                    cameraSource.processingThread.start();
                }
            }
            if (graphicOverlay != null) {
                Size size = this.cameraSource.previewSize;
                // Takes the preview's short and long sides regardless of which way the camera
                // reports them.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                int orientation = context.getResources().getConfiguration().orientation;
                // True for every orientation except portrait. The overlay then gets the long side
                // as width, so a 1280x720 preview becomes 1280 wide and 720 high; in portrait it
                // is 720 wide and 1280 high.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation != Configuration.ORIENTATION_PORTRAIT) {
                    GraphicOverlay overlay = graphicOverlay;
                    int rotation = this.cameraSource.rotation;
                    synchronized (overlay.lock) {
                        overlay.previewWidth = max;
                        overlay.previewHeight = min;
                        overlay.rotation = rotation;
                    }
                    overlay.postInvalidate();
                } else {
                    GraphicOverlay overlay = graphicOverlay;
                    int rotation = this.cameraSource.rotation;
                    synchronized (overlay.lock) {
                        overlay.previewWidth = min;
                        overlay.previewHeight = max;
                        overlay.rotation = rotation;
                    }
                    overlay.postInvalidate();
                }

                // Removes graphics left from an earlier session and triggers a redraw.
                graphicOverlay.clear();
            }

            if (this.cameraSource.previewSize != null) {
                // Asks the parent to lay this view out again now that the preview size is known.
                this.requestLayout();
            }

            // Cleared so that a later surface-ready event does not rerun this setup until start is
            // called again.
            previewRequested = false;
        }

    }

    public final void stopCamera() {
        if (cameraSource != null) {
            cameraSource.release();
        }

    }

    public final void takePicture() {
        if (!capturing) {
            capturing = true;
            try {
                // DispatchTask code 1 for this view is posted to the main thread before the
                // capture is requested; a failure to post is printed and the capture still goes
                // ahead.
                BitmapUtils.runOnMainThread(new DispatchTask(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            CameraSource cameraSource = this.cameraSource;
            PictureCarrier pictureCallback = new PictureCarrier(this);
            // The camera is read and takePicture is called while processorLock is held. Only the
            // JPEG callback is supplied, wrapped around a PictureCarrier for this view; the raw
            // and postview callbacks are null.
            synchronized (cameraSource.processorLock) {
                Camera camera = cameraSource.camera;
                if (camera != null) {
                    camera.takePicture(new ShutterCallbackNoop(), null, null, new PictureCallbackAdapter(pictureCallback));
                } else {
                    // With no open camera the capture cannot happen, so the flag is reset at once
                    // and the progress dialog is dismissed.
                    capturing = false;
                    dismissProgressDialog(this, progressDialog);
                }
            }
        }
    }
    
    /** Takes a picture: the name the NIN slip screen calls takePicture by. */
    public final void capture() {
        takePicture();
    }

    /** Takes a picture: the name the utility bill screen calls takePicture by. */
    public final void startCamera() {
        takePicture();
    }
}
