// Stand-in for CameraX (a device API, not rebuilt here): a still capture being processed.
package androidx.camera.core.imagecapture;

public class ProcessingRequest {
    /** Set once the request was cancelled; an aborted request reports nothing. */
    public volatile boolean aborted;
}
