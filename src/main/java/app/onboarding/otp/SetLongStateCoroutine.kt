package app.onboarding.otp

import androidx.compose.runtime.MutableState

/**
 * Updates a state variable with a new Long value.
 *
 * @param value The value to set in the state
 * @param state The state to update
 */
suspend fun SetLongStateCoroutine(
    value: Long,
    state: MutableState<Long>
) {
    // Writing the state makes Compose readers of it recompose.
    state.value = value
}
