/*
 * Binder interface with a single callback that receives a Status together with a
 * ModuleInstallResponse.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallback extends IInterface {
    void onResult(Status status, ModuleInstallResponse moduleInstallResponse);
}
