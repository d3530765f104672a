package lazykeys

/**
 * The item key of a lazy list built from [items]: the key of the item at the index, as [key]
 * gives it. Kind 14 is the only one.
 */
class ItemKeyLambda(val kind: Int, val key: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
