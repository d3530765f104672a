/*
 * Zero-argument function whose invoke result is chosen by the index fixed at construction. Index 0
 * gives an ObservableValue holding the literal string "₦". Indexes 1 to 25 each give an
 * ObservableValue holding one string resource id, and any other index gives Unit.INSTANCE. Each
 * call builds a new ObservableValue, so a caller that needs one shared instance must cache it, for
 * example in a Lazy.
 */
package app.settings;

import app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import binding.ObservableValue;

public final class StateFactory implements Function0 {

    /**
     * Not checked: an out-of-range or negative index falls through to the default branch.
     */
    public final int index;

    public StateFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // For example, new StateFactory(3).invoke() returns an ObservableValue holding
        // R.string.theme_weather_16, while new StateFactory(40) returns Unit.INSTANCE.
        switch (this.index) {
            case 0:
                // The only branch whose value is a String rather than an Integer resource id, so
                // readers of these values must handle both types.
                return new ObservableValue("₦");
            case 1:
                return new ObservableValue(Integer.valueOf(R.string.naira_name_iso));
            case 2:
                return new ObservableValue(Integer.valueOf(R.string.navigation_drawer_open));
            case 3:
                return new ObservableValue(Integer.valueOf(R.string.theme_weather_16));
            case 4:
                return new ObservableValue(Integer.valueOf(R.string.theme_text_2));
            case 5:
                return new ObservableValue(Integer.valueOf(R.string.navigation_drawer_close));
            case 6:
                return new ObservableValue(Integer.valueOf(R.string.name_and_phone));
            case 7:
                return new ObservableValue(Integer.valueOf(R.string.regular_a));
            case 8:
                return new ObservableValue(Integer.valueOf(R.string.space));
            case 9:
                return new ObservableValue(Integer.valueOf(R.string.noun_8));
            case 10:
                return new ObservableValue(Integer.valueOf(R.string.que));
            case 11:
                return new ObservableValue(Integer.valueOf(R.string.ww));
            case 12:
                return new ObservableValue(Integer.valueOf(R.string.theme_invalid_selection));
            case 13:
                return new ObservableValue(Integer.valueOf(R.string.theme_invalid_text_input));
            case 14:
                return new ObservableValue(Integer.valueOf(R.string.set_services));
            case 15:
                return new ObservableValue(Integer.valueOf(R.string.payment_success));
            case 16:
                return new ObservableValue(Integer.valueOf(R.string.next_step));
            case 17:
                return new ObservableValue(Integer.valueOf(R.string.local));
            case 18:
                return new ObservableValue(Integer.valueOf(R.string._200));
            case 19:
                return new ObservableValue(Integer.valueOf(R.string._50_999));
            case 20:
                return new ObservableValue(Integer.valueOf(R.string.theme_1));
            case 21:
                return new ObservableValue(Integer.valueOf(R.string.theme_0));
            case 22:
                return new ObservableValue(Integer.valueOf(R.string.next));
            case 23:
                return new ObservableValue(Integer.valueOf(R.string._163));
            case 24:
                return new ObservableValue(Integer.valueOf(R.string.status_activity));
            case 25:
                return new ObservableValue(Integer.valueOf(R.string._199));
            // Cases 26 to 28 return exactly what the default branch returns.
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
