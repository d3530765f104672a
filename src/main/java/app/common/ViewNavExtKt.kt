/*
 * Delegates to Navigation.findNavController, which throws when neither the view nor any ancestor
 * has a NavController.
 */
package app.common

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController

object ViewNavExtKt {
    @JvmStatic
    fun requireNavController(view: View): NavController {
        return findNavController(view)
    }
}
