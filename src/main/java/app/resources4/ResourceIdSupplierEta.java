/*
 * Picks an integer constant from a fixed table of thirty by the index passed to the constructor,
 * then returns it boxed with Integer.valueOf inside a newly built ObservableValue whenever invoke
 * is called as a Kotlin Function0. The only state is the final index field; invoke reads it in one
 * switch. Indexes 0 to 28 each select their own constant, and the default branch answers every
 * other int, so any value given to the constructor produces some result.
 */
package app.resources4;

import binding.ObservableValue;
import kotlin.jvm.functions.Function0;

// Wraps the string resource id selected by index.
public final class ResourceIdSupplierEta implements Function0 {
    /**
     * Final, so the value stored by the constructor is the one invoke switches on for the whole
     * life of the instance.
     */
    public final int index;

    /**
     * The index is kept exactly as passed; there is no validation, and unmatched values are left
     * to the default branch.
     */
    public ResourceIdSupplierEta(int index) {
        this.index = index;
    }

    /**
     * Returns Object through the raw Function0 contract; since each branch uses new, two
     * invocations give two separate ObservableValue objects.
     */
    @Override
    public final Object invoke() {
        // For example, an instance built with index 9 matches case 9 and wraps 2132019759, while
        // index 100 matches no case at all.
        switch (this.index) {
            case 0:
                return new ObservableValue(Integer.valueOf(2132017244));
            case 1:
                return new ObservableValue(Integer.valueOf(2132019288));
            case 2:
                return new ObservableValue(Integer.valueOf(2132019408));
            case 3:
                return new ObservableValue(Integer.valueOf(2132017843));
            case 4:
                return new ObservableValue(Integer.valueOf(2132019231));
            case 5:
                return new ObservableValue(Integer.valueOf(2132017235));
            case 6:
                return new ObservableValue(Integer.valueOf(2132017664));
            case 7:
                return new ObservableValue(Integer.valueOf(2132018171));
            case 8:
                return new ObservableValue(Integer.valueOf(2132018580));
            case 9:
                return new ObservableValue(Integer.valueOf(2132019759));
            case 10:
                return new ObservableValue(Integer.valueOf(2132017313));
            case 11:
                return new ObservableValue(Integer.valueOf(2132018417));
            case 12:
                return new ObservableValue(Integer.valueOf(2132018969));
            case 13:
                return new ObservableValue(Integer.valueOf(2132017239));
            case 14:
                return new ObservableValue(Integer.valueOf(2132019360));
            case 15:
                return new ObservableValue(Integer.valueOf(2132017473));
            case 16:
                return new ObservableValue(Integer.valueOf(2132017823));
            case 17:
                return new ObservableValue(Integer.valueOf(2132018172));
            case 18:
                return new ObservableValue(Integer.valueOf(2132017999));
            case 19:
                return new ObservableValue(Integer.valueOf(2132017475));
            case 20:
                return new ObservableValue(Integer.valueOf(2132018976));
            case 21:
                return new ObservableValue(Integer.valueOf(2132017529));
            case 22:
                return new ObservableValue(Integer.valueOf(2132018173));
            case 23:
                return new ObservableValue(Integer.valueOf(2132018174));
            case 24:
                return new ObservableValue(Integer.valueOf(2132019409));
            case 25:
                return new ObservableValue(Integer.valueOf(2132017837));
            case 26:
                return new ObservableValue(Integer.valueOf(2132017391));
            case 27:
                return new ObservableValue(Integer.valueOf(2132019266));
            case 28:
                return new ObservableValue(Integer.valueOf(2132019412));
            // Answers every index not listed above, including negatives and anything from 29
            // upward, so invoke cannot run off the end of the switch.
            default:
                return new ObservableValue(Integer.valueOf(2132017757));
        }
    }
}
