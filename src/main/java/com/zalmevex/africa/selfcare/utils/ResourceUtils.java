/*
 * Resource lookups for code that has no Context at hand: strings, arrays, integers, colors,
 * dimensions and drawables. Each call resolves against the application context, so the values
 * follow the application's configuration and theme rather than an activity's.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zalmevex.africa.selfcare.App;

/** The app's resources, read through the application context. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context context() {
        return App.appContext;
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    /**
     * The varargs reach Context.getString as format arguments, so pass them one by one or as one
     * Object array; a nested array would count as a single argument.
     */
    public static String getString(int resId, Object... args) {
        return context().getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getStringWithArgs(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    public static int getInteger(int resId) {
        return context().getResources().getInteger(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static float getDimension(int resId) {
        return context().getResources().getDimension(resId);
    }

    /**
     * The drawable comes from the app context; use getVectorDrawable for vector resources.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    /** A vector drawable, inflated the compat way on every API level. */
    public static Drawable getVectorDrawable(int resId) {
        return AppCompatResources.getDrawable(context(), resId);
    }
}
