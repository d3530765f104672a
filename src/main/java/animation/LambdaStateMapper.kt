/*
 * Builds an AnimationState for the held source, passing 0 when kind is 0 and 1 for any other kind;
 * the scope is ignored.
 */
package animation

import compose.ComposeScope

class LambdaStateMapper(
    private val source: AnimationOwner,
    private val kind: Int,
) : Function1<ComposeScope, AnimationState>{
    override fun invoke(scope: ComposeScope): AnimationState {
       return when (kind) {
            0-> AnimationState(source, 0)
            else -> AnimationState(source, 1)
        }
    }
}
