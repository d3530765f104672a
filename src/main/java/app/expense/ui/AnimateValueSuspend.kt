/*
 * Runs one suspending animation of a shared Animatable toward a fixed target over 600 ms with
 * fast-out-slow-in easing, doing nothing when the target is infinite or NaN.
 */
package app.expense.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class AnimateValueSuspend(
    private val targetValue: Float,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun invoke() {
        val target = targetValue
        if (!target.isInfinite() && !target.isNaN()) {
            animatable.animateTo(target, animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing))
        }
    }
}
