package app.auth.flow;

import androidx.databinding.ObservableBoolean;

import app.resources4.HomeViewModel;
import binding.ObservableValue;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

public final class SignupFormViewModel extends HomeViewModel {
    // ── DataBinding properties ────────────────────────────────────────────────
    public final ObservableValue<String> phoneNumber = new ObservableValue<>("");
    public final ObservableValue<String> email       = new ObservableValue<>("");
    public final ObservableValue<String> password    = new ObservableValue<>("");
    public final ObservableValue<String> confirmPassword = new ObservableValue<>("");

    public final ObservableBoolean isLoading  = new ObservableBoolean(false);
    public final ObservableBoolean isValid    = new ObservableBoolean(false);
    public final ObservableValue<String> errorText = new ObservableValue<>("");

    /**
     * Built on first access from BaseBindingFragment3 case 9, then reused for the rest of this
     * model's life.
     */
    public final Lazy<ObservableValue<?>> validator = LazyKt.lazy(
            new BaseBindingFragment3(9)
    );

    @Override
    public final Map getParams() {
        // Returns Kotlin's immutable empty map, so a caller that adds entries gets
        // UnsupportedOperationException.
        return MapsKt.emptyMap();
    }

}
