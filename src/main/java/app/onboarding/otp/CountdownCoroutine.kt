package app.onboarding.otp

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Coroutine that runs one step of a countdown timer.
 *
 * If [remaining] has reached zero, `onFinish` is called. Otherwise `onTick` receives the
 * remaining value, the coroutine waits for [interval] and then reduces [remaining] by [interval].
 *
 * @param onTick Callback invoked with the remaining milliseconds
 * @param interval The interval for each tick, in milliseconds
 * @param onFinish Callback invoked when the countdown has reached zero
 * @param remaining State holding the remaining milliseconds
 */
suspend fun CountdownCoroutine(
    onTick: (Long) -> Unit,
    interval: Long,
    onFinish: () -> Unit,
    remaining: MutableState<Long>
) {
    val remainingValue = remaining.value
    // Values below zero also finish, so a final step that overshoots still ends the countdown.
    if (remainingValue <= 0) {
        onFinish()
    } else {
        onTick(remainingValue)
        delay(interval)
        // The state is read again after the delay, so a write made meanwhile is kept, e.g. 3000
        // with interval 1000 becomes 2000.
        remaining.value = remaining.value - interval
    }
}
