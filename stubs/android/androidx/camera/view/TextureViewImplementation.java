// Stand-in for CameraX (a device API, not rebuilt here): a TextureView-backed preview.
package androidx.camera.view;

import android.graphics.SurfaceTexture;
import java.util.concurrent.atomic.AtomicReference;

public class TextureViewImplementation extends PreviewViewImplementation {
    public boolean detached;
    public AtomicReference<Object> nextFrame;
    public SurfaceTexture detachedTexture;

    public TextureViewImplementation(PreviewView parent, PreviewTransformation transform) {
        super(parent, transform);
    }
}
