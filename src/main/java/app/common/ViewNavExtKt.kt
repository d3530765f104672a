package app.common

import android.view.View
import app.ui.callbacks.NavigationController

object ViewNavExtKt {
    @JvmStatic
    fun requireNavController(view: View): NavigationController {
        // Throws IllegalStateException when no view up the hierarchy has a controller.
        return ViewNavControllerKt.findNavController(view)
    }
}
