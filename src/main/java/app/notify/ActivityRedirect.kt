package app.notify

import android.app.Activity
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Called once an OTP has been sent by SMS: starts the SMS retriever for the activity, so that the
 * message is delivered to SmsBroadcastReceiver (action SMS_RETRIEVED), which reads the code from it
 * and posts it on the bus for the OTP screen.
 */
object ActivityRedirect {

    @JvmStatic
    fun redirect(activity: Activity) {
        // The retriever listens for five minutes; a failure to start only means the code has to be
        // typed by hand.
        try {
            SmsRetriever.getClient(activity).startSmsRetriever()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
