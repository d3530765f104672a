package common.app.base.core.activity;

import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.PermissionHelper;

/**
 * Result of the contacts permission asked for by the home screen. Contacts are read later by the
 * screens that need them, so the outcome is only logged here.
 */
public class ContactsPermissionCallback implements PermissionHelper.PermissionCallback {
    public final HomeActivity activity;

    public ContactsPermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsResult(boolean granted) {
        AppLogger.debug("HomeActivity", "Contacts permission granted: " + granted);
    }
}
