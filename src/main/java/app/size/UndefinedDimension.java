/*
 * Supplies a shared UNDEFINED Dimension marker, printed as Dimension.Undefined, that keeps
 * identity-based equality.
 */
package app.size;

import app.common.Dimension;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    public String toString() {
        return "Dimension.Undefined";
    }
}
