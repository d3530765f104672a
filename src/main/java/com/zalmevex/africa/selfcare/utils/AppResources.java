/*
 * Keeps the application Resources in a static field filled once when the class initialises, so
 * App.appContext must already be set.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.res.Resources;

import com.zalmevex.africa.selfcare.App;

public abstract class AppResources {
    public static Resources resources;

    static {
        resources = App.appContext.getResources();
        App.appContext.getPackageName();
    }
}
