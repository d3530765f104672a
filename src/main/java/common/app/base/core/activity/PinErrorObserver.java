/*
 * Shows a snackbar with the message each time the PIN check reports an error.
 */
package common.app.base.core.activity;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;

/**
 * A failed PIN check: its message is shown to the user.
 */
public class PinErrorObserver implements Observer<String> {
    public final HomeActivity activity;

    public PinErrorObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        // Null and empty messages are ignored, so resetting the value shows nothing.
        if (!TextUtils.isEmpty(message)) {
            // The snackbar is anchored to the activity's root content view.
            ValidationUtils.showSnackbarMessage(activity.findViewById(android.R.id.content), message);
        }
    }
}
