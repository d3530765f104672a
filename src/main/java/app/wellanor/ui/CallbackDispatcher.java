/*
 * Turns a single-argument Kotlin callback into many behaviours, chosen by a fixed index. The
 * constructor stores the index, and each invoke call switches on it. Indices 8 and 24 store the
 * argument as the app configuration through the shared LoginPreferences instance. Every other
 * index casts the argument to the type that index expects and does nothing more. Every branch
 * returns Unit.INSTANCE, so a caller gets no result back, only the side effect of the
 * configuration indices.
 */
package app.wellanor.ui;

import app.session.LoginPreferences;
import com.zalmevex.africa.selfcare.data.ResultState;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account;
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback whose behaviour is chosen by an index; most cases only cast the argument.
 */
public final class CallbackDispatcher implements Function1 {

    /**
     * The field is final, so the value set at construction selects the same invoke branch for the
     * whole life of the instance.
     */
    public final int callbackIndex;

    /**
     * Any int is accepted here: an index outside 0 to 28, such as -1 or 29, is routed to the
     * default branch only when invoke runs.
     */
    public CallbackDispatcher(int callbackIndex) {
        this.callbackIndex = callbackIndex;
    }

    @Override
    public final Object invoke(Object input) {
        // Each branch casts input before doing anything else, so an argument of the wrong type for
        // the current index throws ClassCastException; a null argument passes every cast.
        switch (callbackIndex) {
            case 0: {
                // Indices 0 to 7 and 23 expect a Boolean argument.
                Boolean it = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean isListNameExiting = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean flag = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean flag = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean flag = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean flag = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean flag = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 8: {
                // The cast runs before the save, so with index 8 an argument that is not an
                // AppConfigResponse throws and nothing is stored.
                LoginPreferences.INSTANCE.saveAppConfig((AppConfigResponse) input);
                return Unit.INSTANCE;
            }
            case 9: {
                // Indices 9 to 12, 14 to 21 and 25 to 28 expect a ResultState; the wildcard cast
                // checks only the raw class, not what the state holds.
                ResultState<? extends Object> responseState = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 10: {
                ResultState<? extends Object> responseState1 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 11: {
                ResultState<? extends Object> responseState2 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 12: {
                ResultState<? extends Object> responseState3 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 13: {
                // Index 13 is the only one that expects an Account.
                Account account = (Account) input;
                return Unit.INSTANCE;
            }
            case 14: {
                ResultState<? extends Object> responseState4 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 15: {
                ResultState<? extends Object> responseState5 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 16: {
                ResultState<? extends Object> responseState6 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 17: {
                ResultState<? extends Object> responseState7 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 18: {
                ResultState<? extends Object> responseState8 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 19: {
                ResultState<? extends Object> responseState9 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 20: {
                ResultState<? extends Object> responseState10 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 21: {
                ResultState<? extends Object> it = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 22: {
                // Index 22 is the only one that expects PINGenericData.
                PINGenericData pinGenericData = (PINGenericData) input;
                return Unit.INSTANCE;
            }
            case 23: {
                Boolean isSuccess = (Boolean) input;
                return Unit.INSTANCE;
            }
            case 24: {
                // Index 24 performs the same save as index 8, so either index passed to the
                // constructor stores the configuration.
                LoginPreferences.INSTANCE.saveAppConfig((AppConfigResponse) input);
                return Unit.INSTANCE;
            }
            case 25: {
                ResultState<? extends Object> responseState11 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 26: {
                ResultState<? extends Object> responseState12 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 27: {
                ResultState<? extends Object> responseState13 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            case 28: {
                ResultState<? extends Object> responseState14 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 28 lands here; for example, an instance built with 29 treats
            // its argument as a ResultState.
            default: {
                ResultState<? extends Object> responseState15 = (ResultState<? extends Object>) input;
                return Unit.INSTANCE;
            }
        }
    }
}
