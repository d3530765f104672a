/*
 * A Function0 whose index, fixed at construction, selects what invoke returns. Most indexes give a
 * fresh ObservableValue holding an int constant, some give Unit, and two give a new HomeFragment
 * or ProfileFragment. Each call builds a new object, so no two calls share an instance.
 */
package app.ui.theme;

import app.fragment.HomeFragment;
import app.fragment.ProfileFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import binding.ObservableValue;

public final class ResourceIdProvider implements Function0 {
    /**
     * Read only by invoke. Indexes 12 to 14 share one value, and any index outside 0 to 28,
     * negatives included, takes the default.
     */
    public final int index;

    public ResourceIdProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Example: new ResourceIdProvider(13).invoke() matches the 12 to 14 case and returns
        // ObservableValue(2132017453).
        switch (this.index) {
            case 0:
                return new ObservableValue(2132017527);
            case 1:
                return new ObservableValue(2132019442);
            case 2:
                return new ObservableValue(2132019018);
            case 3:
                return new ObservableValue(2132019428);
            case 4:
                return new ObservableValue(2132018310);
            case 5:
                return new ObservableValue(2132018845);
            case 6:
                return new ObservableValue(2132019233);
            case 7:
                return new ObservableValue(2132017917);
            case 8:
                return new ObservableValue(2132017273);
            case 9:
                return new ObservableValue(2132018866);
            case 10:
                return new ObservableValue(2132017822);
            case 11:
                // Indexes 11, 23 and 24 give Unit rather than an ObservableValue, so callers must
                // not assume the result type.
                return Unit.INSTANCE;
            case 12: case 13: case 14:
                return new ObservableValue(2132017453);
            case 15:
                return new ObservableValue(2132017868);
            case 16:
                return new ObservableValue(2132017869);
            case 17:
                return new ObservableValue(2132019206);
            case 18:
                return new ObservableValue(2132018077);
            case 19:
                return new ObservableValue(2132018078);
            case 20:
                return new ObservableValue(2132019774);
            case 21:
                return new ObservableValue(2132019432);
            case 22:
                return new ObservableValue(2132017707);
            case 23: case 24:
                return Unit.INSTANCE;
            // Indexes 25 and 26 return fresh fragments instead of wrapped values, so the caller
            // must cast according to the index it chose.
            case 25: {
                return new HomeFragment();
            }
            case 26: {
                return new ProfileFragment();
            }
            case 27:
                return new ObservableValue(2132017220);
            case 28:
                return new ObservableValue(2132017753);
            // Catches every unlisted index, for example 29 or -1.
            default:
                return new ObservableValue(2132018016);
        }
    }
}
