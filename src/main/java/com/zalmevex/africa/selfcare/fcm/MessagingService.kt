/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * drops uninstall-tracking pings and takes a title from the notification block or the data map. It
 * lets a message through only if it has a title and no expiry_time or an unexpired one, or if it
 * comes from WebEngage. Passing data payloads go either to the WebEngage SDK or, as JSON, to
 * handleDataPayload, which stores the badge count, builds a LoginActivity intent carrying the
 * redirect URI and shows a text or image notification through the companion helpers. onNewToken
 * forwards each new token to AppsFlyer and WebEngage and, for a logged-in user, queues
 * UpdateFCMTokenAndAdIDWorker to send it once a network is available.
 */
package com.zalmevex.africa.selfcare.fcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import androidx.core.os.bundleOf
import app.notification2.NotificationImageTarget
import app.navigation.AppNavigator
import app.notify.NotificationHelper
import org.json.JSONObject
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class MessagingService : FirebaseMessagingService() {
    private val logTag = MessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages carrying this key are dropped before anything is logged, counted in analytics
        // or shown.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        // The extras of the intent form of the message supply the message id for the log, read
        // from google.message_id or, failing that, message_id.
        val data = remoteMessage.toIntent().extras!!
        AppLogger.logError(
            logTag, "onMessageReceived() called for id " +
                (data.getString("google.message_id")
                    ?: data.getString("message_id"))
        )

        // Check if message contains a notification payload.
        val notification = remoteMessage.notification
        var title: String? = null
        var message: String? = null
        if (notification != null) {
            title = notification.title
            message = notification.body
        }
        AppLogger.logDebug(logTag, "***title: $title")
        AppLogger.logDebug(logTag, "***message: $message")


        // Check if message contains a data payload.
        val map = remoteMessage.data
        // The data map's title is used only when the notification block gave none or an empty one,
        // so a data-only message takes its title from the map.
        if (title == null || title.isEmpty()) {
            title = map["title"]
        }

        // Continue only for a titled notification without an expiry time or with an expiry time
        // still in the future, or for a WebEngage notification.
        val expiryTime = map["expiry_time"]
        var isValidNotification = false
        if (!StringUtils.isEmpty(title)) {
            if (StringUtils.isEmpty(expiryTime)) {
                isValidNotification = true
            } else {
                try {
                    // expiry_time is compared with the current time in milliseconds. For example,
                    // "0" is in the past and fails, while a non-numeric value such as "soon"
                    // throws NumberFormatException, which is swallowed and leaves the message
                    // invalid.
                    val expiry = expiryTime?.toLong()
                    if (expiry != null && expiry > System.currentTimeMillis()) {
                        isValidNotification = true
                    }
                } catch (e: NumberFormatException) {
                }
            }
        }
        // A WebEngage message passes even with no title or an expired time; any other invalid
        // message ends here with nothing logged or shown.
        if (!isValidNotification && "webengage" != map["source"]) {
            return
        }


        // The event is logged once for every message that passed the check, before dispatch, so it
        // also counts messages that later show nothing.
        AnalyticsUtils.logEvents(
            "notification_received",
            bundleOf(
                "notification_title" to title,
            ),
            "FIREBASE"
        )
        val source = map["source"]

        // With an empty data map, such as a message that only has a notification block, nothing
        // further happens here.
        if (map.isNotEmpty()) {
            AppLogger.logDebug(logTag, "***data Raw: " + remoteMessage.data)
            try {
                if (map.containsKey("source") && "webengage" == source) {
                    WebEngage.get().receive(map)
                } else {
                    // The data map becomes a JSONObject whose values are all strings;
                    // handleDataPayload reads them with the opt methods and their defaults.
                    val jsonObject = JSONObject(remoteMessage.data as Map<*, *>)

                    handleDataPayload(jsonObject)
                }
            } catch (e: Exception) {
                // Exceptions from the WebEngage SDK or from building the JSON are logged and
                // dropped here; handleDataPayload catches its own.
                AppLogger.logError(logTag, "Exception: " + e.message)
            }
        }
    }

    override fun onNewToken(token: String) {
        // Both SDKs get every new token, whether or not a user is logged in.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        // WebEngage Push Notification via FCM
        WebEngage.get().setRegistrationID(token)

        AppLogger.logDebug(logTag, "onNewToken() called")
        // Only a logged-in user's token is queued for the worker; otherwise nothing further is
        // sent.
        if (PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false)
        ) {
            // The key fcm_token is what UpdateFCMTokenAndAdIDWorker reads back from its input
            // data.
            val model = hashMapOf<String, String>(
                "fcm_token" to token
            )
            val inputData = Data.Builder().putAll(model).build()
            // The token is sent only while the device is connected.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val work = OneTimeWorkRequest.Builder(UpdateFCMTokenAndAdIDWorker::class.java)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()
            // Each call enqueues a separate one-time request, so earlier pending requests are not
            // replaced.
            WorkManager.getInstance(this).enqueue(work)
        }
    }

    private fun handleDataPayload(data: JSONObject) {
        try {
            val title = data.optString("title")
            val body = data.optString("body")
            val isSilent = data.optBoolean("silent")

            val imageUrl = data.optString("imageUrl")
            val expiryTimeTs = data.optString("expiryTime")
            // badge defaults to "1" when absent. The raw string is passed on to the notification,
            // while a parsed copy is stored.
            val unreadMessageCount = if (data.has("badge")) {
                data.optString("badge")
            } else {
                "1"
            }
            // Parsing through Float truncates: "3.7" stores 3, while "abc" or "" stores 1.
            val unreadCount = unreadMessageCount.toFloatOrNull()?.toInt() ?: 1
            PrefUtils.putAppInt(unreadCount, "notification_unread_count")

            // Without notification_id the intent carries 0, and optInt also gives 0 for a value it
            // cannot read as a number.
            val notificationId = if (data.has("notification_id")) {
                data.optInt("notification_id")
            } else {
                0
            }

            // The onboarding URI is kept unless uri is present and not blank, in which case
            // NotificationHelper.buildUri turns it into the redirect target.
            var redirectUri = AppNavigator.ONBOARDING_URI
            val uriString = data.optString("uri")
            if (!uriString.isNullOrBlank()) {
                redirectUri = NotificationHelper.buildUri(uriString)
            }

            // Silent pushes are checked before the title, so they end here even when titled, after
            // the badge count has already been stored.
            if (isSilent) {
                readPayloadFields(data)
                return  // silent push: not displayed
            }

            // A payload without a title shows nothing, though its badge count has already been
            // stored.
            if (TextUtils.isEmpty(title)) return

            // Here "expiryTime" is optional: an absent key gives "" and no expiry is applied, while a
            // non-numeric value shows nothing. This key differs from "expiry_time" in onMessageReceived.
            if (expiryTimeTs.isNotEmpty()) expiryTimeTs.toLongOrNull()?.let { expiry ->
                if (expiry <= System.currentTimeMillis()) return
            } ?: return

            // Both branches get the same intent, and the image branch checks the URL once more
            // itself.
            val intent = createLoginIntent(redirectUri, notificationId)
            if (!imageUrl.isNullOrBlank()) {
                showNotificationWithImage(
                    this,
                    title, body.toString(), intent, imageUrl, unreadMessageCount
                )
            } else {
                showActivityNotification(this, title, body.toString(), intent, unreadMessageCount)
            }
        } catch (_: Exception) {}
    }

    private fun readPayloadFields(data: JSONObject) {
        val title         = data.optString("title")
        val body          = data.optString("body")
        val isSilent      = data.optBoolean("silent")
        val imageUrl      = data.optString("imageUrl")
        val expiryTimeTs  = data.optString("expiryTime")

        val redirectUri = AppNavigator.ONBOARDING_URI
    }

    /**
     * Builds the LoginActivity intent that the notification opens. A null uri is stored as the
     * string "null" because toString is called on the nullable value.
     */
    private fun createLoginIntent(uri: Uri?, notificationId: Int): Intent {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra("uri", uri.toString())
        intent.putExtra("INTENT_FROM_NOTIFICATIONS", true)
        intent.putExtra("INTENT_NOTIFICATIONS_ID", notificationId)

        return intent
    }

    companion object {
        /**
         * Create and show a text notification
         */
        fun showActivityNotification(
            mContext: Context,
            title: String,
            message: String,
            classIntent: Intent,
            unreadMessageCount: String
        ) {
            classIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing instance are closed so that
            // this activity is on top.
            // FLAG_ACTIVITY_SINGLE_TOP: onNewIntent() is called instead of recreating the activity.
            classIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)


            // Request code 0 is shared by every text notification. FLAG_CANCEL_CURRENT cancels an
            // earlier matching PendingIntent, so only the newest one (with its own link) stays usable.
            val pendingIntent = PendingIntent.getActivity(
                mContext,
                0,
                classIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                else
                    PendingIntent.FLAG_CANCEL_CURRENT
            )
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            NotificationHelper.showSimpleNotification(
                mContext, title, message, pendingIntent,
                sound, unreadMessageCount
            )
        }

        /**
         * Shows a picture notification when imageUrl looks like a web URL. Otherwise it falls back
         * to the same text notification as showActivityNotification, but with a PendingIntent
         * under its own request code.
         */
        fun showNotificationWithImage(
            mContext: Context,
            title: String,
            message: String,
            classIntent: Intent,
            imageUrl: String?,
            unreadMessageCount: String
        ) {
            classIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            classIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // The request code is the current time in milliseconds modulo Int.MAX_VALUE, so it
            // fits in an Int; for example, 2147483650 ms gives 3. Distinct codes keep each image
            // notification's PendingIntent separate, so an earlier one keeps its own link.
            val pendingIntent = PendingIntent.getActivity(
                mContext,
                (System.currentTimeMillis() % Int.MAX_VALUE).toInt(), // unique request code
                classIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT
            )
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            if (imageUrl.isNullOrEmpty()) {
                // No image — plain notification
                NotificationHelper.showSimpleNotification(mContext, title, message, pendingIntent, sound, unreadMessageCount)
                return
            }

            // Both the length check and Patterns.WEB_URL must pass: "abc" fails the length check
            // and an address containing spaces fails the pattern, and either case gives a text
            // notification.
            if (imageUrl.length > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                val requestBuilder = Glide.with(mContext).asBitmap().load(imageUrl)
                // Glide loads the bitmap asynchronously and hands it to NotificationImageTarget,
                // which was built with the title, text, intent, sound and count.
                requestBuilder.into(NotificationImageTarget(mContext, title, message, pendingIntent, sound, unreadMessageCount))
            } else {
                NotificationHelper.showSimpleNotification(mContext, title, message, pendingIntent, sound, unreadMessageCount)
            }
        }
    }
}
