package app.detection;

import app.compat.KindedHolder;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.samples.apps.mlkit.common.GraphicOverlay;
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetector;

import frame.FrameInfo;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * State of the face detection running on camera frames. A blocking request makes callers wait on
 * lock until detection finishes; processing is true while a frame is being detected.
 */
public class FaceDetectionRequest {
    public Object lock = new Object();
    public boolean blocking;
    public volatile boolean processing;
    public FaceDetector detector;
    public LivePreviewActivity activity;
    public boolean checkInFrame;
    /** Newest camera frame waiting for detection, and its metadata. */
    public ByteBuffer pendingFrame;
    public FrameInfo pendingMetadata;
    /** Camera frame being detected, and its metadata. */
    public ByteBuffer processingFrame;
    public FrameInfo processingMetadata;

    /**
     * Moves the pending camera frame to processing and starts its detection. Callers hold this
     * object's monitor.
     */
    public final void processPendingFrame(GraphicOverlay overlay) {
        processingFrame = pendingFrame;
        processingMetadata = pendingMetadata;
        pendingFrame = null;
        pendingMetadata = null;
        if (processingFrame != null && processingMetadata != null) {
            InputImage image = InputImage.fromByteBuffer(processingFrame, processingMetadata.width,
                    processingMetadata.height, processingMetadata.rotation * 90, InputImage.IMAGE_FORMAT_NV21);
            process(image, processingMetadata, overlay);
        }
    }

    /**
     * Detects the faces in image and reports them to the overlay. metadata is null for a still
     * image; for a camera frame the next pending frame is started when this one is done.
     */
    public final void process(InputImage image, FrameInfo metadata, GraphicOverlay overlay) {
        processing = true;
        detector.process(image)
                .addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                    @Override
                    public void onSuccess(List<Face> faces) {
                        onFaces(faces, metadata, overlay);
                    }
                })
                .addOnFailureListener(new KindedHolder(this, 0));
    }

    /**
     * Clears the overlay and gives it each face in order (index 0 drives the blink and pose
     * tracking), or a null face when none was found. A blocking caller is then woken.
     */
    public final void onFaces(List<Face> faces, FrameInfo metadata, GraphicOverlay overlay) {
        overlay.clear();
        overlay.faceCount = 0;
        if (faces.isEmpty()) {
            overlay.updateFace(activity, null, null, 0, checkInFrame);
        }
        for (int i = 0; i < faces.size(); i++) {
            overlay.updateFace(activity, null, faces.get(i), i, checkInFrame);
        }
        overlay.postInvalidate();
        if (blocking) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        processing = false;
        if (metadata != null) {
            synchronized (this) {
                processPendingFrame(overlay);
            }
        }
    }
}
