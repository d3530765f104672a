/*
 * Fills in the descriptor for a sealed class serializer when passed as a builder block. It adds a
 * String "type" element, then a "value" element whose children are one descriptor per subclass,
 * keyed by the name in the serializer's map. Finally it copies over the class annotations.
 */
package app.serialization

import app.serialization.builders.buildSerialDescriptor
import app.serialization.descriptors.SerialKind
import app.serialization.descriptors.SerialDescriptorBuilder
import app.serialization.primitives.serializer

class SealedDescriptorBuilder(
    private val serializer: SealedClassSerializer<*>
) : (SerialDescriptorBuilder) -> Unit {

    override operator fun invoke(builder: SerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element("value", buildSerialDescriptor(
            "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
            SerialKind.CONTEXTUAL) {
            for ((name, serializer) in serializer.serializers) {
                element(name, serializer.descriptor)
            }
        })
        builder.annotations = serializer.classAnnotations
    }

}
