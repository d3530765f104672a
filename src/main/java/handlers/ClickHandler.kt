package handlers

/**
 * Receives a spinner selection from a binding: sourceId tells which spinner, position is the
 * item chosen.
 */
interface ClickHandler {
    fun handle(sourceId: Int, position: Int)
}
