// Stand-in for CameraX (a device API, not rebuilt here): the resolution and frame rate of a stream.
package androidx.camera.core.impl;

import android.util.Size;

public class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }
}
