/*
 * Packs one of twelve composable calls into a single (Composer, Int) lambda: kind picks the
 * callee, target and value1 are cast to that callee's parameter types, and changedFlags supplies
 * the mask. Every branch except the lazy-item one rewrites the mask with updateChangedFlags and
 * sets bit 0. A non-null value of the wrong type for its kind throws ClassCastException at the
 * cast. Kinds other than 0 to 10 fall through to the single-value provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.foundation.lazy.layout.A_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.chain.Modifier
import app.compose.AndroidComposeView
import images.ImageComposable
import images.ImageSource
import kotlin.jvm.internal.Lambda
import layoutmodel.TextLayoutProvider
import app.ui.compose.ColorTokens
import material.MaterialContent
import material.TextStyleProvider
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.ProvidedValue
import screens.ScreenComposables
import selection.SelectionState
import textmodel.AnnotatedText
import textmodel.TextStyle
import textui.SelectionComposables
import textui.TextContent
import widgets.ItemComposable

/**
 * target and value1 have no fixed types; their meaning depends entirely on kind, so all three must
 * be set together.
 */
class ComposableDispatchLambda(
    val target: Any?,
    val value1: Any?,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    // Lazy layout item: the int is the item index, passed through unchanged.
    constructor(changedFlags: Int, target: A_2, value1: Any?) : this(target, value1, changedFlags, 4)

    override fun invoke(composer: Composer?, i: Int) {
        val frame = this.changedFlags
        when (this.kind) {
            0 -> {
                // Only in this branch is bit 0 set after updateChangedFlags rather than on the raw
                // flags before it.
                val composed = updateChangedFlags(frame) or 1
                (target as ComposableLambda).invoke(this.value1, composer, composed)
            }
            1 -> {
                val composed = updateChangedFlags(frame or 1)
                (target as ItemComposable).render(this.value1, composer, composed)
            }
            2 -> {
                val composed = updateChangedFlags(frame or 1)
                ScreenComposables.render(target as Modifier?, this.value1 as Function1<*, *>?, composer, composed)
            }
            3 -> {
                val composed = updateChangedFlags(frame or 1)
                (target as ImageComposable).render(this.value1 as ImageSource?, composer, composed)
            }
            4 -> {
                // Skipping is only possible when bits 0–1 of i equal 2. For example, i = 6 gives 6
                // and 3 = 2, so it skips if the composer reports skipping, while i = 3 gives 3 and
                // always renders. composer is dereferenced with !! only on that path, and the
                // render call gets a mask of 0.
                if ((i and 3) == 2 && composer!!.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (target as A_2).e(frame, this.value1, composer, 0)
                }
            }
            5 -> {
                val composed = updateChangedFlags(frame or 1)
                AndroidCompositionLocals_androidKt.a(
                    target as AndroidComposeView?,
                    this.value1 as Function2<*, *, *>?,
                    composer,
                    composed
                )
            }
            6 -> {
                val composed = updateChangedFlags(frame or 1)
                TextContent.render(target as AnnotatedText?, this.value1 as List<*>?, composer, composed)
            }
            7 -> {
                val composed = updateChangedFlags(frame or 1)
                SelectionComposables.withSelection(
                    target as SelectionState?,
                    this.value1 as Function2<*, *, *>?,
                    composer,
                    composed
                )
            }
            8 -> {
                val composed = updateChangedFlags(frame or 1)
                MaterialContent.render(target as ColorTokens?, this.value1 as TextLayoutProvider?, composer, composed)
            }
            9 -> {
                val composed = updateChangedFlags(frame or 1)
                TextStyleProvider.provide(target as TextStyle?, this.value1 as Function2<*, *, *>?, composer, composed)
            }
            10 -> {
                val values = target as Array<ProvidedValue>
                // The array is copied before the call so the callee gets its own array rather than
                // the stored one; the copy is shallow, so the ProvidedValue elements are shared.
                val copied = values.copyOf()
                val composed = updateChangedFlags(frame or 1)
                ComposeRuntime.provideAll(copied, this.value1 as Function2<*, *, *>?, composer, composed)
            }
            else -> {
                // Reached for kind 11 and any value outside 0 to 10, treating target as a single
                // ProvidedValue.
                val composed = updateChangedFlags(frame or 1)
                ComposeRuntime.provide(target as ProvidedValue?, this.value1 as Function2<*, *, *>?, composer, composed)
            }
        }
    }
}
