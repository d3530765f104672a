// Stand-in for CameraX (a device API, not rebuilt here): a value stream observed on an executor.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public interface Observable<T> {
    void observe(Executor executor, Observer<? super T> observer);

    void removeObserver(Observer<? super T> observer);

    interface Observer<T> {
        void onNewData(T value);

        void onError(Throwable t);
    }
}
