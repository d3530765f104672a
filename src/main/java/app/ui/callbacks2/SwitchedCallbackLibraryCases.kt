// Moved out of SwitchedCallback.kt: kinds 0, 1, 4 and 5, which only kotlinx.serialization's own
// internals (descriptor builder, JSON tree encoder) create. Kept unchanged; this file stays out of the build.
package app.ui.callbacks2

import descriptors.SerialDescriptorBuilder
import json.JsonValue
import jsontree.TreeBuilder
import kotlin.jvm.internal.Ref

/**
 * Casts target and p1 to the types the kind expects and throws ClassCastException on a mismatch.
 * Any other kind falls through and returns Unit.
 */
private fun switchedCallbackLibraryCases(target: Any, kind: Int, p1: Any?): Any {
        when (kind) {
            0 -> {
                val descriptorBuilder = p1 as SerialDescriptorBuilder
                val builder = target as SerialPropertyHolder<*>
                descriptorBuilder.annotations = builder.annotations
                return Unit
            }
            1 -> {
                val field = p1 as Int
                val descriptor = target as SerialDescriptorImpl
                // Builds "name: serialName" for element index field, so an element "id" whose
                // descriptor is named "kotlin.Int" gives "id: kotlin.Int".
                val key = descriptor.elementNames[field]
                val value = descriptor.getElementDescriptor(field)
                return key + ": " + value.serialName
            }
            4 -> {
                val value = p1 as JsonValue
                val obj = target as TreeBuilder
                // Stores the value under the newest tag on tagStack, which must be a String.
                obj.putElement(obj.tagStack.last() as String, value)
                return Unit
            }
            5 -> {
                val json = p1 as JsonValue
                (target as Ref.ObjectRef<JsonValue>).element = json
                return Unit
            }
        }
        return Unit
}
