package util

/** Helpers for ending a step with a message built from a value. */
object StringBuilderHelper {

    /** Never returns: throws with the value's text as the message. */
    @JvmStatic
    fun abortWith(value: Any?): Nothing = throw IllegalStateException(value.toString())
}
