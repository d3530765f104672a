// Stand-in for CameraX (a device API, not rebuilt here): facts about one camera frame.
package androidx.camera.core;

public interface ImageInfo {
    /** How far the frame must be turned clockwise to be upright: 0, 90, 180 or 270. */
    int getRotationDegrees();
}
