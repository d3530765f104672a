/*
 * Passes each camera preview buffer to the shared FrameProcessor. Under the processor's lock it
 * gives back any frame the worker never took, looks up the ByteBuffer that wraps the incoming
 * array, stores it as the pending frame and wakes the worker. A frame whose array is not in the
 * owner's map is dropped.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

import java.nio.ByteBuffer;

public final class FrameCallback implements Camera.PreviewCallback {
    public final CameraSource cameraSource;

    @Override // android.hardware.Camera.PreviewCallback
    public final void onPreviewFrame(byte[] data, Camera camera) {
        FrameProcessor frameProcessor = cameraSource.processingRunnable;
        synchronized (frameProcessor.lock) {
            if (frameProcessor.pendingData != null) {
                // The stale frame's array goes back to the camera so the buffer can be reused
                // rather than lost.
                camera.addCallbackBuffer(((ByteBuffer) frameProcessor.pendingData).array());
                frameProcessor.pendingData = null;
            }
            if (!((CameraSource) frameProcessor.owner).bytesToBuffer.containsKey(data)) {
                Log.d("MIDemoApp:CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                return;
            }
            frameProcessor.pendingData = (ByteBuffer) ((CameraSource) frameProcessor.owner).bytesToBuffer.get(data);
            frameProcessor.lock.notifyAll();
        }
    }

    public FrameCallback(CameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }
}
