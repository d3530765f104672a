package app.auth.flow;

import android.net.Uri;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigCountry;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;

public final class LaunchConfigViewModel extends HomeViewModel {

    // ── Events ────────────────────────────────────────────────────────────────────
    public final SingleLiveEvent events = new SingleLiveEvent<>();

    /**
     * These three fields start null and stay null until assigned, so readers must handle null.
     */
    public LaunchConfigCountry country;

    public Uri imageUri;

    public LaunchConfigResponse launchConfig;

}
