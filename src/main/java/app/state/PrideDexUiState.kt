package app.state

/** Activity-level state of the savings screens. */
data class PrideDexUiState(
    val showErrorDialog: Boolean = false
)
