/*
 * Resolves a navigator class's name from its NavigatorNameAnnotation and caches each result in
 * NavigatorNameCache.names, so the annotation is read once per class.
 */
package app.common

import app.ui.callbacks.NavigatorNameAnnotation
import app.ui.callbacks.NavigatorNameCache

object NavigatorNameKt {
    @JvmStatic
    fun navigatorName(navigatorClass: Class<*>): String {
        val names = NavigatorNameCache.names
        var name = names.get(navigatorClass) as String?
        if (name == null) {
            val annotation = navigatorClass.getAnnotation(NavigatorNameAnnotation::class.java)
            name = annotation?.value()
            // A missing annotation or an empty value is rejected before anything is cached.
            if (name == null || name.length <= 0) {
                throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
            }
            names.put(navigatorClass, name)
        }
        return name!!
    }
}
