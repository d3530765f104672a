/*
 * Reads the Lottie state's progress afresh on each call rather than holding a copy.
 */
package app.review.ui

import com.airbnb.lottie.compose.LottieAnimationState

class ProgressLambda(
    val progress: LottieAnimationState,
    val id: Int
) : () -> Float {
    override fun invoke(): Float {
        return progress.value
    }
}
