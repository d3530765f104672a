/*
 * Server side of a Binder interface. It registers itself under a descriptor, and onTransact routes
 * each incoming call by version to one of three dispatch methods. Subclasses must supply
 * dispatchPrimary and dispatchSecondary, while dispatchTertiary reports every code as unhandled
 * unless overridden.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {
    public final int version;

    public RemoteInterfaceStub(String str, int i) {
        super();
        this.version = i;
        // Registers this object for the descriptor, so a local queryLocalInterface with it returns
        // the stub itself.
        attachInterface(this, str);
    }

    public boolean dispatchTertiary(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        switch (this.version) {
            case 0, 1, 2, 3, 4, 5 -> {
                return this;
            }
        }
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.version) {
            case 0:
                // Codes above 16777215 go to Binder's own handling first and reach the dispatch
                // method only if it declines them. Lower codes must carry the matching descriptor
                // token, or enforceInterface throws.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchPrimary(code, data, reply);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchSecondary(code, data, reply);
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTertiary(code, data, reply);
        }
        // Versions outside 0 to 2 get no token check and no dispatch. Binder's default handling
        // alone decides.
        return super.onTransact(code, data, reply, flags);
    }

    public abstract boolean dispatchPrimary(int i, Parcel parcel, Parcel parcel2);

    public abstract boolean dispatchSecondary(int i, Parcel parcel, Parcel parcel2);
}
