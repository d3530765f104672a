package app.onboarding.otp

import O0.q_2
import app.compose.V0_2
import app.compose.o0_2

/**
 * Calls [q_2.b] on the controller and, when a callback is present, [o0_2.b] on it.
 *
 * @param controller The controller to reset
 * @param callback Optional callback, called when not null
 */
suspend fun ClearAndCallbackCoroutine(
    controller: q_2,
    callback: V0_2?
) {
    controller.b()
    // The callback is cast to o0_2, so a non-null value of another type throws ClassCastException.
    callback?.let { (it as o0_2).b() }
}
