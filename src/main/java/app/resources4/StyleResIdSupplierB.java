/*
 * A Function0 that supplies a wrapped int chosen by index. The constructor fixes the index, and
 * each invoke() switches on it to pick one of thirty hard-coded int literals, which it returns in
 * a new ObservableValue. Indices 0 to 28 each have their own case, and any other value, including
 * negatives, takes the default branch.
 */
package app.resources4;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class StyleResIdSupplierB implements Function0 {
    /**
     * The selector read by invoke(). It is final, so an instance always yields the same constant.
     */
    public final int index;

    /**
     * The index is not range-checked here. An out-of-range index is not an error, because it
     * simply selects the default literal later.
     */
    public StyleResIdSupplierB(int i) {
        this.index = i;
    }

    /**
     * Each call allocates a new ObservableValue, so two calls on one instance return equal
     * contents but different objects.
     */
    @Override
    public final Object invoke() {
        // Example: an index of 3 yields a wrapper holding 2132018331, while an index of 29 or -1
        // skips every case.
        switch (this.index) {
            case 0:
                return new ObservableValue(2132019014);
            case 1:
                return new ObservableValue(2132017325);
            case 2:
                return new ObservableValue(2132017203);
            case 3:
                return new ObservableValue(2132018331);
            case 4:
                return new ObservableValue(2132017573);
            case 5:
                return new ObservableValue(2132018175);
            case 6:
                return new ObservableValue(2132019549);
            case 7:
                return new ObservableValue(2132018176);
            case 8:
                return new ObservableValue(2132018037);
            case 9:
                return new ObservableValue(2132018858);
            case 10:
                return new ObservableValue(2132018979);
            case 11:
                return new ObservableValue(2132018039);
            case 12:
                return new ObservableValue(2132017729);
            case 13:
                return new ObservableValue(2132018040);
            case 14:
                return new ObservableValue(2132017733);
            case 15:
                return new ObservableValue(2132019144);
            case 16:
                return new ObservableValue(2132019673);
            case 17:
                return new ObservableValue(2132019171);
            case 18:
                return new ObservableValue(2132019420);
            case 19:
                return new ObservableValue(2132018653);
            case 20:
                return new ObservableValue(2132019728);
            case 21:
                return new ObservableValue(2132019122);
            case 22:
                return new ObservableValue(2132018597);
            case 23:
                return new ObservableValue(2132018041);
            case 24:
                return new ObservableValue(2132018048);
            case 25:
                return new ObservableValue(2132018275);
            case 26:
                return new ObservableValue(2132018251);
            case 27:
                return new ObservableValue(2132018878);
            case 28:
                return new ObservableValue(2132019168);
            // Catch-all for every index outside 0 to 28; for example, an index of 100 wraps
            // 2132018585.
            default:
                return new ObservableValue(2132018585);
        }
    }
}
