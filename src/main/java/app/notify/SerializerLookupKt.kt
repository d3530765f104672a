@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.notify

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * Looks up the polymorphic deserializer for a given decoder and serialized name.
 *
 * @param decoder The decoder used for decoding the polymorphic object.
 * @param serializedName The name used for serialization to identify the polymorphic class.
 * @return The deserializer for the polymorphic object.
 * Fails if there is no serializer registered for the specified name.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.polymorphicDecoder(
    decoder: CompositeDecoder,
    serializedName: String?,
): DeserializationStrategy<T> {
    // A null or unregistered name ends in the library exception naming baseClass, so callers never
    // receive null.
    return findPolymorphicSerializerOrNull(decoder, serializedName)
        ?: throwSubtypeNotRegistered(serializedName, baseClass)
}

/**
 * Looks up the polymorphic serializer for a given encoder and value.
 *
 * @param encoder The encoder used for encoding the polymorphic object.
 * @param value The value to be encoded.
 * @return The serializer for the polymorphic object.
 * Fails if there is no serializer registered for the value's class.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.polymorphicEncoder(
    encoder: Encoder, value: T,
): SerializationStrategy<T> {
    return findPolymorphicSerializerOrNull(encoder, value)
        ?: run {
            // simpleName is null for anonymous classes, so the KClass text is reported instead.
            val subClass = value::class
            throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
        }
}
