package app.util2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class LocalStringResources {
    /**
     * The second local read is cast to Context, so it must be one, or ClassCastException is
     * thrown.
     */
    public static final String getStringResource(int resId, w0.o_2 composer) {
        composer.l((AndroidCompositionLocals_androidKt.a));
        Object localContext = composer.l((AndroidCompositionLocals_androidKt.b));
        return ((Context) localContext).getResources().getString(resId);
    }
}
