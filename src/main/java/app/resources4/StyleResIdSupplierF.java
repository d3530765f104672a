/*
 * Returns a new ObservableValue around a hard-coded int chosen by the index stored at
 * construction. The switch in invoke() gives indices 0 to 28 their own literal and routes every
 * other index to one shared default literal. Repeated calls on the same instance rebuild the
 * wrapper each time.
 */
package app.resources4;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StyleResIdSupplierF implements Function0 {
    /**
     * The fixed selector; two instances built with the same index produce equal values.
     */
    public final int index;

    /**
     * No bounds are enforced here, so a caller passing an unexpected index silently gets the
     * default literal.
     */
    public StyleResIdSupplierF(int i) {
        this.index = i;
    }

    /**
     * Nothing is cached: every call constructs a new ObservableValue, even for the same index.
     */
    @Override
    public final Object invoke() {
        // Example: an index of 11 returns a wrapper holding 2132018806, while an index of 12
        // returns one holding 2132018805.
        switch (this.index) {
            case 0:
                return new ObservableValue(2132017251);
            case 1:
                return new ObservableValue(2132018470);
            case 2:
                return new ObservableValue(2132019382);
            case 3:
                return new ObservableValue(2132017912);
            case 4:
                return new ObservableValue(2132018801);
            case 5:
                return new ObservableValue(2132018250);
            case 6:
                return new ObservableValue(2132018634);
            case 7:
                return new ObservableValue(2132018854);
            case 8:
                return new ObservableValue(2132018951);
            case 9:
                return new ObservableValue(2132018092);
            case 10:
                return new ObservableValue(2132017765);
            case 11:
                return new ObservableValue(2132018806);
            case 12:
                return new ObservableValue(2132018805);
            case 13:
                return new ObservableValue(2132019226);
            case 14:
                return new ObservableValue(2132018493);
            case 15:
                return new ObservableValue(2132017948);
            case 16:
                return new ObservableValue(2132018803);
            case 17:
                return new ObservableValue(2132017991);
            case 18:
                return new ObservableValue(2132017410);
            case 19:
                return new ObservableValue(2132019237);
            case 20:
                return new ObservableValue(2132017652);
            case 21:
                return new ObservableValue(2132019151);
            case 22:
                return new ObservableValue(2132018087);
            case 23:
                return new ObservableValue(2132019652);
            case 24:
                return new ObservableValue(2132019091);
            case 25:
                return new ObservableValue(2132019379);
            case 26:
                return new ObservableValue(2132017344);
            case 27:
                return new ObservableValue(2132018098);
            case 28:
                return new ObservableValue(2132017508);
            // Used for any index outside 0 to 28; for example, index 42 returns a wrapper around
            // 2132017293.
            default:
                return new ObservableValue(2132017293);
        }
    }
}
