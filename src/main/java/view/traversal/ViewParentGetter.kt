/*
 * Keeps ViewParent's getParent as a function value that returns the next parent up, or null.
 */
package view.traversal

import android.view.ViewParent

internal object ViewParentGetter {
    internal val PARENT_GETTER: (ViewParent) -> ViewParent? = ViewParent::getParent
}
