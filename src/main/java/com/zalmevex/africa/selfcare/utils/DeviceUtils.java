/*
 * Gathers device, app and telephony details and judges whether the device looks rooted. The screen
 * size is read once in the static initializer from App.appContext, so that context must be set
 * before the class is first used. getDeviceInfo combines build fields, carrier, the cached device
 * id, version data, IMEI, the wlan0 MAC address and a fresh UUID into one string map. getDeviceId
 * caches its result in app preferences under "udid", so later calls return the stored value.
 * isDeviceRooted runs a chain of checks and returns true at the first one that hits.
 */
package com.zalmevex.africa.selfcare.utils;

import app.rootcheck.RootConstants;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.TelephonyInfo;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.UUID;

public abstract class DeviceUtils {

    /**
     * Width and height in pixels of the default display, filled once at class load; nothing in
     * this class updates them afterwards.
     */
    public static final Point screenSize;

    static {
        // If App.appContext is still null here, the NullPointerException fails class
        // initialization, and every later use of DeviceUtils then fails too.
        WindowManager windowManager = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        screenSize = new Point();
        screenSize.x = outMetrics.widthPixels;
        screenSize.y = outMetrics.heightPixels;
    }

    /**
     * Reads the installed package's versionCode, and returns -1 only when the package manager
     * cannot find the app's own package.
     */
    public static int getVersionCode() {
        final int versionCode;
        try {
            // Flags 0 asks for no extra package details, because only the version fields are read.
            PackageInfo pInfo = App.appContext.getPackageManager().getPackageInfo(App.appContext.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        return versionCode;
    }


    /**
     * Returns "1.0" when the package lookup fails, so the appversion entry in getDeviceInfo still
     * gets a value.
     */
    public static String getVersionName() {
        String versionName;
        try {
            PackageInfo pInfo = App.appContext.getPackageManager().getPackageInfo(App.appContext.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "1.0";
        }
        return versionName;
    }

    /**
     * Maps the exact densityDpi to a label from string resources. Any value outside the six bucket
     * constants, such as 420 dpi, falls to the default branch and gets the same label as
     * DENSITY_XXHIGH.
     */
    public static String getDensityName() {
        Resources resources = App.appContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        final int densityDpi = metrics.densityDpi;

        // Values are string resource ids of the density labels
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return AppResources.resources.getString(2132017790);
            case DisplayMetrics.DENSITY_MEDIUM:
                return AppResources.resources.getString(2132017791);
            case DisplayMetrics.DENSITY_HIGH:
                return AppResources.resources.getString(2132017789);
            case DisplayMetrics.DENSITY_XHIGH:
                return AppResources.resources.getString(2132017792);
            case DisplayMetrics.DENSITY_XXHIGH:
                return AppResources.resources.getString(2132017793);
            case DisplayMetrics.DENSITY_XXXHIGH:
                return AppResources.resources.getString(2132017794);
            default:
                return AppResources.resources.getString(2132017793);
        }
    }

    /** The key getDeviceInfo stores the IMEI under. */
    public static String getImeiKey() {
        return "imei";
    }

    /**
     * Builds a new map on each call, and several entries do work of their own: preference I/O in
     * getDeviceId, a permission check in getImei and a network interface scan. Two calls always
     * differ at least in x-consumer-txn-id, which is a new random UUID each time.
     */
    public static HashMap<String, String> getDeviceInfo() {
        HashMap<String, String> deviceInfoMap = new HashMap<>();
        deviceInfoMap.put("deviceManufacturer", Build.MANUFACTURER);
        deviceInfoMap.put("deviceBrand", Build.BRAND);
        deviceInfoMap.put("deviceProduct", Build.PRODUCT);
        deviceInfoMap.put("devicetype", Build.MODEL);
        deviceInfoMap.put("osystem", "Android");
        deviceInfoMap.put("osversion", Build.VERSION.RELEASE);

        // Starts empty so that a missing telephony service, which makes getSystemService return
        // null and the next call throw, still produces an empty carrier entry.
        String carrierName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = telephonyManager.getNetworkOperatorName();
        } catch (NullPointerException ignored) {
        }

        deviceInfoMap.put("carrier", carrierName);
        deviceInfoMap.put("resolution", screenSize.x + "x" + screenSize.y);
        deviceInfoMap.put("deviceid", getDeviceId());
        deviceInfoMap.put("deviceip", "");
        deviceInfoMap.put("appversion", DeviceUtils.getVersionName());
        // Concatenating with "" turns the int into text, so a failed lookup shows up as "-1".
        deviceInfoMap.put("buildNumber", DeviceUtils.getVersionCode() + "");
        deviceInfoMap.put("imei", getImei());
        // Placeholder MAC unless a wlan0 interface is found
        String macId = "02:00:00:00:00:00";
        try {
            // Any failure while listing interfaces, including a null enumeration passed to
            // Collections.list, is swallowed and leaves the default value in place.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the first interface named wlan0, matched in any letter case, is used; the
                // loop stops after it whether or not an address was read.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no readable hardware address gives an empty string rather
                // than the default value.
                if (macBytes == null) {
                    macId = "";
                    break;
                }

                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon; negative bytes are
                    // formatted unsigned, so bytes 0x0A and 0xFF give "0A:FF:" before the trim.
                    macBuilder.append(String.format("%02X:", b));
                }

                // Drops the trailing colon; the length check keeps an empty address array from
                // calling deleteCharAt(-1).
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                macId = macBuilder.toString();
                break;
            }
        } catch (Exception ignored) {
        }
        deviceInfoMap.put("macAddress", macId);
        deviceInfoMap.put("x-consumer-txn-id", UUID.randomUUID().toString());

        return deviceInfoMap;
    }

    /**
     * Returns an empty string instead of null whenever the phone-state permission is missing or no
     * identifier is found.
     */
    public static String getImei() {
        String ime = "";
        TelephonyManager telephonyManager = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (((PermissionHelper) PermissionHelper.instance.getValue()).checkPhoneStatePermission(App.appContext)) {
            // From Android 10 (Q) the identifier comes from TelephonyInfo, using SIM 1 and falling
            // back to SIM 2 when SIM 1 gives nothing; older versions call
            // TelephonyManager.getDeviceId directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(App.appContext);
                String imeiSIM1 = telephonyInfo.getIMEISIM1();
                if (!TextUtils.isEmpty(imeiSIM1)) {
                    ime = imeiSIM1;
                } else {
                    ime = telephonyInfo.getIMEISIM2();
                }
            } else if (telephonyManager != null) {
                ime = telephonyManager.getDeviceId();
            }
        }

        if (!TextUtils.isEmpty(ime)) {
            return ime;
        } else {
            return "";
        }
    }

    /**
     * Unlike the cached screenSize field, this reads the current metrics of the given context's
     * default display on every call and returns {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        return new int[]{width, height};
    }

    /**
     * Returns the id stored under "udid" when one exists. Otherwise it derives an id through a
     * fallback chain and saves it, so the chain runs only until a non-empty value has been stored.
     */
    public static String getDeviceId() {
        String deviceId = PrefUtils.getAppString("udid", null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(App.appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // ANDROID_ID is rejected when it is empty or equal to one specific fixed value, and
            // the method moves on to the build serial.
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("9774d56d682e549c")) {
                try {
                    // Reads Build.SERIAL by reflection; any failure, including a missing field,
                    // sets null and moves on to the next fallback.
                    deviceId = (String) Build.class.getField("SERIAL").get(null);
                } catch (Exception ex) {
                    deviceId = null;
                }
                if (TextUtils.isEmpty(deviceId)) {
                    TelephonyManager telephonyManager = (TelephonyManager) App.appContext
                            .getSystemService(Context.TELEPHONY_SERVICE);

                    // The telephony device id is tried only with the phone-state permission and
                    // only up to Android 9 (P); in every other case the value becomes empty.
                    if (((PermissionHelper) PermissionHelper.instance.getValue()).checkPhoneStatePermission(App.appContext)
                            && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)) {
                        try {
                            deviceId = telephonyManager.getDeviceId();
                        } catch (Exception e) {
                            deviceId = "";
                        }
                    } else {
                        deviceId = "";
                    }

                    if (TextUtils.isEmpty(deviceId)) {
                        // A random UUID is the last resort, so this path always ends with a
                        // non-empty id, and because it is saved below, later calls read it back
                        // instead of making a new one.
                        deviceId = UUID.randomUUID().toString();
                    }
                }
            }
            // Stores the id whichever source supplied it, including an accepted ANDROID_ID.
            PrefUtils.putAppString("udid", deviceId);
        }
        return deviceId;
    }

    /**
     * Runs its checks in a fixed order and returns true at the first hit, so the later checks
     * (shell commands, then native code) run only when the earlier ones find nothing. A false
     * result means every check came back negative.
     */
    public static boolean isDeviceRooted() {
        Context context = App.appContext;
        RootBeer rootDetector = new RootBeer(context);

        // Known root management apps (the library's own package list)
        if (rootDetector.detectRootManagementApps()) {
            return true;
        }

        // Known dangerous apps
        if (rootDetector.detectPotentiallyDangerousApps()) {
            return true;
        }

        if (rootDetector.checkForBinary("su")) {
            return true;
        }

        // Dangerous system properties
        HashMap<String, String> dangerousProps = new HashMap<>();
        // A property counts only when one getprop line contains both the key and the bracketed
        // value, so "[ro.secure]: [0]" matches the ro.secure entry.
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        String[] propLines;
        Process propProcess = null;
        try {
            // The "\\A" delimiter makes next() return the whole output at once, which is then
            // split into lines. Empty output makes next() throw NoSuchElementException; that case
            // and I/O failures both leave propLines null, which skips this check.
            propProcess = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = propProcess.getInputStream();
            if (inputStream != null) {
                try (Scanner scanner = new Scanner(inputStream)) {
                    propLines = scanner.useDelimiter("\\A").next().split("\n");
                }
            } else {
                propLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            propLines = null;
        } finally {
            // The getprop process is destroyed on every path, so no child process is left running
            // after the read.
            if (propProcess != null) {
                propProcess.destroy();
            }
        }
        boolean dangerousPropFound = false;
        if (propLines != null) {
            for (String line : propLines) {
                for (String key : dangerousProps.keySet()) {
                    if (line.contains(key)) {
                        String badValue = "[" + dangerousProps.get(key) + "]";
                        if (line.contains(badValue)) {
                            QLog.i(key + " = " + badValue + " detected!");
                            // Scanning continues after a match so each hit is logged; the flag is
                            // checked only after the loop.
                            dangerousPropFound = true;
                        }
                    }
                }
            }
        }
        if (dangerousPropFound) {
            return true;
        }

        // System paths mounted read-write
        String[] mountLines;
        Process mountProcess = null;
        try {
            mountProcess = Runtime.getRuntime().exec("mount");
            InputStream inputStream = mountProcess.getInputStream();
            if (inputStream != null) {
                try (Scanner scanner = new Scanner(inputStream)) {
                    mountLines = scanner.useDelimiter("\\A").next().split("\n");
                }
            } else {
                mountLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            mountLines = null;
        } finally {
            if (mountProcess != null) {
                mountProcess.destroy();
            }
        }
        boolean rwPathFound = false;
        if (mountLines != null) {
            for (String line : mountLines) {
                // Lines are split on single spaces and need at least six fields. For "dev on
                // /system type ext4 (rw,seclabel)", field 2 is /system and field 5 is
                // (rw,seclabel).
                String[] args = line.split(" ");
                if (args.length < 6) {
                    QLog.e("Error formatting mount line: ".concat(line));
                } else {
                    String mountPoint = args[2];
                    String mountOptions = args[5];
                    String[] readOnlyPaths = RootConstants.readOnlyPaths;
                    // Compares the mount point, ignoring case, against the first seven entries of
                    // RootConstants.readOnlyPaths.
                    for (int i = 0; i < 7; i++) {
                        String path = readOnlyPaths[i];
                        if (mountPoint.equalsIgnoreCase(path)) {
                            // With the parentheses stripped, "(rw,seclabel)" splits into rw and
                            // seclabel, and an exact rw option flags the path; the break leaves
                            // only the option loop.
                            mountOptions = mountOptions.replace("(", "").replace(")", "");
                            for (String option : mountOptions.split(",")) {
                                if (option.equalsIgnoreCase("rw")) {
                                    QLog.i(path + " path is mounted with rw permissions! " + line);
                                    rwPathFound = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (rwPathFound) {
            return true;
        }

        // Build signed with test keys
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        // su reachable on the PATH
        Process process = null;
        boolean suFound;
        try {
            // Any output line from "which su" means su is on the PATH; any failure, including a
            // missing which command, counts as not found.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            InputStream inputStream = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(inputStream);
            suFound = new BufferedReader(reader).readLine() != null;
        } catch (Throwable t) {
            suFound = false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        if (suFound) {
            return true;
        }

        // Native su check
        boolean nativeRootFound;
        // When the native library was not loaded, the native check counts as not rooted.
        if (!new RootBeerNative().wasNativeLibraryLoaded()) {
            QLog.e("We could not load the native library to test for root");
            nativeRootFound = false;
        } else {
            // Appends "su" directly to each entry from RootConstants.getSuPaths, with no separator
            // added.
            String[] paths = RootConstants.getSuPaths();
            int length = paths.length;
            String[] suPaths = new String[length];
            for (int i = 0; i < length; i++) {
                suPaths[i] = paths[i] + "su";
            }
            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(true);
                // A positive native result counts as root; an UnsatisfiedLinkError, raised if the
                // native method still cannot be bound, counts as not rooted.
                nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
            } catch (UnsatisfiedLinkError e) {
                nativeRootFound = false;
            }
        }
        // Because of the short-circuit, the magisk binary check runs only when the native check
        // finds nothing, as the last test.
        return nativeRootFound || rootDetector.checkForBinary("magisk");
    }
}
