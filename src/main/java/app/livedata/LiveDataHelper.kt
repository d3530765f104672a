package app.livedata

import androidx.lifecycle.MutableLiveData

object LiveDataHelper {
    /** Sets [value] on [liveData] from the main thread, so its observers get it at once. */
    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }
}

/** Enqueues [call]; its Success or Error state is posted to this LiveData (see LiveDataUtils.enqueue). */
fun MutableLiveData<*>.postResult(call: retrofit2.Call<*>) = app.di2.LiveDataUtils.enqueue(this, call)
