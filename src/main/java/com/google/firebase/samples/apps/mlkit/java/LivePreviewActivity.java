/*
 * Runs a live camera preview with ML Kit face detection, checks a captured or supplied photo, and
 * returns it to the caller. startIfPermitted checks the camera permission. startDetector then
 * installs a FaceDetectionRequest on the CameraSource, and startCameraSource attaches that source
 * to the preview. A picture's bytes go to processImage, which may downsize and rotate the image,
 * runs the detector on it while blocking on the request's lock, and judges the overlay's eye,
 * face-count and head-angle results. A passing image is saved and a TaskRunnable is posted, while
 * a failing one posts the reasons and restarts the preview; resultDelivered, set from that
 * outcome, keeps onStart from restarting the camera afterwards.
 */
package com.google.firebase.samples.apps.mlkit.java;

import app.camera.DispatchTask;
import app.camera.CameraSource;

import app.livepreview.ActivityBinding;
import app.livepreview.CheckedChangeHandler;
import app.livepreview.HelpClickListener;
import app.livepreview.LivePreviewButtonClickListener;
import app.livepreview.LivePreviewDialogClickListener;
import app.livepreview.QueryTextWatcher;

import app.detection.FaceDetectionRequest;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.common.BitmapUtils;

import com.google.mlkit.vision.face.FaceDetection;

import com.google.mlkit.vision.face.FaceDetectorOptions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.face.module.WebDisplayActivity;
import com.google.android.gms.common.annotation.KeepName;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.google.firebase.samples.apps.mlkit.common.GraphicOverlay;

import app.tasks.TaskRunnable;
import app.tasks2.DispatchRunnable;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

@KeepName
public final class LivePreviewActivity extends AppCompatActivity {
    /**
     * Written into graphicOverlay.faceCount after each check, so the next image is counted from
     * zero.
     */
    public static final int DEFAULT_ZERO  = 0;
    public CameraSourcePreview cameraPreview;
    public CameraSource cameraSource = null;
    public FaceDetectionRequest faceProcessor;
    public GraphicOverlay graphicOverlay;
    /**
     * Thresholds in percent; onCreate may replace them from extras and passes them to the overlay
     * divided by 100, so the default 40 becomes 0.40 and 50 becomes 0.50.
     */
    public float eyeCloseProbability = 40.f;
    public float eyeOpenProbability = 50.f;
    public boolean checkInFrame;
    /**
     * When true (the default), a failing image is not written to a file.
     */
    public boolean successCaseOnly = true;
    public String savedImagePath;
    /**
     * Set to the final facePassed of processImage; while true, onStart does not restart the
     * camera.
     */
    public boolean resultDelivered;
    public boolean facePassed;
    /**
     * totalTime and focusTime are sent back as extras by returnResult; focusTime is read from the
     * overlay at the start of processImage.
     */
    public long totalTime;
    public long focusTime;
    public Handler handler;
    public ConstraintLayout container;
    public Button button;
    public TextView statusText;
    public Switch autoCaptureSwitch;
    public CameraSource cameraController;
    public ImageView imageView;
    public Bitmap capturedBitmap;
    public DispatchTask captureTimeoutTask;

    private static final String FACE_DETECTION = "Face Detection";

    public final String detectionName = FACE_DETECTION;
    public String message = "";
    public final float defaultEyeScale = 1.0f;
    public SharedPreferences preferences;
    /**
     * Maps a permission name to its explanation; onCreate puts only the camera entry, and the
     * rationale dialog joins all values.
     */
    public final HashMap permissionMessages = new HashMap<>();

    /**
     * Creates the camera source on first use, then builds a fresh face detector and installs it as
     * the source's frame processor, replacing any earlier one.
     */
    public final void startDetector() {
        CameraSource cameraSource = this.cameraSource;
        if (cameraSource == null) {
            this.cameraSource = new CameraSource(this, this.graphicOverlay);
            this.cameraSource.setFacing(1);
        }

        try {
            String str = this.detectionName;
            // The detector is built only when the name passes both the hash check and equals;
            // otherwise the source keeps whatever processor it had.
            if (str.hashCode() == 1807753346 && str.equals(FACE_DETECTION)) {
                getResources();
                boolean checkFrame = this.checkInFrame;
                FaceDetectionRequest faceDetectionRequest = new FaceDetectionRequest();
                faceDetectionRequest.lock = new Object();
                // In ML Kit terms, landmark mode 2 and classification mode 2 turn on all landmarks
                // and all classification, which supplies the eye-open probabilities, and
                // performance mode 1 selects the fast mode.
                faceDetectionRequest.detector = FaceDetection.getClient(new FaceDetectorOptions.Builder().setLandmarkMode(2).setClassificationMode(2).setPerformanceMode(1).build());
                faceDetectionRequest.activity = this;
                faceDetectionRequest.checkInFrame = checkFrame;
                this.faceProcessor = faceDetectionRequest;
                CameraSource newSource = this.cameraSource;
                // The overlay clear, the close of the old detector and the swap happen together
                // while processorLock is held, so other code taking that lock sees either the old
                // processor or the new one.
                synchronized (newSource.processorLock) {
                    GraphicOverlay overlay = newSource.graphicOverlay;
                    if (overlay != null) {
                        overlay.clear();
                    }
                    FaceDetectionRequest old = newSource.frameProcessor;
                    if (old != null) {
                        old.detector.close();
                    }
                    newSource.frameProcessor = faceDetectionRequest;
                }
            }
        } catch (Exception e) {
            // Any failure while building the detector is shown as a long toast: a string resource
            // followed by the exception message.
            Toast toast = Toast.makeText(this, getString(2132017524) + e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Asks for the camera permission only when it is not yet granted; the answer arrives in
     * onRequestPermissionsResult with request code 1.
     */
    public final void requestCameraPermission() {
        ArrayList pending = new ArrayList();
        String cameraPerm = "android.permission.CAMERA";

        int granted = ContextCompat.checkSelfPermission(this, cameraPerm);
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (granted != 0) {
            pending.add(cameraPerm);
        }

        if (!pending.isEmpty()) {
            String[] permArray = (String[]) pending.toArray(new String[0]);
            ActivityCompat.requestPermissions(this, permArray, 1);
        }
    }

    /**
     * Checks one encoded image for exactly one face with open eyes and a small head angle. It
     * blocks the calling thread while the detector runs, then either saves the image and posts
     * success, or posts the reasons and restarts the preview.
     */
    public final void processImage(byte[] imageData, boolean isFromGallery) {
        if (graphicOverlay != null) {
            focusTime = graphicOverlay.getFocusTime();
        }
        // The preview is stopped so the camera produces no new frames while this image is checked.
        stopPreview();
        facePassed = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        capturedBitmap = bitmap;
        Bitmap resizedBitmap;
        // Start of the failure message; each failed check appends its own string resource.
        String errorMsg = getString(2132019711);

        if (isFromGallery) {
            // Only gallery images are written to a file. This is so they can be decoded again with
            // a sample size. The EXIF orientation is read from the original image data.
            savedImagePath = BitmapUtils.saveBitmap(this, capturedBitmap, "face");
            String path = savedImagePath;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap boundsBitmap = BitmapFactory.decodeFile(path, options);
            int height = options.outHeight;
            float rh = height;
            int width = options.outWidth;
            float rw = width;
            // Width over height; 0.75 is the shape of the 612x816 target and decides which side
            // limits the fit.
            float ratio = rw / rh;
            float scaledH;
            float scaledW;

            // Fit the image into 612x816, keeping its aspect ratio
            if (!(rh > 816.0f) && !(rw > 612.0f)) {
                scaledH = rh;
                scaledW = rw;
            } else if (ratio < 0.75f) {
                scaledW = (int) (816f / rh * rw);
                scaledH = 816;
            } else {
                // An image wider than 3:4 is limited by width, so 4000x3000 gives 612x459; a ratio
                // of exactly 0.75, such as 3000x4000, gives 612x816.
                scaledH = ratio > 0.75f ? (int) (612f / rw * rh) : 816;
                scaledW = 612;
            }

            int sampleSize;
            // The sample size starts from the smaller of the rounded height and width ratios; for
            // 3000x4000 into 612x816 both round to 5.
            if (!(rh > scaledH) && !(rw > scaledW)) {
                sampleSize = 1;
            } else {
                sampleSize = Math.round(rh / scaledH);
                int sampleW = Math.round(rw / scaledW);
                if (sampleSize >= sampleW) {
                    sampleSize = sampleW;
                }
            }

            // Raise the sample size until the decoded image has at most twice the target pixels
            float totalPixels = width * height;
            float maxPixels = scaledW * scaledH * 2.0f;
            int calcSize = sampleSize;
            // For 3000x4000, totalPixels is 12,000,000 and maxPixels is 998,784; at size 5 the
            // quotient is 480,000, so the loop leaves calcSize at 5.
            while (totalPixels / (calcSize * calcSize) > maxPixels) {
                calcSize++;
            }
            // The decoder rounds inSampleSize down to a power of two, so a size of 5 decodes
            // 3000x4000 at 750x1000.
            options.inSampleSize = calcSize;
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];

            resizedBitmap = null;
            try {
                BitmapUtils.recycle(boundsBitmap);
                // After this decode, outWidth and outHeight hold the sampled size, which the scale
                // factors below use.
                Bitmap targetBitmap = BitmapFactory.decodeFile(path, options);
                resizedBitmap = Bitmap.createBitmap((int) scaledW, (int) scaledH, Bitmap.Config.ARGB_8888);
                // A 750x1000 decode drawn into 612x816 gives 0.816 for both factors; scaling about
                // the canvas center and drawing the bitmap centered there maps the whole decoded
                // image onto the target.
                float scaleX = scaledW / options.outWidth;
                float scaleY = scaledH / options.outHeight;

                Matrix matrix = new Matrix();
                matrix.setScale(scaleX, scaleY, scaledW / 2.0f, scaledH / 2.0f);

                Canvas canvas = new Canvas(resizedBitmap);
                canvas.setMatrix(matrix);

                // Flag 2 is Paint.FILTER_BITMAP_FLAG, which filters the scaled pixels.
                Paint paint = new Paint(2);
                float left = (scaledW / 2.0f) - ((float) targetBitmap.getWidth() / 2.0f);
                float top = (scaledH / 2.0f) - ((float) targetBitmap.getHeight() / 2.0f);
                canvas.drawBitmap(targetBitmap, left, top, paint);
                BitmapUtils.recycle(targetBitmap);
            } catch (Throwable t) {
                // On any decode or drawing failure the file is removed, the message is posted and
                // the preview restarts; the detector is not run.
                t.printStackTrace();
                new File(path).delete();
                BitmapUtils.runOnMainThread(new DispatchRunnable(4, LivePreviewActivity.this, StringUtils.concat(errorMsg, "\n")));
                BitmapUtils.runOnMainThread(() -> startIfPermitted());
                return;
            }

            try {
                ExifInterface exif = new ExifInterface(new ByteArrayInputStream(imageData));
                // EXIF values 6, 3 and 8 mark the rotated orientations; any other value, including
                // the default 0 for a missing tag, leaves the matrix as identity.
                int orientation = exif.getAttributeInt("Orientation", 0);
                Matrix rotMatrix = new Matrix();
                if (orientation == 6) {
                    rotMatrix.postRotate(90.0f);
                } else if (orientation == 3) {
                    rotMatrix.postRotate(180.0f);
                } else if (orientation == 8) {
                    rotMatrix.postRotate(270.0f);
                }
                Bitmap rotated = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), rotMatrix, true);
                BitmapUtils.recycle(resizedBitmap);
                resizedBitmap = rotated;
            } catch (Exception e) {
                // A failed EXIF read keeps the unrotated bitmap.
                e.printStackTrace();
            }
        } else {
            // Images without the flag are checked at their decoded size, with no resize or
            // rotation.
            resizedBitmap = capturedBitmap;
        }

        FaceDetectionRequest processor = this.faceProcessor;
        if (processor != null) {
            // blocking and the overlay's waiting flag are set only for this check and are cleared
            // once its results are read.
            processor.blocking = true;
            graphicOverlay.setWaiting(true);
            // Give a frame that is still being processed up to a second
            if (processor.processing) {
                try {
                    synchronized (processor.lock) {
                        // The wait ends after 1000 ms even if no notify comes, so a frame still in
                        // progress delays this image by at most a second.
                        processor.lock.wait(1000L);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Rotation 0, since any EXIF rotation was already applied to the pixels.
            InputImage finalBitmap = InputImage.fromBitmap(resizedBitmap, 0);

            // Block until the detection of this image signals the lock
            try {
                synchronized (processor.lock) {
                    processor.process(finalBitmap, null, graphicOverlay);
                    // wait() releases the lock while parked, so the notifying side can take it; it
                    // has no timeout, so this thread stays parked until a notify arrives.
                    processor.lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The checks run in order and each failing one appends its text, so closed eyes plus
            // two faces add both the eye message and the multiple-face message.
            facePassed = graphicOverlay.eyeOpenStatus;
            if (!facePassed) {
                errorMsg = new StringBuilder(errorMsg).append(getString(2132019712)).toString();
            }

            if (graphicOverlay.getFaceCount() == 0) {
                errorMsg = new StringBuilder(errorMsg).append(getString(2132019718)).toString();
                facePassed = false;
            } else if (graphicOverlay.getFaceCount() > 1) {
                errorMsg = new StringBuilder(errorMsg).append(getString(2132019717)).toString();
                facePassed = false;
            } else if (graphicOverlay.maxHeadEuler > 15.0f) {
                errorMsg = new StringBuilder(errorMsg).append(getString(2132019715)).toString();
                facePassed = false;
            }

            graphicOverlay.faceCount = DEFAULT_ZERO;
            processor.blocking = false;
            graphicOverlay.setWaiting(false);
        }

        // The file left from the resize step or an earlier call is deleted before the outcome
        // decides whether a new file is written.
        if (savedImagePath != null) {
            File imgFile = new File(savedImagePath);
            if (imgFile.exists()) {
                imgFile.delete();
            }
        }

        if (!facePassed) {
            if (!successCaseOnly) {
                // Inside this branch facePassed is false, so the suffix is always "face_fail".
                String suffix = facePassed ? "face_passed" : "face_fail";
                savedImagePath = BitmapUtils.saveBitmap(this, resizedBitmap, suffix);
            }

            String failedMsg = StringUtils.concat(errorMsg, "\n");

            // The failure reasons are shown as a toast and the live preview starts again for a
            // new attempt.
            DispatchRunnable callback = new DispatchRunnable(4, LivePreviewActivity.this, failedMsg);
            BitmapUtils.runOnMainThread(callback);
            BitmapUtils.runOnMainThread(() -> startIfPermitted());
        } else {
            // The passing image is saved, and its path is kept in savedImagePath, before the
            // TaskRunnable is posted.
            savedImagePath = BitmapUtils.saveBitmap(this, resizedBitmap, "face_passed");
            TaskRunnable task = new TaskRunnable(this, 4);
            BitmapUtils.runOnMainThread(task);
        }

        // A pass stops onStart from restarting the preview.
        resultDelivered = facePassed;
    }


    /**
     * Synchronized on the activity, as stopPreview is, so restarts from different threads don't
     * interleave. The preview is always stopped first, and without permission only the request is
     * made.
     */
    public final synchronized void startIfPermitted() {
        stopPreview();
        String camPerm = "android.permission.CAMERA";
        int grantResult = ContextCompat.checkSelfPermission(this, camPerm);
        boolean granted = grantResult == 0;

        if (granted) {
            startDetector();
            startCameraSource();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Only a non-null path ends the activity; with null the preview is stopped and the activity
     * stays open.
     */
    public final void returnResult(String imagePath, String status, float pose) {
        stopPreview();
        if (imagePath != null) {
            Intent intent = new Intent();
            intent.putExtra("path", imagePath);
            if (status != null) {
                intent.putExtra("desc", status);
            }
            intent.putExtra("confidence", pose);
            intent.putExtra("totalTime", totalTime);
            intent.putExtra("focusTime", focusTime);
            intent.putExtra("eyeProbability", graphicOverlay.getEyeProbability());
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Does nothing when startDetector has not created a source.
     */
    public final void startCameraSource() {
        CameraSource source = cameraSource;
        if (source != null) {
            try {
                cameraPreview.start(source, graphicOverlay);
            } catch (IOException e) {
                e.printStackTrace();
                // Dropping the failed source makes the next startDetector call create a new one.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    public final synchronized void stopPreview() {
        CameraSourcePreview preview = this.cameraPreview;
        if (preview != null) {
            preview.stopCamera();
        }
    }

    /**
     * Handles the result for request code 1: reads the returned content fully into memory in 16 KB
     * chunks and hands the bytes, with false, to a DispatchRunnable on a new thread, so that work
     * runs off the main thread.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int RESULT_OK = -1;

        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // try-with-resources closes the stream; any open or read error is only logged.
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                int read;
                while ((read = inputStream.read(buffer, 0, 16384)) != -1) {
                    bos.write(buffer, 0, read);
                }
                byte[] imageData = bos.toByteArray();

                DispatchRunnable task = new DispatchRunnable(5, this, imageData, false);
                Thread thread = new Thread(task);
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a picture only when the permission is granted and the overlay reports it is ready;
     * otherwise the status shows the overlay's message, or the permission is requested.
     */
    public void onCaptureImageClick(View view) {
        String camPerm = "android.permission.CAMERA";
        int grantResult = ContextCompat.checkSelfPermission(this, camPerm);
        boolean granted = grantResult == 0;
        boolean captured = false;

        if (granted) {
            GraphicOverlay overlaySafe = this.graphicOverlay;

            if (overlaySafe != null) {
                // checkCaptureReady decides the capture; when it refuses, its current message goes
                // to the status text.
                captured = overlaySafe.checkCaptureReady(this, true, this.checkInFrame);
                if (!captured) {
                    this.message = this.graphicOverlay.getMessage();
                }
            } else {
                Toast toast = Toast.makeText(this, 2132019713, Toast.LENGTH_SHORT);
                toast.show();
            }

            String msg;
            if (captured) {
                CameraSourcePreview preview = this.cameraPreview;
                if (preview != null) {
                    // The picture callback is set before takePicture, and it starts a new thread
                    // per picture running a DispatchRunnable that carries the bytes and false.
                    preview.setCallbackPicture(data -> new Thread(new DispatchRunnable(5, this, data, false)).start());
                    this.cameraPreview.takePicture();
                    msg = view.getContext().getString(2132017341);
                } else {
                    msg = "";
                }
            } else {
                msg = this.message;
            }

            TextView statusView = this.statusText;
            if (statusView != null) {
                statusView.setText(msg);
            }
        } else {
            this.requestCameraPermission();
        }
    }

    /**
     * Inflates the layout, wires the views and listeners, reads the options from the extras and
     * applies the eye thresholds to the overlay.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558437);
        permissionMessages.put(Manifest.permission.CAMERA, getString(2132018585));

        CardView headerCard = (CardView) findViewById(2131362007);
        container = (ConstraintLayout) findViewById(2131362059);
        headerCard.setOnClickListener(new HelpClickListener(this, 0));

        cameraPreview = (CameraSourcePreview) findViewById(2131362390);
        graphicOverlay = (GraphicOverlay) findViewById(2131362389);
        imageView = (ImageView) findViewById(2131362584);
        handler = new Handler();

        // Setup flip camera button
        View flipBtn = findViewById(2131362363);
        flipBtn.setOnClickListener(new HelpClickListener(this, 1));

        imageView.setOnClickListener(new HelpClickListener(this, 2));

        // Check for multiple cameras
        if (Camera.getNumberOfCameras() > 1) {
            // The flip button is shown only when the device reports more than one camera.
            flipBtn.setVisibility(View.VISIBLE);
        }

        autoCaptureSwitch = (Switch) findViewById(2131361945);

        // Read extras
        if (getIntent().getExtras() != null) {
            getIntent().getBooleanExtra("whiteBgCheck", false);
            // Extras override the field defaults only when the intent carries a bundle.
            checkInFrame = getIntent().getBooleanExtra("checkInFrame", false);
            successCaseOnly = getIntent().getBooleanExtra("successCaseOnly", true);
            eyeCloseProbability = getIntent().getFloatExtra("eyeCloseProbability", eyeCloseProbability);
            eyeOpenProbability = getIntent().getFloatExtra("eyeOpenProbability", eyeOpenProbability);
        }

        // Percent to fraction, for example 40 to 0.40.
        graphicOverlay.setEyeCloseProbability(eyeCloseProbability / 100.0f);
        graphicOverlay.setEyeOpenProbability(eyeOpenProbability / 100.0f);

        button = (Button) findViewById(2131362064);
        statusText = (TextView) findViewById(2131363144);

        // Set capture status listener
        graphicOverlay.setCaptureStatusListener(new ActivityBinding(this));

        // Setup default preference manager
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Hide the view if present
        View hideIcon = findViewById(2131362456);
        if (hideIcon != null) {
            hideIcon.setVisibility(View.GONE);
        }

        // Load auto capture preference
        autoCaptureSwitch.setChecked(preferences.getBoolean("autoCapture", true));
        // The switch starts from the saved "autoCapture" preference, which is true when never
        // saved.
        autoCaptureSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));

        // Setup text watcher for status text
        statusText.addTextChangedListener(new QueryTextWatcher(this));

        findViewById(2131362965).setOnClickListener(new LivePreviewButtonClickListener(this, 0));

        findViewById(2131362167).setOnClickListener(new LivePreviewButtonClickListener(this, 1));
    }

    /**
     * Releases the camera source and the last decoded bitmap.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        CameraSource src = this.cameraSource;
        if (src != null) {
            src.release();
        }

        Bitmap bmp = this.capturedBitmap;
        BitmapUtils.recycle(bmp);
    }

    /**
     * Marks help as shown in preferences on the first call, and starts the help activity on every
     * call.
     */
    public void onHelpClick(View view) {
        String prefKey = "showHelp";

        boolean alreadyShown = preferences.getBoolean(prefKey, false);
        if (!alreadyShown) {
            preferences.edit().putBoolean(prefKey, true).apply();
        }

        Class targetActivity = WebDisplayActivity.class;
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * Ignores the passed arrays and rechecks the permission itself. When it is granted, the
     * detector and camera start; otherwise one of two non-cancelable dialogs is shown.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        final String camPerm = "android.permission.CAMERA";

        int permResult = ContextCompat.checkSelfPermission(this, camPerm);
        boolean hasCameraPerm = (permResult == 0);

        if (hasCameraPerm) {
            startDetector();
            startCameraSource();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, camPerm)) {
            String errMsg = getString(2132017521);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(2132018586)).setMessage(errMsg).setCancelable(false)
                    .setPositiveButton("OK", new LivePreviewDialogClickListener(this, 1))
                    .setNegativeButton("Cancel", new LivePreviewDialogClickListener(this, 0));
            builder.create().show();
        } else {
            // Builds one line per entry of permissionMessages; onCreate puts only the camera
            // entry, so the message is one line.
            StringBuilder allPerm = new StringBuilder();
            Set permSet = permissionMessages.keySet();
            for (Object rawKey : permSet) {
                String key = (String) rawKey;
                String perm1 = (String) permissionMessages.get(key);
                allPerm.append(perm1 + "\n");
            }
            String output = allPerm.toString();

            AlertDialog.Builder b2 = new AlertDialog.Builder(this);
            b2.setTitle(getString(2132018586)).setMessage(output).setCancelable(false)
                    .setPositiveButton("OK", new LivePreviewDialogClickListener(this, 3))
                    .setNegativeButton("Cancel", new LivePreviewDialogClickListener(this, 2));
            b2.create().show();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Restarts the preview on every start unless a passing result was already delivered.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!this.resultDelivered) {
            startIfPermitted();
        }
    }

    /**
     * Stops the camera whenever the activity is no longer visible; onStart restarts it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.stopPreview();
    }

    /**
     * super is not called, so the back button does nothing and the screen must be left another
     * way.
     */
    @Override
    public final void onBackPressed() {
    }
}
