package lazytypes

/**
 * The content type of a lazy list built from [items]: null for every index, so all items share
 * one type and can reuse each other's compositions. Kind 6 is the only one.
 */
class ItemTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
