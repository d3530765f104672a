/*
 * Client-side binder proxy that sends a Bundle to a remote install referrer service and returns
 * the Bundle sent back. exchange writes the interface token, a presence marker and the bundle into
 * a request parcel, makes transaction 1 on the remote binder, and reads an optional Bundle from
 * the reply.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.constants2.ConstantsHolder;

public final class ReferrerServiceProxy implements ReferrerService, IInterface {

    public final IBinder remote;

    public ReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Bundle exchange(Bundle bundle) throws RemoteException {
        Parcel reply;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int value = ConstantsHolder.defaultValue;
        // Writes 1 to mark the bundle as present; bundle must be non-null or writeToParcel throws
        // NullPointerException.
        request.writeInt(1);
        bundle.writeToParcel(request, 0);
        reply = Parcel.obtain();
        try {
            // Flags of 0 make this a blocking call that waits for the reply parcel to be filled.
            remote.transact(1, request, reply, 0);
            // readException rethrows an exception the service reported. On a RuntimeException or
            // RemoteException the reply parcel is recycled before rethrowing.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means no bundle, so the result is null; any other value means
        // the Bundle follows and is read from the rest.
        Bundle result = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
        reply.recycle();
        return result;
    }

}
