/*
 * Opens one private SharedPreferences file on first use of the object, which needs App.appContext
 * set, and keeps one shared editor for it.
 */
package com.zalmevex.africa.selfcare.utils

import android.content.Context
import android.content.SharedPreferences
import com.zalmevex.africa.selfcare.App

object GlobalPrefs {
    val prefs: SharedPreferences =
        App.appContext.getSharedPreferences("AirtelAppSharedPrefsGlobal", Context.MODE_PRIVATE)
    val prefsEditor: SharedPreferences.Editor = prefs.edit()
}
