/*
 * Receives incoming sign-in callback transactions and decodes their parcel payloads by transaction
 * code. dispatchSecondary reads the typed values each known code carries and ends the read. It
 * passes code 8's zak value to onAccountResolved, then writes a no-exception reply. Codes it does
 * not know return false and write no reply.
 */
package signin;

import android.os.Parcel;

import app.ipc.RemoteInterfaceStub;
import parcels.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends RemoteInterfaceStub implements SignInCallbacks {


    public SignInCallbacksStub() {
        // Registers the sign-in callbacks descriptor with RemoteInterfaceStub, together with the
        // value 1.
        super("com.google.android.gms.signin.internal.ISignInCallbacks",1);
    }

    // Only code 8 is forwarded; the other known codes are read and discarded
    @Override
    public final boolean dispatchSecondary(int code, Parcel parcel, Parcel parcel2) {
        Status status;
        switch (code) {
            case 3:
                // Values must be read in the order the sender wrote them, here a ConnectionResult
                // before a zaa.
                ConnectionResult connectionResult = (ConnectionResult) ParcelHelper.readParcelable(parcel, ConnectionResult.CREATOR);
                zaa authResult = (zaa) ParcelHelper.readParcelable(parcel, zaa.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 4:
                status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 6:
                status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 7:
                status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            case 8:
                zak result = (zak) ParcelHelper.readParcelable(parcel, zak.CREATOR);
                ParcelHelper.finishRead(parcel);
                onAccountResolved(result);
                break;
            case 9:
                zag completion = (zag) ParcelHelper.readParcelable(parcel, zag.CREATOR);
                ParcelHelper.finishRead(parcel);
                break;
            default:
                return false;
        }
        // Every handled code reaches this point, including those whose values are discarded, so
        // each of them gets a success reply.
        parcel2.writeNoException();
        return true;
    }
}
