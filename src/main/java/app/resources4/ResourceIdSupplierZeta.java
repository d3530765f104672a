/*
 * Looks up one of thirty integer constants by an index given to the constructor and, on every
 * invoke, returns it boxed with Integer.valueOf in a newly allocated ObservableValue, so the
 * object can be passed wherever a Kotlin Function0 is wanted. The index is held in a final field
 * that invoke reads in a single switch. Indexes 0 through 28 each have their own branch, and any
 * other int goes to the default, so every stored index yields a result.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierZeta implements Function0 {
    /**
     * Final and set only by the constructor, so every invoke on one instance follows the same
     * branch of the switch.
     */
    public final int index;

    /**
     * Does not check the range; an index outside 0 to 28 is accepted here and resolved by the
     * default case in invoke.
     */
    public ResourceIdSupplierZeta(int index) {
        this.index = index;
    }

    /**
     * Declared as returning Object because Function0 is raw; every branch uses new, so each call
     * hands back a distinct ObservableValue.
     */
    @Override
    public final Object invoke() {
        // For example, index 13 selects case 13 and wraps 2132018244, whereas index 14 selects
        // case 14 and wraps 2132018266.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132018697));
            case 1:
                return new ObservableValue(Integer.valueOf(2132018639));
            case 2:
                return new ObservableValue(Integer.valueOf(2132019042));
            case 3:
                return new ObservableValue(Integer.valueOf(2132019204));
            case 4:
                return new ObservableValue(Integer.valueOf(2132017609));
            case 5:
                return new ObservableValue(Integer.valueOf(2132018681));
            case 6:
                return new ObservableValue(Integer.valueOf(2132018822));
            case 7:
                return new ObservableValue(Integer.valueOf(2132017952));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018265));
            case 9:
                return new ObservableValue(Integer.valueOf(2132017667));
            case 10:
                return new ObservableValue(Integer.valueOf(2132018486));
            case 11:
                return new ObservableValue(Integer.valueOf(2132018245));
            case 12:
                return new ObservableValue(Integer.valueOf(2132019732));
            case 13:
                return new ObservableValue(Integer.valueOf(2132018244));
            case 14:
                return new ObservableValue(Integer.valueOf(2132018266));
            case 15:
                return new ObservableValue(Integer.valueOf(2132017548));
            case 16:
                return new ObservableValue(Integer.valueOf(2132018603));
            case 17:
                return new ObservableValue(Integer.valueOf(2132017384));
            case 18:
                return new ObservableValue(Integer.valueOf(2132017314));
            case 19:
                return new ObservableValue(Integer.valueOf(2132017661));
            case 20:
                return new ObservableValue(Integer.valueOf(2132019123));
            case 21:
                return new ObservableValue(Integer.valueOf(2132019115));
            case 22:
                return new ObservableValue(Integer.valueOf(2132017415));
            case 23:
                return new ObservableValue(Integer.valueOf(2132017717));
            case 24:
                return new ObservableValue(Integer.valueOf(2132017808));
            case 25:
                return new ObservableValue(Integer.valueOf(2132019669));
            case 26:
                return new ObservableValue(Integer.valueOf(2132019433));
            case 27:
                return new ObservableValue(Integer.valueOf(2132017802));
            case 28:
                return new ObservableValue(Integer.valueOf(2132018912));
            // Catches every index no case matched, such as -1 or 29, so invoke returns a constant
            // for any int rather than failing.
            default:
                return new ObservableValue(Integer.valueOf(2132017315));
        }
    }
}
