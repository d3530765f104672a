/*
 * Binder proxy that passes its binder, descriptor and code straight to RemoteInterfaceProxy and
 * adds nothing.
 */
package signin;

import android.os.IBinder;

import app.ipc.RemoteInterfaceProxy;

public final class SignInServiceProxy extends RemoteInterfaceProxy {

    public SignInServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
