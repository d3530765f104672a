// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not on the class path): one detected face.
package com.google.mlkit.vision.face;

public class Face {
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    public Face(Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    /** 0..1; null unless the detector classifies (CLASSIFICATION_MODE_ALL). */
    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    /** 0..1; null unless the detector classifies (CLASSIFICATION_MODE_ALL). */
    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
