/*
 * Reads a text appearance style into fields and applies it to a TextPaint. The typeface comes from
 * a font resource, a family name or a generic style. loadTypeface loads the resource synchronously
 * and then falls back to ensureTypeface. loadTypefaceAsync reports through a FragmentEntryPointC:
 * immediately when the font is ready or absent, or later through FontRequestCallback. Once
 * fontLoaded is set, the typeface is treated as final.
 */
package app.font;

import fontcompat.FontLoader;

import app.common.ColorStateLists;
import app.common.ConfigTypefaceResolver;
import app.common.FragmentEntryPointC;

import styles.StyleableAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {

    private static final String TAG = "TextAppearance";
    public final int fontStyle; // SANS, SERIF or MONOSPACE

    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx, shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final int textStyle;
    public final int fontId;

    public final String fontFamily;
    // These can be temporarily set in TextView.
    public Typeface typeface;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, StyleableAttributes.TEXT_APPEARANCE);

        this.textSize = a.getDimension(0, 0);
        this.textColor = ColorStateLists.fromAttribute(context, a, 3);
        ColorStateLists.fromAttribute(context, a, 4);
        ColorStateLists.fromAttribute(context, a, 5);
        this.shadowColor = ColorStateLists.fromAttribute(context, a, 6);
        this.shadowDx = a.getFloat(7, 0);
        this.shadowDy = a.getFloat(8, 0);
        this.shadowRadius = a.getFloat(9, 0);
        this.textStyle = a.getInt(2, Typeface.NORMAL);
        this.fontStyle = a.getInt(1, 1);

        // Index 12 wins over 10 when set. The id and the string both come from the chosen index,
        // so fontId is 0 when it holds a plain family name.
        int fontFamilyId = a.hasValue(12) ? 12 : 10;
        this.fontId = a.getResourceId(fontFamilyId, 0);
        this.fontFamily = a.getString(fontFamilyId);
        a.getBoolean(14, false);
        a.recycle();

        a = context.obtainStyledAttributes(resId, StyleableAttributes.LETTER_SPACING_APPEARANCE);
        // Keeps an unset attribute apart from an explicit 0, so applyFont overrides the paint's
        // spacing only when the style sets it.
        this.hasLetterSpacing = a.hasValue(0);
        this.letterSpacing = a.getFloat(0, 0);
        a.recycle();
    }

    public final void ensureTypeface() {
        // Only fills a missing typeface; one already loaded from a font resource is left alone.
        if (typeface == null && fontFamily != null) {
            this.typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            // 1 = sans serif, 2 = serif, 3 = monospace
            this.typeface = switch (fontStyle) {
                case 1 -> Typeface.SANS_SERIF;
                case 2 -> Typeface.SERIF;
                case 3 -> Typeface.MONOSPACE;
                default -> Typeface.DEFAULT;
            };
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        // Set after any attempt below, whether it succeeded or not, so this method tries loading
        // only once.
        if (fontLoaded) {
            return typeface;
        }
        if (!context.isRestricted()) {
            try {
                typeface = FontLoader.loadFont(
                        context, fontId, new TypedValue(), Typeface.NORMAL, null, false, false);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Expected if it is not a font resource.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamily, e);
            }
        }
        // After a successful load this changes nothing, because typeface is already non-null.
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    public final void loadTypefaceAsync(Context context, FragmentEntryPointC fontCallback) {
        // A ready resource is loaded synchronously, which sets fontLoaded, so the callback below
        // fires immediately.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // With no font resource nothing more can arrive, so the fallback typeface is final.
        if (fontId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            fontCallback.onFontRetrieved(typeface, true);
            return;
        }
        try {
            FontRequestCallback callback = new FontRequestCallback(this, fontCallback);
            if (context.isRestricted()) {
                callback.callbackFailAsync(-4, null);
            } else {
                FontLoader.loadFont(context, fontId, new TypedValue(), Typeface.NORMAL, callback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Both failures mark the font loaded to stop retries, and report 1 for a missing
            // resource or -3 for any other error.
            fontLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        Typeface expectedFont = null;
        if (fontId != 0 && !context.isRestricted()) {
            // A zero fontId or a restricted context answers false without calling the loader.
            expectedFont = FontLoader.loadFont(
                    context, fontId, new TypedValue(), Typeface.NORMAL, null, false, true);
        }
        return expectedFont != null;
    }

    public final void applyToPaint(Context context, TextPaint paint, FragmentEntryPointC fontCallback) {
        applyToPaintAsync(context, paint, fontCallback);
        paint.setColor(textColor != null ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()) : Color.BLACK);
        int shadowColorInt = shadowColor != null ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT;
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorInt);
    }

    public final void applyToPaintAsync(Context context, TextPaint paint, FragmentEntryPointC fontCallback) {
        // Without a ready font the paint gets the fallback typeface at once, and
        // FallbackFontCallback reapplies the real font to the same paint when it arrives.
        if (hasFontResource(context)) {
            applyFont(context, paint, loadTypeface(context));
        } else {
            ensureTypeface();
            applyFont(context, paint, this.typeface);
            // Load correct font async
            loadTypefaceAsync(context, new FallbackFontCallback(this, context, paint, fontCallback));
        }
    }

    public final void applyFont(Context context, TextPaint textPaint, Typeface inputFontFamily) {
        Typeface resolved = ConfigTypefaceResolver.resolve(context.getResources().getConfiguration(), inputFontFamily);
        if (resolved != null) {
            inputFontFamily = resolved;
        }
        textPaint.setTypeface(inputFontFamily);
        // Only the style bits the typeface lacks are faked. For example, textStyle BOLD_ITALIC (3)
        // on a bold typeface (1) gives 3 & ~1 = 2, so there is no fake bold but a -0.25 skew is
        // applied.
        int fakeStyle = textStyle & ~inputFontFamily.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(this.textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

}
