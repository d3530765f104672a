package app.pridedex.ui2

import androidx.compose.runtime.MutableState

/**
 * Click handler of a "See More..." / "See Less..." link: each tap flips [expanded]. [kind] only
 * tells the call sites apart.
 */
class SeeMoreClick(
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
