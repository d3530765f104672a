package state

/** State a screen starts in before any content or error is shown. */
enum class ViewState {
    NONE
}
