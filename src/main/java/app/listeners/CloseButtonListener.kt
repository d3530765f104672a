package app.listeners

/**
 * A screen hosting the QR scanner frame: the frame hands its gallery and close actions to it.
 */
interface CloseButtonListener
