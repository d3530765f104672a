package frame;

/**
 * Size and rotation of one camera preview frame, taken when the frame is handed to the detector.
 */
public final class FrameInfo {
    public int width;
    public int height;
    public int rotation;
}
