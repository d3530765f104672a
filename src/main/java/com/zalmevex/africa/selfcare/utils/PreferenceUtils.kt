/*
 * Each read goes to one of two stores: the app preferences when they hold the encrypted key, the
 * default preferences otherwise, and getInt makes that same check itself. Plain writes go to the
 * app preferences, while the three-argument writes go to the default preferences. A value written
 * with the force flag is therefore read back only while the app preferences hold nothing under
 * that key. Listener registration, removal and the language lookup are handed to PrefUtils, and
 * the aliases at the end repeat getString, getBoolean and getInt.
 */
package com.zalmevex.africa.selfcare.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zalmevex.africa.selfcare.App

/**
 * Key/value preferences under one name. Values are written to the app preferences (through
 * PrefUtils, so keys and strings stay encrypted); a key that the app preferences don't hold is
 * read from the default preferences, where the launch configuration (country codes, feature
 * flags) is kept.
 */
object PreferenceUtils {

    /**
     * Presence is tested on the encrypted key, since keys are stored encrypted; any exception
     * counts as absent, so the read falls through to the default preferences.
     */
    private fun inAppPrefs(key: String): Boolean = try {
        PrefUtils.appPrefs.contains(PrefUtils.encrypt(key))
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        if (inAppPrefs(key)) PrefUtils.getAppString(key, defaultValue)
        else PrefUtils.getDefaultString(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        if (inAppPrefs(key)) PrefUtils.getAppBoolean(key, defaultValue)
        else PrefUtils.getDefaultBoolean(key, defaultValue)

    /**
     * Makes the store check inline and reads both stores under the encrypted key; any failure,
     * such as a stored value of another type, returns defaultValue.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = try {
        val encrypted = PrefUtils.encrypt(key)
        if (PrefUtils.appPrefs.contains(encrypted)) PrefUtils.appPrefs.getInt(encrypted, defaultValue)
        else PreferenceManager.getDefaultSharedPreferences(App.appContext).getInt(encrypted, defaultValue)
    } catch (e: Exception) {
        defaultValue
    }

    /**
     * Reads only the app preferences, with no fallback to the default store; PrefUtils takes the
     * default before the key.
     */
    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = PrefUtils.getAppLong(defaultValue, key)

    @JvmStatic
    fun putString(key: String, value: String?) = PrefUtils.putAppString(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefUtils.putAppBoolean(key, value)

    /**
     * PrefUtils takes the value before the key here, as in putLong.
     */
    @JvmStatic
    fun putInt(key: String, value: Int) = PrefUtils.putAppInt(value, key)

    @JvmStatic
    fun putLong(key: String, value: Long) = PrefUtils.putAppLong(value, key)

    // With the force flag, the value goes to the default preferences (committed at once when true).

    @JvmStatic
    fun putString(key: String, value: String?, forceUpdate: Boolean) =
        PrefUtils.putDefaultString(key, value, forceUpdate)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, forceUpdate: Boolean) =
        PrefUtils.putDefaultBoolean(key, value, forceUpdate)

    @JvmStatic
    fun putInt(key: String, value: Int, forceUpdate: Boolean) {
        try {
            // Writes the default preferences under the encrypted key, the key that getInt's
            // fallback reads; commit writes synchronously and apply in the background, and a
            // failure is only logged.
            val editor = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit()
                .putInt(PrefUtils.encrypt(key), value)
            if (forceUpdate) editor.commit() else editor.apply()
        } catch (e: Exception) {
            AppLogger.e("PreferenceUtils", e.message)
        }
    }

    @JvmStatic
    fun remove(key: String) = PrefUtils.removeAppPref(key)

    /** The listener hears about writes to [key]. */
    @JvmStatic
    fun registerListener(key: String, listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        PrefUtils.addPrefListener(key, listener)

    @JvmStatic
    fun unregisterListener(key: String, listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        PrefUtils.removePrefListener(key, listener)

    @JvmStatic
    fun getLanguage(): String = PrefUtils.resolveAppLanguage()

    // The same reads under the other names the screens call them by.

    @JvmStatic
    fun isFeatureEnabled(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun readBoolean(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun get(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getPreference(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getSavedString(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getPersistentString(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getUserString(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun getStringPref(key: String, defaultValue: String): String = getString(key, defaultValue)

    @JvmStatic
    fun readString(key: String, defaultValue: String): String = getString(key, defaultValue)

    /**
     * Uses the same lookup as getInt, so an int saved with the force flag is hidden by one stored
     * in the app preferences.
     */
    @JvmStatic
    fun getIntPref(key: String, defaultValue: Int): Int = getInt(key, defaultValue)
}
