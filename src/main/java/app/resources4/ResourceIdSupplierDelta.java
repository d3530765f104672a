/*
 * Maps a construction-time index onto thirty integer constants and, each time invoke runs, returns
 * the chosen one boxed in a newly allocated ObservableValue, which lets the object serve wherever
 * a Kotlin Function0 is expected. The constructor just records the index in a final field. Inside
 * invoke a single switch gives indexes 0 to 28 their own constant and routes every other int to
 * the default one, so the result depends only on that stored index.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierDelta implements Function0 {
    /**
     * Final and assigned only in the constructor, so the branch taken by invoke cannot shift
     * between calls on the same instance.
     */
    public final int index;

    /**
     * Any int is accepted; out-of-range indexes are not rejected but quietly map to the default
     * constant in invoke.
     */
    public ResourceIdSupplierDelta(int index) {
        this.index = index;
    }

    /**
     * Returns Object as required by the raw Function0 type; the runtime result is an
     * ObservableValue created anew on each call, never a cached one.
     */
    @Override
    public final Object invoke() {
        // Tracing one case: index 4 matches case 4 and returns a wrapper around 2132017276,
        // whereas index 5 yields 2132017277 from the next case.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132019392));
            case 1:
                return new ObservableValue(Integer.valueOf(2132019343));
            case 2:
                return new ObservableValue(Integer.valueOf(2132019378));
            case 3:
                return new ObservableValue(Integer.valueOf(2132017429));
            case 4:
                return new ObservableValue(Integer.valueOf(2132017276));
            case 5:
                return new ObservableValue(Integer.valueOf(2132017277));
            case 6:
                return new ObservableValue(Integer.valueOf(2132017274));
            case 7:
                return new ObservableValue(Integer.valueOf(2132017383));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018112));
            case 9:
                return new ObservableValue(Integer.valueOf(2132017382));
            case 10:
                return new ObservableValue(Integer.valueOf(2132019214));
            case 11:
                return new ObservableValue(Integer.valueOf(2132017218));
            case 12:
                return new ObservableValue(Integer.valueOf(2132019068));
            case 13:
                return new ObservableValue(Integer.valueOf(2132018476));
            case 14:
                return new ObservableValue(Integer.valueOf(2132017227));
            case 15:
                return new ObservableValue(Integer.valueOf(2132018729));
            case 16:
                return new ObservableValue(Integer.valueOf(2132018479));
            case 17:
                return new ObservableValue(Integer.valueOf(2132017270));
            case 18:
                return new ObservableValue(Integer.valueOf(2132018050));
            case 19:
                return new ObservableValue(Integer.valueOf(2132019289));
            case 20:
                return new ObservableValue(Integer.valueOf(2132019341));
            case 21:
                return new ObservableValue(Integer.valueOf(2132019660));
            case 22:
                return new ObservableValue(Integer.valueOf(2132019026));
            case 23:
                return new ObservableValue(Integer.valueOf(2132017668));
            case 24:
                return new ObservableValue(Integer.valueOf(2132018463));
            case 25:
                return new ObservableValue(Integer.valueOf(2132018464));
            case 26:
                return new ObservableValue(Integer.valueOf(2132019326));
            case 27:
                return new ObservableValue(Integer.valueOf(2132017319));
            case 28:
                return new ObservableValue(Integer.valueOf(2132019381));
            // Handles every index that no case matched, such as -3 or 29, so the switch always
            // produces a result.
            default:
                return new ObservableValue(Integer.valueOf(2132019221));
        }
    }
}
