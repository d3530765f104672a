/*
 * Implements Function0 by turning a stored index into a wrapped hard-coded int. The constructor
 * records the index, and invoke() switches over it, returning a new ObservableValue for one of
 * thirty literals. Indices 0 to 28 are listed explicitly, and all others share the default
 * literal.
 */
package app.resources4;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StyleResIdSupplierG implements Function0 {
    /**
     * Fixed at construction and read on each invoke(); it alone decides the returned literal.
     */
    public final int index;

    /**
     * The index is accepted without checks. An index beyond the listed cases maps to the default
     * instead of failing.
     */
    public StyleResIdSupplierG(int i) {
        this.index = i;
    }

    /**
     * Each call returns a separately allocated wrapper, so changes made through one result do not
     * reach another.
     */
    @Override
    public final Object invoke() {
        // Example: an index of 15 gives a wrapper around 2132019090, and an index of 16 gives
        // 2132019089.
        switch (this.index) {
            case 0:
                return new ObservableValue(2132019709);
            case 1:
                return new ObservableValue(2132019264);
            case 2:
                return new ObservableValue(2132017454);
            case 3:
                return new ObservableValue(2132018804);
            case 4:
                return new ObservableValue(2132017764);
            case 5:
                return new ObservableValue(2132017984);
            case 6:
                return new ObservableValue(2132017962);
            case 7:
                return new ObservableValue(2132019375);
            case 8:
                return new ObservableValue(2132017981);
            case 9:
                return new ObservableValue(2132018598);
            case 10:
                return new ObservableValue(2132017649);
            case 11:
                return new ObservableValue(2132018060);
            case 12:
                return new ObservableValue(2132017567);
            case 13:
                return new ObservableValue(2132019775);
            case 14:
                return new ObservableValue(2132019120);
            case 15:
                return new ObservableValue(2132019090);
            case 16:
                return new ObservableValue(2132019089);
            case 17:
                return new ObservableValue(2132017285);
            case 18:
                return new ObservableValue(2132018311);
            case 19:
                return new ObservableValue(2132017992);
            case 20:
                return new ObservableValue(2132017349);
            case 21:
                return new ObservableValue(2132017576);
            case 22:
                return new ObservableValue(2132017533);
            case 23:
                return new ObservableValue(2132018429);
            case 24:
                return new ObservableValue(2132018999);
            case 25:
                return new ObservableValue(2132018296);
            case 26:
                return new ObservableValue(2132019088);
            case 27:
                return new ObservableValue(2132019157);
            case 28:
                return new ObservableValue(2132018683);
            // Taken by every index not in 0 to 28; for example, -1 returns a wrapper holding
            // 2132018575.
            default:
                return new ObservableValue(2132018575);
        }
    }
}
