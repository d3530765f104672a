package app.resources4

import androidx.lifecycle.Observer

/** Passes a value on only while the event is still pending. */
class SingleEventObserver<T>(
    val liveEvent: SingleLiveEvent<T>,
    val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(value: T) {
        // The atomic swap lets only the first observer consume each value.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
