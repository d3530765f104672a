package app.chain

/**
 * Fold step: the first element stands alone and later ones follow ", ". For example, "a" then b
 * gives "a, b".
 */
object CommaJoiner : (String, Element) -> String {
    override fun invoke(acc: String, element: Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
