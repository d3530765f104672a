/*
 * Client side of a Binder interface, holding the remote IBinder, the descriptor used as the
 * interface token, and a version number. A caller gets a request parcel from obtainTokenParcel or
 * createRequestParcel, writes its arguments, then passes it to a transact method with a call code.
 * Each transact method sends with flag 0, so it waits for the reply, rethrows any exception
 * recorded in it, and recycles the request. The void variants also recycle the reply, while
 * transactForReply and transactWithReply hand it back. In each method shown, version only picks a
 * switch branch that matches the others.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceProxy implements IInterface {
    /**
     * Read only by the switches in obtainTokenParcel, transactWithReply, transactOneway and
     * asBinder.
     */
    public final int version;
    public final IBinder remote;
    /**
     * Written at the head of each request. RemoteInterfaceStub checks it with enforceInterface
     * before dispatching ordinary call codes.
     */
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str, int i) {
        this.version = i;
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Sends request code i and returns nothing. After this call the request belongs to this
     * method, so the caller must not touch it again.
     */
    public void transactVoid(Parcel parcel, int i) throws RemoteException {
        Parcel _result = Parcel.obtain();
        try {
            // Flag 0 makes the call block until the remote side has filled the reply.
            this.remote.transact(i, parcel, _result, 0);
            // Reads the reply's status header. A remote failure is rethrown here as the matching
            // exception, and the finally block still recycles both parcels.
            _result.readException();
        } finally {
            parcel.recycle();
            _result.recycle();
        }
    }

    /**
     * Returns the reply unrecycled, and the caller must read and recycle it. On a RuntimeException
     * or RemoteException the reply is recycled here before the rethrow. The request is always
     * recycled.
     */
    public Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel _result = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, _result, 0);
            _result.readException();
            return _result;
        } catch (RuntimeException | RemoteException e) {
            // On success, ownership of the reply passes to the caller through the return. On
            // failure no caller ever receives it, so it must be freed here.
            _result.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Every branch, default included, does the same thing: a fresh parcel with the descriptor
     * token. Version 7, for example, takes default and gets the same result as version 3, which
     * matches createRequestParcel.
     */
    public Parcel obtainTokenParcel() {
        switch (this.version) {
            case 2:
                Parcel _parcel = Parcel.obtain();
                _parcel.writeInterfaceToken(this.descriptor);
                return _parcel;
            case 3:
                Parcel _parcel3 = Parcel.obtain();
                _parcel3.writeInterfaceToken(this.descriptor);
                return _parcel3;
            case 4:
                Parcel _parcel4 = Parcel.obtain();
                _parcel4.writeInterfaceToken(this.descriptor);
                return _parcel4;
            case 5:
                Parcel _parcel5 = Parcel.obtain();
                _parcel5.writeInterfaceToken(this.descriptor);
                return _parcel5;
            default:
                Parcel _parcel2 = Parcel.obtain();
                _parcel2.writeInterfaceToken(this.descriptor);
                return _parcel2;
        }
    }

    /**
     * Follows the same contract as transactForReply for any version. Versions 3, 4 and 5 have
     * their own cases, which all return or throw.
     */
    public Parcel transactWithReply(Parcel parcel, int i) throws RemoteException {
        switch (this.version) {
            case 3: {
                Parcel _parcel3 = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _parcel3, 0);
                    _parcel3.readException();
                    return _parcel3;
                } catch (RuntimeException | RemoteException e) {
                    _parcel3.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
            }
            case 4: {
                Parcel _parcel4 = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _parcel4, 0);
                    _parcel4.readException();
                    return _parcel4;
                } catch (RuntimeException | RemoteException e) {
                    _parcel4.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
            }
            case 5: {
                Parcel _parcel5 = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _parcel5, 0);
                    _parcel5.readException();
                    return _parcel5;
                } catch (RuntimeException | RemoteException e) {
                    _parcel5.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
            }
        }
        // Reached for every version other than 3 to 5, because each case above leaves the method.
        Parcel _parcel = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, _parcel, 0);
            _parcel.readException();
            return _parcel;
        } catch (RuntimeException | RemoteException e) {
            _parcel.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Each branch behaves like transactVoid. Because flag is 0, the call still waits for the reply
     * and rethrows a remote exception, and both parcels are recycled in every branch.
     */
    public void transactOneway(Parcel parcel, int i) throws RemoteException {
        switch (this.version) {
            case 3: {
                Parcel _result = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _result, 0);
                    _result.readException();
                    return;
                } finally {
                    parcel.recycle();
                    _result.recycle();
                }
            }
            case 4: {
                Parcel _result = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _result, 0);
                    _result.readException();
                    return;
                } finally {
                    parcel.recycle();
                    _result.recycle();
                }
            }
            case 5: {
                Parcel _result = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _result, 0);
                    _result.readException();
                    return;
                } finally {
                    parcel.recycle();
                    _result.recycle();
                }
            }
            default: {
                Parcel _result = Parcel.obtain();
                try {
                    this.remote.transact(i, parcel, _result, 0);
                    _result.readException();
                    return;
                } finally {
                    parcel.recycle();
                    _result.recycle();
                }
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        // Returns remote for every version, listed or not.
        switch (this.version) {
            case 0: {
                return this.remote;
            }
            case 1: {
                return this.remote;
            }
            case 2: {
                return this.remote;
            }
            case 3: {
                return this.remote;
            }
            case 4: {
                return this.remote;
            }
            case 5: {
                return this.remote;
            }
        }
        return this.remote;
    }

    /**
     * Gives the same result as obtainTokenParcel, without the version switch.
     */
    public Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Runs the same steps as transactVoid but declares no checked exception. A RemoteException or
     * any other throwable escapes unchanged through sneakyThrow.
     */
    public void transactUnchecked(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable e) {
            sneakyThrow(e);
            // Never reached at run time, because sneakyThrow always throws t first.
            throw new RuntimeException();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so t is thrown with its real type and no wrapping.
        throw (T) t;
    }
}
