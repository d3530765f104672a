/*
 * Relays font results to the helper held in a FontDelegate's target. A retrieved typeface, or the
 * constructor's typeface on failure, is passed to helper.j; a true result from it leads to
 * helper.h(false). Once fontLoaded is true, both callbacks do nothing.
 */
package app.font;

import app.common.FragmentEntryPointC;
import app.core.FontDelegate;

import android.graphics.Typeface;

public final class TypefaceResultCallback extends FragmentEntryPointC {
    public boolean fontLoaded;

    public final Typeface font;
    public final FontDelegate fontResourcesParserCompat;

    public TypefaceResultCallback(FontDelegate fontResourcesParserCompat, Typeface typeface) {
        this.font = typeface;
        this.fontResourcesParserCompat = fontResourcesParserCompat;
    }

    private void updateView(Typeface typeface) {
        if (this.fontLoaded) {
            return;
        }
        com.google.android.material.internal.b_2 helper = (com.google.android.material.internal.b_2) this.fontResourcesParserCompat.target;
        if (helper.j(typeface)) {
            helper.h(false);
        }
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        updateView(this.font);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        updateView(typeface);
    }
}
