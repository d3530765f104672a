package app.notification2

import S1.C_2
import S1.F_2
import S1.G_2
import S1.q_2
import S1.s_2
import androidx.core.content.ContextCompat
import channel.ChannelHelper
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.zalmevex.africa.selfcare.R
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.CustomPushRender
import com.webengage.sdk.android.callbacks.CustomPushRerender
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface

/**
 * Custom push renderer for HTML-styled big text notifications
 *
 * Features:
 * - Parses HTML in title and message using WEHtmlParserInterface
 * - Uses a big text style for expanded text display
 */
class HtmlStyledPushRenderer : CustomPushRender, CustomPushRerender {

    companion object {
        val TAG = HtmlStyledPushRenderer::class.java.simpleName
    }

    override fun onRender(context: Context, pushNotificationData: PushNotificationData): Boolean {

        // Create channel if it doesn't exist
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, a notification posted to a channel that does not exist is not shown,
            // so the channel is made before anything is posted.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = ChannelHelper.getChannel(notificationManager)
            if (channel == null) {
                ChannelHelper.prepareChannel()
                notificationManager.createNotificationChannel(ChannelHelper.createChannel())
                Log.d(TAG, "channel created")
            } else {
                Log.d(TAG, "channel already exists")
            }
        }


        // Extract custom data
        val customData = pushNotificationData.customData
        Log.d(TAG, "custom data: $customData")

        // Create delete intent
        val deleteIntent = PendingIntentFactory.constructPushDeletePendingIntent(
            context,
            pushNotificationData
        )

        // Create content intent for the primary call to action
        val contentIntent = PendingIntentFactory.constructPushClickPendingIntent(
            context,
            pushNotificationData,
            pushNotificationData.primeCallToAction,
            true
        )

        // Create notification builder
        val wehpi = WEHtmlParserInterface()
        // Title and body may carry HTML markup. They are parsed to styled text here so spans show
        // instead of raw tags.
        val title = wehpi.fromHtml(pushNotificationData.title)
        val message = wehpi.fromHtml(pushNotificationData.contentText)

        val notificationColor = ContextCompat.getColor(context, R.color.notif_accent_red)

        val builder = s_2(context, "airtelAfricaApp").apply {
            // Icon Configuration
            t.icon = R.drawable.icon_notification

            // Text Configuration - Set HTML-parsed title + message
            e = s_2.b(title)
            f = s_2.b(message)

            // Intent Configuration
            g = contentIntent
            t.deleteIntent = deleteIntent

            // Expandable Text Configuration
            f(q_2())

            // Ticker Text (shown briefly when notification appears)
            t.tickerText = s_2.b(title)

            // Color & Visual Configuration
            o = notificationColor

            r = 1

            // Sound configuration
            e(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        // Display notification
        val notificationManager = G_2(context)
        // The id comes from the variation id's hash. A later push with the same variation id
        // replaces the earlier one instead of stacking. Two ids that happen to hash alike would
        // also replace each other.
        val notificationId = pushNotificationData.variationId.hashCode()
        val notification = builder.a()

        val extras = notification.extras
        // If the built notification asks for the side channel, it is queued there and any copy
        // already posted under this id is cancelled. Otherwise it is posted directly.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Post through the side channel when the notification asks for it
            val task = C_2(
                context.packageName,
                notificationId,
                notification
            )
            // The lock makes the shared side-channel instance get created at most once, even if
            // two pushes render at the same time.
            synchronized(G_2.e) {
                if (G_2.f == null) {
                    G_2.f =
                        F_2(context.applicationContext)
                }
                G_2.f.b.obtainMessage(
                    0,
                    task
                )
                    .sendToTarget()
            }
            notificationManager.a.cancel(null, notificationId)
        } else {
            notificationManager.a.notify(null, notificationId, notification)
        }

        Log.d(TAG, "Rendered push notification from application: html styled big text")
        // Returning true reports the push as rendered by this class.
        return true
    }

    override fun onRerender(
        context: Context,
        data: PushNotificationData?,
        payload: Bundle?
    ): Boolean {
        // Rerender requests are reported as handled without drawing anything again.
        return true
    }
}
