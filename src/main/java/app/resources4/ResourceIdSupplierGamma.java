/*
 * Converts a fixed index, captured once by the constructor, into one of thirty integer constants
 * that invoke returns boxed in a new ObservableValue, making the object usable as a Kotlin
 * Function0. The final index field is the only state, and invoke reads it in a single switch.
 * Indexes 0 through 28 each name one constant; all other ints, whether negative or above 28,
 * resolve to the default constant, so the method has a result for any stored value.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierGamma implements Function0 {
    /**
     * Read only inside invoke and fixed after construction, it makes every call on one instance
     * select the same case.
     */
    public final int index;

    /**
     * Takes the index without checking it, leaving out-of-range values to land on the default
     * branch in invoke.
     */
    public ResourceIdSupplierGamma(int index) {
        this.index = index;
    }

    /**
     * The return type is Object because Function0 is used raw; each branch builds its
     * ObservableValue with new, so no wrapper is reused across calls.
     */
    @Override
    public final Object invoke() {
        // Tracing two neighbours: index 12 reaches case 12 and wraps 2132019330, and index 13
        // reaches case 13 and wraps 2132019331.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132018923));
            case 1:
                return new ObservableValue(Integer.valueOf(2132018590));
            case 2:
                return new ObservableValue(Integer.valueOf(2132018260));
            case 3:
                return new ObservableValue(Integer.valueOf(2132018596));
            case 4:
                return new ObservableValue(Integer.valueOf(2132018480));
            case 5:
                return new ObservableValue(Integer.valueOf(2132017570));
            case 6:
                return new ObservableValue(Integer.valueOf(2132018094));
            case 7:
                return new ObservableValue(Integer.valueOf(2132017571));
            case 8:
                return new ObservableValue(Integer.valueOf(2132017348));
            case 9:
                return new ObservableValue(Integer.valueOf(2132019178));
            case 10:
                return new ObservableValue(Integer.valueOf(2132017521));
            case 11:
                return new ObservableValue(Integer.valueOf(2132018179));
            case 12:
                return new ObservableValue(Integer.valueOf(2132019330));
            case 13:
                return new ObservableValue(Integer.valueOf(2132019331));
            case 14:
                return new ObservableValue(Integer.valueOf(2132019332));
            case 15:
                return new ObservableValue(Integer.valueOf(2132019333));
            case 16:
                return new ObservableValue(Integer.valueOf(2132019380));
            case 17:
                return new ObservableValue(Integer.valueOf(2132018313));
            case 18:
                return new ObservableValue(Integer.valueOf(2132017581));
            case 19:
                return new ObservableValue(Integer.valueOf(2132018933));
            case 20:
                return new ObservableValue(Integer.valueOf(2132017889));
            case 21:
                return new ObservableValue(Integer.valueOf(2132019349));
            case 22:
                return new ObservableValue(Integer.valueOf(2132019680));
            case 23:
                return new ObservableValue(Integer.valueOf(2132017223));
            case 24:
                return new ObservableValue(Integer.valueOf(2132019662));
            case 25:
                return new ObservableValue(Integer.valueOf(2132019756));
            case 26:
                return new ObservableValue(Integer.valueOf(2132017411));
            case 27:
                return new ObservableValue(Integer.valueOf(2132019691));
            case 28:
                return new ObservableValue(Integer.valueOf(2132018230));
            // Reached for any index other than 0 to 28, such as -1 or 29, so every int given to
            // the constructor yields a constant here.
            default:
                return new ObservableValue(Integer.valueOf(2132018921));
        }
    }
}
