/*
 * An abstract SctValidationResult subtype that adds no fields or methods.
 */
package app.crypto.sct;

public abstract class SctFailure extends SctValidationResult {
}
