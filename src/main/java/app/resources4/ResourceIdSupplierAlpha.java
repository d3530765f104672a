/*
 * Turns an int index fixed at construction into one of thirty integer constants, boxed in a new
 * ObservableValue each time the object is invoked as a Kotlin Function0. The constructor only
 * stores the index, and invoke switches on it: indexes 0 through 28 each get their own branch, and
 * any other value goes to the default. Nothing changes after construction, so one instance always
 * picks the same constant but returns a separate wrapper per call.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierAlpha implements Function0 {
    /**
     * Decides which switch branch invoke takes; as a final field it is fixed by the constructor,
     * so every call on one instance lands on the same case.
     */
    public final int index;

    /**
     * No range check happens here, so a negative or oversized index is accepted and only resolved
     * later by the default branch of invoke.
     */
    public ResourceIdSupplierAlpha(int index) {
        this.index = index;
    }

    /**
     * Declared to return Object because Function0 is implemented raw, though every branch yields
     * an ObservableValue built with new, so two calls never share one wrapper.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132019063));
            case 1:
                return new ObservableValue(Integer.valueOf(2132018009));
            case 2:
                return new ObservableValue(Integer.valueOf(2132019056));
            case 3:
                return new ObservableValue(Integer.valueOf(2132017973));
            case 4:
                return new ObservableValue(Integer.valueOf(2132017828));
            case 5:
                return new ObservableValue(Integer.valueOf(2132018146));
            case 6:
                return new ObservableValue(Integer.valueOf(2132017788));
            case 7:
                return new ObservableValue(Integer.valueOf(2132018594));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018932));
            case 9:
                return new ObservableValue(Integer.valueOf(2132019173));
            case 10:
                return new ObservableValue(Integer.valueOf(2132019172));
            case 11:
                return new ObservableValue(Integer.valueOf(2132019108));
            case 12:
                return new ObservableValue(Integer.valueOf(2132017937));
            case 13:
                return new ObservableValue(Integer.valueOf(2132018093));
            case 14:
                return new ObservableValue(Integer.valueOf(2132019657));
            case 15:
                return new ObservableValue(Integer.valueOf(2132018158));
            case 16:
                return new ObservableValue(Integer.valueOf(2132017965));
            case 17:
                return new ObservableValue(Integer.valueOf(2132018419));
            case 18:
                return new ObservableValue(Integer.valueOf(2132018983));
            case 19:
                return new ObservableValue(Integer.valueOf(2132018893));
            case 20:
                return new ObservableValue(Integer.valueOf(2132017660));
            case 21:
                return new ObservableValue(Integer.valueOf(2132017267));
            case 22:
                return new ObservableValue(Integer.valueOf(2132017265));
            case 23:
                return new ObservableValue(Integer.valueOf(2132019708));
            case 24:
                return new ObservableValue(Integer.valueOf(2132019727));
            case 25:
                return new ObservableValue(Integer.valueOf(2132019726));
            case 26:
                return new ObservableValue(Integer.valueOf(2132018323));
            case 27:
                return new ObservableValue(Integer.valueOf(2132017938));
            case 28:
                return new ObservableValue(Integer.valueOf(2132017586));
            // Reached by any index outside 0 to 28, for example -1 or 29, so invoke returns a
            // wrapped constant for every int instead of throwing.
            default:
                return new ObservableValue(Integer.valueOf(2132019366));
        }
    }
}
