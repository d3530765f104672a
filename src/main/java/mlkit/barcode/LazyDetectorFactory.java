/*
 * Builds an AppComponent for each DetectorOptions, choosing between two back ends. It uses a
 * BaseFragment2 when the remote barcode module or a new enough services APK is present, and
 * otherwise a locally configured NetworkMonitor. Both paths share the same context, options and
 * loaded library.
 */
package mlkit.barcode;

import app.base.TypedHolder;

import app.common.MediaSaver;
import app.common.NativeLibrary;

import app.database.statement.ComponentContext;

import network.NetworkMonitor;

import dynamite.DynamiteModule;

import detector.DetectorOptions;

import gms.GoogleApiAvailability;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode.zzad;

public final class LazyDetectorFactory extends TypedHolder {

    public final ComponentContext componentContext;

    public LazyDetectorFactory(ComponentContext componentContext) {
        super(1);
        this.componentContext = componentContext;
    }

    @Override
    public final Object createValue(Object options) {
        // The value passed in must be a DetectorOptions; any other type fails the cast.
        DetectorOptions detectorOptions = (DetectorOptions) options;
        Context context = this.componentContext.getContext();
        BaseBindingFragment3 obj;
        NativeLibrary loadLibrary = MediaSaver.loadLibrary(BarcodeConfig.libraryName());
        // Prefer the remote module when it is installed or the services version is recent enough
        if (DynamiteModule.getRemoteVersion(context, "com.google.mlkit.dynamite.barcode") > 0 || GoogleApiAvailability.instance.getApkVersion(context) >= 204500000) {
            obj = new BaseFragment2(context, detectorOptions,
                    loadLibrary, 0);
        } else {
            // Fallback back end: only the options' mode is copied into the zzad settings, while
            // the context and library are set directly.
            NetworkMonitor networkMonitor = new NetworkMonitor();
            zzad zzb = new zzad();
            zzb.a = detectorOptions.mode;
            networkMonitor.options = zzb;
            networkMonitor.context = context;
            networkMonitor.nativeLibrary = loadLibrary;
            obj = networkMonitor;
        }
        return new AppComponent(this.componentContext, detectorOptions, obj, loadLibrary);
    }
}
