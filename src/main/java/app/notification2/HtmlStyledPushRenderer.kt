package app.notification2

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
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

        val builder = NotificationCompat.Builder(context, "airtelAfricaApp").apply {
            // Icon Configuration
            setSmallIcon(R.drawable.icon_notification)

            // Text Configuration - Set HTML-parsed title + message
            setContentTitle(title)
            setContentText(message)

            // Intent Configuration
            setContentIntent(contentIntent)
            setDeleteIntent(deleteIntent)

            // Expandable Text Configuration
            setStyle(NotificationCompat.BigTextStyle())

            // Ticker Text (shown briefly when notification appears)
            setTicker(title)

            // Color & Visual Configuration
            setColor(notificationColor)

            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // Sound configuration
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        // Display notification
        val notificationManager = NotificationManagerCompat.from(context)
        // The id comes from the variation id's hash. A later push with the same variation id
        // replaces the earlier one instead of stacking. Two ids that happen to hash alike would
        // also replace each other.
        val notificationId = pushNotificationData.variationId.hashCode()
        val notification = builder.build()

        // NotificationManagerCompat queues the notification on the side channel when its extras
        // ask for it (cancelling any copy already posted under this id); otherwise it posts it
        // directly.
        notificationManager.notify(notificationId, notification)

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
