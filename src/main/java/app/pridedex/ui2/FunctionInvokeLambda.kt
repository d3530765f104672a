package app.pridedex.ui2

/**
 * The remembered click wrapper of a screen: calls [function] when clicked. [kind] only tells the
 * call sites apart (2 banner, 3 close, 22 title back, 23 continue); every kind does the same.
 */
class FunctionInvokeLambda(val function: Function0<Unit>, val kind: Int) : () -> Unit {
    override fun invoke() {
        function.invoke()
    }
}
