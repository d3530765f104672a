package app.ralrilio

/** The user asked to capture the face image again: the shown capture is dropped. */
object OnRetakeImage : CameraEvent()
