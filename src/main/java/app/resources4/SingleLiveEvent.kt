package app.resources4

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only warns; with several observers, only the first one called gets each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(SingleEventObserver(this, observer))
    }

    @MainThread
    override fun setValue(value: T?) {
        // Set before dispatch so the observers called inside super see it pending.
        pending.set(true)
        super.setValue(value)
    }

    /** Sends a value from the main thread. */
    @MainThread
    fun emit(value: T) = setValue(value)

    /** Sends a value from any thread. */
    fun post(value: T) = postValue(value)

    /** Sends an event that carries no value (null), from the main thread. */
    @MainThread
    fun call() = setValue(null)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
