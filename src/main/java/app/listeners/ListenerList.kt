package app.listeners

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A list of listeners that may be added to or removed from while it is being walked (each walk
 * sees the listeners present when it began).
 */
class ListenerList : CopyOnWriteArrayList<Any>()
