package app.core.shared.common.navigation;

import android.net.Uri;

import deeplink.CameraHandle;

/**
 * The screen an app deep link ("smartcash://screen?...") opens, as read by CameraHandle.
 */
public class DeepLink {
    public String screen;

    /**
     * A null uri gives a link without a screen.
     */
    public static DeepLink parse(Uri uri) {
        DeepLink deepLink = new DeepLink();
        if (uri != null) {
            deepLink.screen = CameraHandle.fromUri(uri).getAction();
        }
        return deepLink;
    }
}
