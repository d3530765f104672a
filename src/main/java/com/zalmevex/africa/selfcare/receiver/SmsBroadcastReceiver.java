/*
 * Listens for incoming SMS, either handed over by the Play services SMS Retriever broadcast or
 * read from raw SMS_RECEIVED PDUs, and pulls a one-time code from the text. Raw SMS are processed
 * only when the sender matches a regex in senderIds; retriever messages skip that check.
 * extractOtp finds the first regex in messagePatterns that matches the whole message and applies
 * the regex at the same index in otpPatterns, so the two resource arrays must stay aligned. A
 * found code is posted as a RegistrationInfo on BusProvider.mainBus; when nothing is found,
 * nothing is posted.
 */
package com.zalmevex.africa.selfcare.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.AppResources;
import com.zalmevex.africa.selfcare.utils.BusProvider;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Whole-message regexes; the index of the first one that matches picks the extraction regex at
     * that index in otpPatterns.
     */
    public final List messagePatterns;
    public final List otpPatterns;
    /**
     * Regexes tested against the upper-cased originating address of raw SMS.
     */
    public final List senderIds;

    /**
     * Loads the three arrays once through AppResources, which needs App.appContext set when that
     * class first initialises.
     */
    public SmsBroadcastReceiver() {
        this.messagePatterns =
                Arrays.asList(AppResources.resources.getStringArray(R.array.sender_patterns));
        this.otpPatterns =
                Arrays.asList(AppResources.resources.getStringArray(R.array.otp_patterns));
        this.senderIds = Arrays.asList(AppResources.resources.getStringArray(R.array.sender_ids));
    }


    public final void extractOtp(String message) {
        String otp = null;
        if (!TextUtils.isEmpty(message)) {
            int index = -1;
            // Run through patterns
            for (Object item : messagePatterns) {
                String pattern = (String) item;
                // String.matches needs the pattern to cover the whole message, and unless a
                // pattern enables DOTALL, a message containing a line break fails any .* pattern.
                if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(message)
                        && message.matches(pattern)) {
                    index = messagePatterns.indexOf(pattern);
                    break;
                }
            }

            // Fallback when no message pattern matched: it runs if the lower-cased text contains
            // smartcash and the original contains OTP in capitals, or whenever the system locale
            // language is fr.
            if (index == -1) {
                // If no result so far
                if ((message.toLowerCase().matches(".*smartcash.*")
                        && message.matches(".*OTP.*"))
                        || Resources.getSystem().getConfiguration().locale.getLanguage().equalsIgnoreCase("fr")) {
                    // Takes the first standalone run of exactly four or six digits: "code 4821."
                    // gives 4821, while "12345" or "OTP1234" give nothing because of the word
                    // boundaries.
                    Pattern p = Pattern.compile("(\\b\\d{4}\\b)|(\\b\\d{6}\\b)");
                    Matcher m = p.matcher(message);
                    if (m.find()) {
                        otp = m.group(0);
                    }
                }
            } else if (index >= 0 && index < otpPatterns.size()) {
                String pattern = (String) otpPatterns.get(index);
                if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(message)) {
                    Pattern p = Pattern.compile(pattern);
                    Matcher m = p.matcher(message);
                    if (m.find()) {
                        // group() returns the whole match, so each OTP regex must match only the
                        // digits, not the text around them.
                        otp = m.group();
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(otp)) {
            RegistrationInfo info = new RegistrationInfo();
            info.setOtp(otp);
            BusProvider.mainBus.post(info);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            try {
                // A null action or a missing status throws here and ends in the catch below;
                // status code 0 is the Play services success code.
                if (intent.getAction().equals("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
                    Status status = (Status) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                    if (status.getStatusCode() == 0) {
                        String message = (String) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        extractOtp(message);
                    }
                } else if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                    // A long SMS arrives as several PDUs: the bodies are concatenated in order and
                    // the sender is taken from the last part.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    String messageBody = "";
                    String originAddress = "";
                    for (int i = 0; i < pdus.length; i++) {
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        originAddress = sms.getDisplayOriginatingAddress();
                        messageBody += sms.getDisplayMessageBody();
                    }
                    // The first sender regex that matches runs extraction once; an empty or
                    // unmatched address skips the message.
                    Iterator iterator = senderIds.iterator();
                    while (iterator.hasNext()) {
                        String sender_id = (String) iterator.next();
                        String upperAddress = originAddress.toUpperCase();

                        if (!TextUtils.isEmpty(sender_id) && !TextUtils.isEmpty(upperAddress)
                                && upperAddress.matches(sender_id)) {
                            extractOtp(messageBody);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing is only logged, so a malformed broadcast never reaches
                // extractOtp.
                AppLogger.d("SmsBroadcastReceiver", "Exception smsReceiver" + e);
            }

        }
    }
}
