package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda as composableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Wraps a (Composer, Int) block in Compose's restartable lambda, keyed by the compiler's key, so
 * it can be handed to a composable as its content.
 */
object ComposableLambdas {

    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun remember(key: Int, block: Any, c: Composer): androidx.compose.runtime.internal.ComposableLambda =
        runtime.ComposeRuntime.call(c) { rememberComposableLambda(key, true, block) }

    /** composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, c: Composer): androidx.compose.runtime.internal.ComposableLambda =
        composableLambdaImpl(c, key, true, block)
}
