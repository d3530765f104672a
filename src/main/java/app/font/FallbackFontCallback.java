/*
 * Sits between an asynchronous font load and the caller's callback. On success it first applies
 * the loaded typeface to the stored TextPaint through TextAppearance.applyFont, then passes the
 * result on. On failure it only forwards the reason, so the paint keeps whatever typeface it
 * already had.
 */
package app.font;

import app.common.FragmentEntryPointC;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

// Applies the retrieved font to the paint, then forwards the result
public final class FallbackFontCallback extends FragmentEntryPointC {
    public final TextPaint paint;
    public final Context context;
    public final FragmentEntryPointC callback;
    public final TextAppearance textAppearance;

    public FallbackFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FragmentEntryPointC callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        callback.onFontRetrievalFailed(i);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        textAppearance.applyFont(context, paint, typeface);
        callback.onFontRetrieved(typeface, z);
    }
}
