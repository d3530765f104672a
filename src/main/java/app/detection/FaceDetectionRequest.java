package app.detection;

/**
 * State of the face detection running on camera frames. A blocking request makes callers wait on
 * lock until detection finishes; processing is true while a frame is being detected.
 */
public class FaceDetectionRequest {
    public Object lock = new Object();
    public boolean blocking;
    public volatile boolean processing;
}
