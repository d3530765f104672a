/*
 * Annotation type that ProtobufDataEncoder casts to CancelListener to read a field's tag.
 */
package app.util2;

public @interface ProtobufField {
}
