/*
 * Builds analytics bundles and normalises event data around the current SessionState, but sends
 * nothing anywhere. Every overload reduces to one of the two three-argument workers, logEvent or
 * logScreenEvent. Those workers only read the session and, for events, stamp the bundle with an
 * account type. getEventBundle turns a string-array resource plus a parallel boolean array into
 * Y/N flags. The private sanitisers trim names and values to length limits.
 */
package com.zalmevex.africa.selfcare.analytics.firebase;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.session.SessionState;
import com.zalmevex.africa.selfcare.utils.AccountUtils;

import com.zalmevex.africa.selfcare.App;

import java.util.Set;

public class FirebaseUtil {

    /**
     * @return the account type of the current session
     */
    public static String getAccountType() {
        return SessionState.getInstance().getAccountType();
    }

    public static Bundle getEventBundle(Context context, int stringArrayId, boolean[] boolArr) {
        // Bundle keys come from the resource array, and each value comes from the boolean at the
        // same index.
        String[] strArray = context.getResources().getStringArray(stringArrayId);
        Bundle eventBundle = new Bundle();

        // If the lengths differ or either array is null, the result is an empty bundle, not a
        // partial one. For example, keys {"sms","data"} with {true,false} give sms=Y and data=N.
        if (strArray != null && boolArr != null && strArray.length == boolArr.length) {
            for (int i = 0; i < strArray.length; i++) {
                String val = boolArr[i] ? "Y" : "N";
                eventBundle.putString(strArray[i], val);
            }
        }

        return eventBundle;
    }

    // Event reporting is disabled: the inputs are only evaluated and the bundle gets the account type.
    public static void logEvent(boolean shouldCheckAccountType, String eventId, Bundle eventBundle) {
        // Spaces become underscores, so "Top Up" becomes "Top_Up". A null eventId throws here.
        String firebaseAnalyticsEventId = eventId.replaceAll(" ", "_");
        if (shouldCheckAccountType) {
            AirtelProduct account = SessionState.getInstance().getCurrentTab();
            if (account.equals(AirtelProduct.AIRTEL_BANK)) {
            }
        }

        Bundle copyBundle;
        if (eventBundle == null) {
            copyBundle = new Bundle();
        } else {
            // No copy is made, so a caller's non-null bundle gains the AccountType entry itself.
            copyBundle = eventBundle;
        }

        // An empty session account type is recorded as "_NOT_REGISTERED", and this overwrites any
        // AccountType already in the bundle.
        copyBundle.putString("AccountType",
                SessionState.getInstance().getAccountType().isEmpty() ? "_NOT_REGISTERED" : SessionState.getInstance().getAccountType());
    }

    public static void logScreenEvent(Activity activity, FirebaseScreenName screenName) {
        logScreenEvent(true, activity, screenName.toString());

    }

    private static String removeUnWantedChars(String actualString) {
        // Keeps only ASCII letters, digits and underscores, then caps the result at 40 characters.
        // For example, "Pay-Bill #2" becomes "PayBill2".
        String modifedString = actualString.replaceAll("[^a-zA-Z0-9_]", "");
        return modifedString.length() > 40 ? modifedString.substring(0, 40) : modifedString;
    }

    private static Bundle removeUnWantedCharsBundle(Bundle actualBundle) {
        Bundle modifiedBundle = new Bundle();
        Set<String> keys = actualBundle.keySet();
        for (String key : keys) {
            // Bundle.getString returns null for keys that hold non-String values, so such entries
            // are treated as empty and dropped.
            String value = actualBundle.getString(key);
            if (ValidationUtils.isEmpty(value))
                continue;
            else
                value = value.length() > 100 ? value.substring(0, 100) : value;

            modifiedBundle.putString(key, value);
        }
        return modifiedBundle;
    }

    public static void logScreenEvent(boolean shouldCheckAccountType, Activity activity, FirebaseScreenName screenName) {
        logScreenEvent(shouldCheckAccountType, activity, screenName.toString());
    }

    // Screen reporting is disabled: the inputs are only evaluated.
    public static void logScreenEvent(boolean shouldCheckAccountType, Activity activity, String screenName) {
        // The result is discarded, but a null screenName still throws NullPointerException here.
        screenName.toString();

        if (shouldCheckAccountType) {
            AirtelProduct account = SessionState.getInstance().getCurrentTab();
            if (account.equals(AirtelProduct.AIRTEL_BANK)) {
            }
        }
    }

    public static void logEvent(final String eventName, Bundle eventBundle) {
        logEvent(true, eventName, eventBundle);
    }

    public static void logEvent(final String eventName, String key, String value) {
        // Wraps a single key/value pair in a new bundle so that it goes through the same path as
        // bundle-based events.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        FirebaseUtil.logEvent(eventName, bundle);
    }

    public static void logEvent(FirebaseEventType eventType, Bundle eventBundle) {
        logEvent(true, eventType.name(), eventBundle);
    }

    public static void logEvent(boolean shouldCheckAccountType, FirebaseEventType eventType, Bundle eventBundle) {
        logEvent(shouldCheckAccountType, eventType.name(), eventBundle);
    }

    public static void logEvent(boolean shouldCheckAccountType, int stringArrayId, boolean[] boolArr, FirebaseEventType eventType) {
        Bundle eventBundle = getEventBundle(App.appContext, stringArrayId, boolArr);
        // The raw account type set here is replaced in logEvent by "_NOT_REGISTERED" when it is
        // empty.
        eventBundle.putString("AccountType", getAccountType());
        logEvent(shouldCheckAccountType, eventType.name(), eventBundle);
    }

    public static void logEvent(int stringArrayId, boolean[] boolArr, FirebaseEventType eventType) {
        logEvent(true, stringArrayId, boolArr, eventType);
    }

}
