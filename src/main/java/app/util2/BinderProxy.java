/*
 * Passes a binder, a string and an int unchanged to RemoteInterfaceProxy.
 */
package app.util2;

import android.os.IBinder;

public final class BinderProxy extends app.ipc.RemoteInterfaceProxy {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
