/*
 * Holds the chosen launch-config country, an image Uri and the loaded LaunchConfigResponse for a
 * launch screen, together with an events channel and an error title that the screen can observe.
 * The fields are public and also have accessors.
 */
package app.auth.flow;

import android.net.Uri;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigCountry;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;
import binding.ObservableValue;

public final class LaunchConfigViewModel extends HomeViewModel {

    // ── Events ────────────────────────────────────────────────────────────────────
    public final SingleLiveEvent events = new SingleLiveEvent<>();

    /**
     * Null until setCountry or a direct assignment stores a country.
     */
    public LaunchConfigCountry country;

    public Uri imageUri;

    /**
     * The public field and the accessors read and write the same slot, so a direct assignment is
     * seen by getLaunchConfigResponse and the reverse.
     */
    public LaunchConfigResponse launchConfig;

    /** Title of the screen's error state, shown with errorMessage. */
    public final ObservableValue<Object> errorTitle = new ObservableValue<>();

    public LaunchConfigCountry getCountry() {
        return country;
    }

    public void setCountry(LaunchConfigCountry country) {
        this.country = country;
    }

    /** The launch config held in memory (the same value as launchConfig). */
    public LaunchConfigResponse getLaunchConfigResponse() {
        return launchConfig;
    }

    /**
     * Replaces the held response outright; passing null clears it.
     */
    public void setLaunchConfigResponse(LaunchConfigResponse launchConfig) {
        this.launchConfig = launchConfig;
    }

}
