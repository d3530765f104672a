package app.camera;

/**
 * Receiver of the overlay's capture-readiness changes (set with
 * GraphicOverlay.setCaptureStatusListener); subclasses keep the screen that reacts.
 */
public abstract class CameraBinding {
}
