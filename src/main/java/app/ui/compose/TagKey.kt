/*
 * Wraps a string as a key whose equality, hash and text all come from that string alone.
 */
package app.ui.compose

class TagKey(val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is TagKey && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
