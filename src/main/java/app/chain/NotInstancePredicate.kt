package app.chain

/** True for elements that are not an [ExcludedElement]. */
object NotInstancePredicate : (Element) -> Boolean {
    override operator fun invoke(other: Element): Boolean {
        val isInstance = other is ExcludedElement
        return !isInstance
    }
}
