package app.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.StringUtils
import P.l_2
import Q0.z_2
import S1.q_2
import S1.s_2
import androidx.core.content.ContextCompat

object NotificationHelper {

    @JvmStatic
    fun showNotification(
        context: Context,
        title: String,
        body: String,
        style: l_2,
        pending: PendingIntent,
        ringtone: Uri?,
        icon: String
    ) {
        // The millisecond clock truncated to Int gives each call its own id, so notifications
        // stack. Two calls in the same millisecond share an id, and the later one replaces the
        // earlier.
        val notificationId = System.currentTimeMillis().toInt()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val colorResId = ContextCompat.getColor(context, 2131099788)
        // Channels exist only from API 26, so older versions skip this setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            z_2.v()
            val channel = z_2.b()
            z_2.l(channel)
            z_2.w(channel)
            z_2.y(channel)
            z_2.A(channel)
            z_2.C(channel)
            // Values alternate wait and vibrate durations in milliseconds, starting with a 100 ms
            // wait.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(channel)
        }
        val builder = s_2(context, "airtelAfricaApp")
        val notification = builder.t
        builder.e = s_2.b(title)
        builder.f = s_2.b(body)
        notification.tickerText = s_2.b(title)
        notification.`when` = 0L
        builder.c(true)
        builder.g = pending
        builder.e(ringtone)
        builder.f(style)
        notification.icon = 2131231153
        // The tag is parsed as a number and truncated, so "3.7" gives 3. Non-numeric or empty text
        // gives 0.
        builder.i = icon.toFloatOrNull()?.toInt() ?: 0
        builder.r = 1
        builder.o = colorResId
        val decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131231154)
        builder.d(decodeResource)
        notificationManager.notify(notificationId, builder.a())
    }

    @JvmStatic
    fun buildUri(safeUrl: String): Uri {
        // Empty input skips parsing and goes straight to the fallback.
        if (safeUrl.isEmpty()) return AppNavigator.FALLBACK_URI
        var mutableUri: Uri.Builder? = null
        val uri = Uri.parse(safeUrl) as? Uri
        // Opaque URIs such as "mailto:x" have no query to rewrite and fall through to the
        // fallback.
        if (uri != null && uri.isHierarchical && !uri.isOpaque) {
            mutableUri = uri.buildUpon()
            val queryParamsMutableMap = HashMap<String, String>()
            if (uri.query?.isNotEmpty() == true) {
                val queryString = uri.query!!
                // A trailing "&" leaves empty pieces, which are dropped. Pieces without "=" are
                // skipped. Splitting at the first "=" keeps later ones, so "a=b=c" maps a to
                // "b=c". A repeated key keeps its last value.
                val keysList = queryString.split("&").dropLastWhile {
                    it.isEmpty()
                }
                keysList.forEach {
                    with(it.split("=", limit = 2)) {
                        if (size > 1) {
                            val key = get(0)
                            val value = get(1)
                            queryParamsMutableMap.put(key, value)
                        }
                    }
                }
            }
            // The query is only rebuilt when it carries an "n" parameter
            if (queryParamsMutableMap.containsKey("n")) {
                val safeNullString = StringUtils.decodeValue(queryParamsMutableMap["n"])
                queryParamsMutableMap.put("n", safeNullString)
                // Rebuilding from a HashMap does not keep the original parameter order.
                mutableUri.clearQuery()
                queryParamsMutableMap.forEach { (key, value) ->
                    mutableUri.appendQueryParameter(key, value)
                }
            }
        }
        // This is null only when the input was not a hierarchical URI.
        return mutableUri?.build() ?: AppNavigator.FALLBACK_URI
    }

    @JvmStatic
    fun showSimpleNotification(
        context: Context,
        title: String,
        message: String,
        pendingIntent: PendingIntent,
        ringtoneUri: Uri,
        numberTag: String
    ) = showNotification(
        context = context,
        title = title,
        body = message,
        style = q_2().apply {
            c = s_2.b(title)
            e = s_2.b(message)
        },
        pending = pendingIntent,
        ringtone = ringtoneUri,
        icon = numberTag,
    )
}
