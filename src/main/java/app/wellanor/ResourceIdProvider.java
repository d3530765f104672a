/*
 * A Function0 that turns its fixed index into a new ObservableValue around an int constant. The
 * constant comes from a 29-case switch over 0 to 28, and any other index goes to the default. A
 * new ObservableValue is built on every call, so callers never share one.
 */
package app.wellanor;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class ResourceIdProvider implements Function0 {
    /**
     * Final and read on each invoke, so one instance always yields the same constant, though as a
     * new object each time.
     */
    public final int resId;

    public ResourceIdProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public Object invoke() {
        // Several indices repeat a constant: 8 and 22, 9 and 23, 11 and 27, and 12 and 18 each
        // give equal values, so editing one of a pair leaves its twin unchanged.
        switch (resId) {
            case 0:
                return new ObservableValue(2132017494);
            case 1:
                return new ObservableValue(2132019294);
            case 2:
                return new ObservableValue(2132017226);
            case 3:
                return new ObservableValue(2132018913);
            case 4:
                return new ObservableValue(2132017440);
            case 5:
                return new ObservableValue(2132017713);
            case 6:
                return new ObservableValue(2132017697);
            case 7:
                return new ObservableValue(2132017437);
            case 8:
                return new ObservableValue(2132017714);
            case 9:
                return new ObservableValue(2132017698);
            case 10:
                return new ObservableValue(2132017438);
            case 11:
                return new ObservableValue(2132017715);
            case 12:
                return new ObservableValue(2132017699);
            case 13:
                return new ObservableValue(2132017897);
            case 14:
                return new ObservableValue(2132017497);
            case 15:
                return new ObservableValue(2132017498);
            case 16:
                return new ObservableValue(2132018629);
            case 17:
                return new ObservableValue(2132018795);
            case 18:
                return new ObservableValue(2132017699);
            case 19:
                return new ObservableValue(2132018927);
            case 20:
                return new ObservableValue(2132017593);
            case 21:
                return new ObservableValue(2132018316);
            case 22:
                return new ObservableValue(2132017714);
            case 23:
                return new ObservableValue(2132017698);
            case 24:
                return new ObservableValue(2132018640);
            case 25:
                return new ObservableValue(2132017670);
            case 26:
                return new ObservableValue(2132018319);
            case 27:
                return new ObservableValue(2132017715);
            // This constant is also ThirdResourceIdProvider's case 11.
            case 28:
                return new ObservableValue(2132017499);
            // Indices above 28 or below 0 land here.
            default:
                return new ObservableValue(2132017820);
        }
    }
}
