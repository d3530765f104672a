package app.action

/**
 * Maps a screen action, given as a (name, payload) pair, to the action that is carried out. The
 * action is passed on unchanged.
 */
class ActionMapper {
    fun mapAction(action: Pair<*, *>): Pair<*, *> = action
}
