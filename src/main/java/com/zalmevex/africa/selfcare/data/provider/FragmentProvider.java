package com.zalmevex.africa.selfcare.data.provider;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment that a navigation tag names. A tag is the fragment's class name, either
 * fully qualified or relative to the app's package (".feature.x.XFragment").
 */
public final class FragmentProvider {

    private static final String APP_PACKAGE = "com.zalmevex.africa.selfcare";

    private FragmentProvider() {
    }

    /** A new instance, or null when the tag names no Fragment class with a no-argument constructor. */
    public static Fragment getFragment(String tag) {
        if (tag == null || tag.isEmpty()) return null;
        String className = tag.startsWith(".") ? APP_PACKAGE + tag : tag;
        try {
            Class<?> type = Class.forName(className, true, FragmentProvider.class.getClassLoader());
            if (!Fragment.class.isAssignableFrom(type)) return null;
            return (Fragment) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
