package actions

/** A user action on a screen, handed to the screen's view model as one object. */
abstract class ViewAction
