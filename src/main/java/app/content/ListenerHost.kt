package app.content

import app.listeners.ListenerAdapter

/** Something that tells registered listeners about its events. */
interface ListenerHost {
    fun addListener(listener: ListenerAdapter)
}
