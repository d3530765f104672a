// Stand-in for CameraX (a device API, not rebuilt here): a node that runs a SurfaceProcessor.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceProcessor;

public class SurfaceProcessorNode {
    public final SurfaceProcessor surfaceProcessor;

    public SurfaceProcessorNode(SurfaceProcessor surfaceProcessor) {
        this.surfaceProcessor = surfaceProcessor;
    }
}
