package app.observers

/**
 * Observer body for view-model states whose work is done by the mapping that produces them
 * (Transformations.map runs only while the result is observed); the delivered value is not used.
 * [kind] only tells the call sites apart.
 */
class StateObserverAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
