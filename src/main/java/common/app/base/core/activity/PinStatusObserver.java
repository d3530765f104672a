package common.app.base.core.activity;

import androidx.lifecycle.Observer;

import com.zalmevex.africa.selfcare.activity.HomeActivity;

/**
 * A new wallet PIN status: the options menu is rebuilt so the wallet item follows it.
 */
public class PinStatusObserver implements Observer<Boolean> {
    public final HomeActivity activity;

    public PinStatusObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean status) {
        activity.invalidateOptionsMenu();
    }
}
