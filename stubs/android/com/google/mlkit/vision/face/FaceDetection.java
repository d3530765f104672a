// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not on the class path): makes detector clients.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class FaceDetection {
    private FaceDetection() {}

    /**
     * The face-detection model is not part of this build, so every request fails with
     * MlKitException.UNAVAILABLE, as the real client does while its model is missing.
     */
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                return Tasks.forException(
                        new MlKitException("Face detection model is not available", MlKitException.UNAVAILABLE));
            }

            @Override
            public void close() {
            }
        };
    }

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }
}
