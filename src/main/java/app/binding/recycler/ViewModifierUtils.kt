/*
 * Gives a ModifierNode a requireView property that logs and throws NullPointerException while
 * detached, and otherwise returns its owner as a View.
 */
package app.binding.recycler

import android.view.View
import app.chain.NodeHolder
import app.render.ModifierNode
import app.render.NodeLookup
import app.render.OwnerProvider

object ViewModifierUtils {
    val ModifierNode.requireView: View
        get() {
            if (!(this as NodeHolder).node.isAttached) {
                NodeLogger.log("Cannot get View because the Modifier node is not currently attached.")
                throw NullPointerException()
            }
            val mutableVector = NodeLookup.lookup(this)
            return OwnerProvider.provide(mutableVector) as View
        }
}
