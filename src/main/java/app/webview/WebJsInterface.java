package app.webview;

import android.app.Activity;

/**
 * Object exposed to the page's JavaScript as "Android"; it keeps the hosting activity.
 */
public final class WebJsInterface {
    public final Activity activity;

    public WebJsInterface(Activity activity) {
        this.activity = activity;
    }
}
