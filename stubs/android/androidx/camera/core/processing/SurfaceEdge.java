// Stand-in for CameraX (a device API, not rebuilt here): one stream between processing nodes.
package androidx.camera.core.processing;

public class SurfaceEdge {
    /** Which use case the stream feeds: 1 preview, 2 video capture, 4 image capture. */
    public final int target;

    public SurfaceEdge(int target) {
        this.target = target;
    }
}
