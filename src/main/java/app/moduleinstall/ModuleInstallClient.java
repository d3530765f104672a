/*
 * API client for module install. A static ApiDescriptor named "ModuleInstall.API" is built once
 * from a new client key and a ClientBuilder created with 1. The constructor passes all five of its
 * arguments to ApiClient unchanged.
 */
package app.moduleinstall;

import android.content.Context;

import androidx.fragment.app.E_2;

import app.api.ApiClient;
import app.api.ApiClientKey;
import app.api.ApiDescriptor;
import app.api.ApiOptionSet;
import app.api.ApiSettings;
import app.clientbuilder.ClientBuilder;

public final class ModuleInstallClient extends ApiClient {
    /**
     * Created once in the static block and shared by every instance.
     */
    public static final ApiDescriptor API;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        ClientBuilder builder = new ClientBuilder(1);
        API = new ApiDescriptor("ModuleInstall.API", builder, clientKey);
    }

    public ModuleInstallClient(Context context, E_2 host, ApiDescriptor api, ApiOptionSet options, ApiSettings settings) {
        super(context, host, api, options, settings);
    }
}
