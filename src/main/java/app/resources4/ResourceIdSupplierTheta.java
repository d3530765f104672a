/*
 * Supplies one of thirty integer constants, selected by an index fixed at construction and
 * returned inside a freshly created ObservableValue each time invoke is called through the Kotlin
 * Function0 interface. The constructor merely saves the index in a final field, and invoke
 * consults only that field in one switch. Cases 0 to 28 map directly to constants, while the
 * default catches every other int, so the lookup covers the whole int range without throwing.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierTheta implements Function0 {
    /**
     * Assigned once and final, so it pins down which constant this instance returns on all later
     * invoke calls.
     */
    public final int index;

    /**
     * Accepts any int unchecked; an index such as -5 or 30 is stored as is and later maps to the
     * default constant.
     */
    public ResourceIdSupplierTheta(int index) {
        this.index = index;
    }

    /**
     * Returns Object per the raw Function0 type; each case creates its own ObservableValue with
     * new, so repeated calls do not share a wrapper.
     */
    @Override
    public final Object invoke() {
        // As a worked case, index 21 matches case 21 and wraps 2132017330, while index 22 matches
        // case 22 and wraps 2132017328.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132018674));
            case 1:
                return new ObservableValue(Integer.valueOf(2132017756));
            case 2:
                return new ObservableValue(Integer.valueOf(2132018730));
            case 3:
                return new ObservableValue(Integer.valueOf(2132017233));
            case 4:
                return new ObservableValue(Integer.valueOf(2132019410));
            case 5:
                return new ObservableValue(Integer.valueOf(2132017591));
            case 6:
                return new ObservableValue(Integer.valueOf(2132017983));
            case 7:
                return new ObservableValue(Integer.valueOf(2132019074));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018650));
            case 9:
                return new ObservableValue(Integer.valueOf(2132018645));
            case 10:
                return new ObservableValue(Integer.valueOf(2132019209));
            case 11:
                return new ObservableValue(Integer.valueOf(2132017482));
            case 12:
                return new ObservableValue(Integer.valueOf(2132018258));
            case 13:
                return new ObservableValue(Integer.valueOf(2132017472));
            case 14:
                return new ObservableValue(Integer.valueOf(2132018966));
            case 15:
                return new ObservableValue(Integer.valueOf(2132017485));
            case 16:
                return new ObservableValue(Integer.valueOf(2132018483));
            case 17:
                return new ObservableValue(Integer.valueOf(2132018754));
            case 18:
                return new ObservableValue(Integer.valueOf(2132019402));
            case 19:
                return new ObservableValue(Integer.valueOf(2132018760));
            case 20:
                return new ObservableValue(Integer.valueOf(2132018465));
            case 21:
                return new ObservableValue(Integer.valueOf(2132017330));
            case 22:
                return new ObservableValue(Integer.valueOf(2132017328));
            case 23:
                return new ObservableValue(Integer.valueOf(2132018776));
            case 24:
                return new ObservableValue(Integer.valueOf(2132017343));
            case 25:
                return new ObservableValue(Integer.valueOf(2132018725));
            case 26:
                return new ObservableValue(Integer.valueOf(2132018721));
            case 27:
                return new ObservableValue(Integer.valueOf(2132019114));
            case 28:
                return new ObservableValue(Integer.valueOf(2132019218));
            // Applies to all ints outside 0 to 28, negative values included, so invoke always
            // returns one of the thirty constants.
            default:
                return new ObservableValue(Integer.valueOf(2132019215));
        }
    }
}
