// Stand-in for CameraX (a device API, not rebuilt here): follows the camera state for a preview.
package androidx.camera.view;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.lifecycle.MutableLiveData;

public class PreviewStreamStateObserver implements Observable.Observer<CameraInternal.State> {
    public final CameraInfo cameraInfo;
    public final MutableLiveData<PreviewView.StreamState> streamStates;
    public final PreviewViewImplementation implementation;

    public PreviewStreamStateObserver(CameraInfo cameraInfo, MutableLiveData<PreviewView.StreamState> streamStates,
            PreviewViewImplementation implementation) {
        this.cameraInfo = cameraInfo;
        this.streamStates = streamStates;
        this.implementation = implementation;
    }

    /**
     * Posts each call, even a repeat; CameraX skips an unchanged state.
     */
    public void updatePreviewStreamState(PreviewView.StreamState state) {
        streamStates.postValue(state);
    }

    @Override
    public void onNewData(CameraInternal.State value) {
        if (value == CameraInternal.State.CLOSING || value == CameraInternal.State.CLOSED
                || value == CameraInternal.State.RELEASING || value == CameraInternal.State.RELEASED) {
            updatePreviewStreamState(PreviewView.StreamState.IDLE);
        } else if (value == CameraInternal.State.OPEN) {
            updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        }
    }

    @Override
    public void onError(Throwable t) {
        updatePreviewStreamState(PreviewView.StreamState.IDLE);
    }
}
