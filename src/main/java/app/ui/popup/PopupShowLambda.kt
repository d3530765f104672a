/*
 * Each time it is invoked, re-applies a fixed set of captured settings (dismiss callback, popup
 * parameters, a string and density) to an AndroidPopupLayout.
 */
package app.ui.popup

import units.DensityHolder

class PopupShowLambda(
    val popup: AndroidPopupLayout,
    val onDismiss: () -> Unit,
    val popupContent: PopupParams,
    val content: String,
    val properties: DensityHolder,
) : () -> Unit {
    override fun invoke() {
        this.popup.updateParameters(
            this.onDismiss,
            this.popupContent,
            this.content,
            this.properties,
        )
    }
}
