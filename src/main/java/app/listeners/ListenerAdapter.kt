package app.listeners

/** Forwards a host's events to owner; kind says which of owner's handlers is meant. */
class ListenerAdapter(@JvmField val owner: Any, @JvmField val kind: Int)
