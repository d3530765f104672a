package updates

/** Something that refreshes its state when asked. */
interface Updatable {
    fun update()
}
