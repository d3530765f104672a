// Stand-in for CameraX (a device API, not rebuilt here): the process-wide camera provider.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {}

    /** The shared provider, as an already completed future. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    private final List<UseCase> bound = new ArrayList<>();

    /** Unbinds every use case from the camera. */
    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    /**
     * Binds the use cases to the camera chosen by cameraSelector for as long as lifecycleOwner
     * lives. There is no camera device here, so no frames are ever produced.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        synchronized (bound) {
            bound.addAll(Arrays.asList(useCases));
        }
        return new Camera() {
            private final CameraInfo info = new CameraInfo() {};

            @Override
            public CameraInfo getCameraInfo() {
                return info;
            }
        };
    }
}
