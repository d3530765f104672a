package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's notification channel "airtelAfricaApp" (high importance, lights and vibration), the
 * same one app.notify.NotificationHelper sets up.
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelHelper {
    const val CHANNEL_ID = "airtelAfricaApp"

    private var channel: NotificationChannel? = null

    /** The channel as the system holds it, or null when it was never created. */
    @JvmStatic
    fun getChannel(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(CHANNEL_ID)

    /** Builds the channel's settings, ready for [createChannel]. */
    @JvmStatic
    fun prepareChannel() {
        val prepared = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
        prepared.enableLights(true)
        prepared.enableVibration(true)
        prepared.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        channel = prepared
    }

    /** The prepared channel, prepared now when [prepareChannel] was not called first. */
    @JvmStatic
    fun createChannel(): NotificationChannel {
        if (channel == null) {
            prepareChannel()
        }
        return channel!!
    }
}
