/*
 * Draws a list of OverlayGraphic objects over the camera preview, scaled from the preview size
 * that CameraSourcePreview stores under the shared lock. It also keeps per-frame face state:
 * updateFace is called for each detection, counts faces, counts eye blinks and resets the blink
 * count on a turned head. checkCaptureReady turns that state into a readiness result and a user
 * message. When readiness changes, updateFace drives the live preview activity's auto-capture
 * timer, status text and a short beep.
 */
package com.google.firebase.samples.apps.mlkit.common;

import app.camera.CameraBinding;
import app.camera.DispatchTask;
import app.camera.LayoutListener;

import app.livepreview.ActivityBinding;

import graphics.OverlayGraphic;

import com.google.mlkit.vision.face.Face;

import app.tasks2.DispatchRunnable;

import app.common.BitmapUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;
import com.fentedex.smartcash.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). It also tracks face and eye-blink state to decide whether a capture
 * may be taken.
 */
public class GraphicOverlay extends View {
    /**
     * Guards the graphics list and the preview size and rotation, which the preview writes from
     * its own thread.
     */
    public final Object lock;
    public final ArrayList graphics;
    public final Rect viewBounds;
    public final Rect previewBounds;
    /**
     * Static, so the setters change these frame sizes for every overlay instance.
     */
    public static float innerFramePercentage = 0.48F;
    public static float outerFramePercentage = 0.17F;
    public int previewWidth;
    public int previewHeight;
    public float widthScaleFactor;
    public float heightScaleFactor;
    public int rotation;
    /**
     * Only controls whether updateFace builds the eyeProbability text.
     */
    public boolean waiting;
    /**
     * Latches for the blink count. A blink is counted once both a closed reading and an open
     * reading have been seen since the last count, whichever came first.
     */
    public boolean eyesClosed;
    public boolean eyesOpened;
    /**
     * Set when a frame has no face and reset to 0 by getFocusTime.
     */
    public long focusStart;
    public CameraBinding captureStatusListener;
    public boolean captureReady;
    public float maxHeadEuler;
    public String message;
    /**
     * Incremented for each non-null face passed to updateFace and reset to 0 when a null face
     * arrives.
     */
    public int faceCount;
    /**
     * Number of blinks counted; two are needed before checkCaptureReady can succeed.
     */
    public int eyeCount;
    public boolean barcodeEnabled;
    public float eyeCloseThreshold;
    public float eyeOpenThreshold;
    public String eyeProbability;
    public boolean eyeOpenStatus;

    public GraphicOverlay(Context context, AttributeSet attr) {
        super(context, attr);
        this.lock = new Object();
        this.graphics = new ArrayList();
        this.viewBounds = new Rect();
        this.previewBounds = new Rect();
        this.widthScaleFactor = 1.0F;
        this.heightScaleFactor = 1.0F;
        this.rotation = 0;
        // Eye probabilities above the open threshold count as open and those below the close
        // threshold count as closed; values between the two are neither.
        this.eyeOpenThreshold = 0.5F;
        this.eyeCloseThreshold = 0.4F;
        Paint paint0 = new Paint();
        paint0.setColor(-65281);
        paint0.setStyle(Paint.Style.STROKE);
        paint0.setStrokeWidth(5.0F);
        Paint paint1 = new Paint(paint0);
        paint1.setColor(-16711936);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.rgb(238, 28, 37));
        textPaint.setTextSize(30.0F);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
    }

    public void setCaptureStatusListener(CameraBinding listener) {
        captureStatusListener = listener;
    }

    /**
     * Checks in this order: no face, more than one face, head turned more than 15 degrees, fewer
     * than two blinks. With one blink counted the blink message is passed 1 as the number still
     * needed. When isCapture is true, the no-face, multiple-face and success branches reset the
     * blink count so that the next capture needs fresh blinks, and any failure message is posted
     * to the main thread.
     */
    public final boolean checkCaptureReady(Activity activity, boolean isCapture, boolean enableBarcode) {
        boolean result = false;
        message = "";
        if (faceCount == 0) {
            // bad face
            if (isCapture) {
                eyeCount = 0;
            }
            message = activity.getString(R.string.bad_face);
        } else if (faceCount > 1) {
            // multiple face
            if (isCapture) {
                eyeCount = 0;
            }
            message = activity.getString(R.string.multiple_face);
        } else if (maxHeadEuler > 15) {
            // bad head pose
            message = activity.getString(R.string.bad_head);
        } else if (getEyeCount() < 2) {
            message = activity.getString(R.string.eye_blink, String.valueOf(2 - getEyeCount()));
        } else {
            // check eyes here
            if (isCapture) {
                eyeCount = 0;
            }
            // With barcode scanning enabled, the success branch still returns false and leaves the
            // message empty.
            if (enableBarcode) {
                activity.getString(R.string.scan_eye_failed);
                message = "";
            } else {
                result = true;
            }
            return result;
        }

        if (isCapture) BitmapUtils
                .runOnMainThread(new DispatchRunnable(4, activity, message));
        return false;
    }

    /**
     * Returns the time since the last face-less frame and restarts the timer. If no such frame has
     * been seen since the last call, focusStart is 0 and the result is the current epoch time in
     * milliseconds.
     */
    public long getFocusTime() {
        long time = System.currentTimeMillis() - focusStart;
        focusStart = 0L;
        return time;
    }

    public String getEyeProbability() {
        return eyeProbability;
    }

    /**
     * Adds a graphic and updates the face and eye-blink state from a detected face.
     */
    public final void updateFace(Activity activity, OverlayGraphic graphic, Face face, int faceCount, boolean enableBarcode) {
        if (graphic != null) {
            synchronized(lock) {
                graphics.add(graphic);
            }
        }

        if (face != null) {
            // Eye and head checks run only when the faceCount argument is 0; a face with any other
            // value resets the blink count.
            if (faceCount == 0) {
                if (waiting) {
                    eyeProbability = String.format(Locale.ENGLISH, "Left eye %.2f Right eye %.2f",
                            face.getLeftEyeOpenProbability() * 100,
                            face.getRightEyeOpenProbability() * 100);
                }

                // Both eyes must agree. For example, left 0.3 and right 0.35 are both below 0.4
                // and count as closed; 0.7 and 0.8 are both above 0.5 and count as open; 0.45 and
                // 0.9 are neither.
                if (face.getLeftEyeOpenProbability() < eyeCloseThreshold && face.getRightEyeOpenProbability() < eyeCloseThreshold) {
                    eyesClosed = true;
                    setEyeOpenStatus(false);
                } else if (face.getLeftEyeOpenProbability() > eyeOpenThreshold && face.getRightEyeOpenProbability() > eyeOpenThreshold) {
                    eyesOpened = true;
                    setEyeOpenStatus(true);
                } else {
                    setEyeOpenStatus(false);
                }
                // add eye count
                if (eyesClosed && eyesOpened) {
                    if (enableBarcode) {
                        activity.getString(R.string.scan_eye_failed);
                        message = "";
                    } else {
                        ++eyeCount;
                    }
                    eyesClosed = false;
                    eyesOpened = false;
                }
                // check for face direction
                maxHeadEuler = Math.max(Math.abs(face.getHeadEulerAngleY()), Math.abs(face.getHeadEulerAngleZ()));
                if (maxHeadEuler > 15) {
                    eyeCount = 0;
                }
            } else {
                // bad face
                eyeCount = 0;
            }
            ++this.faceCount;
        } else {
            // A null face marks the start of a face-less period and resets both counters.
            focusStart = System.currentTimeMillis();
            this.faceCount = 0;
            eyeCount = 0;
        }

        if (captureStatusListener != null) {
            // Passing isCapture as false evaluates readiness without resetting counters or posting
            // a message. The listener is notified only when the result changes.
            boolean captureReady = checkCaptureReady(activity, false, enableBarcode);
            if (this.captureReady != captureReady) {
                CameraBinding listener = captureStatusListener;
                this.captureReady = captureReady;
                LivePreviewActivity livePreviewActivity = ((ActivityBinding) listener).activity;
                CompoundButton autoCaptureSwitch = livePreviewActivity.autoCaptureSwitch;
                // Any pending auto-capture task is cancelled on every change, and a new one is
                // scheduled 1000 ms ahead only when becoming ready. The task therefore runs only
                // if readiness is not lost during that second.
                if (autoCaptureSwitch != null && autoCaptureSwitch.isChecked()) {
                    DispatchTask timeoutTask = livePreviewActivity.captureTimeoutTask;
                    if (timeoutTask != null) {
                        livePreviewActivity.handler.removeCallbacks(timeoutTask);
                    }
                    if (captureReady) {
                        livePreviewActivity.handler.postDelayed(livePreviewActivity.captureTimeoutTask = new DispatchTask(livePreviewActivity, 5), 1000L);
                    }
                }
                TextView statusTextView = livePreviewActivity.statusText;
                if (statusTextView != null) {
                    // When not ready, the text comes from the activity's own message field, not
                    // from this overlay's message.
                    statusTextView.setText(captureReady ? livePreviewActivity.getString(R.string.capture_ready) : livePreviewActivity.message);
                }
                // short beep when the face becomes ready for capture
                if (captureReady) {
                    // Starts a 200 ms tone on stream 1 at volume 100; 220 ms later, after the tone
                    // has ended, a DispatchTask given the generator is posted to the main looper.
                    ToneGenerator toneGenerator = new ToneGenerator(1, 100);
                    toneGenerator.startTone(10, 200);
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(toneGenerator, 0), 220);
                }
            }
        }
    }

    /**
     * Removes all graphics from the overlay.
     */
    public final void clear() {
        synchronized(lock) {
            graphics.clear();
        }

        postInvalidate();
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized(lock) {
            // Scale factors map preview coordinates to canvas pixels; for example, a 1080x1920
            // canvas over a 720x1280 preview gives 1.5 on both axes. While either preview
            // dimension is 0, the previous factors, initially 1.0, are kept.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float)canvas.getWidth() / (float)previewWidth;
                heightScaleFactor = (float)canvas.getHeight() / (float)previewHeight;
            }

            // Drawing under the lock keeps updateFace and clear from changing the list during the
            // loop.
            for(int i = 0; i < graphics.size(); ++i) {
                OverlayGraphic graphic = (OverlayGraphic)graphics.get(i);
                graphic.draw();
            }
        }
    }

    public int getEyeCount() {
        return eyeCount;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setEyeOpenProbability(float eyeOpenProbability) {
        // Clamped to the range 0.4 to 0.6; for example, 0.8 becomes 0.6. Because the clamped close
        // range (0.35 to 0.55) overlaps this one, the close threshold can end up above the open
        // threshold. The closed test runs first in updateFace, so readings below both thresholds
        // count as closed.
        if (eyeOpenProbability > 0.6f) {
            eyeOpenProbability = 0.6f;
        } else if (eyeOpenProbability < 0.4f) {
            eyeOpenProbability = 0.4f;
        }
        eyeOpenThreshold = eyeOpenProbability;
    }

    public void setEyeCloseProbability(float eyeCloseProbability) {
        // Clamped to the range 0.35 to 0.55; for example, 0.2 becomes 0.35.
        if (eyeCloseProbability > 0.55f) {
            eyeCloseProbability = 0.55f;
        } else if (eyeCloseProbability < 0.35f) {
            eyeCloseProbability = 0.35f;
        }
        eyeCloseThreshold = eyeCloseProbability;
    }

    public void setInnerFramePercentage(float percentage) {
        // Clamped to the range 0.1 to 0.9. The value is written to the static field, so every
        // overlay sees it.
        if (percentage < 0.1f) {
            percentage = 0.1f;
        } else if (percentage > 0.9f) {
            percentage = 0.9f;
        }
        innerFramePercentage = percentage;
    }

    public void setOuterFramePercentage(float percentage) {
        if (percentage < 0.1f) {
            percentage = 0.1f;
        } else if (percentage > 0.9f) {
            percentage = 0.9f;
        }
        outerFramePercentage = percentage;
    }

    public String getMessage() {
        return message;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void setEyeOpenStatus(boolean eyeOpenStatus) {
        this.eyeOpenStatus = eyeOpenStatus;
    }

    public void setBarcodeEnableStatus(boolean enable) {
        barcodeEnabled = enable;
    }

}
