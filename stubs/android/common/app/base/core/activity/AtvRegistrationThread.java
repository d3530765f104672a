// Stand-in for the home screen's registration with the partner TV service (its SDK and endpoint are not part of this build).
package common.app.base.core.activity;

import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.utils.AppLogger;

/** Background registration with the TV service under the given client authorization. */
public class AtvRegistrationThread extends Thread {
    public final HomeActivity activity;
    public final String clientAuthorization;

    public AtvRegistrationThread(HomeActivity activity, String clientAuthorization) {
        this.activity = activity;
        this.clientAuthorization = clientAuthorization;
    }

    @Override
    public void run() {
        AppLogger.debug("AtvRegistration", "TV service not available in this build");
    }
}
