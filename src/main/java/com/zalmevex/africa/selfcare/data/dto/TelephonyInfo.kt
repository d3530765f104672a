/*
 * Collects per-SIM details for up to two slots (readiness, device IDs, ICCIDs, subscription IDs,
 * operator names, phone numbers and country codes) into one shared TelephonyInfo held in the
 * companion. getInstance creates that object on first use. On every call it refills the object
 * through initializeTelephonyInfo when READ_PHONE_STATE is granted, and otherwise only logs.
 * Filling runs in a fixed order: SIM states and device IDs come from TelephonyManager, then the
 * default data subscription ID is read, then SubscriptionManager records overwrite the slot
 * fields. The reflective helpers try a method name with a Gemini suffix first and fall back to the
 * plain name when that throws GeminiMethodNotFoundException.
 */
package com.zalmevex.africa.selfcare.data.dto

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.zalmevex.africa.selfcare.utils.AppLogger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * Only the companion can construct this, so callers share the single instance that getInstance
 * keeps and refreshes in place.
 */
class TelephonyInfo private constructor() {
    /**
     * Set by parseInformation when the slot's subscription ID equals activeSIMId; stays false for
     * a slot with no active subscription record.
     */
    internal var dataActiveSIM1 = false
    internal var dataActiveSIM2 = false

    /**
     * True only when the reflective getSimState call for that slot returned SIM_STATE_READY; any
     * failure on both method names leaves it false.
     */
    internal var isSIM1Ready = false
    internal var isSIM2Ready = false

    /**
     * Stays -1 until a SubscriptionManager record for that slot is parsed.
     */
    var subscriptionIdSIM1: Int = -1
    var subscriptionIdSIM2: Int = -1

    internal var phoneNumber1 = ""
    internal var phoneNumber2 = ""
    internal var provider1 = ""
    internal var provider2 = ""
    internal var countryCode1 = ""
    internal var countryCode2 = ""
    /**
     * Default data subscription ID captured before subscription records are parsed; -1 when the
     * lookup fails.
     */
    internal var activeSIMId = -1
    internal var firstSimSelected = true

    /**
     * Holds -2 until initializeTelephonyInfo stores a lookup result, so it can be told apart from
     * the -1 the lookup returns on failure.
     */
    internal var activeDataSubscriptionId: Int = -2

    /**
     * Counts readiness only; a ready slot with an empty provider still makes this true.
     */
    fun hasBothSIMActive(): Boolean {
        return isSIM1Ready && isSIM2Ready
    }

    /**
     * True when either slot is ready and its provider matches the fixed carrier name, ignoring
     * case; a matching name on a slot that is not ready does not count.
     */
    fun isAirtelSIMExist(): Boolean {
        return provider1.equals("Airtel", ignoreCase = true) && isSIM1Ready
                || provider2.equals("Airtel", ignoreCase = true) && isSIM2Ready
    }

    /**
     * Requires both the name match and readiness on each slot, so it implies hasBothSIMActive.
     */
    fun isBothAirtelSIM(): Boolean {
        return provider1.equals("Airtel", ignoreCase = true) &&
                provider2.equals("Airtel", ignoreCase = true) &&
                isSIM1Ready && isSIM2Ready
    }

    fun isSIM1Airtel(): Boolean {
        return provider1.equals("Airtel", ignoreCase = true) && isSIM1Ready
    }

    fun isSIM2Airtel(): Boolean {
        return provider2.equals("Airtel", ignoreCase = true) && isSIM2Ready
    }


    /**
     * Empty until getSIMIMEI reads a value; a null result from the platform is also stored as
     * empty.
     */
    var IMEISIM1: String = ""
    var IMEISIM2: String = ""

    /**
     * Written only from SubscriptionManager records, so both values stay empty when no active
     * subscription list is returned.
     */
    var ICCIDSIM1: String = ""
    var ICCIDSIM2: String = ""

    companion object {
        const val TAG = "TelephonyInfo"
        const val Airtel = "Airtel"

        /**
         * Shared instance; the private helpers re-check it for null, but getInstance assigns it
         * before any helper runs.
         */
        private var telephonyInfo: TelephonyInfo? = null

        /**
         * Calls a no-argument TelephonyManager method by name, so the slot is implied by the
         * method chosen. A null or empty-string result becomes "". Any reflective or invocation
         * failure is rethrown as GeminiMethodNotFoundException carrying the method name, which
         * callers use to switch to a fallback name.
         */
        @Throws(GeminiMethodNotFoundException::class)
        private fun geSIMDataBySlot(context: Context, predictedMethodName: String): String {
            val defaultValue = ""
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            try {
                val telephonyClass = Class.forName(telephony.javaClass.name)
                val parameters = arrayOfNulls<Class<*>>(0)
                val method = telephonyClass.getMethod(predictedMethodName, *parameters)
                val ob_phone = method.invoke(telephony) // The value of the sim card extracted

                // Comparing to "" catches an empty String result; any other non-null result is
                // turned into text with toString.
                return if (ob_phone != null && ob_phone != "") {
                    ob_phone.toString()
                } else {
                    defaultValue
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw GeminiMethodNotFoundException(predictedMethodName)
            }
        }

        /**
         * Same pattern as geSIMDataBySlot, but the method is looked up with one primitive int
         * parameter and invoked with slotID, for example getDeviceId(1) for the second slot.
         */
        @Throws(GeminiMethodNotFoundException::class)
        private fun getIMEIBySlot(
            context: Context,
            predictedMethodName: String,
            slotID: Int
        ): String {
            val defaultValue = ""
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            return try {
                val cls = Class.forName(telephony.javaClass.name)
                val method = cls.getMethod(predictedMethodName, *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                val result = method.invoke(telephony, slotID)

                if (result != null && result != "") result.toString() else defaultValue
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                throw GeminiMethodNotFoundException(predictedMethodName)
            }
        }

        /**
         * Fills countryCode1 through a chain. First it tries getSimCountryIsoGemini, then
         * getNetworkCountryIsoGemini if that is blank. If either Gemini method is missing it
         * repeats the chain with the plain names. As a last step it uses the device locale's
         * country. Example: if getSimCountryIso returns "" and getNetworkCountryIso returns "ng",
         * countryCode1 ends as "ng". countryCode2 is only cleared here.
         */
        private fun getISOCode(context: Context) {
            if (telephonyInfo == null) telephonyInfo = getInstance(context)
            telephonyInfo?.apply {
                countryCode1 = ""
                countryCode2 = ""

                try {
                    countryCode1 = geSIMDataBySlot(context, "getSimCountryIsoGemini")
                    if (countryCode1.isBlank()) {
                        countryCode1 = geSIMDataBySlot(context, "getNetworkCountryIsoGemini")
                    }
                } catch (e: GeminiMethodNotFoundException) {
                    e.printStackTrace()
                    try {
                        countryCode1 = geSIMDataBySlot(context, "getSimCountryIso")
                        if (countryCode1.isBlank()) {
                            countryCode1 = geSIMDataBySlot(context, "getNetworkCountryIso")
                        }
                    } catch (e1: GeminiMethodNotFoundException) {
                        e1.printStackTrace()
                        // Ignore crash
                    }
                }

                // Reached both when every reflective call failed and when they all returned blank,
                // so countryCode1 is never left blank unless the locale country itself is empty.
                if (countryCode1.isBlank()) {
                    val locale = getLocale(context)
                    countryCode1 = locale.country
                }
            }
        }

        /**
         * The check is strictly greater than N, so a device on API level 24 takes the legacy
         * Configuration.locale path.
         */
        private fun getLocale(context: Context): Locale {
            val configuration = context.resources.configuration
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                getSystemLocale(configuration)
            } else {
                getSystemLocaleLegacy(configuration)
            }
        }

        /**
         * Tries getNetworkOperatorNameGemini and falls back to getNetworkOperatorName. Only
         * provider1 can be filled; provider2 is reset to "" and is set later only from a
         * subscription record.
         */
        private fun getOperators(context: Context) {
            if (telephonyInfo == null) telephonyInfo = getInstance(context)
            telephonyInfo?.apply {
                provider1 = ""
                provider2 = ""
                try {
                    provider1 = geSIMDataBySlot(context, "getNetworkOperatorNameGemini")
                } catch (e: GeminiMethodNotFoundException) {
                    e.printStackTrace()
                    try {
                        provider1 = geSIMDataBySlot(context, "getNetworkOperatorName")

                    } catch (e1: GeminiMethodNotFoundException) {
                        e1.printStackTrace()
                    }
                }
            }
        }

        /**
         * Same Gemini-then-plain fallback for getLine1Number, filling phoneNumber1 and resetting
         * phoneNumber2 to "".
         */
        private fun getPhoneNumbers(context: Context) {
            if (telephonyInfo == null) telephonyInfo = getInstance(context)

            telephonyInfo?.apply {
                phoneNumber1 = ""
                phoneNumber2 = ""
                try {
                    phoneNumber1 = geSIMDataBySlot(context, "getLine1NumberGemini")
                } catch (e: GeminiMethodNotFoundException) {
                    e.printStackTrace()
                    try {
                        phoneNumber1 = geSIMDataBySlot(context, "getLine1Number")
                    } catch (e1: GeminiMethodNotFoundException) {
                        e1.printStackTrace()
                    }
                }
            }
        }

        /**
         * Up to API 28 this calls getDeviceId(slot) directly for slots 0 and 1. On newer levels it
         * goes through reflection, trying getDeviceIdGemini before getDeviceId. If both reflective
         * names fail, both IDs stay "".
         */
        @SuppressLint("MissingPermission", "HardwareIds")
        private fun getSIMIMEI(context: Context) {
            if (telephonyInfo == null) telephonyInfo = getInstance(context)

            telephonyInfo?.let { telInfo ->
                telInfo.IMEISIM1 = ""
                telInfo.IMEISIM2 = ""

                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    telInfo.IMEISIM1 = manager.getDeviceId(0) ?: ""
                    telInfo.IMEISIM2 = manager.getDeviceId(1) ?: ""
                } else {
                    // Try Gemini approach first
                    try {
                        // If slot 0 succeeds and slot 1 throws, the fallback below re-reads both
                        // slots, so IMEISIM1 may be overwritten by the plain method's result.
                        telInfo.IMEISIM1 = getIMEIBySlot(context, "getDeviceIdGemini", 0)
                        telInfo.IMEISIM2 = getIMEIBySlot(context, "getDeviceIdGemini", 1)
                    } catch (e: GeminiMethodNotFoundException) {
                        e.printStackTrace()
                        try {
                            telInfo.IMEISIM1 = getIMEIBySlot(context, "getDeviceId", 0)
                            telInfo.IMEISIM2 = getIMEIBySlot(context, "getDeviceId", 1)
                        } catch (e1: GeminiMethodNotFoundException) {
                            e1.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * Invokes the named int-argument state method and reports true only when its result,
         * parsed as an integer, equals SIM_STATE_READY. A result whose text is not numeric also
         * throws, and that is rethrown as GeminiMethodNotFoundException like a missing method.
         */
        @Throws(GeminiMethodNotFoundException::class)
        private fun getSIMStateBySlot(context: Context, predictedMethodName: String, slotID: Int): Boolean {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                val telephonyClass = Class.forName(telephony.javaClass.name)
                val parameter = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                val method = telephonyClass.getMethod(predictedMethodName, *parameter)
                val ob_phone = method.invoke(telephony, *arrayOf<Any>(slotID))
                return ob_phone != "" && ob_phone.toString().toInt() == TelephonyManager.SIM_STATE_READY
            } catch (e: Exception) {
                e.printStackTrace()
                throw GeminiMethodNotFoundException(predictedMethodName)
            }
        }

        /**
         * Both flags are reset to false first, so a slot is reported ready only by a successful
         * call on this run.
         */
        private fun getSIMStates(context: Context) {
            if (telephonyInfo == null) telephonyInfo = getInstance(context)

            telephonyInfo?.apply {
                isSIM1Ready = false
                isSIM2Ready = false

                try {
                    isSIM1Ready = getSIMStateBySlot(context, "getSimStateGemini", 0)
                    isSIM2Ready = getSIMStateBySlot(context, "getSimStateGemini", 1)
                } catch (e: GeminiMethodNotFoundException) {
                    e.printStackTrace()
                    try {
                        isSIM1Ready = getSIMStateBySlot(context, "getSimState", 0)
                        isSIM2Ready = getSIMStateBySlot(context, "getSimState", 1)
                    } catch (e1: GeminiMethodNotFoundException) {
                        e1.printStackTrace()
                    }
                }
            }
        }


        /**
         * Copies one subscription record into the SIM 1 fields when its slot index is 0, and into
         * the SIM 2 fields for any other slot index. Example: a lone subscription in slot 1 fills
         * only the SIM 2 fields. The number and country ISO overwrite earlier values even when
         * they are empty. The provider is overwritten only when carrierName is non-null.
         */
        @SuppressLint("NewApi")
        private fun parseInformation(info: SubscriptionInfo, context: Context) {
            if (telephonyInfo == null) telephonyInfo = getInstance(context)
            telephonyInfo?.let { telInfo ->
                if (info.simSlotIndex == 0) { // SIM 0
                    telInfo.ICCIDSIM1 = info.iccId
                    telInfo.subscriptionIdSIM1 = info.subscriptionId
                    val carrierName = info.carrierName
                    if (carrierName != null) {
                        telInfo.provider1 = carrierName.toString()
                    }
                    telInfo.phoneNumber1 = info.number ?: ""
                    telInfo.countryCode1 = info.countryIso ?: ""
                    // Relies on activeSIMId having been set before this runs; otherwise it still
                    // holds -1 and no real subscription ID matches it.
                    telInfo.dataActiveSIM1 = info.subscriptionId == telInfo.activeSIMId
                } else { // SIM 1
                    telInfo.ICCIDSIM2 = info.iccId
                    telInfo.subscriptionIdSIM2 = info.subscriptionId
                    val carrierName = info.carrierName
                    if (carrierName != null) {
                        telInfo.provider2 = carrierName.toString()
                    }
                    telInfo.phoneNumber2 = info.number ?: ""
                    telInfo.countryCode2 = info.countryIso ?: ""
                    telInfo.dataActiveSIM2 = info.subscriptionId == telInfo.activeSIMId
                }
            }

        }

        /**
         * Initializes the telephony info if the permission to read phone state is granted,
         * otherwise logs that the permission is needed.
         */
        private fun permissionCheck(context: Context, telephonyInfo: TelephonyInfo) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
                AppLogger.info( TAG, "Need READ PHONE STATE PERMISSION")
            } else {
                // Runs on every getInstance call with the permission granted, so each call repeats
                // all platform queries and logging.
                initializeTelephonyInfo(context, telephonyInfo)
            }
        }

        /*Through Reflection*/
        private fun setThroughReflection(context: Context) {
            // Fills provider1, phoneNumber1 and countryCode1 reflectively and resets their SIM 2
            // counterparts to empty.
            getOperators(context)
            getPhoneNumbers(context)
            getISOCode(context)
        }

        @SuppressLint("MissingPermission")
        @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        private fun setThroughSubscriptionManager(context: Context) {
            // The list is read with a permission lint suppression; permissionCheck is the only
            // shown path that reaches this, after confirming READ_PHONE_STATE.
            val manager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            val subscriptionInfoList = manager.activeSubscriptionInfoList

            if (subscriptionInfoList != null) {
                AppLogger.debug(TAG, subscriptionInfoList.toString())

                // Only lists of size 1 or 2 are parsed; an empty list, a null list or more than
                // two subscriptions leave the fields from the reflective steps unchanged.
                when (subscriptionInfoList.size) {
                    1 -> {
                        val info = subscriptionInfoList[0]
                        parseInformation(info, context)
                    }

                    2 -> {
                        val info1 = subscriptionInfoList[0]
                        parseInformation(info1, context)

                        val info2 = subscriptionInfoList[1]
                        parseInformation(info2, context)
                    }

                    else -> {}
                }
            }
        }

        /**
         * On API 24 and later this uses the static default data subscription ID. Below that, or
         * when the result is INVALID_SUBSCRIPTION_ID (-1), it reflectively calls
         * getDefaultDataSubId on the SubscriptionManager. Every failure returns -1, so callers see
         * one sentinel for "unknown".
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        fun getDefaultDataSubscriptionId(context: Context): Int {
            val manager = context.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE
            ) as SubscriptionManager

            // naive implementation
            val subId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SubscriptionManager.getDefaultDataSubscriptionId()
            } else {
                SubscriptionManager.INVALID_SUBSCRIPTION_ID
            }
            if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return subId
            } else {
                // now try reflection around this
                try {
                    // A missing method or class is only logged and falls through to the final
                    // return of -1.
                    val cls = Class.forName(manager.javaClass.name)
                    var mtd: Method = cls.getMethod("getDefaultDataSubId")
                    try {
                        return mtd.invoke(manager) as Int
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        return -1
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                        return -1
                    }
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
            return -1
        }

        @JvmStatic
        fun getInstance(context: Context): TelephonyInfo {
            if (telephonyInfo != null) {
                permissionCheck(context, telephonyInfo!!)
            } else {
                // The new instance is stored before permissionCheck runs, so the helpers' own null
                // checks find it and do not call back into getInstance.
                telephonyInfo = TelephonyInfo()
                permissionCheck(context, telephonyInfo!!)
            }
            return telephonyInfo!!
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun getSystemLocale(config: Configuration): Locale {
            return config.locales[0]
        }

        fun getSystemLocaleLegacy(config: Configuration): Locale {
            return config.locale
        }
        /**
         * The order is required. SIM states and device IDs are read first. activeSIMId must be set
         * before setThroughSubscriptionManager, because parseInformation compares each
         * subscription ID against it to set the data-active flags. Subscription data is applied
         * last, so it overrides earlier values for the slots it covers.
         */
        fun initializeTelephonyInfo(context: Context, telephonyInfo: TelephonyInfo){

            getSIMStates(context)
            getSIMIMEI(context)
            telephonyInfo.activeSIMId = getDefaultDataSubscriptionId(context)
            setThroughSubscriptionManager(context)
            AppLogger.info( TAG ,"SIM 1 IMEI : ${telephonyInfo.IMEISIM1}")
            AppLogger.info( TAG ,"SIM 1 Phone Number : ${telephonyInfo.phoneNumber1}")
            AppLogger.info( TAG ,"SIM 1 Provider : ${telephonyInfo.provider1}")
            AppLogger.info( TAG ,"SIM 1 Country Code : ${telephonyInfo.countryCode1}")
            AppLogger.info( TAG ,"SIM 1 SIM Ready : ${telephonyInfo.isSIM1Ready}")
            AppLogger.info( TAG ,"SIM 1 Data Active : ${telephonyInfo.dataActiveSIM1}")
            AppLogger.info( TAG ,"SIM 1 ICCID : ${telephonyInfo.ICCIDSIM1}")
            AppLogger.info( TAG ,"SIM 1 subscriptionId : ${telephonyInfo.subscriptionIdSIM1}")

            AppLogger.info( TAG ,"SIM 2 IMEI : ${telephonyInfo.IMEISIM2}")
            AppLogger.info( TAG ,"SIM 2 Phone Number : ${telephonyInfo.phoneNumber2}")
            AppLogger.info( TAG ,"SIM 2 Provider : ${telephonyInfo.provider2}")
            AppLogger.info( TAG ,"SIM 2 Country Code : ${telephonyInfo.countryCode2}")
            AppLogger.info( TAG ,"SIM 2 SIM Ready : ${telephonyInfo.isSIM2Ready}")
            AppLogger.info( TAG ,"SIM 2 Data Active : ${telephonyInfo.dataActiveSIM2}")
            AppLogger.info( TAG ,"SIM 2 ICCID : ${telephonyInfo.ICCIDSIM2}")
            AppLogger.info( TAG ,"SIM 2 subscriptionId : ${telephonyInfo.subscriptionIdSIM2}")

            AppLogger.info( TAG ,"Dual SIM : ${telephonyInfo.hasBothSIMActive()}")
            AppLogger.info( TAG ,"Both Airtel SIM : ${telephonyInfo.isBothAirtelSIM()}")
            AppLogger.info( TAG ,"Is Airtel SIM Exist : ${telephonyInfo.isAirtelSIMExist()}")
            AppLogger.info( TAG ,"Is SIM 1 Airtel : ${telephonyInfo.isSIM1Airtel()}")
            AppLogger.info( TAG ,"Is SIM 2 Airtel : ${telephonyInfo.isSIM2Airtel()}")
            // The default data subscription ID is looked up again here rather than reusing
            // activeSIMId, and once more for the log line below.
            telephonyInfo.activeDataSubscriptionId = getDefaultDataSubscriptionId(context)
            AppLogger.info( TAG ,"SIM Active Data SubscriptionId : ${getDefaultDataSubscriptionId(context)}")

        }
    }

    /**
     * Signals that a reflectively named TelephonyManager method could not be found or invoked;
     * callers catch it to try the next method name.
     */
    class GeminiMethodNotFoundException(info: String?) : Exception(info) {
        companion object {
            /**
             * Fixed serialization identifier for this exception type.
             */
            private const val serialVersionUID = -996812356902545308L
        }
    }
}
