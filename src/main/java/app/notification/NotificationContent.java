/*
 * Holds a push notification's title and body, built either from two plain strings or by reading
 * the "gcm.n." notification fields of a Firebase Cloud Messaging message. It implements
 * OffsetMapper so that both offset lookups ignore the offset they are given and return the length
 * of the title or of the body.
 */
package app.notification;

import android.net.Uri;
import android.text.TextUtils;

import mapping.OffsetMapper;

public final class NotificationContent implements OffsetMapper {
    public final String body;
    public final String title;

    @Override // mapping.OffsetMapper
    public int getOriginalOffset(int i) {
        // Returns the title's length whatever i is: a title of "Hi" gives 2 for i = 0 or i = 50,
        // and a null title throws NullPointerException.
        return this.title.length();
    }

    @Override // mapping.OffsetMapper
    public int getTransformedOffset(int i) {
        // Returns the body's length for any i in the same way; a body of "Pay now" gives 7.
        return this.body.length();
    }

    public NotificationContent(com.google.firebase.messaging.g_2 remoteMessage) {
        // Reads every notification field; only the title and body are kept.
        this.title = remoteMessage.k("gcm.n.title");
        // The localization key is the field key plus "_loc_key", which here gives
        // "gcm.n.title_loc_key".
        remoteMessage.k("gcm.n.title".concat("_loc_key"));
        Object[] titleArgs = remoteMessage.g("gcm.n.title");
        // Arguments are turned into strings one by one with String.valueOf, so a null element
        // becomes the text "null".
        if (titleArgs != null) {
            String[] titleArgStrings = new String[titleArgs.length];
            for (int i = 0; i < titleArgs.length; i++) {
                titleArgStrings[i] = String.valueOf(titleArgs[i]);
            }
        }
        this.body = remoteMessage.k("gcm.n.body");
        remoteMessage.k("gcm.n.body".concat("_loc_key"));
        Object[] bodyArgs = remoteMessage.g("gcm.n.body");
        if (bodyArgs != null) {
            String[] bodyArgStrings = new String[bodyArgs.length];
            for (int j = 0; j < bodyArgs.length; j++) {
                bodyArgStrings[j] = String.valueOf(bodyArgs[j]);
            }
        }
        remoteMessage.k("gcm.n.icon");
        // TextUtils.isEmpty is true for both null and "", so "gcm.n.sound" is read only when
        // "gcm.n.sound2" is absent or blank.
        if (TextUtils.isEmpty(remoteMessage.k("gcm.n.sound2"))) {
            remoteMessage.k("gcm.n.sound");
        }
        remoteMessage.k("gcm.n.tag");
        remoteMessage.k("gcm.n.color");
        remoteMessage.k("gcm.n.click_action");
        remoteMessage.k("gcm.n.android_channel_id");
        String link = remoteMessage.k("gcm.n.link_android");
        // The Android-specific link takes precedence, and "gcm.n.link" is read only when it is
        // null or empty. Parsing is skipped when both are empty.
        if (TextUtils.isEmpty(link)) {
            link = remoteMessage.k("gcm.n.link");
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link);
        }
        remoteMessage.k("gcm.n.image");
        remoteMessage.k("gcm.n.ticker");
        remoteMessage.d("gcm.n.notification_priority");
        remoteMessage.d("gcm.n.visibility");
        remoteMessage.d("gcm.n.notification_count");
        remoteMessage.c("gcm.n.sticky");
        remoteMessage.c("gcm.n.local_only");
        remoteMessage.c("gcm.n.default_sound");
        remoteMessage.c("gcm.n.default_vibrate_timings");
        remoteMessage.c("gcm.n.default_light_settings");
        remoteMessage.h();
        remoteMessage.f();
        remoteMessage.l();
    }

    /**
     * Stores both strings as given, without null checks, so a null argument surfaces only when an
     * offset method calls length().
     */
    public NotificationContent(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
