/*
 * Proxy that passes its binder, interface descriptor and code to RemoteInterfaceProxy and adds
 * nothing else.
 */
package app.moduleinstall;

import android.os.IBinder;

import app.ipc.RemoteInterfaceProxy;

public final class ModuleInstallServiceProxy extends RemoteInterfaceProxy {
    public ModuleInstallServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
