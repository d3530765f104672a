/*
 * Receiving side of the module install callback binder interface. dispatchSecondary unparcels
 * arguments by transaction code; only code 2 is acted on, passing its Status and
 * ModuleInstallResponse to onResult, which completes the held TaskCompletionSource through
 * TaskResultSetter. Codes 1, 3 and 4 read and finish their arguments and then throw
 * UnsupportedOperationException. Any other code returns false, meaning it was not handled.
 */
package app.moduleinstall;

import app.ipc.RemoteInterfaceStub;
import app.tasks.TaskCompletionSource;
import app.telemetry.ParcelReader;
import app.util2.TaskResultSetter;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallCallbackStub extends RemoteInterfaceStub implements ModuleInstallCallback {
    public final TaskCompletionSource callback;

    public ModuleInstallCallbackStub(TaskCompletionSource taskCompletionSource) {
        // The descriptor string must match the interface name the remote side writes into its
        // transactions.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
        this.callback = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status, ModuleInstallResponse moduleInstallResponse) {
        TaskResultSetter.setResult(status, moduleInstallResponse, this.callback);
    }

    @Override
    public final boolean dispatchSecondary(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
            ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse) ParcelReader.readParcelable(parcel, ModuleAvailabilityResponse.CREATOR);
            // Arguments are read in the order the caller wrote them, and ensureFinished runs
            // before anything else happens.
            ParcelReader.ensureFinished(parcel);
            // A module availability response arriving under code 1 is not accepted by this stub.
            throw new UnsupportedOperationException();
        }
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return false;
                }
                Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
                ParcelReader.ensureFinished(parcel);
                throw new UnsupportedOperationException();
            }
            Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
            ModuleInstallIntentResponse moduleInstallIntentResponse = (ModuleInstallIntentResponse) ParcelReader.readParcelable(parcel, ModuleInstallIntentResponse.CREATOR);
            ParcelReader.ensureFinished(parcel);
            throw new UnsupportedOperationException();
        }
        Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
        ModuleInstallResponse moduleInstallResponse = (ModuleInstallResponse) ParcelReader.readParcelable(parcel, ModuleInstallResponse.CREATOR);
        ParcelReader.ensureFinished(parcel);
        // This is the only path that returns true, after the task's outcome has been set from the
        // status and response.
        onResult(status, moduleInstallResponse);
        return true;
    }
}
