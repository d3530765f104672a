package captureevents

/**
 * The continue callback of the face capture screen (kind 27, the only one). The capture flow
 * moves on through the camera events instead, so this does nothing.
 */
class CaptureEventLambda(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
