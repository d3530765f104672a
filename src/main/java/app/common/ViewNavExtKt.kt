package app.common

import android.view.View
import androidx.navigation.NavController as NavigationController
import androidx.navigation.Navigation.findNavController

object ViewNavExtKt {
    @JvmStatic
    fun requireNavController(view: View): NavigationController {
        // Throws IllegalStateException when no view up the hierarchy has a controller.
        return findNavController(view)
    }
}
