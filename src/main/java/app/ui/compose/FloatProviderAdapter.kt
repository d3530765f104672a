/*
 * Adapts a property reference into a ValueProvider: getValue reads the property and returns the
 * Long value of the ArcDefaults it yields. Two adapters are equal when their delegates are equal,
 * and hashCode uses the delegate's hash, so equal adapters hash alike.
 */
package app.ui.compose

import graphics.ArcDefaults
import graphics.ValueProvider
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class FloatProviderAdapter(provider: PropertyReference0Impl) : ValueProvider, FunctionAdapter {
    val provider: Function0<*> = provider

    override fun getValue(): Long {
        return (provider.invoke() as ArcDefaults).value
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is ValueProvider && other is FunctionAdapter) {
            result = provider == other.getFunctionDelegate()
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> {
        return provider
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }
}
