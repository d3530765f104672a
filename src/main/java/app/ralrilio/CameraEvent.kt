package app.ralrilio

/** Events sent from the facial-capture camera screen: the preview starting, or an image chosen. */
sealed class CameraEvent
