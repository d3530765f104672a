// Stand-in for the Firebase Analytics SDK (analytics service, not rebuilt here).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Event logging; the stand-in records nothing. */
public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }
}
