/*
 * Wraps three SharedPreferences stores: AirtelAppSharedPrefs (appPrefs), the default preferences,
 * and AirtelAppLockScreenPrefs. Keys always pass through encrypt, and string values are encrypted
 * too, while ints, longs and booleans are stored raw under the encrypted key; a lookup finds a
 * value only if encrypt returns the same text for the same key. Most app and default writes call
 * notifyListeners, which decrypts the key back and posts a DispatchRunnable to the main looper.
 * Server and country config are stored as JSON strings read through getDefaultString and parsed
 * with Gson. Failures are logged and swallowed, so callers get a default value or a skipped write
 * instead of an exception.
 */
package com.zalmevex.africa.selfcare.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.dto.Language;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.TierDetail;
import com.zalmevex.africa.selfcare.network.utils.EncryptionException;

import app.network6.EncryptedDiskCache;
import app.tasks2.DispatchRunnable;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PrefUtils {

    /**
     * appPrefs is shared by every app-level read and write; clear() wipes only this store.
     */
    public static final SharedPreferences appPrefs = App.appContext.getSharedPreferences("AirtelAppSharedPrefs", Context.MODE_PRIVATE);
    /**
     * One editor is shared by every putApp method, and each put is followed by its own apply, so
     * writes never wait for a batch.
     */
    public static final SharedPreferences.Editor appPrefsEditor = appPrefs.edit();
    /**
     * Listener sets keyed by the plain key; addPrefListener and removePrefListener keep them, and
     * a set that empties is dropped from the map.
     */
    public static final ConcurrentHashMap<String, Set<SharedPreferences.OnSharedPreferenceChangeListener>> prefListeners = new ConcurrentHashMap<String, Set<SharedPreferences.OnSharedPreferenceChangeListener>>();

    /**
     * Both key and value are encrypted; the lock-screen store is separate, so clear() leaves it
     * intact, and no listener is notified.
     */
    public static void putLockScreenString(String key, String value) {
        try {
            key = encrypt(key);
            value = encrypt(value);
            SharedPreferences appPrefs = App.appContext.getSharedPreferences("AirtelAppLockScreenPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    /**
     * Only the key is encrypted; the boolean is stored as it is.
     */
    public static void putLockScreenBoolean(String key, boolean value) {
        try {
            key = encrypt(key);
            SharedPreferences appPrefs = App.appContext.getSharedPreferences("AirtelAppLockScreenPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    /**
     * Takes the value before the key, as putAppLong does, unlike the string and boolean setters.
     */
    public static void putAppInt(int value, String key) {
        try {
            key = encrypt(key);
            appPrefsEditor.putInt(key, value);
            appPrefsEditor.apply();
            // notifyListeners receives the encrypted key and decrypts it itself.
            notifyListeners(appPrefs, key);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    public static void putAppLong(long value, String key) {
        try {
            key = encrypt(key);
            appPrefsEditor.putLong(key, value);
            appPrefsEditor.apply();
            notifyListeners(appPrefs, key);

        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    public static void putAppString(String key, String value) {
        try {
            key = encrypt(key);
            value = encrypt(value);
            appPrefsEditor.putString(key, value);
            appPrefsEditor.apply();
            notifyListeners(appPrefs, key);

        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    public static void putAppBoolean(String key, boolean value) {
        try {

            key = encrypt(key);
            appPrefsEditor.putBoolean(key, value);
            appPrefsEditor.apply();
            notifyListeners(appPrefs, key);

        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    public static void clearLockScreenPrefs() {
        try {
            SharedPreferences appPrefs = App.appContext.getSharedPreferences("AirtelAppLockScreenPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.clear();
            editor.apply();
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    /**
     * If encrypt throws, the lookup still runs, using the plain key.
     */
    public static long getAppLong(long defaultValue, String key) {
        try {
            key = encrypt(key);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return appPrefs.getLong(key, defaultValue);
    }

    /**
     * The default is encrypted first, so the final decrypt returns the caller's default when the
     * key is absent: getAppString("k", "x") with no entry reads encrypt("x") and gives back "x".
     * If decrypt fails, the raw stored text is returned.
     */
    public static String getAppString(String key, String defaultValue) {
        try {
            key = encrypt(key);
            defaultValue = encrypt(defaultValue);
            defaultValue = appPrefs.getString(key, defaultValue);
            defaultValue = decrypt(defaultValue);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return defaultValue;
    }

    /**
     * As with getAppLong, a failed encrypt leaves the plain key for the lookup.
     */
    public static boolean getAppBoolean(String key, boolean defaultValue) {
        try {
            key = encrypt(key);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return appPrefs.getBoolean(key, defaultValue);
    }


    /**
     * Gson gives null for the empty string that getDefaultString returns when no config is stored,
     * so a missing config yields "NGA".
     */
    public static String getCountryCode() {
        AppConfigCountryDataModel appConfigCountry = (AppConfigCountryDataModel) new Gson().fromJson(PrefUtils.getDefaultString("ConfigCountryData", ""), AppConfigCountryDataModel.class);
        if (appConfigCountry != null) {
            return appConfigCountry.getCountryCode();
        }
        return "NGA";
    }

    /**
     * Null when no country config is stored.
     */
    public static String getCurrency2() {
        AppConfigCountryDataModel appConfigCountry = (AppConfigCountryDataModel) new Gson().fromJson(PrefUtils.getDefaultString("ConfigCountryData", ""), AppConfigCountryDataModel.class);
        return appConfigCountry != null ? appConfigCountry.getCurrency() : null;
    }

    /**
     * Any failure becomes an EncryptionException carrying the original exception's cause, not the
     * exception itself, so the cause can be null.
     */
    public static String decrypt(String value) throws EncryptionException {
        try {
            return EncryptedDiskCache.decrypt(value);
        } catch (Exception e) {
            throw new EncryptionException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Same encrypt-default, read, decrypt sequence as getAppString, on the default preferences. On
     * failure it returns defaultValue as far as it got: the plain default if key encryption
     * failed, or the stored text if decryption failed.
     */
    public static String getDefaultString(String key, String defaultValue) {
        String newKey;
        try {
            newKey = encrypt(key);
            defaultValue = encrypt(defaultValue);
            defaultValue = PreferenceManager.getDefaultSharedPreferences(App.appContext).getString(newKey, defaultValue);
            return decrypt(defaultValue);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return defaultValue;
    }

    /** A long from the default preferences, stored unencrypted under the encrypted key. */
    public static long getDefaultLong(long defaultValue, String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getLong(encrypt(key), defaultValue);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return defaultValue;
    }

    /**
     * Unlike putDefaultString, this write does not call notifyListeners.
     */
    public static void putDefaultLong(long value, String key) {
        try {
            PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putLong(encrypt(key), value).apply();
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    /** Whether the stored country config turns favourites on; false when it is absent. */
    public static boolean isFavouriteFlowEnabled() {
        AppConfigCountryDataModel appConfigCountry = (AppConfigCountryDataModel) new Gson().fromJson(PrefUtils.getDefaultString("ConfigCountryData", ""), AppConfigCountryDataModel.class);
        return appConfigCountry != null && appConfigCountry.isShowFavourites();
    }

    /**
     * Returns the default on any failure, including a failed key encryption.
     */
    public static boolean getDefaultBoolean(String key, boolean defaultValue) {
        String newKey;
        try {
            newKey = encrypt(key);
            return PreferenceManager.getDefaultSharedPreferences(App.appContext).getBoolean(newKey, defaultValue);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return defaultValue;
    }

    /**
     * Every key and string value goes through this; a failure surfaces as EncryptionException,
     * which each caller here catches and logs.
     */
    public static String encrypt(String value) throws EncryptionException {
        try {
            return EncryptedDiskCache.encrypt(value);
        } catch (Exception e) {
            throw new EncryptionException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Returns "" when the key is absent or anything fails.
     */
    public static String getLockScreenString(String key) {
        String value = "";
        try {
            key = encrypt(key);
            value = encrypt(value);
            SharedPreferences appPrefs = App.appContext.getSharedPreferences("AirtelAppLockScreenPrefs", Context.MODE_PRIVATE);
            value = appPrefs.getString(key, value);
            value = decrypt(value);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return value;
    }

    /**
     * Returns false when the key is absent or anything fails.
     */
    public static boolean getLockScreenBoolean(String key) {
        try {
            key = encrypt(key);
            SharedPreferences appPrefs = App.appContext.getSharedPreferences("AirtelAppLockScreenPrefs", Context.MODE_PRIVATE);
            return appPrefs.getBoolean(key, false);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
        return false;
    }


    /**
     * Chooses and stores app_language_id. With server config present, it uses the device language
     * if the config lists it, and otherwise the country default once stored. Without config, it uses one of a
     * fixed set of codes, else Locale.getDefault.
     */
    public static String resolveAppLanguage() {
        String devicesLocaleCountry;
        String devicesLocaleLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        devicesLocaleCountry = Resources.getSystem().getConfiguration().locale.getCountry(); //returns value according the config-locale.
        // Saves the device country on every call, with apply and without forcing it to disk.
        putDefaultString("app_language_country_id", devicesLocaleCountry, false);

        // The config path runs only when both the stored AppConfigData and the device language are
        // non-empty.
        if (!StringUtils.isEmpty(PrefUtils.getDefaultString("AppConfigData", ""))
                && !StringUtils.isEmpty(devicesLocaleLanguage)) {
            AppConfigResponse appConfigDto = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
            String serverLanguageId;
            boolean flag = false;
            for (Language languageInfo : appConfigDto.getLanguageInfo()) {
                serverLanguageId = languageInfo.getMLangId().toLowerCase();
                // A substring match: device language "fr" matches a server id such as "fr_MG",
                // lower-cased to "fr_mg", and "fr" itself is saved.
                if (serverLanguageId.contains(devicesLocaleLanguage)) {
                    saveLanguage(devicesLocaleLanguage);
                    flag = true;
                    break;
                }
            }
            // Fallback to the country's default language; if ConfigCountryData is empty as well,
            // nothing is saved and the device language serves as the final default.
            if (!flag && !StringUtils.isEmpty(PrefUtils.getDefaultString("ConfigCountryData", ""))) {
                saveLanguage(((AppConfigCountryDataModel) new Gson().fromJson(PrefUtils.getDefaultString("ConfigCountryData", ""), AppConfigCountryDataModel.class)).getDefaultLang());
                // Parses the same JSON a second time, so the returned fallback matches what was
                // saved.
                devicesLocaleLanguage = ((AppConfigCountryDataModel) new Gson().fromJson(PrefUtils.getDefaultString("ConfigCountryData", ""), AppConfigCountryDataModel.class)).getDefaultLang();
            }
        } else {
            if (devicesLocaleLanguage.equalsIgnoreCase("en") || devicesLocaleLanguage.equalsIgnoreCase("fr") || devicesLocaleLanguage.equalsIgnoreCase("sw")
                    || devicesLocaleLanguage.equalsIgnoreCase("fr_MG") || devicesLocaleLanguage.equalsIgnoreCase("crs") || devicesLocaleLanguage.equalsIgnoreCase("crp")) {
                saveLanguage(devicesLocaleLanguage);
            } else {
                // Outside the listed codes, the JVM default locale's language is saved instead of
                // the system one.
                saveLanguage(Locale.getDefault().getLanguage());
                devicesLocaleLanguage = Locale.getDefault().getLanguage();
            }
        }
        // Returns whatever is stored, so a language chosen by hand wins when saveLanguage skipped
        // its writes; apply updates memory at once, so this read sees a value just saved.
        return getDefaultString("app_language_id", devicesLocaleLanguage);
    }

    /**
     * Each tier getter returns null when no config or no country block is stored.
     */
    public static TierDetail getTier1Detail() {
        AppConfigResponse config = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
        if (config != null && config.getCountry() != null) {
            return config.getCountry().getTier1();
        }
        return null;
    }

    public static TierDetail getTier3Detail() {
        AppConfigResponse config = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
        if (config != null && config.getCountry() != null) {
            return config.getCountry().getTier3();
        }
        return null;
    }

    public static TierDetail getTier2Detail() {
        AppConfigResponse config = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
        if (config != null
                && config.getCountry() != null) {
            return config.getCountry().getTier2();
        }
        return null;
    }

    /**
     * Defaults to true: only an explicit false in the stored country config turns reminders off.
     */
    public static Boolean isBillerRemindersEnabled() {
        Boolean isEnable;
        AppConfigResponse config = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
        if (config != null
                && config.getCountry() != null
                && config.getCountry().isBillerRemindersEnable() != null) {
            isEnable = config.getCountry().isBillerRemindersEnable();
            return isEnable;
        }
        return true;
    }


    /**
     * Same rule as isBillerRemindersEnabled: missing config or a missing flag means enabled.
     */
    public static Boolean isExpenseManagerEnabled2() {
        Boolean isEnable;
        AppConfigResponse config = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
        if (config != null
                && config.getCountry() != null
                && config.getCountry().isExpenseManagerEnabled() != null) {
            isEnable = config.getCountry().isExpenseManagerEnabled();
            return isEnable;
        }
        return true;
    }

    /**
     * Unlike the two checks above, missing config gives null rather than a default, and the flag
     * itself can be null too.
     */
    public static Boolean getElreLiaDisabledT2() {
        AppConfigResponse config = (AppConfigResponse) new Gson().fromJson(PrefUtils.getDefaultString("AppConfigData", ""), AppConfigResponse.class);
        if (config == null || config.getCountry() == null) {
            return null;
        }
        Boolean isEnable = config.getCountry().getDisableElreLiaT2();
        return isEnable;
    }

    /**
     * Expects an encrypted key and decrypts it, so the task carries the plain key along with the
     * store. The post queues it on the main thread's looper instead of running it here.
     */
    public static void notifyListeners(SharedPreferences preferences, String key) {
        try {
            key = decrypt(key);
            DispatchRunnable eventTask = new DispatchRunnable(19, key, preferences);
            new Handler(Looper.getMainLooper()).post(eventTask);
        } catch (Exception exception) {
            AppLogger.e("PrefUtils", exception.getMessage());
        }
    }

    /**
     * Keyed by the plain key; as the set is a HashSet, adding the same listener twice keeps one
     * entry.
     */
    public static void addPrefListener(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (prefListeners.containsKey(key)) {
            prefListeners.get(key).add(listener);
        } else {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashSet<SharedPreferences.OnSharedPreferenceChangeListener>();
            listeners.add(listener);
            prefListeners.put(key, listeners);
        }
    }

    /**
     * Removing the last listener for a key deletes that key's entry; unknown keys are ignored.
     */
    public static void removePrefListener(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (prefListeners.containsKey(key)) {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> listeners = prefListeners.get(key);
            listeners.remove(listener);
            if (listeners.size() == 0) {
                prefListeners.remove(key);
            }
        }
    }

    /**
     * Removes every value of AirtelAppSharedPrefs (the signed-in user's values); the default and
     * lock-screen preferences are kept. Written synchronously, like removeAppPref.
     */
    public static void clear() {
        appPrefs.edit().clear().commit();
    }

    /**
     * Written with commit, so the removal is on disk before return; no listener is notified.
     */
    public static void removeAppPref(String key) {
        try {
            key = encrypt(key);
        } catch (Exception exception) {
            AppLogger.e("PrefUtils", exception.getMessage());
        }
        appPrefs.edit().remove(key).commit();
    }

    /**
     * Once IsLocaleSetUpManually is true in the default preferences, automatic language choices no
     * longer overwrite app_language_id.
     */
    public static void saveLanguage(String language) {
        if (!getDefaultBoolean("IsLocaleSetUpManually", false)) {
            putDefaultString("app_language_id", language, false);
        }
    }

    /**
     * forceUpdate selects commit, which writes to disk before returning, over apply, which writes
     * in the background; both notify listeners afterwards.
     */
    public static void putDefaultString(String key, String value, boolean forceUpdate) {
        try {
            key = encrypt(key);
            value = encrypt(value);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            if (forceUpdate) {
                editor.commit();
            } else {
                editor.apply();
            }
            notifyListeners(preferences, key);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    /**
     * Same commit-or-apply choice as putDefaultString, with the boolean stored raw under the
     * encrypted key.
     */
    public static void putDefaultBoolean(String key, boolean value, boolean forceUpdate) {
        try {
            key = encrypt(key);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            if (forceUpdate) {
                editor.commit();
            } else {
                editor.apply();
            }
            notifyListeners(preferences, key);
        } catch (Exception e) {
            AppLogger.e("PrefUtils", e.getMessage());
        }
    }

    // The plain names: written to the app preferences; with the force flag, to the default
    // preferences. Read from the app preferences, else the default ones (see PreferenceUtils).
    public static String getString(String key, String defaultValue) { return PreferenceUtils.getString(key, defaultValue); }
    public static String get(String key, String defaultValue) { return getString(key, defaultValue); }
    public static String getStoredString(String key, String defaultValue) { return getString(key, defaultValue); }
    public static String getDefaultPreference(String key, String defaultValue) { return getDefaultString(key, defaultValue); }
    public static String getLockScreenPrefs(String key) { return getLockScreenString(key); }
    public static String getConfigString(String key, String defaultValue) { return getDefaultString(key, defaultValue); }
    /**
     * The two-argument setters write to the app preferences; every three-argument one writes to
     * the default preferences even when forceUpdate is false, which then only means apply instead
     * of commit.
     */
    public static void putString(String key, String value) { putAppString(key, value); }
    public static void putString(String key, String value, boolean forceUpdate) { putDefaultString(key, value, forceUpdate); }
    public static void setString(String key, String value) { putAppString(key, value); }
    public static void setString(String key, String value, boolean forceUpdate) { putDefaultString(key, value, forceUpdate); }
    public static void saveString(String key, String value, boolean forceUpdate) { putDefaultString(key, value, forceUpdate); }
    /**
     * Missing keys read as false.
     */
    public static boolean getBoolean(String key) { return getBoolean(key, false); }
    public static boolean getBoolean(String key, boolean defaultValue) { return PreferenceUtils.getBoolean(key, defaultValue); }
    public static void putBoolean(String key, boolean value) { putAppBoolean(key, value); }
    public static void putBoolean(String key, boolean value, boolean forceUpdate) { putDefaultBoolean(key, value, forceUpdate); }
    public static void setBoolean(String key, boolean value) { putAppBoolean(key, value); }
    public static void setBoolean(String key, boolean value, boolean forceUpdate) { putDefaultBoolean(key, value, forceUpdate); }
    public static void saveBoolean(String key, boolean value, boolean forceUpdate) { putDefaultBoolean(key, value, forceUpdate); }
}
