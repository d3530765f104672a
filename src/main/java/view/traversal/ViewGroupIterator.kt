/*
 * Walks a ViewGroup's children in index order, checking index against the live childCount on each
 * hasNext call and removing through the group itself.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val parent: ViewGroup) : MutableIterator<View> {
    var index = 0
    override fun hasNext(): Boolean {
        return index < parent.childCount
    }

    override fun next(): View {
        return run {
            parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
    }

    override fun remove() {
        // Stepping index back first removes the child that next last returned, so the following
        // call returns the child that shifted into its slot.
        parent.removeViewAt(--index)
    }
}
