package tracker

/** Something that records clicks made on it; kind tells which click was made. */
interface ClickTracker {
    fun track(kind: Int)
}
