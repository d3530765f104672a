package composeoutline

import androidx.compose.runtime.Composer

/** The composite-key-hash write for a hand-emitted layout node. */
object CompositeKeyHashes {

    /** Remembers [hash] and applies [value] to the current node through [block]. */
    @JvmStatic
    fun <N> update(hash: Int, c: Composer, value: Int, block: Function2<N, Int, Unit>) {
        c.updateRememberedValue(hash)
        c.apply(value, block)
    }
}
