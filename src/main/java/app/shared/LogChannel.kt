package app.shared

import android.util.Log

/** One level of the analytics log; messages go to logcat under the "FA" tag. */
class LogChannel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun logOne(arg: Any?, message: String) {
        log("$message: $arg")
    }

    fun logTwo(arg: Any?, message: String, arg2: Any?) {
        log("$message: $arg, $arg2")
    }

    fun logThree(message: String, arg: Any?, arg2: Any?, arg3: Any?) {
        log("$message: $arg, $arg2, $arg3")
    }
}
