package app.serialization

import app.serialization.builders.buildSerialDescriptor
import app.serialization.descriptors.PolymorphicKind
import app.serialization.descriptors.SerialElement
import app.serialization.primitives.serializer
import app.ui.callbacks2.SerializerBase
import kotlin.reflect.KClass
import kotlin.LazyThreadSafetyMode

public class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : SerializerBase<T>() {

    val classAnnotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION may build the descriptor more than once under concurrent access, but all callers
     * see one published instance.
     */
    override val descriptor: SerialElement by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            // The nested name embeds the base class's simple name, so it differs per base class.
            element("value", buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                PolymorphicKind.OPEN))
            annotations = classAnnotations
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

}
