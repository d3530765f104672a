/*
 * A stateless result with one shared VALID instance and a fixed message.
 */
package app.crypto.sct;

public final class ValidSct extends SctResult {

    public static final ValidSct VALID = new ValidSct();

    @Override
    public String toString() {
        return "Valid SCT";
    }
}
