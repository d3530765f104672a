/*
 * ServiceClientBase subclass for the module install service. Its overrides fix the minimum APK
 * version, the start-service action, the binder descriptor, the account requirement and the
 * feature list. createServiceInterface turns the binder it is given into a
 * ModuleInstallServiceProxy. The constructor passes all of its arguments to the base class
 * unchanged.
 */
package app.moduleinstall;

import app.api.ConnectionFailureListener;
import app.api.ConnectionListener;
import app.clientconfig.ClientConfig;
import app.serviceclient.ServiceClientBase;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.telemetry.TelemetryFeatures;

import com.google.android.gms.common.Feature;

public final class ModuleInstallServiceClient extends ServiceClientBase {
    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // Must equal the descriptor used in createServiceInterface below, or queryLocalInterface
        // lookups will not match.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ModuleInstallServiceProxy moduleInstallServiceProxy;
        if (iBinder == null) {
            moduleInstallServiceProxy = null;
        } else {
            // queryLocalInterface returns a non-null interface only when the binder lives in this
            // process; a local ModuleInstallServiceProxy is reused, and anything else gets a new
            // proxy wrapping the binder. A null binder yields null.
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            moduleInstallServiceProxy = local instanceof ModuleInstallServiceProxy ? (ModuleInstallServiceProxy) local : new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
        }
        return moduleInstallServiceProxy;
    }

    @Override
    public final boolean requiresAccount() {
        // Returns true, so this client reports that it needs an account.
        return true;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.moduleInstallFeatures;
    }

    public ModuleInstallServiceClient(Context context, Looper looper, int id, ClientConfig config, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, id, config, connectionListener, failureListener);
    }
}
