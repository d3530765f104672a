package app.events

import androidx.lifecycle.MutableLiveData

object EventUtils {
    /** Fires [event] with no value, so that its observer runs once for this call. */
    @JvmStatic
    fun call(event: MutableLiveData<*>) {
        @Suppress("UNCHECKED_CAST")
        (event as MutableLiveData<Any?>).value = null
    }
}
