package app.livedata

import androidx.lifecycle.MutableLiveData

object LiveDataHelper {
    /** Sets [value] on [liveData] from the main thread, so its observers get it at once. */
    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }
}
