// Stand-in for CameraX (a device API, not rebuilt here): the still-capture pipeline.
package androidx.camera.core.imagecapture;

public class ImagePipeline {
    private int inFlight;

    public synchronized void onRequestStarted() {
        inFlight++;
    }

    /** Frees the pipeline for the next request. */
    public synchronized void onRequestFinished() {
        if (inFlight > 0) {
            inFlight--;
        }
    }
}
