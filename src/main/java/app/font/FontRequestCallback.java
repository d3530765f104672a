/*
 * One callback class with two uses, chosen by `kind`. Kind 0, built from a TextAppearance, stores
 * the loaded typeface re-created with the appearance's text style, marks the font loaded and
 * notifies the caller. Kind 1, built from a continuation and a FontSpec, resumes the continuation
 * with the typeface, or with an IllegalStateException naming the font and reason. Each constructor
 * fixes kind, so an instance follows only one path.
 */
package app.font;

import continuations.ResumableContinuation;
import continuations.ResumableContinuationImpl;

import fontcompat.FontLoadCallback;

import app.common.FragmentEntryPointC;

import android.graphics.Typeface;

import kotlin.Result;

import fonts.FontSpec;

public final class FontRequestCallback extends FontLoadCallback {
    /**
     * 0 means target is a TextAppearance and callback a FragmentEntryPointC; 1 means target is a
     * FontSpec and callback a ResumableContinuation.
     */
    public final int kind;
    public final Object target;
    public final Object callback;

    @Override
    // onFontRetrieved(Typeface)
    public void onFontRetrieved(Typeface typeface) {
        switch (kind) {
            case 0: {
                TextAppearance textAppearance = (TextAppearance) target;
                textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                textAppearance.fontLoaded = true;
                ((FragmentEntryPointC) callback).onFontRetrieved(textAppearance.typeface, false);
                break;
            }
            case 1: {
                ((ResumableContinuation) callback).resumeWith(Result.constructor_impl(typeface));
                break;
            }
        }
    }

    @Override
    // onFontRetrievalFailed(int)
    public void onFontRetrievalFailed(int reason) {
        switch (kind) {
            // Failure still sets fontLoaded, so later loadTypeface calls return the current
            // typeface instead of loading again.
            case 0: {
                ((TextAppearance) target).fontLoaded = true;
                ((FragmentEntryPointC) callback).onFontRetrievalFailed(reason);
                break;
            }
            case 1: {
                ResumableContinuation continuation = (ResumableContinuation) callback;
                IllegalStateException illegalStateException = new IllegalStateException("Unable to load font " + ((FontSpec) target) + " (reason=" + reason + ")");
                continuation.resumeWithError(illegalStateException);
                break;
            }
        }
    }

    public FontRequestCallback(TextAppearance textAppearance, FragmentEntryPointC callback) {
        this.kind = 0;
        this.target = textAppearance;
        this.callback = callback;
    }

    public FontRequestCallback(ResumableContinuationImpl continuation, FontSpec font) {
        this.kind = 1;
        this.callback = continuation;
        this.target = font;
    }
}
