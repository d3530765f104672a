/*
 * Maps a fixed index to one of thirty hard-coded int literals and returns it wrapped in a new
 * ObservableValue each time invoke() is called. The constructor only stores the index, and the
 * switch in invoke() does all the selecting. Indices 0 to 28 hit explicit cases, and every other
 * index shares the default.
 */
package app.resources4;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StyleResIdSupplierD implements Function0 {
    /**
     * The only state; it decides the branch taken by every invoke() on this instance.
     */
    public final int index;

    /**
     * There is no validation, so a negative or oversized index is stored as given and resolved by
     * the default branch.
     */
    public StyleResIdSupplierD(int i) {
        this.index = i;
    }

    /**
     * The return type is Object, so callers that need the wrapper must cast the result to
     * ObservableValue.
     */
    @Override
    public final Object invoke() {
        // Example: an index of 0 returns a wrapper holding 2132018281, and an index of 28 returns
        // one holding 2132018633.
        switch (this.index) {
            case 0:
                return new ObservableValue(2132018281);
            case 1:
                return new ObservableValue(2132017534);
            case 2:
                return new ObservableValue(2132018284);
            case 3:
                return new ObservableValue(2132018287);
            case 4:
                return new ObservableValue(2132018113);
            case 5:
                return new ObservableValue(2132019344);
            case 6:
                return new ObservableValue(2132017754);
            case 7:
                return new ObservableValue(2132019771);
            case 8:
                return new ObservableValue(2132019772);
            case 9:
                return new ObservableValue(2132019784);
            case 10:
                return new ObservableValue(2132017782);
            case 11:
                return new ObservableValue(2132017596);
            case 12:
                return new ObservableValue(2132018917);
            case 13:
                return new ObservableValue(2132018197);
            case 14:
                return new ObservableValue(2132018943);
            case 15:
                return new ObservableValue(2132018201);
            case 16:
                return new ObservableValue(2132018023);
            case 17:
                return new ObservableValue(2132018719);
            case 18:
                return new ObservableValue(2132017930);
            case 19:
                return new ObservableValue(2132017803);
            case 20:
                return new ObservableValue(2132019027);
            case 21:
                return new ObservableValue(2132018857);
            case 22:
                return new ObservableValue(2132017643);
            case 23:
                return new ObservableValue(2132017332);
            case 24:
                return new ObservableValue(2132017317);
            case 25:
                return new ObservableValue(2132018856);
            case 26:
                return new ObservableValue(2132019077);
            case 27:
                return new ObservableValue(2132017304);
            case 28:
                return new ObservableValue(2132018633);
            // Any index not in 0 to 28 lands here; for example, -5 yields a wrapper around
            // 2132017798.
            default:
                return new ObservableValue(2132017798);
        }
    }
}
