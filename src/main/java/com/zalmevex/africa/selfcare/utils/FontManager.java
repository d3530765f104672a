/*
 * Loads typefaces from bundled font assets, falls back to system sans-serif typefaces, and caches
 * each result by asset path in a static map. applyTypeface reads the font family and style from a
 * view's XML attributes, resolves them through FontFamily.searchByValue and FontStyle.findByValue,
 * and hands the typeface to the view through TypefaceAware. If App.instance is null, the asset
 * load throws, the exception is caught, and the system fallback is used and cached.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.avatar.TypefaceAware;
import app.di2.StyleableIds;

import com.zalmevex.africa.selfcare.App;

import java.util.HashMap;

public abstract class FontManager {
    /**
     * The map is keyed by asset path and has no synchronization. Fallback typefaces are also
     * stored under that path, so a missing asset is not looked up again after its first miss.
     */
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    @NonNull
    public static Typeface getTypeface(FontFamily fontFamily, FontStyle fontStyle) {
        // For example, TONDO with a style whose id is "Bold" gives "font/Tondo/Tondo-Bold.ttf".
        String fileName = "font/" + fontFamily.getId() + "/" + fontFamily.getId() + "-" + fontStyle.getId() + ".ttf";

        Typeface typeface = typefaceCache.get(fileName);
        if (typeface != null) {
            return typeface;
        }

        try {
            Context context;
            // App.instance is read while holding the lock on the App class.
            synchronized (App.class) {
                context = App.instance;
            }
            typeface = Typeface.createFromAsset(context.getAssets(), fileName);
        } catch (Exception ex) {
            // a missing font falls back to a system font below
        }
        if (typeface == null) {
            AppLogger.debug("FontUtil", "Font at path :" + fileName + ": not found");
            // fallback chosen by the position of the style in FontStyle
            switch (fontStyle.ordinal()) {
                case 0:
                    typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
                    break;
                case 1:
                    typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
                    break;
                case 3:
                case 4:
                case 5:
                    typeface = Typeface.create("sans-serif", Typeface.BOLD);
                    break;
                default:
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL);
            }
        }


        typefaceCache.put(fileName, typeface);
        return typeface;

    }

    public static void applyTypeface(View caller, Context context, @Nullable AttributeSet attrs) {
        // In layout editor previews the view keeps its default font.
        if (caller.isInEditMode()) {
            return;
        }
        if (!(caller instanceof TypefaceAware)) {
            AppLogger.error("FontUtil", "View should be instance of TypefacedView");
            return;
        }

        int fontStyleEnum = FontStyle.REGULAR.getValue();
        String fontFamilyValue = FontFamily.ROBOTO.getId();
        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsSix);
            // Index 1 holds the style as an int, defaulting to REGULAR's value. Index 0 holds the
            // family string, which is null when the attribute is absent, hence the empty check
            // below.
            fontStyleEnum = attributeArray.getInt(1, FontStyle.REGULAR.getValue());
            fontFamilyValue = attributeArray.getString(0);
            attributeArray.recycle();
        }

        if (TextUtils.isEmpty(fontFamilyValue)) {
            fontFamilyValue = FontFamily.ROBOTO.getId();
        }

        Typeface typeface = getTypeface(FontFamily.searchByValue(fontFamilyValue), FontStyle.findByValue(fontStyleEnum));
        ((TypefaceAware) caller).setMyTypeface(typeface);
    }
}
