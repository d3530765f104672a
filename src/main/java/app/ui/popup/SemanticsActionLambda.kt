/*
 * Provides six shared single-argument callbacks, one per kind. Kinds 0 and 3 mark a semantics
 * receiver with the popup flag or the window flag, respectively. Kind 1 is the frame callback in
 * PositionTrackingCoroutine and only reads the frame time. Kinds 2 and 4 just cast a node
 * coordinator reference and return Unit, and the last kind repositions a popup.
 */
package app.ui.popup

import layout.NodeCoordinatorRef
import semantics.DrawScopeReceiver
import semantics.PropertyDelegates
import semantics.SemanticsKeys

class SemanticsActionLambda(val arity: Int, val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val receiver = arg as DrawScopeReceiver
                val properties = PropertyDelegates.delegatedProperties
                receiver.set(SemanticsKeys.popupFlag, Unit)
                return Unit
            }
            1 -> {
                (arg as Number).toLong()
                return Unit
            }
            2 -> {
                val nodeCoordinatorRef = arg as NodeCoordinatorRef
                return Unit
            }
            3 -> {
                val receiver = arg as DrawScopeReceiver
                val properties = PropertyDelegates.delegatedProperties
                receiver.set(SemanticsKeys.windowFlag, Unit)
                return Unit
            }
            4 -> {
                val nodeCoordinatorRef = arg as NodeCoordinatorRef
                return Unit
            }
            else -> {
                val popupLayout = arg as AndroidPopupLayout
                // Only a popup attached to a window is repositioned; a detached one is left as it
                // is.
                if (popupLayout.isAttachedToWindow) {
                    popupLayout.updatePosition()
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * ContentLambda passes this kind-0 instance to its semantics modifier.
         */
        @JvmField val VARIANT_0 = SemanticsActionLambda(1, 0)
        @JvmField val VARIANT_1 = SemanticsActionLambda(1, 1)
        @JvmField val VARIANT_2 = SemanticsActionLambda(1, 2)
        @JvmField val VARIANT_3 = SemanticsActionLambda(1, 3)
        @JvmField val VARIANT_4 = SemanticsActionLambda(1, 4)
        @JvmField val VARIANT_5 = SemanticsActionLambda(1, 5)
    }
}
