// Stand-in for androidx.multidex (App inlines its install, whose members are private in the served library; VMs from 2.1 on, ART included, load every dex themselves).
package multidex;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Multidex support: only VMs older than 2.1 need secondary dex files installed by hand. */
public final class MultiDexInstaller {
    public static final boolean isVmMultidexCapable = isCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    private static boolean isCapable(String version) {
        if (version == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (!matcher.matches() && !matcher.lookingAt()) {
            return false;
        }
        try {
            int major = Integer.parseInt(matcher.group(1));
            int minor = Integer.parseInt(matcher.group(2));
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Installing secondary dex files by hand is not supported here. */
    public static void install(Context context, File sourceApk, File dataDir) {
        throw new UnsupportedOperationException("This VM needs legacy multidex, which is not available.");
    }
}
