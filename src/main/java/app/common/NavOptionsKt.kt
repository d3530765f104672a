/*
 * Builds NavOptions by running the caller's lambda on a fresh NavOptionsBuilder, then copying its
 * fields into the builder's data object and building that.
 */
package app.common

import app.ui.callbacks.NavOptions
import app.ui.callbacks.NavOptionsBuilder

object NavOptionsKt {
    @JvmStatic
    fun navOptions(optionsBuilder: Function1<NavOptionsBuilder, Any?>): NavOptions {
        val navOptionsBuilder = NavOptionsBuilder()
        optionsBuilder.invoke(navOptionsBuilder)
        val singleTop = navOptionsBuilder.isSingleTop
        val spec = navOptionsBuilder.data
        spec.isSingleTop = singleTop
        spec.popUpToRoute = navOptionsBuilder.popUpToRoute
        val popUpToId = navOptionsBuilder.popUpToId
        val restoreState = navOptionsBuilder.isRestoreState
        spec.popUpToId = popUpToId
        // These two are fixed whatever the lambda set: there is no route type, and the pop-up is
        // never inclusive.
        spec.popUpToRouteType = null
        spec.isPopUpToInclusive = false
        spec.isRestoreState = restoreState
        return spec.build()
    }
}
