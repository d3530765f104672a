/*
 * An abstract SctResult subtype that adds no fields or methods.
 */
package app.crypto.sct;

public abstract class SctNotVerifiable extends SctResult {
}
