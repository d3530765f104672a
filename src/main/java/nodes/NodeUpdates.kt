package nodes

import androidx.compose.runtime.Composer

/** Writes of node properties that the Updater would do for a hand-emitted layout node. */
object NodeUpdates {

    /**
     * Remembers the composite key hash and applies it to the current node through [block]
     * (ComposeUiNode.SetCompositeKeyHash).
     */
    @JvmStatic
    fun <N> updateCompositeKeyHash(hash: Int, c: Composer, value: Int, block: Function2<N, Int, Unit>) {
        c.updateRememberedValue(hash)
        c.apply(value, block)
    }
}
