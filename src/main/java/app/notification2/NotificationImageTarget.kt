package app.notification2

import S1.p_2
import S1.s_2
import app.notify.NotificationHelper
import d2.c_2
import J9.b_2
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat

class NotificationImageTarget(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val contentIntent: PendingIntent,
    private val imageUri: Uri?,
    private val notificationTag: String
) : b_2() {

    /**
     * The loader must deliver a Bitmap here. Any other resource type fails the cast with
     * ClassCastException before a notification is posted.
     */
    override fun a(resource: Any) {

        val bitmap = resource as Bitmap

        val bigPictureStyle = p_2()
        bigPictureStyle.c = s_2.b(title)
        bigPictureStyle.d = s_2.b(c_2.a(text, 0))
        bigPictureStyle.a = true

        val icon = IconCompat(1)
        icon.b = bitmap
        bigPictureStyle.e = icon

        // Both the image path and the failure path post with the same tag and intent, so either
        // outcome gives the same notification slot.
        NotificationHelper.showNotification(
            context,
            title,
            text,
            bigPictureStyle,
            contentIntent,
            imageUri,
            notificationTag
        )
    }

    /**
     * When the image fails to load, the notification is still shown, without the picture.
     */
    override fun d(errorDrawable: Drawable?) {
        NotificationHelper.showSimpleNotification(
            context,
            title,
            text,
            contentIntent,
            imageUri,
            notificationTag
        )
    }

    override fun h(placeholder: Drawable?) {}
}
