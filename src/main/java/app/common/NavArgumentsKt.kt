/*
 * Returns the names of required navigation arguments that the given predicate reports as missing,
 * in the map's iteration order.
 */
package app.common

import app.ui.callbacks.NavArgument

object NavArgumentsKt {
    @JvmStatic
    fun missingRequiredArguments(map: Map<*, *>, isArgumentMissing: Function1<String, Boolean>): ArrayList<Any?> {
        // Only arguments that are neither nullable nor have a default value are required.
        val mandatoryArguments = LinkedHashMap<Any?, Any?>()
        for (entry in map.entries) {
            val navArgument = entry.value as NavArgument?
            val isNullable = navArgument?.isNullable
            // A null map value fails on isNullable!! with a NullPointerException instead of being
            // skipped.
            if (!isNullable!! && !navArgument!!.isDefaultValuePresent) {
                mandatoryArguments.put(entry.key, entry.value)
            }
        }
        val missingArguments = ArrayList<Any?>()
        for (name in mandatoryArguments.keys) {
            // Argument names must be strings, or the cast fails.
            if (isArgumentMissing.invoke(name as String)) {
                missingArguments.add(name)
            }
        }
        return missingArguments
    }
}
