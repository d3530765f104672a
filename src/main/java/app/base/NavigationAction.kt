package app.base

/** How a view model's screen is left when its flow ends or is cancelled. */
enum class NavigationAction {
    /** Go back to the previous screen. */
    TYPE_BACK,
}
