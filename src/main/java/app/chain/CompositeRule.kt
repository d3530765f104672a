/*
 * Chains two modifiers so folding, checking and printing visit every element of first before any
 * element of second.
 */
package app.chain

class CompositeRule(
    @JvmField val first: Modifier,
    @JvmField val second: Modifier,
) : Modifier {

    /**
     * Feeds first's fold result into second's fold, e.g. first [a], second [b] gives
     * op(op(initial, a), b).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun all(predicate: (Element) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CompositeRule && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String =
        "[" + this.fold("", CommaJoiner) + "]"
}
