/*
 * Posts notifications and rewrites deep-link URIs. showNotification first makes sure a
 * high-importance channel exists on Android O and later, then posts a notification on it with
 * auto-cancel, public visibility, sound, style and fixed resource icons. showSimpleNotification is
 * a wrapper that supplies a big-text style. buildUri parses a URL and, when its query has an n
 * parameter, rebuilds the query with n passed through StringUtils.decodeValue. Empty or
 * non-hierarchical input falls back to AppNavigator.defaultUri.
 */
package app.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.StringUtils
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

object NotificationHelper {

    @JvmStatic
    fun showNotification(
        context: Context,
        title: String,
        body: String,
        style: NotificationCompat.Style,
        pending: PendingIntent,
        ringtone: Uri?,
        icon: String
    ) {
        // The id comes from the current time truncated to Int, so separate calls usually post
        // separate notifications. Two calls in the same millisecond share an id, and the second
        // replaces the first.
        val notificationId = System.currentTimeMillis().toInt()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val colorResId = ContextCompat.getColor(context, 2131099788)
        // Creating a channel that already exists does not fail, so this runs on every call before
        // the builder refers to the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("airtelAfricaApp", "airtelAfricaApp", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            // The values alternate off and on durations in milliseconds, starting with a 100 ms
            // wait.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "airtelAfricaApp")
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setTicker(title)
        builder.setWhen(0L)
        builder.setAutoCancel(true)
        builder.setContentIntent(pending)
        builder.setSound(ringtone)
        builder.setStyle(style)
        builder.setSmallIcon(2131231153)
        // The icon text is parsed as the badge number: "3.7" gives 3, while blank or non-numeric
        // text gives 0.
        builder.setNumber(icon.toFloatOrNull()?.toInt() ?: 0)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setColor(colorResId)
        val decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131231154)
        builder.setLargeIcon(decodeResource)
        notificationManager.notify(notificationId, builder.build())
    }

    @JvmStatic
    fun buildUri(safeUrl: String): Uri {
        // Empty input returns the default URI without parsing.
        if (safeUrl.isEmpty()) return AppNavigator.defaultUri
        var mutableUri: Uri.Builder? = null
        val uri = Uri.parse(safeUrl) as? Uri
        // Opaque URIs such as mailto: leave the builder null, so the default URI is returned.
        if (uri != null && uri.isHierarchical && !uri.isOpaque) {
            mutableUri = uri.buildUpon()
            val queryParamsMutableMap = HashMap<String, String>()
            // uri.query is only checked for emptiness. Splitting uses the encoded query, so
            // escaped & and = inside values survive until each part is decoded.
            if (uri.query?.isNotEmpty() == true) {
                val queryString = uri.encodedQuery!!
                // Trailing empty pieces are dropped: "a=1&b=2&" keeps a=1 and b=2. Pieces without
                // "=" are ignored, and a later duplicate key overwrites an earlier one.
                val keysList = queryString.split("&").dropLastWhile {
                    it.isEmpty()
                }
                keysList.forEach {
                    with(it.split("=", limit = 2)) {
                        if (size > 1) {
                            val key = Uri.decode(get(0))
                            val value = Uri.decode(get(1))
                            queryParamsMutableMap.put(key, value)
                        }
                    }
                }
            }
            // The query is only rebuilt when it carries an "n" parameter
            if (queryParamsMutableMap.containsKey("n")) {
                val safeNullString = StringUtils.decodeValue(queryParamsMutableMap["n"])
                queryParamsMutableMap.put("n", safeNullString)
                // The query is rebuilt only from the map, so parameters without "=" disappear,
                // duplicates collapse to their last value, and HashMap order replaces the original
                // order.
                mutableUri.clearQuery()
                queryParamsMutableMap.forEach { (key, value) ->
                    mutableUri.appendQueryParameter(key, value)
                }
            }
        }
        // A hierarchical URI without n comes back rebuilt from its builder but otherwise
        // unchanged.
        return mutableUri?.build() ?: AppNavigator.defaultUri
    }

    @JvmStatic
    fun showSimpleNotification(
        context: Context,
        title: String,
        message: String,
        pendingIntent: PendingIntent,
        ringtoneUri: Uri?,
        numberTag: String
    ) = showNotification(
        context = context,
        title = title,
        body = message,
        style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(message),
        pending = pendingIntent,
        ringtone = ringtoneUri,
        icon = numberTag,
    )
}
