/*
 * Camera preview fragment that feeds frames either to a background task or to ML Kit text
 * recognition. onCreate fixes scanType and barcodeMode from the host intent and arguments, and
 * onViewCreated hooks up the flash button and the texture listener. The texture callbacks open,
 * orient and release the legacy Camera. Each preview update either submits a DispatchTask to a
 * single-thread executor in barcode mode or hands the current bitmap to the text recognizer, with
 * results delivered on the main thread. frameSubmitted and bitmapRequested are set before each
 * submission and never cleared here, so no further submission of that kind starts until they are
 * reset.
 */
package app.scan;

import static android.content.pm.PackageManager.FEATURE_CAMERA_FLASH;

import app.camera.LayoutListener;

import app.util.CompatHelper;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.zalmevex.africa.scannerlibrary.view.ScannerTextureView;
import com.zalmevex.africa.selfcare.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import app.camera.DispatchTask;

import app.compat.KindedHolder;

public class ScannerFragment extends BaseScanFragment implements TextureView.SurfaceTextureListener, View.OnClickListener {
    /**
     * True unless the fragment arguments say otherwise; it selects the DispatchTask path over
     * decodeFrame() for each preview frame and makes onSurfaceTextureAvailable() clear flashOn.
     */
    public boolean barcodeMode = true;
    /**
     * Two alternatives. The first starts with a letter and has a 44-character first line, then
     * optional newlines and a second line of digits, letters and fillers. The second starts with
     * I, A or C and has three 30-character lines separated by optional newlines.
     */
    public final String mrzPattern = "(([A-Z])([<A-Z])([<A-Z]{3})([<A-Z]{39})(\\n)*([<A-Z0-9]{9})([0-9])([<A-Z]{3})([0-9]{6})([0-9])([<A-Z])([0-9]{6})([0-9]*)([<A-Z0-9]{14})([<0-9])([0-9])|([IAC])([<A-Z])([<A-Z]{3})([<A-Z0-9]{9})([<0-9])([<0-9A-Z]{15})(\\n)*([0-9]{6})([0-9])([<A-Z])([0-9]{6})([0-9])([<A-Z]{3})([<A-Z0-9]{11})([0-9])(\\n)*([<A-Z]{30}))";
    /**
     * Maps the display rotation to the camera display orientation.
     */
    public static final SparseIntArray orientationMap = new SparseIntArray();
    public ScannerTextureView textureView;

    static {
        // For example, a display at ROTATION_90 gives a camera orientation of 0 degrees, and
        // ROTATION_0 gives 90.
        orientationMap.append(Surface.ROTATION_0, 90);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 270);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    /**
     * Opened in onSurfaceTextureAvailable() and released when the surface is destroyed; null until
     * the surface first becomes available.
     */
    public Camera camera;
    public ImageView flashButton;
    public boolean flashOn;
    public ObjectAnimator animator;
    public View overlayView;
    public View cameraFrame;
    /**
     * Single thread, so submitted frame tasks run one at a time off the main thread; shut down in
     * onDestroy().
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean frameSubmitted;
    public boolean bitmapRequested;
    /**
     * 1 or 2 when the intent extra says so, 3 for any other extra value, and 0 when the activity,
     * intent or extras are missing.
     */
    public int scanType;
    public MrzParser scanTypeHandler;
    public final CompatHelper detector = new CompatHelper(15);
    public final KindedHolder recognizer = new KindedHolder(
            12
    );


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            Intent callingIntent = getActivity().getIntent();
            if (callingIntent != null) {
                Bundle extras = callingIntent.getExtras();
                if (extras != null) {
                    int scanType = extras.getInt("isDefaultscanType", 0);
                    int finaltype = 1;
                    switch (scanType) {
                        case 1:
                            finaltype = 1;
                            break;
                        case 2:
                            finaltype = 2;
                            break;
                        default:
                            finaltype = 3;
                            break;
                    }
                    this.scanType = finaltype;
                }
            }
        }

        // When the arguments are present, its "BAR_SCAN_TYPE" value overrides barcodeMode; otherwise the field
        // keeps its default of true.
        if (getArguments() != null) {
            barcodeMode = getArguments().getBoolean("BAR_SCAN_TYPE", barcodeMode);
        }

        scanTypeHandler = new MrzParser(scanType);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_o_c_r_scanner, container, false);
    }

    @Override
    public final void onDestroy() {
        // shutdownNow interrupts a running task and discards queued ones before the fragment is
        // torn down.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        textureView = view.findViewById(R.id.previewSurface);
        cameraFrame = view.findViewById(R.id.cameraPreviewFrame);
        overlayView = view.findViewById(R.id.v_card_overlay);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            flashButton = toolbar.findViewById(R.id.ivFlash);
        }
        if (flashButton != null) {
            flashButton.setOnClickListener(this);
        }
        animator = null;
        cameraFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));
        textureView.setSurfaceTextureListener(this);
    }

    public final void decodeFrame() {
        // Only a call made while bitmapRequested is false grabs a bitmap; this method never clears
        // the flag, so later frames are skipped until it is reset.
        if (!bitmapRequested) {
            bitmapRequested = true;
            Bitmap bitmap = textureView.getBitmap();
            MrzTextListener bitmapListener = new MrzTextListener(this, bitmap);
            // The local named detector is the recognizer field, whose target is cast to
            // TextRecognizer; the detector field is not used here.
            KindedHolder detector = recognizer;
            InputImage input = InputImage.fromBitmap(bitmap, 0);
            Task<Text> task = ((TextRecognizer) detector.target).process(input);
            // The same listener object receives both success and failure, and both arrive on the
            // main thread.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, bitmapListener).addOnFailureListener(TaskExecutors.MAIN_THREAD, bitmapListener);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ivFlash) {
            // The icon switches before the feature check, while flashOn becomes true only after
            // torch mode is applied and the preview restarted; with no camera opened yet, the
            // resulting exception is caught and printed.
            if (!flashOn) {
                flashButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.scan_flash_on));
                try {
                    if (getActivity().getPackageManager().hasSystemFeature(FEATURE_CAMERA_FLASH)) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        camera.startPreview();
                        flashOn = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                flashButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.scan_flash_off));
                try {
                    if (getActivity().getPackageManager().hasSystemFeature(FEATURE_CAMERA_FLASH)) {
                        // Turning the flash off clears flashOn before applying the mode, so a
                        // failed setParameters still leaves the flag false.
                        flashOn = false;
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        camera = Camera.open();
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        camera.setDisplayOrientation(orientationMap.get(rotation));
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        Camera.Size size = parameters.getPreviewSize();

        int mWidth = size.width;
        int mHeight = size.height;

        ScannerTextureView textureView = this.textureView;
        // The camera's preview size is copied into the view's ratio fields and a relayout is
        // requested; a negative dimension throws IllegalArgumentException before the view is
        // changed.
        if (mWidth < 0 || mHeight < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        textureView.ratioWidth = mWidth;
        textureView.ratioHeight = mHeight;
        textureView.requestLayout();
        // Failures to apply parameters or to attach the texture are printed, and the preview is
        // still started.
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            camera.setPreviewTexture(surface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.startPreview();
        if (barcodeMode) {
            flashOn = false;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        camera.stopPreview();
        camera.release();
        // Returning true lets the TextureView release the SurfaceTexture itself after the camera
        // is released.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Ignored
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (getActivity() == null) return;
        try {
            if (barcodeMode) {
                // While frameSubmitted stays set, no further DispatchTask is queued from here;
                // exceptions from submitting, such as after shutdownNow, are caught and printed.
                if (!frameSubmitted) {
                    frameSubmitted = true;
                    DispatchTask task = new DispatchTask(this, 11);
                    executor.submit(task);
                }
            } else {
                decodeFrame();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
