// Stand-in for Play services' ProviderInstaller internals (security provider service, not rebuilt here).
package providerinstaller;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.lang.reflect.Method;

/** Installs the security provider from a Play services context. Callers hold lock while installing. */
public final class ProviderInstaller {
    public static final Object lock = new Object();
    public static Method reportRequestStatsMethod;

    private ProviderInstaller() {
    }

    /** Calls the static insertProvider(Context) of className, loaded from remoteContext. */
    public static void installProvider(Context remoteContext, String className)
            throws GooglePlayServicesNotAvailableException {
        try {
            remoteContext.getClassLoader().loadClass(className)
                    .getMethod("insertProvider", Context.class)
                    .invoke(null, remoteContext);
        } catch (Exception e) {
            Log.e("ProviderInstaller", "Failed to install provider: " + e.getMessage());
            throw new GooglePlayServicesNotAvailableException(8);
        }
    }
}
