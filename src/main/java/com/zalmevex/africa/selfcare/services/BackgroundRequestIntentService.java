/*
 * Runs background work for a single intent action. While the user is logged in, it fetches device
 * params through the repository and saves any dynamic token from the response's "data" object. On
 * HTTP 200 or 204 it clears the pending-sync flag and records an expiry time, the app version and
 * the SDK level. Any other status schedules the same action again through AlarmManager, with a
 * delay that lives on the repository singleton and doubles after each scheduling until it reaches
 * 1000000. Each logged-in run then posts a DeviceParamsResponse event, whatever the outcome.
 */
package com.zalmevex.africa.selfcare.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import b.a.a.a.c0.DeviceParamsRepository;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import b.a.a.a.s0.AppLogger;
import b.a.a.a.s0.DisplayUtils;
import b.a.a.a.s0.EventBusHolder;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.common.DeviceParamsResponse;
import com.zalmevex.africa.selfcare.network.response.Response;

import java.net.HttpURLConnection;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link JobIntentService} that handles background requests such as sending the device params.
 */
public class BackgroundRequestIntentService extends JobIntentService {

    public static final int DEFAULT_CODE = 0;

    public BackgroundRequestIntentService() {
    }

    @Override
    public void onHandleWork(Intent intent) {

        // A null intent returns at once, so no event is posted and no retry is scheduled.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "com.zalmevex.africa.selfcare.intent.action.ACTION_SEND_DEVICE_PARAMS":

                    //Only send params you are logged in!
                    if (AccountUtils.isLoggedIn()) {
                        // If the fetch yields null or a null body, response stays null, so neither
                        // the success branch nor the retry branch runs, though the finished event
                        // is still posted below.
                        Response<JSONObject> data = DeviceParamsRepository.instance.fetchDeviceParams();

                        JSONObject response = null;
                        if (data != null && data.getResponse() != null) {
                            response = data.getResponse();

                            // The dynamic token is saved before the status is checked, so it is
                            // stored even when a retry follows; a missing key stores an empty
                            // string.
                            JSONObject jsonData = response.optJSONObject("data");
                            if (jsonData != null) {
                                String dToken = jsonData.optString("dynamicToken", "");
                                PreferenceUtils.putString("airtelAppDynamicToken", dToken);
                            }
                        }

                        if (response != null) {
                            int httpStatusCode = -1;
                            try {
                                // A missing or non-numeric "httpStatusCode" leaves -1, which is
                                // neither 200 nor 204, so it leads to the retry branch.
                                httpStatusCode = response.getInt("httpStatusCode");
                            } catch (JSONException jex) {
                                // status code stays -1 and the request is retried
                            }

                            if (httpStatusCode == HttpURLConnection.HTTP_OK ||
                                    httpStatusCode == HttpURLConnection.HTTP_NO_CONTENT) {

                                //Device params sent successfully
                                PreferenceUtils.putBoolean("airtelapppreferencegcmidpendingsync", false);
                                // Expiry is measured on the wall clock from the moment of success,
                                // while the retry timer below uses time since boot.
                                long expirationTime = System.currentTimeMillis() + DeviceParamsRepository.EXPIRATION_DURATION;
                                PreferenceUtils.putLong("airtelapppreferencegcmidexpirationtime", expirationTime);
                                PreferenceUtils.putInt("appversion", DisplayUtils.getAppVersion());
                                PreferenceUtils.putInt("airtelapppreferenceosversion", Build.VERSION.SDK_INT);

                            } else {

                                DeviceParamsRepository gcmUtils = DeviceParamsRepository.instance;
                                Context context = App.appContext;

                                // Extras take no part in PendingIntent matching, so with the fixed
                                // request code 0 and FLAG_UPDATE_CURRENT every retry reuses one
                                // PendingIntent and only refreshes this random token.
                                String token = Long.toBinaryString(new Random().nextLong());

                                // The delay doubles after each scheduled retry and stays on the
                                // singleton between runs in the same process; starting from 1000
                                // ms, retries would wait 1000, 2000 and so on up to 512000 ms (ten
                                // attempts), then 1024000 fails this check and retries stop.
                                if (gcmUtils.retryDelay < 1000000L) {
                                    //An unexpected error occured, try again soon
                                    long timeForNextAttempt = SystemClock.elapsedRealtime() + gcmUtils.retryDelay;
                                    Intent serviceIntent = new Intent(context, BackgroundRequestIntentService.class);
                                    serviceIntent.setAction("com.zalmevex.africa.selfcare.intent.action.ACTION_SEND_DEVICE_PARAMS");
                                    serviceIntent.putExtra("token", token);
                                    PendingIntent pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                                    // ELAPSED_REALTIME does not wake a sleeping device; a due
                                    // alarm fires once it is awake. Setting an alarm for an equal
                                    // PendingIntent replaces the earlier one, so only the latest
                                    // retry stays scheduled.
                                    alarmManager.set(AlarmManager.ELAPSED_REALTIME, timeForNextAttempt, pendingIntent);
                                    AppLogger.d("GCM", "Next attempt scheduled at: " + timeForNextAttempt + " : Current timestamp: " + SystemClock.elapsedRealtime());

                                    gcmUtils.retryDelay *= 2;

                                } else
                                    AppLogger.d("GCM", "Exceeded maximum number of retry attempts");
                            }
                        }

                        //Notify listeners that the device params request has finished
                        EventBusHolder.bus.post(new DeviceParamsResponse());
                    }
                    break;

                default:
                    // Unknown actions are only logged; no event is posted for them.
                    AppLogger.w("JOB", "Unhandled intent action");
                    break;
            }
        } else
            AppLogger.w("JOB", "intent action is null or empty");

    }
}
