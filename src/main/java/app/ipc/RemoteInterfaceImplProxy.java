/*
 * Concrete proxy with no behaviour of its own. It hands binder, descriptor and version to
 * RemoteInterfaceProxy unchanged.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteInterfaceImplProxy extends RemoteInterfaceProxy {

    public RemoteInterfaceImplProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }

}
