/*
 * Receives the result of an asynchronous image load and posts a notification either way. If the
 * load succeeds, the bitmap is shown as a big picture. If it fails, a plain notification is posted
 * instead. The title, text, intent, image URI and tag are captured at construction because the
 * callbacks later receive only the load result.
 */
package app.notification2

import androidx.core.app.NotificationCompat
import app.notify.NotificationHelper
import androidx.core.text.HtmlCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

class NotificationImageTarget(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val contentIntent: PendingIntent,
    private val imageUri: Uri?,
    private val notificationTag: String
) : CustomTarget<Bitmap>() {

    /**
     * The loader delivers the Bitmap here; the notification is posted with it as the big picture.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

        val bitmap = resource

        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        bigPictureStyle.setBigContentTitle(title)
        // The summary parses text as HTML in legacy mode (flag 0), while the title stays plain
        // text.
        bigPictureStyle.setSummaryText(HtmlCompat.fromHtml(text, 0))
        // The image also shows when the notification is collapsed.
        bigPictureStyle.showBigPictureWhenCollapsed(true)

        bigPictureStyle.bigPicture(bitmap)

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
     * A failed load still posts the same content, only without the picture.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        NotificationHelper.showSimpleNotification(
            context,
            title,
            text,
            contentIntent,
            imageUri,
            notificationTag
        )
    }

    /**
     * No view holds the bitmap, so clearing needs no work here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
