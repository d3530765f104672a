package com.zalmevex.africa.selfcare.utils

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.resources4.BaseBindingFragment
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import com.google.gson.JsonSyntaxException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.zalmevex.africa.selfcare.analytics.firebase.AnalyticsEventKeys
import org.json.JSONArray
import app.notify.StringResolver
import java.net.URLEncoder
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.Executor

class AppUtils(val mode: Int) {

    // Mode-based logging methods
    fun logVerbose(tag: String?, message: String?) {
        // Any mode other than MODE_DEFAULT drops verbose, debug, info and warning output entirely.
        when (mode) {
            MODE_DEFAULT -> AppLogger.log(Log.VERBOSE, tag, message, null)
            else -> {}
        }
    }

    fun logDebug(tag: String?, message: String?, throwable: Throwable?) {
        when (mode) {
            MODE_DEFAULT -> AppLogger.log(Log.DEBUG, tag, message, throwable)
            else -> {}
        }
    }

    fun logInfo(tag: String?, message: String?) {
        when (mode) {
            MODE_DEFAULT -> AppLogger.log(Log.INFO, tag, message, null)
            else -> {}
        }
    }

    fun logWarning(tag: String?, message: String?, throwable: Exception?) {
        when (mode) {
            MODE_DEFAULT -> AppLogger.log(Log.WARN, tag, message, throwable)
            else -> {}
        }
    }

    /**
     * The throwable is always passed to logThrowable, in every mode. Only MODE_DEFAULT also writes
     * it to the ERROR log afterwards.
     */
    fun logError(tag: String?, message: String?, throwable: Throwable?) {
        when (mode) {
            MODE_DEFAULT -> {
                AppLogger.logThrowable(tag, message, throwable)
                AppLogger.log(Log.ERROR, tag, message, throwable)
            }
            else -> AppLogger.logThrowable(tag, message, throwable)
        }
    }

    // No-op logging variants.
    private fun logDebugSilently(tag: String?, message: String?, throwable: Throwable?) {}

    private fun logInfoSilently(tag: String?, message: String?) {}

    private fun logVerboseSilently(tag: String?, message: String?) {}

    private fun logWarningSilently(tag: String?, message: String?, throwable: Exception?) {}

    companion object {
        const val MODE_DEFAULT: Int = 0

        lateinit var promptInfo: BiometricPrompt.PromptInfo

        lateinit var biometricPrompt: BiometricPrompt

        /**
         * Authenticates the user with biometrics and acts upon success or failure.
         *
         * @param fragment Reference to the fragment.
         * @param title    Dialog title to display.
         * @param authenticationCallback Callback to act upon authentication success or failure.
         */
        @JvmStatic
        fun authenticateWithBiometrics(
            fragment: BaseBindingFragment<*, *>,
            title: String,
            authenticationCallback: BiometricPrompt.AuthenticationCallback
        ) {
            val executor: Executor = ContextCompat.getMainExecutor(fragment.requireContext())
            // Save the prompt to be used by the authentication dialog.
            biometricPrompt = BiometricPrompt(fragment, executor, authenticationCallback)
            // Set the dialog contents.
            val negativeButtonText = StringResolver.resolve(
                fragment,
                R.string.pref_biometric_cancel
            )
            // Only strong biometrics are allowed; the builder rejects an empty title or negative
            // text.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeButtonText)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            biometricPrompt.authenticate(promptInfo)
        }

        /**
         * Formats a given amount value into a currency format.
         *
         * @param amount The amount to be formatted.
         * @return The formatted value, or the plain string form if the amount is null or zero.
         */
        @JvmStatic
        fun formatAmount(amount: Double?): String {
            // Zero yields "0.0" and null yields "null", with no grouping or fixed decimals. Other
            // values get grouping and two decimals, so 1234.5 becomes "1,234.50".
            return if (amount == 0.0 || amount == null) {
                amount.toString()
            } else {
                val numberFormat = DecimalFormat("#,###,##0.00")
                numberFormat.format(amount)
            }
        }

        /**
         * Generates a session ID made of "AN" followed by 11 random characters.
         */
        @JvmStatic
        fun generateSessionId(): String {
            var sessionId = "AN"
            val deviceId: String? =
                PrefUtils.getAppString("wallet_device_id", "")
            sessionId =
                if (TextUtils.isEmpty(deviceId))
                    sessionId + StringUtils.generateRandomString(11)
                else
                    sessionId + StringUtils.generateRandomString(11)
            AppLogger.info("WALLET", "Generating feSessionId")
            return sessionId
        }

        /**
         * Retrieves the registered number from preferences.
         *
         * @return The registered number as a String.
         */
        @JvmStatic
        fun getRegisteredNumber():String{
            return PrefUtils.getAppString("airtelappregisterednumber","")
        }

        /** The registered number under its other call names. */
        @JvmStatic
        fun getMsisdn(): String = getRegisteredNumber()

        @JvmStatic
        fun getUserMsisdn(): String = getRegisteredNumber()

        /** Shown in place of an empty first name: the registered number. */
        @JvmStatic
        fun getDefaultUserName(): String = getRegisteredNumber()

        /** Endpoint URLs: the string resource on the configured backend host (see getBaseUrl). */
        @JvmStatic
        fun getUrl(id: Int): String = getBaseUrl(id)

        @JvmStatic
        fun getString(id: Int): String = getBaseUrl(id)

        @JvmStatic
        fun getCurrentKey(id: Int): String = getBaseUrl(id)

        /** A fresh front-end session id, as sent in "feSessionId". */
        @JvmStatic
        fun getSessionId(): String = generateSessionId()

        @JvmStatic
        fun getCurrency(): String = PrefUtils.getCurrency2()

        @JvmStatic
        fun getCountryCode(): String = PrefUtils.getCountryCode()

        @JvmStatic
        fun getCountryISO(): String = PrefUtils.getCountryCode()

        /** Amount chips configured under the given remote-config key. */
        @JvmStatic
        fun getConfigList(key: String): ArrayList<AmountChips>? = getAmountChips(key)

        @JvmStatic
        fun hasPermission(context: Context?, permission: String): Boolean =
            hasPermissions(context, permission)

        /**
         * Groups the digits of a numeric amount with commas ("1234.5" -> "1,234.5"); text that is
         * not a number is returned as it is.
         */
        @JvmStatic
        fun formatWithCommas(amount: String): String {
            val value = amount.replace(",", "").trim().toDoubleOrNull() ?: return amount
            return DecimalFormat("#,##0.##").format(value)
        }

        /**
         * The error text of a failed response: the message, else the text carried as data.
         */
        @JvmStatic
        fun getCommonErrorMessage(message: String?, data: Any?): String {
            if (!message.isNullOrEmpty()) return message
            if (data is String && data.isNotEmpty()) return data
            return App.appContext.getString(R.string.reusable_something_went_wrong)
        }

        /**
         * Builds a view intent for the target URL followed by the encoded message.
         *
         * @param phoneNumber Text appended to the message when not empty.
         * @param message The message to encode.
         * @param targetUrl The URL prefix to append the encoded message to.
         * @return The constructed view Intent.
         */
        @JvmStatic
        fun createWebIntent(phoneNumber: String, message: String, targetUrl: String): Intent {
            val prefMessage = prependIfNotEmpty(phoneNumber, message)
            val encodedMessage: String = URLEncoder.encode(prefMessage, "UTF-8")
            // URLEncoder turns spaces into '+', and this turns them into %20. A literal '+' in the
            // message was already encoded as %2B, so it is not affected. For example, "hi there"
            // becomes "hi%20there".
            val modifiedString = encodedMessage.replace("+", "%20")

            val uri = Uri.parse(modifiedString)
            // The encoded message is appended directly, so targetUrl must already end with
            // whatever separator or query key the message belongs after.
            val completePath = targetUrl + uri
            val data = Uri.parse(completePath)
            return Intent(Intent.ACTION_VIEW, data)
        }

        /**
         * Joins the message and the phone number with a space if the phone number is not empty.
         * @param phoneNumber The phone number to add.
         * @param message The message to modify.
         * @return The modified message.
         */
        @JvmStatic
        fun prependIfNotEmpty(phoneNumber: String, message: String): String {
            return if (!StringUtils.isEmpty(phoneNumber))
                // The message comes first, so the number is added after the message, separated
                // by one space.
                "$message $phoneNumber"
            else
                message
        }

        /**
         * Logs an error message if the provided object is null.
         *
         * @param any The object to check for null.
         */
        @JvmStatic
        fun logIfNull(any: Any?) {
            if (any == null) {
                AppLogger.error("u", "Null reference found")
            }
        }

        /**
         * Checks if the specified permissions have been granted. Returns true when the context
         * is null, and false if any check fails or throws a RuntimeException.
         */
        @JvmStatic
        fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
            if (context != null) {
                for (permission in permissions) {
                    var result: Int
                    result = try {
                        ContextCompat.checkSelfPermission(context, permission)
                    } catch (ex: RuntimeException) {
                        return false
                    }
                    // Any result other than 0, the granted value, stops the loop. With no
                    // permissions passed, the method returns true.
                    if (result != 0) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Retrieves a list of amount chips from a JSON string stored in remote configuration.
         *
         * @param amountType The key to retrieve the JSON string from remote configuration.
         * @return An ArrayList of AmountChips, or null if no amounts were read.
         */
        @JvmStatic
        fun getAmountChips(amountType: String): ArrayList<AmountChips>? {
            val amountsArray = ArrayList<AmountChips>()
            try {
                // A missing key gives the empty string, which makes the JSONArray constructor
                // throw, so the method returns null.
                val responseJson = App.remoteConfig.getString(amountType)
                val jsonArray = JSONArray(responseJson)
                for (i in 0 until jsonArray.length()) {
                    // Each entry is parsed as a Double for the label but kept as the raw string
                    // for the amount, so "500" gives a label of the symbol plus "500.0" and an
                    // amount of "500". A non-numeric entry throws here, and the chips added before
                    // it are still returned.
                    val amountCurrency = "\u20a6" + jsonArray.getString(i).toDouble()
                    val amount = jsonArray.getString(i)
                    amountsArray.add(AmountChips(amountCurrency, amount))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty array, a parse failure on the first entry, or a missing key all end here
            // with null rather than an empty list.
            return if (amountsArray.isEmpty()) null else amountsArray
        }

        /**
         * Builds a URL from the scheme, the configured host and the given string resource.
         * @param id The resource ID.
         * @return URL string.
         */
        @JvmStatic
        fun getBaseUrl(id: Int): String {
            // Only resource id 2132019464 is built with http; every other id uses https.
            val scheme = if (id == 2132019464) "http" else "https"
            val sb = StringBuilder()
            sb.append(scheme).append("://")

            // If parsing fails or yields no backend URL, host stays empty and the result is just
            // the scheme, "://" and the resource string.
            var host: String? = ""

            try {
                when (id) {
                    2132019464 -> {
                        val configCountryData = GsonBuilder().setLenient().create().fromJson(
                            PrefUtils.getDefaultString("ConfigCountryData", ""),
                            AppConfigCountryDataModel::class.java
                        )
                        host = if (StringUtils.isEmpty(configCountryData.getmPort())) {
                            configCountryData.getAppBackendUrl()
                        } else {
                            configCountryData.getAppBackendUrl() + ":" + configCountryData.getmPort()
                        }
                    }
                    2132018128, 2132018132, 2132019128, 2132019649,
                    in 2132019455..2132019463,
                    in 2132019465..2132019557,
                    in 2132019559..2132019630 -> {
                        val configCountryDataString = PrefUtils.getDefaultString("ConfigCountryData", "")
                        val configCountryData: AppConfigCountryDataModel? = GsonBuilder().setLenient().create().fromJson(
                            configCountryDataString,
                            AppConfigCountryDataModel::class.java)
                        if (configCountryData != null && configCountryData.getAppBackendUrl() != null) {
                            host = configCountryData.getAppBackendUrl()
                        }
                    }
                    else -> {
                        host = "minio.example/launch-config.json"
                    }
                }
            } catch (e: JsonSyntaxException) {
                val bundle = Bundle()
                bundle.putString("error_message", e.message)
                bundle.putString("class_name", "UrlUtils")
                AnalyticsUtils.logEvent("json_syntax_exception_logged", bundle, "ALL")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            sb.append(host).append(App.appContext.getString(id))
            return sb.toString()
        }

        /**
         * Returns the given intent unchanged when some activity can handle it; otherwise returns a
         * market details link for packageName.
         */
        @JvmStatic
        fun resolveMarketIntent(marketIntent: Intent, packageName: String): Intent {
            return if (marketIntent.resolveActivity(App.appContext.packageManager) != null) {
                marketIntent
            } else {
                // If the intent cannot be handled, open the app's market page instead
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            }
        }

        /**
         * Check if the device is connected to the internet or not
         *
         * @return boolean : true if connected and false if not
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // False is returned without the network-state permission. Only Wi-Fi or cellular
            // transports count, so a network with neither transport reports false.
            if (hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = manager.activeNetwork
                if (network != null) {
                    val capabilities = manager.getNetworkCapabilities(network)
                    return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR))
                }
            }
            return false
        }

        /**
         * Stores the network type as a custom crash-report key.
         */
        @JvmStatic
        fun setNetworkTypeAttribute(value: String) {
            FirebaseCrashlytics.getInstance().setCustomKey(AnalyticsEventKeys.NETWORK_TYPE, value)
        }

        @JvmStatic
        fun setBarredStatus(status: Boolean) {
            AppLogger.info("WALLET", "[Pref-Update] Wallet Registration Flag: $status")
            PrefUtils.putAppBoolean("wallet_barred_status", status)
        }

        @JvmStatic
        fun setRegisteredStatus(status: Boolean) {
            AppLogger.info("WALLET", "[Pref-Update] Wallet Registration Flag: $status")
            PrefUtils.putAppBoolean("wallet_registered_status", status)
        }

        @JvmStatic
        fun setSecurityQuestionSet(status: Boolean) {
            AppLogger.info("WALLET", "[Pref-Update] Wallet IsSecurityQuestion Flag: $status")
            PrefUtils.putAppBoolean("wallet_is_security_question_set", status)

        }

        /**
         * Displays a toast with a styled appearance.
         * @param context The context in which to display the toast.
         * @param message The message to display in the toast.
         */
        @JvmStatic
        fun showStyledToast(context: Context, message: String) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            // The view can be null, as it is for text toasts in apps targeting Android 11 or
            // later. In that case the toast is shown without the custom colours.
            toast.view?.apply {
                val textView = findViewById<TextView>(android.R.id.message)
                setBackgroundColor(App.appContext.getColor(R.color.catskill_white))
                val color = App.appContext.getColor(R.color.raven)
                textView?.setTextColor(color)
            }
            toast.show()
        }
    }

}
