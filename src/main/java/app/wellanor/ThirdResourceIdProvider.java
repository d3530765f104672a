/*
 * A Function0 that answers each invoke with a new ObservableValue wrapping the int constant picked
 * by its fixed index. It covers 0 to 28 explicitly and sends every other value, negative ones
 * included, to the default. No ObservableValue is reused between calls.
 */
package app.wellanor;

import kotlin.jvm.functions.Function0;

import binding.ObservableValue;

public final class ThirdResourceIdProvider implements Function0 {
    /**
     * Final, so one instance returns the same constant on every call, though as a new object each
     * time.
     */
    public final int resId;

    public ThirdResourceIdProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public Object invoke() {
        // Duplicates within this table: 0 and 9, 15 and 17, and 16 and 24 each yield the same
        // constant, so editing one leaves its partner unchanged.
        switch (resId) {
            case 0:
                return new ObservableValue(2132019731);
            case 1:
                return new ObservableValue(2132018228);
            case 2:
                return new ObservableValue(2132018120);
            case 3:
                return new ObservableValue(2132018491);
            case 4:
                return new ObservableValue(2132017854);
            case 5:
                return new ObservableValue(2132018608);
            case 6:
                return new ObservableValue(2132018614);
            case 7:
                return new ObservableValue(2132017495);
            case 8:
                // Case 8's constant is also OtherResourceIdProvider's default, and case 11's
                // constant matches ResourceIdProvider's case 28.
                return new ObservableValue(2132018853);
            case 9:
                return new ObservableValue(2132019731);
            case 10:
                return new ObservableValue(2132018309);
            case 11:
                return new ObservableValue(2132017499);
            case 12:
                return new ObservableValue(2132018833);
            case 13:
                return new ObservableValue(2132018842);
            case 14:
                return new ObservableValue(2132017740);
            case 15:
                return new ObservableValue(2132017711);
            case 16:
                return new ObservableValue(2132017700);
            case 17:
                return new ObservableValue(2132017711);
            case 18:
                return new ObservableValue(2132019428);
            case 19:
                return new ObservableValue(2132019439);
            case 20:
                return new ObservableValue(2132017260);
            case 21:
                return new ObservableValue(2132019208);
            case 22:
                return new ObservableValue(2132017660);
            case 23:
                return new ObservableValue(2132019443);
            case 24:
                return new ObservableValue(2132017700);
            case 25:
                return new ObservableValue(2132019692);
            case 26:
                return new ObservableValue(2132018318);
            case 27:
                return new ObservableValue(2132019315);
            case 28:
                return new ObservableValue(2132019317);
            // Reached by any index outside 0 to 28.
            default:
                return new ObservableValue(2132019322);
        }
    }
}
