/*
 * A Function0 whose result depends only on the index fixed in its constructor. Each invoke() runs
 * a switch over that index, wraps the chosen hard-coded int literal in a new ObservableValue and
 * returns it. Cases cover indices 0 to 28, and the default handles every other int, so no input
 * throws.
 */
package app.resources4;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StyleResIdSupplierE implements Function0 {
    /**
     * Read only inside invoke(); nothing changes it after construction.
     */
    public final int index;

    /**
     * The index is kept as passed. Out-of-range values are valid input that map to the default
     * literal.
     */
    public StyleResIdSupplierE(int i) {
        this.index = i;
    }

    /**
     * Allocates a new wrapper on each call, so results are not shared between callers or calls.
     */
    @Override
    public final Object invoke() {
        // Example: an index of 4 returns a wrapper around 2132019272, and an index of 29 falls
        // past all cases.
        switch (this.index) {
            case 0:
                return new ObservableValue(2132017549);
            case 1:
                return new ObservableValue(2132018600);
            case 2:
                return new ObservableValue(2132018081);
            case 3:
                return new ObservableValue(2132018289);
            case 4:
                return new ObservableValue(2132019272);
            case 5:
                return new ObservableValue(2132019165);
            case 6:
                return new ObservableValue(2132019227);
            case 7:
                return new ObservableValue(2132018904);
            case 8:
                return new ObservableValue(2132018946);
            case 9:
                return new ObservableValue(2132019193);
            case 10:
                return new ObservableValue(2132018835);
            case 11:
                return new ObservableValue(2132017915);
            case 12:
                return new ObservableValue(2132018254);
            case 13:
                return new ObservableValue(2132018283);
            case 14:
                return new ObservableValue(2132017605);
            case 15:
                return new ObservableValue(2132018903);
            case 16:
                return new ObservableValue(2132019372);
            case 17:
                return new ObservableValue(2132019668);
            case 18:
                return new ObservableValue(2132019229);
            case 19:
                return new ObservableValue(2132017335);
            case 20:
                return new ObservableValue(2132019023);
            case 21:
                return new ObservableValue(2132017821);
            case 22:
                return new ObservableValue(2132018672);
            case 23:
                return new ObservableValue(2132017237);
            case 24:
                return new ObservableValue(2132017232);
            case 25:
                return new ObservableValue(2132018104);
            case 26:
                return new ObservableValue(2132019393);
            case 27:
                return new ObservableValue(2132018257);
            case 28:
                return new ObservableValue(2132017613);
            // Fallback for indices below 0 or above 28; for example, index 29 returns a wrapper
            // holding 2132019116.
            default:
                return new ObservableValue(2132019116);
        }
    }
}
