// Stand-in for CameraX (a device API, not rebuilt here): a camera's request for a preview surface.
package androidx.camera.core;

import android.util.Size;
import androidx.camera.core.impl.CameraInternal;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final CameraInternal camera;
    public final Size resolution;
    private TransformListener transformListener;
    private Executor transformExecutor;

    public SurfaceRequest(CameraInternal camera, Size resolution) {
        this.camera = camera;
        this.resolution = resolution;
    }

    public void setTransformListener(Executor executor, TransformListener listener) {
        this.transformExecutor = executor;
        this.transformListener = listener;
    }

    /** Tells the listener set last how the frames are cropped and rotated. */
    public void updateTransform(Object info) {
        TransformListener listener = transformListener;
        if (listener != null) {
            transformExecutor.execute(() -> listener.onTransformInfo(info));
        }
    }

    /** How a provided surface ended; code 3 means a surface had already been provided. */
    public static final class Result {
        private final int resultCode;

        public Result(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getResultCode() {
            return resultCode;
        }
    }

    public interface TransformListener {
        void onTransformInfo(Object info);
    }
}
