package util

import android.util.Log

/** The analytics client's logger; messages go to logcat under its tag. */
class LoggerDelegate private constructor() {
    @Volatile
    var level = Log.INFO

    fun warn(message: String, throwable: Throwable?) {
        if (level <= Log.WARN) {
            Log.w(TAG, message, throwable)
        }
    }

    companion object {
        private const val TAG = "Amplitude"
        private val instance = LoggerDelegate()

        @JvmStatic
        fun getInstance(): LoggerDelegate = instance
    }
}
