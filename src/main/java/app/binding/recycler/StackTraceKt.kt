package app.binding.recycler

import java.io.PrintWriter
import java.io.StringWriter

//Returns the stack trace of this exception as printed by printStackTrace.
fun Exception.stackTraceToString(): String {
    // Closing the PrintWriter flushes it into sw before sw is read.
    return StringWriter().use { sw ->
        PrintWriter(sw).use { pw ->
            this.printStackTrace(pw)
        }
        sw.toString()
    }
}
