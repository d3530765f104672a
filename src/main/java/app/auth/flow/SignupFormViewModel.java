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
    /** Which flow the forgot username/password screen continues into: true for forgot password, false for forgot username. */
    public final ObservableBoolean isForgotPassword = new ObservableBoolean(false);
    public final ObservableValue<String> errorText = new ObservableValue<>("");

    /**
     * Built on first access from BaseBindingFragment3 case 9, then reused for the rest of this
     * model's life.
     */
    public final Lazy<ObservableValue<?>> validator = LazyKt.lazy(
            new BaseBindingFragment3(9)
    );

    /**
     * Copies the username and password entered on a sibling screen of this activity, so the other
     * screens (such as forgot password) start from them.
     */
    public final void updateFromSibling(String username, String password) {
        phoneNumber.set(username);
        this.password.set(password);
    }

    public final Map getParams() {
        // Returns Kotlin's immutable empty map, so a caller that adds entries gets
        // UnsupportedOperationException.
        return MapsKt.emptyMap();
    }

}
