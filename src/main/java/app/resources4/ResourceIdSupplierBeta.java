/*
 * Selects one of thirty fixed integer constants by an index given to the constructor and hands it
 * back, boxed with Integer.valueOf and wrapped in a freshly created ObservableValue, whenever
 * invoke is called through the Kotlin Function0 interface. The only state is the final index
 * field, which invoke reads in one switch. Cases 0 through 28 map one to one onto constants, and
 * every other int falls through to the default, so the mapping is total over all int values.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierBeta implements Function0 {
    /**
     * Set once by the constructor and read only by invoke; its value alone determines which
     * constant is returned.
     */
    public final int index;

    /**
     * Stores the index as given without validating it; values outside 0 to 28 are legal and select
     * the default constant.
     */
    public ResourceIdSupplierBeta(int index) {
        this.index = index;
    }

    /**
     * Every branch returns immediately with a new ObservableValue, so no case falls through to the
     * next and repeated calls produce distinct objects.
     */
    @Override
    public final Object invoke() {
        // For example, an instance made with index 1 reaches case 1 and wraps 2132017673, while
        // one made with 40 misses every case.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132019361));
            case 1:
                return new ObservableValue(Integer.valueOf(2132017673));
            case 2:
                return new ObservableValue(Integer.valueOf(2132019725));
            case 3:
                return new ObservableValue(Integer.valueOf(2132018305));
            case 4:
                return new ObservableValue(Integer.valueOf(2132017503));
            case 5:
                return new ObservableValue(Integer.valueOf(2132017662));
            case 6:
                return new ObservableValue(Integer.valueOf(2132017502));
            case 7:
                return new ObservableValue(Integer.valueOf(2132018586));
            case 8:
                return new ObservableValue(Integer.valueOf(2132017360));
            case 9:
                return new ObservableValue(Integer.valueOf(2132017904));
            case 10:
                return new ObservableValue(Integer.valueOf(2132017658));
            case 11:
                return new ObservableValue(Integer.valueOf(2132017386));
            case 12:
                return new ObservableValue(Integer.valueOf(2132017496));
            case 13:
                return new ObservableValue(Integer.valueOf(2132017896));
            case 14:
                return new ObservableValue(Integer.valueOf(2132018906));
            case 15:
                return new ObservableValue(Integer.valueOf(2132018905));
            case 16:
                return new ObservableValue(Integer.valueOf(2132018198));
            case 17:
                return new ObservableValue(Integer.valueOf(2132018205));
            case 18:
                return new ObservableValue(Integer.valueOf(2132018882));
            case 19:
                return new ObservableValue(Integer.valueOf(2132018813));
            case 20:
                return new ObservableValue(Integer.valueOf(2132017910));
            case 21:
                return new ObservableValue(Integer.valueOf(2132018767));
            case 22:
                return new ObservableValue(Integer.valueOf(2132017322));
            case 23:
                return new ObservableValue(Integer.valueOf(2132019111));
            case 24:
                return new ObservableValue(Integer.valueOf(2132019158));
            case 25:
                return new ObservableValue(Integer.valueOf(2132017413));
            case 26:
                return new ObservableValue(Integer.valueOf(2132018970));
            case 27:
                return new ObservableValue(Integer.valueOf(2132019654));
            case 28:
                return new ObservableValue(Integer.valueOf(2132017433));
            // Covers all remaining ints, negative ones included, so there is no index for which
            // invoke fails to return a value.
            default:
                return new ObservableValue(Integer.valueOf(2132019192));
        }
    }
}
