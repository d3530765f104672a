package com.zalmevex.africa.selfcare.utils

import android.content.Context

/** Whether this context's device has a network connection (as [AppUtils.isNetworkAvailable]). */
fun Context.isNetworkAvailable(): Boolean = AppUtils.isNetworkAvailable(this)
