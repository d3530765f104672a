/*
 * Routes three popup events to an AndroidPopupLayout by kind: new parent layout coordinates, a new
 * content size followed by a position update, and a block to run on the popup's handler thread.
 */
package app.ui.popup

import android.os.Looper
import layout.LookaheadOwner
import runnables.RunnableAction
import units.IntSizeValue

class ViewActionLambda(val popup: AndroidPopupLayout, val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // The !! throws if the owner has no parent layout coordinates.
                val layoutCoordinates = (arg as LookaheadOwner).parentLayoutCoordinates()!!
                popup.updateParentLayoutCoordinates(layoutCoordinates)
                return Unit
            }
            1 -> {
                val packedSize = (arg as IntSizeValue).packed
                popup.setPopupContentSize_fhxjrPA(IntSizeValue(packedSize))
                // The position is recomputed after the size is stored, so it uses the new size.
                popup.updatePosition()
                return Unit
            }
            else -> {
                val block = arg as Function0<*>
                val that = popup.handler
                // Runs the block inline when the current thread already uses the handler's looper;
                // otherwise posts it to that handler.
                if (that?.looper == Looper.myLooper()) {
                    block.invoke()
                } else {
                    popup.handler?.post(RunnableAction(block, 2))
                }
                return Unit
            }
        }
    }
}
