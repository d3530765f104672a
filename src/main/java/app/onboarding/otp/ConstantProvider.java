/*
 * Produces a value chosen by the integer kind fixed at construction, for callers that need a
 * no-argument function. Depending on kind it returns Unit, a new filter sheet fragment, a
 * customer-care URI string from preferences, or a new ObservableValue holding a string resource
 * id. Fragments and ObservableValue objects are created anew on every call rather than cached.
 */
package app.onboarding.otp;

import app.callbacks.FilterSheetFragment;

import binding.ObservableValue;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.utils.PrefUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    /**
     * Selects the branch in invoke(); kinds 0 to 8 and 14 to 28 have their own cases, and every
     * other value, including 9 to 13 and negatives, takes the default.
     */
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return new FilterSheetFragment();
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 and 8 read the stored URI on each call, so a preference change shows up
                // on the next call; an absent value yields the empty string.
                return PrefUtils.getDefaultString("customerCareUri", "");
            case 8:
                return PrefUtils.getDefaultString("customerCareAlternateUri", "");
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 to 28 each wrap one string resource id; for example, kind 22 yields an
                // ObservableValue of R.string.logout.
                return new ObservableValue(Integer.valueOf((int) R.string.name_await_update_minimum_is));
            case 16:
                return new ObservableValue(Integer.valueOf((int) R.string.about_us));
            case 17:
                return new ObservableValue(Integer.valueOf((int) R.string.application_visa));
            case 18:
                return new ObservableValue(Integer.valueOf((int) R.string.coming_soon));
            case 19:
                return new ObservableValue(Integer.valueOf((int) R.string.name_auto_recharge_minimum_is));
            case 20:
                return new ObservableValue(Integer.valueOf((int) R.string.account));
            case 21:
                return new ObservableValue(Integer.valueOf((int) R.string.personal));
            case 22:
                return new ObservableValue(Integer.valueOf((int) R.string.logout));
            case 23:
                return new ObservableValue(Integer.valueOf((int) R.string.help));
            case 24:
                return new ObservableValue(Integer.valueOf((int) R.string.feedback));
            case 25:
                return new ObservableValue(Integer.valueOf((int) R.string.complete_your_account));
            case 26:
                return new ObservableValue(Integer.valueOf((int) R.string.snackbar_retry_all_failed));
            case 27:
                return new ObservableValue(Integer.valueOf((int) R.string.snackbar_reauthorization_successful));
            case 28:
                return new ObservableValue(Integer.valueOf((int) R.string.snackbar_mandate_deleted));
            default:
                return new ObservableValue(Integer.valueOf((int) R.string.biometric_scan_failed_code));
        }
    }
}
