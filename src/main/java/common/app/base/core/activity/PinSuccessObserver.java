/*
 * Reloads the wallet when the PIN check reports success.
 */
package common.app.base.core.activity;

import androidx.lifecycle.Observer;

import com.zalmevex.africa.selfcare.activity.HomeActivity;

/**
 * A successful PIN check: the wallet is refreshed.
 */
public class PinSuccessObserver implements Observer<Boolean> {
    public final HomeActivity activity;

    public PinSuccessObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean success) {
        // Null and false both fail this test, so only a real true refreshes.
        if (Boolean.TRUE.equals(success)) {
            activity.refreshWallet();
        }
    }
}
