// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not on the class path): one detected face.
// Head Euler angles (getHeadEulerAngleY/Z, as in the real Face) added for the live preview overlay.
package com.google.mlkit.vision.face;

public class Face {
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    public Face(Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.headEulerAngleY = 0f;
        this.headEulerAngleZ = 0f;
    }

    public Face(Float leftEyeOpenProbability, Float rightEyeOpenProbability, float headEulerAngleY, float headEulerAngleZ) {
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    /** Rotation of the head about the vertical axis, in degrees. */
    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    /** Rotation of the head about the axis pointing out of the image, in degrees. */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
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
