/*
 * Returns one of thirty integer constants, chosen by an index supplied at construction and wrapped
 * each time in a new ObservableValue, through the no-argument invoke of a Kotlin Function0. The
 * index sits in a final field and is the only input invoke consults. Its switch gives indexes 0
 * through 28 separate constants and sends any other int, negative or too large, to the default, so
 * calls never fail for lack of a matching case.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierEpsilon implements Function0 {
    /**
     * Chosen once at construction and never reassigned, it fixes the single constant this instance
     * will supply on every invoke.
     */
    public final int index;

    /**
     * Records the index without any bounds check; the switch in invoke is what gives out-of-range
     * values a meaning.
     */
    public ResourceIdSupplierEpsilon(int index) {
        this.index = index;
    }

    /**
     * The Object return type comes from the raw Function0; each branch allocates a fresh
     * ObservableValue, so results from separate calls are different objects holding the same
     * constant.
     */
    @Override
    public final Object invoke() {
        // As an example, index 0 selects case 0 and wraps 2132017876, and index 1 selects case 1
        // and wraps 2132017877.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132017876));
            case 1:
                return new ObservableValue(Integer.valueOf(2132017877));
            case 2:
                return new ObservableValue(Integer.valueOf(2132017885));
            case 3:
                return new ObservableValue(Integer.valueOf(2132017432));
            case 4:
                return new ObservableValue(Integer.valueOf(2132017537));
            case 5:
                return new ObservableValue(Integer.valueOf(2132018157));
            case 6:
                return new ObservableValue(Integer.valueOf(2132017430));
            case 7:
                return new ObservableValue(Integer.valueOf(2132017424));
            case 8:
                return new ObservableValue(Integer.valueOf(2132017423));
            case 9:
                return new ObservableValue(Integer.valueOf(2132019145));
            case 10:
                return new ObservableValue(Integer.valueOf(2132017619));
            case 11:
                return new ObservableValue(Integer.valueOf(2132019356));
            case 12:
                return new ObservableValue(Integer.valueOf(2132019357));
            case 13:
                return new ObservableValue(Integer.valueOf(2132017476));
            case 14:
                return new ObservableValue(Integer.valueOf(2132017426));
            case 15:
                return new ObservableValue(Integer.valueOf(2132017621));
            case 16:
                return new ObservableValue(Integer.valueOf(2132019448));
            case 17:
                return new ObservableValue(Integer.valueOf(2132017428));
            case 18:
                return new ObservableValue(Integer.valueOf(2132017431));
            case 19:
                return new ObservableValue(Integer.valueOf(2132019722));
            case 20:
                return new ObservableValue(Integer.valueOf(2132018145));
            case 21:
                return new ObservableValue(Integer.valueOf(2132018229));
            case 22:
                return new ObservableValue(Integer.valueOf(2132017367));
            case 23:
                return new ObservableValue(Integer.valueOf(2132019003));
            case 24:
                return new ObservableValue(Integer.valueOf(2132017366));
            case 25:
                return new ObservableValue(Integer.valueOf(2132019001));
            case 26:
                return new ObservableValue(Integer.valueOf(2132018620));
            case 27:
                return new ObservableValue(Integer.valueOf(2132018255));
            case 28:
                return new ObservableValue(Integer.valueOf(2132017898));
            // Taken by every int outside 0 to 28, for instance 29 or -1, which keeps invoke total
            // over all possible indexes.
            default:
                return new ObservableValue(Integer.valueOf(2132018986));
        }
    }
}
