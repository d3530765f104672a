package app.common

import android.view.View
import app.ui.callbacks.NavViewFunctions
import app.ui.callbacks.NavigationController

object ViewNavControllerKt {
    @JvmStatic
    fun findNavController(view: View): NavigationController {
        // Walks up the view hierarchy and takes the first controller that is set.
        val controller = generateSequence(view, NavViewFunctions.parentOf as (View) -> View?)
            .mapNotNull(NavViewFunctions.controllerOf as (View) -> NavigationController?)
            .firstOrNull()
        // Thrown when neither the view nor any ancestor has a controller.
        if (controller == null) {
            throw IllegalStateException("View $view does not have a NavController set")
        }
        return controller
    }
}
