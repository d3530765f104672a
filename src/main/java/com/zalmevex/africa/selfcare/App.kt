/*
 * Sets up the application process: attachBaseContext records the context and installs MultiDex
 * when the VM lacks it, then onCreate runs a long fixed sequence of SDK and app setup on the
 * calling thread. That sequence stores an AndroidKeyStore-encrypted value in preferences, starts
 * attribution, analytics, push and crash-reporting clients, and applies the saved language. It
 * also builds a NetworkMonitor with this class as its listener and loads remote config settings, a
 * fetch and bundled defaults. The companion keeps process-wide references that other code reads
 * once startup has set them. updateNetworkStatus turns the active transport into numeric codes and
 * a text attribute, and it is the NetworkStateListener hook the monitor is given.
 */
package com.zalmevex.africa.selfcare

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.appcompat.widget.VectorEnabledTintResources
import analytics.AmplitudeClient
import analytics.AmplitudeRegistry
import analytics.AnalyticsStorage
import analytics.ClientInitializer
import analytics.ForegroundTracker
import com.zalmevex.africa.selfcare.utils.StringUtils
import attribution.ConversionListener
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.di2.BaseApplication
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.dynamite.DynamiteModule.LoadingException
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import configfetch.ConfigContainer
import configfetch.ConfigFetchHandler
import configfetch.FetchContinuation
import app.network3.BundleSelectionBinder
import app.network3.NetworkCallback
import app.network3.NetworkStateListener
import crashlytics.FirebaseCrashlyticsInstance
import dispatch.CrashlyticsRunnable
import com.google.android.gms.dynamite.DynamiteModule
import encoding.UserIdEncoder
import app.analytics3.AnalyticsEvent
import app.analytics3.EventDispatcher
import helper.AppHelper
import multidex.MultiDexInstaller
import network.NetworkMonitor
import app.notification2.HtmlStyledPushRenderer
import app.notification2.InAppCallbackHandler
import app.notification2.PushNotificationHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.core.content.ContextCompat
import providerinstaller.ProviderInstaller
import remoteconfig.ConfigSettingsTask
import remoteconfig.FetchCompleteListener
import app.dispatch.RemoteConfig
import app.dispatch.RemoteConfigComponent
import app.dispatch.RemoteConfigSettingsBuilder
import remoteconfig.TaskCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.internal.Preconditions
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class App : BaseApplication(), NetworkStateListener {

    /**
     * Registered in onCreate as an activity lifecycle callback. The in-app notification callback
     * registered with WebEngage later is a separate, new InAppCallbackHandler, not this instance.
     */
    @JvmField
    val lifecycleCallbacks = InAppCallbackHandler()

    /**
     * Recomputes the connection state from ConnectivityManager each time it is called, and pushes
     * the result to BundleSelectionBinder, the network-type attribute and the log. onCreate calls
     * it once directly, so these values are set before any monitor callback arrives.
     */
    override fun updateNetworkStatus() {
        val context = this
        if (AppUtils.isNetworkAvailable(context)) {
            // 1 = cellular transport, 2 = any other
            val networkType: Int = if (AppUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    // A null capabilities object, like a missing active network or a missing
                    // permission, falls through to code 2. So code 1 requires both the permission
                    // and a cellular transport.
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        1
                    } else {
                        2
                    }
                } else {
                    2
                }
            } else {
                2
            }

            // 0 = Wi-Fi transport, -1 = any other
            val networkSubtype: Int = if (AppUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
                // This is checked independently of networkType. A network with both cellular and
                // Wi-Fi transports gives type 1 and subtype 0, and a cellular-only network gives
                // type 1 and subtype -1.
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    0
                } else {
                    -1
                }
            } else {
                -1
            }

            BundleSelectionBinder.instance.setNetworkType(networkType)
            // Only code 1 maps to "mobile_data", and everything else that counts as available is
            // labelled "WIFI". For example, with the permission missing, networkType is 2 and the
            // attribute becomes "WIFI" even on a cellular link.
            AppUtils.setNetworkTypeAttribute(
                if (networkType == 1) {
                    "mobile_data"
                } else {
                    "WIFI"
                }
            )
            AppLogger.log(
                "NETWORK",
                String.format("[networkType=%s]\n[networkSubtype=%s]", networkType, networkSubtype)
            )
        } else {
            // -1 is shared with the Wi-Fi subtype's "other" code, but here it is the binder's
            // value for no connection at all.
            AppUtils.setNetworkTypeAttribute("not_connected")
            BundleSelectionBinder.instance.setNetworkType(-1)
            AppLogger.log("NETWORK", "network not connected")
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Known from here on: a host may make the manifest's receivers before onCreate (the test
        // host does), and SmsBroadcastReceiver's constructor reads AppResources, which needs it.
        appContext = this
        Log.i("MultiDex", "Installing application")
        // On VMs that load all dex files natively, nothing is patched and "install done" is not
        // logged.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i(
                "MultiDex",
                "VM has multidex support, MultiDex support library is disabled."
            )
        } else {
            try {
                try {
                    // Reading applicationInfo can throw on a test Context. The catch turns that
                    // into null, so the branch below logs and returns instead of failing.
                    applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }?.also { applicationInfo ->
                    MultiDexInstaller.install(
                        this,
                        File(applicationInfo.sourceDir),
                        File(applicationInfo.dataDir)
                    )
                } ?: run {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // This returns from attachBaseContext itself, skipping the "install done" log.
                    return
                }
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super.onCreate()
        resources
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)
        // This replaces the Application reference set in attachBaseContext with
        // applicationContext, so later readers of the companion field get that context.
        appContext = applicationContext
        instance = this
        val sdkInt = Build.VERSION.SDK_INT

        // Encrypt the sensitive key with an AndroidKeyStore AES/GCM key and store it together with its IV
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The key is created only on the first launch or after the alias is removed. Later
        // launches reuse the stored key, whose GCM mode and no-padding settings must match the
        // "AES/GCM/NoPadding" transformation used below.
        if (!keyStore.containsAlias("myKeyAlias")) {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            val parameterSpec = KeyGenParameterSpec.Builder(
                "myKeyAlias",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()

            keyGenerator.init(parameterSpec)
            keyGenerator.generateKey()
        }
        val keyStore2 = KeyStore.getInstance("AndroidKeyStore")
        keyStore2.load(null)
        // getKey with a null password works because AndroidKeyStore entries have none. The cast
        // fails if the alias holds a non-secret key.
        val secretKey: SecretKey = keyStore2.getKey("myKeyAlias", null) as SecretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the provider generates a fresh one for every encryption. Each launch
        // therefore writes a new ciphertext and IV pair, and the two preferences must always be
        // read together to decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv: ByteArray = cipher.iv
        val uuidBytes = "YOUR_SENSITIVE_KEY".toByteArray(Charsets.UTF_8)
        val encryptedKey = Base64.encodeToString(cipher.doFinal(uuidBytes), Base64.DEFAULT)
        val ivBase64 = Base64.encodeToString(iv, Base64.DEFAULT)
        // Both values are Base64 with DEFAULT flags, which can include line breaks, so a reader
        // must decode them with matching flags.
        PrefUtils.putDefaultString("encryptedKeyBase64", encryptedKey, true)
        PrefUtils.putDefaultString("ivBase64", ivBase64, true)

        //intializing appsFlyer SDK:
        val conversionDataListener = ConversionListener(17)
        AppsFlyerLib.getInstance().setDebugLog(false)
        // init must come before start. The conversion listener passed here receives attribution
        // results once start has run.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, this)
        AppsFlyerLib.getInstance().start(this)
        // This runs before the AppHelper.getInstance() lookup used for remote config further down.
        AppHelper.initialize(this)

        // Get or create the default analytics client instance
        val client: AmplitudeClient
        // Locking on the registry class makes the lookup-or-create atomic. Concurrent callers
        // asking for the same normalized name therefore share one client instead of each putting
        // their own into the map.
        synchronized(AmplitudeRegistry::class.java) {
            val instanceName = StringUtils.normalizeInstanceName(null)
            val instances = AmplitudeRegistry.instances
            var existing = instances[instanceName]
            if (existing == null) {
                existing = AmplitudeClient(instanceName)
                instances[instanceName] = existing
            }
            client = existing
        }
        synchronized(client) {
            // With a blank key the client is left without context, key or storage and no
            // initializer runs, so the foreground check below depends on isReady for that state.
            if (StringUtils.isBlank("YOUR_AMPLITUDE_API_KEY")) {
                Log.e(
                    "com.amplitude.api.AmplitudeClient",
                    "Argument apiKey cannot be null or blank in initialize()"
                )
            } else {
                val context = applicationContext
                client.context = context
                client.apiKey = "YOUR_AMPLITUDE_API_KEY"
                client.storage = AnalyticsStorage.forInstance(context, client.instanceName)
                StringUtils.isBlank(null)
                val initializer = ClientInitializer(client, this, client)
                val workerThread = client.workerThread
                // The initializer always runs on the client's worker thread. It is posted from any
                // other thread and run inline only when onCreate is already on that thread, which
                // avoids queueing work behind itself.
                if (Thread.currentThread() != workerThread) {
                    workerThread.post(initializer)
                } else {
                    initializer.run()
                }
            }
        }

        // Register for foreground tracking
        if (!client.foregroundTrackingEnabled && client.isReady("enableForegroundTracking()")) {
            val foregroundTracker = ForegroundTracker()
            foregroundTracker.client = client
            client.foregroundTrackingEnabled = true
            registerActivityLifecycleCallbacks(foregroundTracker)
        }

        // Register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Initialize WebEngageConfig
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setDebugMode(false)
            .build()
        // Activity callbacks run in registration order: the foreground tracker first, then
        // lifecycleCallbacks, then the WebEngage callbacks.
        registerActivityLifecycleCallbacks(WebEngageActivityLifeCycleCallbacks(this, webEngageConfig))

        // Register the custom push renderer
        val pushRenderer = HtmlStyledPushRenderer()
        // The same renderer instance handles both the first render and re-renders of a push.
        WebEngage.registerCustomPushRenderCallback(pushRenderer)
        WebEngage.registerCustomPushRerenderCallback(pushRenderer)

        // Register push and in-app notification callbacks
        WebEngage.registerPushNotificationCallback(PushNotificationHandler())
        WebEngage.registerInAppNotificationCallback(InAppCallbackHandler())

        // Check notification permissions based on the Android version
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            WebEngage.get().user().setDevicePushOptIn(
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
            )
        } else {
            WebEngage.get().user().setDevicePushOptIn(true)
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCallback(29))

        // The saved language code replaces only the language, and the country comes from the
        // current configuration. For example, a saved "fr" with a device country of "SN" gives the
        // locale fr_SN, and no saved value gives en_SN.
        var language = PrefUtils.resolveAppLanguage()
        if (language != null) {
            val locale = Locale(language!!, resources.configuration.locale.country)
            val res = this.resources
            val configuration = res.configuration
            val displayMetrics = res.displayMetrics
            configuration.setLocale(locale)
            res.updateConfiguration(configuration, displayMetrics)
        } else {
            val locale = Locale("en", resources.configuration.locale.country)
            val res = this.resources
            val configuration = res.configuration
            val displayMetrics = res.displayMetrics
            configuration.setLocale(locale)
            res.updateConfiguration(configuration, displayMetrics)
        }
        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkMonitor = NetworkMonitor()

        // The monitor's fields are filled in by hand. The handler posts to the main thread, and
        // the LinkedHashSet keeps listeners in insertion order and ignores duplicate adds.
        with(networkMonitor) {
            handler = Handler(Looper.getMainLooper())
            listeners = LinkedHashSet()
            this.connectivityManager = connectivityManager

            networkCallback = NetworkCallback(networkMonitor)
        }

        // Adding this App as a listener is what makes the set non-empty, which the registration
        // check below depends on.
        networkMonitor.listeners.add(this)

        networkMonitor.connectivityManager.getNetworkCapabilities(
            networkMonitor.connectivityManager.activeNetwork
        )?.let { capabilities ->
            val hasInternet =
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }


        // This runs before the callback is registered, so the network attribute and binder value
        // exist even if no network change ever fires.
        updateNetworkStatus()

        // The registered flag and the listener set decide whether to register. Here the monitor is
        // new with one listener, so the callback is registered for a default NetworkRequest and
        // the flag is set to match.
        if (!networkMonitor.registered &&
            networkMonitor.listeners.isNotEmpty()
        ) {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkMonitor.networkCallback!!
            )

            networkMonitor.registered = true

        } else if (networkMonitor.registered &&
            networkMonitor.listeners.isEmpty()
        ) {
            connectivityManager.unregisterNetworkCallback(
                networkMonitor.networkCallback!!
            )

            networkMonitor.registered = false
        }
        AppLogger.delegate = AppUtils(1)

        // The default "" and a null result both count as empty for TextUtils.isEmpty, which leads
        // to the warning branch.
        val userId: String? = PrefUtils.getAppString("airtelappuidkey", "")
        if (!TextUtils.isEmpty(userId))
        {
            AppLogger.log("CRASHLYTICS", String.format("Setting crashlytics user id to + [uid=%s]", userId))
            val firebaseCrashlytics = FirebaseCrashlyticsInstance.getInstance()
            val controller = firebaseCrashlytics.core.controller
            val userMetadata = controller.userMetadata
            // The encoded form is stored on the metadata directly, and the submitted
            // CrashlyticsRunnable then runs on Crashlytics' background worker instead of this
            // thread.
            userMetadata.userId = (userMetadata.encoder as UserIdEncoder).encode(userId)
            val userIdTask = CrashlyticsRunnable(3, controller, userMetadata, false)
            controller.backgroundWorker.submit(userIdTask)
        }
        else
        {
            AppLogger.delegate().logWarning("CRASHLYTICS", "Cannot set empty user id in crashlytics", null)
        }
        // Long.MIN_VALUE serves as the "never written" marker. Only the first launch stores the
        // current time, and later launches keep that first timestamp.
        if (PrefUtils.getAppLong(Long.MIN_VALUE, "notification_timestamp") == Long.MIN_VALUE) {
            PrefUtils.putAppLong(
                System.currentTimeMillis(),
                "notification_timestamp"
            )
        }
        PrefUtils.putAppBoolean("analytics_report_scroll_event", true)

        // Remote config: apply settings and start a fetch
        val firebaseRemoteConfig = AppHelper.getInstance().get(RemoteConfigComponent::class.java).getDefault()
        val settingsBuilder = RemoteConfigSettingsBuilder()
        val defaultFetchInterval = ConfigFetchHandler.defaultMinimumFetchInterval
        // The 3600-second interval is copied into a second builder, and that copy is what
        // ConfigSettingsTask applies on the remote config executor.
        settingsBuilder.minimumFetchInterval = 3600L
        val settings = RemoteConfigSettingsBuilder()
        settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval
        val settingsTask = ConfigSettingsTask(0, firebaseRemoteConfig, settings)
        val executor = firebaseRemoteConfig.executor
        Tasks.call(executor, settingsTask)
        val fetchHandler = firebaseRemoteConfig.fetchHandler
        val metadata = fetchHandler.metadata
        // The interval used for the fetch is the one persisted in fetch metadata. When none is
        // stored, it falls back to the handler's default.
        val minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval)
        val activatedConfigs = fetchHandler.activatedConfigs.get()
        val fetchContinuation = FetchContinuation(fetchHandler, minimumFetchInterval)
        // The fetch runs only after the activated configs task completes, on the fetch handler's
        // executor. Its result then passes through TaskCallback and finally FetchCompleteListener
        // on the remote config executor.
        activatedConfigs.continueWithTask(fetchHandler.executor, fetchContinuation)
            .continueWith(TaskCallback(1))
            .addOnCompleteListener(executor, FetchCompleteListener(firebaseRemoteConfig))
        // The companion field is set before the defaults below are loaded, so readers of
        // App.remoteConfig see the same instance either way.
        remoteConfig = firebaseRemoteConfig

        // Load the remote config defaults from the bundled XML resource
        val remoteConfigContext = firebaseRemoteConfig.context
        val defaults = HashMap<String, String>()
        try {
            val configResources = remoteConfigContext.resources
            if (configResources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = configResources.getXml(2132213769)
                try {
                // The parser is a small state machine: START_TAG remembers the tag, TEXT under key
                // or value stores the text, and every END_TAG clears the tag. For example,
                // <entry><key>a</key><value>b</value></entry> yields defaults["a"] = "b".
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is committed only at its closing tag, and key and value are
                        // reset afterwards so they cannot leak into the next entry. An entry
                        // without a value is logged and skipped, and a repeated key overwrites the
                        // earlier one.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    // next() can throw XmlPullParserException or IOException. The catches below
                    // log it, and any entries parsed before the error remain in the map.
                    eventType = xml.next()
                }
                } finally {
                    // Closing in finally releases the resource parser even when parsing stops on
                    // an exception.
                    xml.close()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        val defaultsContainer = try {
            val containerBuilder = ConfigContainer.newBuilder()
            // The map becomes a JSONObject of string values. Fetch time, experiments and metadata
            // are taken from the builder as they are, with no values set here.
            containerBuilder.configsJson = JSONObject(defaults as Map<*, *>)
            ConfigContainer(
                containerBuilder.configsJson as JSONObject?,
                containerBuilder.fetchTime as Date?,
                containerBuilder.experimentsJson as JSONArray?,
                containerBuilder.metadataJson as JSONObject?
            )
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult(null)
            null
        }
        // The defaults are stored only when the container was built. After a JSONException nothing
        // is put and remote config keeps its existing defaults.
        if (defaultsContainer != null) {
            firebaseRemoteConfig.defaultConfigs.put(defaultsContainer).continueWith(TaskCallback(0))
        }

        // The same boolean is saved under two preference keys, so both read the same setting.
        val certificateTransparencyEnabled = remoteConfig.getBoolean("v3_enable_certificate_transparency")
        PrefUtils.putDefaultBoolean(
            "v3_enable_certificate_transparency",
            certificateTransparencyEnabled,
            true
        )
        PrefUtils.putDefaultBoolean(
            "is_ssl_pinning_enabled",
            certificateTransparencyEnabled,
            true
        )

        // Install the security provider from Google Play services
        val providerContext = appContext
        try {
            val applicationContext = providerContext.applicationContext
            Preconditions.checkNotNull(applicationContext, "Context must not be null")
            val availability = GoogleApiAvailabilityLight.getInstance()
            // A nonzero status means Play services is missing, disabled or older than the required
            // version. The code then throws a repairable exception when a resolution intent exists
            // and a not-available exception otherwise, and both are caught at the end of this
            // block.
            val status = availability.isGooglePlayServicesAvailable(applicationContext, 11925000)
            if (status != 0) {
                val intent = availability.getErrorResolutionIntent(applicationContext, status, "e")
                Log.e("GooglePlayServicesUtil", "GooglePlayServices not available due to error $status")
                if (intent == null) {
                    throw GooglePlayServicesNotAvailableException(status)
                }
                throw GooglePlayServicesRepairableException(status, "Google Play Services not available", intent)
            }
            // The shared lock serializes provider installation, so concurrent installers cannot
            // load or install at the same time.
            synchronized(ProviderInstaller.lock) {
                val startTime = SystemClock.elapsedRealtime()
                val moduleContext: Context? = try {
                    DynamiteModule.load(
                        applicationContext,
                        DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING,
                        "com.google.android.gms.providerinstaller.dynamite"
                    ).moduleContext
                } catch (e: LoadingException) {
                    Log.w("ProviderInstaller", "Failed to load providerinstaller module: " + e.message)
                    null
                }
                // When the dynamite module cannot be loaded, the code falls back to the Play
                // services package context and the ProviderInstallerImpl class it contains.
                if (moduleContext == null) {
                    val endTime = SystemClock.elapsedRealtime()
                    var remoteContext: Context? = null
                    try {
                        remoteContext = applicationContext.createPackageContext("com.google.android.gms", 3)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Handled below as a missing remote context
                    }
                    if (remoteContext != null) {
                        try {
                            // The reflected method is looked up once and cached in the static
                            // field. Later fallbacks reuse it, and any failure here is only logged
                            // so it cannot block installation.
                            if (ProviderInstaller.reportRequestStatsMethod == null) {
                                val parameterTypes = arrayOf<Class<*>>(
                                    Context::class.java,
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE
                                )
                                ProviderInstaller.reportRequestStatsMethod = remoteContext.classLoader
                                    .loadClass("com.google.android.gms.common.security.ProviderInstallerImpl")
                                    .getMethod("reportRequestStats", *parameterTypes)
                            }
                            ProviderInstaller.reportRequestStatsMethod.invoke(
                                null,
                                applicationContext,
                                startTime,
                                endTime
                            )
                        } catch (e: Exception) {
                            Log.w("ProviderInstaller", "Failed to report request stats: " + e.message)
                        }
                    }
                    // Without a remote context there is nothing to install from. The exception
                    // thrown here is caught below, so startup continues on the existing security
                    // provider.
                    if (remoteContext == null) {
                        Log.e("ProviderInstaller", "Failed to get remote context")
                        throw GooglePlayServicesNotAvailableException(8)
                    }
                    ProviderInstaller.installProvider(
                        remoteContext,
                        "com.google.android.gms.common.security.ProviderInstallerImpl"
                    )
                } else {
                    ProviderInstaller.installProvider(
                        moduleContext,
                        "com.google.android.gms.providerinstaller.ProviderInstallerImpl"
                    )
                }
            }
        } catch (e: GooglePlayServicesRepairableException) {
            // Ignored: the app continues without the updated provider
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Ignored: the app continues without the updated provider
        }
        // The new-session event is sent last, after analytics, remote config and the provider
        // setup above have run.
        EventDispatcher.dispatch(AnalyticsEvent.NEW_SESSION)
    }

    companion object {
        /**
         * These lateinit fields throw UninitializedPropertyAccessException if read before they are
         * assigned. appContext is first set in attachBaseContext, while instance and remoteConfig
         * are only set in onCreate.
         */
        lateinit var instance: App
        lateinit var appContext: Context
        lateinit var remoteConfig: RemoteConfig
        /** Set by the home screen when the country's tabs include the TV tab. */
        @JvmField
        var tvEnabled: Boolean = false

    }
}
