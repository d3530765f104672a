package app.camera

/**
 * A holder of two values, told apart by kind. Kind 4 is an encrypted request: payload is the
 * encrypted body and header the headers that let the receiver open it.
 */
class CameraHandle(@JvmField val kind: Int) {
    @JvmField
    var payload: Any? = null

    @JvmField
    var header: Any? = null
}
