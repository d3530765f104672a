/*
 * A KSerializer for an open polymorphic base class that hands encoding and decoding to the
 * library's own PolymorphicSerializer while exposing its own descriptor. The descriptor has a
 * String "type" element and a "value" element named after the base class. It also carries
 * classAnnotations, which here is always empty.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass
import kotlin.LazyThreadSafetyMode

@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(
    val baseClass: KClass<T>
) : KSerializer<T> {

    /** The library's own polymorphic serializer does the encoding and decoding. */
    private val delegate = kotlinx.serialization.PolymorphicSerializer(baseClass)

    val classAnnotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode lets concurrent first reads each build a descriptor, and the first stored
     * result is kept for all later reads.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element("value", buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                PolymorphicKind.OPEN))
            annotations = classAnnotations
        }
    }

    override fun serialize(encoder: Encoder, value: T) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): T = delegate.deserialize(decoder)

    /**
     * Matches the library serializer's text form, naming the base class.
     */
    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

}
