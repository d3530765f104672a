// Stand-in for lottie-compose (not served here): the composition result and animation state types, LottieConstants and a LottieAnimation that only takes up its modifier's space.
package com.airbnb.lottie.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition

/** The result of loading a composition; value is null until it has loaded. */
interface LottieCompositionResult : State<LottieComposition?>

/** The playback state of an animation; value is the progress from 0 to 1. */
interface LottieAnimationState : State<Float>

object LottieConstants {
    const val IterateForever: Int = Int.MAX_VALUE
}

/** Draws nothing here; keeps the layout space of [modifier]. */
@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
) {
    Box(modifier)
}
