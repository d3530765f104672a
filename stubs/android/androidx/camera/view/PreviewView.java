// Stand-in for CameraX (a device API, not rebuilt here): the view that shows a camera preview.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.SurfaceRequest;
import androidx.lifecycle.MutableLiveData;
import java.util.concurrent.atomic.AtomicReference;

public class PreviewView extends FrameLayout {
    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    public enum StreamState { IDLE, STREAMING }

    /** Turns view coordinates into sensor coordinates for focus and metering. */
    public static class MeteringPointFactory {
        public Rect sensorRect;
    }

    public CameraInfo cameraInfo;
    public final MeteringPointFactory meteringFactory = new MeteringPointFactory();
    public PreviewViewImplementation implementation;
    public ImplementationMode mode = ImplementationMode.PERFORMANCE;
    public final PreviewTransformation transform = new PreviewTransformation();
    public final MutableLiveData<StreamState> streamStates = new MutableLiveData<>(StreamState.IDLE);
    public final AtomicReference<PreviewStreamStateObserver> activeObserver = new AtomicReference<>();
    public final View overlayView;

    public PreviewView(Context context) {
        super(context);
        overlayView = new View(context);
    }

    /** Hands the preview surface to a bound Preview; without a camera no surface is ever requested. */
    private final androidx.camera.core.Preview.SurfaceProvider surfaceProvider = request -> { };

    public androidx.camera.core.Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** A TextureView is needed when the compatible mode is asked for. */
    public static boolean needsTextureView(SurfaceRequest request, ImplementationMode mode) {
        return mode == ImplementationMode.COMPATIBLE;
    }
}
