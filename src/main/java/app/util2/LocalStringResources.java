/*
 * Reads a string resource through the Compose LocalContext. The configuration local is consumed
 * first so that the calling composition is subscribed to configuration changes such as locale.
 */
package app.util2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class LocalStringResources {
    public static final String getStringResource(int resId, androidx.compose.runtime.Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Object localContext = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ((Context) localContext).getResources().getString(resId);
    }
}
