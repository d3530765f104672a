/*
 * Runs the side effects tied to an AnalyticsEvent: cache invalidation, an update check that clears
 * the network cache when the stored version code differs, shortcut removal, restoring the locale
 * and a background cache clear. dispatch forwards to dispatchWithParams with an empty map, and the
 * switch there picks the work for each event. Events without a case, such as NONE or APP_LAUNCH,
 * do nothing. The state it touches is app preferences, the shared Volley request queue and the
 * app's resources configuration.
 */
package app.analytics3;

import com.zalmevex.africa.selfcare.executor.AppExecutors;
import app.network2.CacheClearTask;

import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.provider.AccountProvider;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.DeviceUtils;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.android.volley.VolleyLog;

import app.network6.VolleyQueues;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import com.zalmevex.africa.selfcare.utils.StringUtils;

public abstract class EventDispatcher {

    public static void dispatch(AnalyticsEvent event) {
        // With the empty map, params.get in the TRANSACTION case yields null when that event comes
        // through here.
        dispatchWithParams(event, Collections.EMPTY_MAP);
    }

    /**
     * Only the TRANSACTION case reads params. A null event throws NullPointerException from the
     * switch.
     */
    public static void dispatchWithParams(AnalyticsEvent event, Map params) {
        switch (event) {
            case TRANSACTION:
                // siNumber is read raw and cast, so a non-String value there throws
                // ClassCastException.
                AccountProvider.invalidateTransactionHistory((String) params.get("siNumber"));
                AirtelBankProvider.invalidateBankProfileCache(true);
                break;
            case CHECK_APP_UPDATE:
                int versionCode = DeviceUtils.getVersionCode();
                String versionKey;
                try {
                    // If encrypting the key fails, the plain key is used so the check still runs.
                    versionKey = PrefUtils.encrypt("appversioncode");
                } catch (Exception e) {
                    AppLogger.logError("PrefUtils", e.getMessage());
                    versionKey = "appversioncode";
                }
                // The default of 0 makes a first run, with nothing stored, differ from any nonzero
                // version code. Example: stored 41 and current 42, so the block below runs once
                // and stores 42.
                int sharedVersionCode = PrefUtils.appPrefs.getInt(versionKey, 0);

                if (versionCode != sharedVersionCode) {
                    // Log the stored wallet state before clearing the cache
                    String deviceId = PrefUtils.getString("wallet_device_id", "");
                    if (TextUtils.isEmpty(deviceId)) {
                        AppLogger.delegate().logWarning("WALLET", "[Pref-Fetch] Fetched empty device id, should not happen", null);
                    }
                    String timestamp = PrefUtils.getString("wallet_timestamp", String.valueOf(System.currentTimeMillis()));
                    boolean isRegistered =PrefUtils.getAppBoolean("wallet_registered_status", false);
                    String stWalletBalance = PrefUtils.getString("string_wallet_balance", "0.0");
                    // Stays 0.0 when the stored balance is empty or not a number, because the
                    // parse error is swallowed.
                    double walletBalance = 0.0;
                    try {
                        if(!TextUtils.isEmpty(stWalletBalance)) {
                            walletBalance = Double.valueOf(stWalletBalance);
                        }
                    }
                    catch (NumberFormatException e) {}
                    String custName = PrefUtils.getString("wallet_customer_name", "");
                    AppLogger.logDebug("WALLET", "[Pref-State]" + new StringBuilder(StringUtils.concat("[deviceId=", deviceId, "] [timestamp=", timestamp, "] [isRegistered=")).append(isRegistered).append("]\n[balance=").append(walletBalance).append("] [custName=").append(custName).append("]").toString());
                    // Storing the current code here is what stops the cache clear from repeating
                    // on the next check.
                    PrefUtils.putAppInt(DeviceUtils.getVersionCode(), "appversioncode");
                    AppLogger.logDebug(VolleyLog.TAG, "Clearing Full Cache...");
                    VolleyQueues.requestQueue.getCache().clear();
                    // The rating_sent flag is cleared on every version change.
                    PrefUtils.putAppBoolean("rating_sent", false);
                }
                break;

            case REMOVE_APP_SHORTCUTS:
                // ShortcutManager exists only from API 25, so older devices skip this case. Any
                // failure is logged and not rethrown.
                if (Build.VERSION.SDK_INT >= 25) {
                    try {
                        App.instance.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
                    } catch (Exception e) {
                        AppLogger.delegate().logError(AppUtils.class.getSimpleName(), e.getMessage(), e);
                    }
                }
                break;

            case LOCALE_CHANGE:
                CacheClearTask cacheClearTask = new CacheClearTask();
                // The clear runs on a background executor, so dispatch returns before it finishes.
                AppExecutors.background.submit(cacheClearTask);
                break;

            case AUTH_FAILURE:
                // Seeds the stored language from the current configuration when none is saved, so
                // the comparison below has a value.
                if (TextUtils.isEmpty(PrefUtils.getString("PREF_CURRENT_LANGUAGE", ""))) PrefUtils.putString("PREF_CURRENT_LANGUAGE", App.instance.getResources().getConfiguration().locale.getLanguage());
                // Re-apply the stored language to the configuration when it differs
                Resources res = App.instance.getResources();
                Configuration conf = res.getConfiguration();
                String configLocale = conf.locale.getLanguage();
                String localeFromPref = PrefUtils.getString("PREF_CURRENT_LANGUAGE", "");
                if (TextUtils.isEmpty(localeFromPref)) {
                    localeFromPref = configLocale;
                }
                // Example: the configuration language is en and the stored one is fr, so the
                // default locale and the resources switch to fr. If both are en, only a warning is
                // logged.
                if (!configLocale.equals(localeFromPref)) {
                    Locale defLocale = new Locale(localeFromPref);
                    Locale.setDefault(defLocale);
                    conf.locale = Locale.getDefault();
                    res.updateConfiguration(conf, res.getDisplayMetrics());
                    AppLogger.info("LOCALE", String.format("[Load] Config locale changed from %1s to %2s", configLocale, localeFromPref));
                } else {
                    AppLogger.delegate().logWarning("LOCALE", "Incoming locale same as Config.locale, no change", null);
                }
                break;
            case LOGOUT:
                // Logout reuses the shortcut case by dispatching it with an empty map.
                dispatch(AnalyticsEvent.REMOVE_APP_SHORTCUTS);
                break;
            case BANK_PROFILE:
                AirtelBankProvider.invalidateBankProfileCache(true);
                break;
        }
    }

}
