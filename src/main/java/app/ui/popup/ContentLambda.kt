/*
 * Runs stored composable content under one of three kinds, reading the content lambda from the
 * state holder on each call so that its current value is used. Kind 1 wraps the content in a
 * container with a popup-flag semantics modifier, and a remembered kind-0 instance of this class
 * serves as the container's body.
 */
package app.ui.popup

import app.compose.lambdas.ComposableLambdas
import layouts.Containers
import modifier.ModifierRoot
import runtime.ComposerHandle
import runtime.StateHolder
import semantics.SemanticsModifiers

@Suppress("UNCHECKED_CAST")
class ContentLambda(val state: StateHolder, val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        val composer = arg1 as ComposerHandle
        // Skip the group when nothing changed and the composer allows skipping.
        if (((arg2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            // With a changed value of 6, 6 and 3 is 2, so the group is skipped; with 5 the result
            // is 1 and the content runs.
            composer.skipGroup()
            return
        }
        when (kind) {
            0 -> (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            // The body is remembered under a fixed key, so it resolves to the same kind-0 lambda
            // on every recomposition.
            1 -> Containers.composeContainer(
                SemanticsModifiers.semantics(ModifierRoot.empty, false, SemanticsActionLambda.VARIANT_0),
                ComposableLambdas.remember(-533674951, ContentLambda(state, 0), composer),
                composer,
                48,
                0,
            )
            else -> {
                val local = BoardFragment.popupLocal
                (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            }
        }
    }
}
