// Stand-in for CameraX (a device API, not rebuilt here): one camera frame handed to an analyzer.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    /** The frame's pixels; null when the frame has no backing Image. */
    Image getImage();

    ImageInfo getImageInfo();

    /** Gives the frame back to the camera, which sends no further frame until this is called. */
    @Override
    void close();
}
