/*
 * Reads a set of feature switches from the nested "settings" object of a config response and
 * exposes each as a read-only boolean. All values are fixed at construction and there are no
 * setters, so a new response needs a new instance.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONObject;

public class SettingsConfigDto {
    /**
     * JSON key names for each switch. Several constant names differ from the strings they hold;
     * for example, enable_bill reads "maa_ebill", so match on the string value when comparing with
     * a response.
     */
    public interface Keys {
        String settings = "settings";
        String paytm_show = "paytm_show";
        String paytm_addMoney = "paytm_addMoney";
        String airtel_addMoney = "money_addMoney";
        String airtel_dialer = "airtel_dialer_show";
        String airtel_apps = "airtel_apps_show";
        String paytm_juspay = "juspay_enabled";
        String leap_enabled = "leap_enabled";
        String airtel_backup = "cloud_storage";
        String enable_bill = "maa_ebill";
        String si_autopay = "si_autopay";
        String phonepe_show = "phonepe_show";
    }

    private boolean showPaytmWallet;
    private boolean showPhonePeWallet;
    private boolean paytmAddMoney;
    private boolean juspay;
    private boolean leapEnabled;
    private boolean airtelAddMoney;
    private boolean airtel_apps;
    private boolean airtel_dialer;
    private boolean airtel_backup;
    private boolean enable_bill;
    private boolean autopayEnabled;

    /**
     * data must be non-null, since optJSONObject is called on it directly. A switch that is
     * missing or not a boolean falls back to the second argument of optBoolean. Every switch
     * defaults to false except the one read from "money_addMoney", which defaults to true, so that
     * feature stays on when the response leaves it out. optBoolean also accepts the strings "true"
     * and "false".
     */
    public SettingsConfigDto(JSONObject data) {
        JSONObject settings = data.optJSONObject(Keys.settings);
        showPaytmWallet = settings.optBoolean(Keys.paytm_show, false);
        paytmAddMoney = settings.optBoolean(Keys.paytm_addMoney, false);
        juspay = settings.optBoolean(Keys.paytm_juspay, false);
        leapEnabled = settings.optBoolean(Keys.leap_enabled, false);
        airtelAddMoney = settings.optBoolean(Keys.airtel_addMoney, true);
        airtel_apps = settings.optBoolean(Keys.airtel_apps, false);
        airtel_dialer = settings.optBoolean(Keys.airtel_dialer, false);
        airtel_backup = settings.optBoolean(Keys.airtel_backup, false);
        enable_bill = settings.optBoolean(Keys.enable_bill, false);
        autopayEnabled = settings.optBoolean(Keys.si_autopay, false);
        showPhonePeWallet = settings.optBoolean(Keys.phonepe_show, false);
    }

    public boolean showPhonePeWallet() {
        return showPhonePeWallet;
    }

    public boolean showPaytmWallet() {
        return showPaytmWallet;
    }

    public boolean isPaytmAddMoney() {
        return paytmAddMoney;
    }

    public boolean isJuspay() {
        return juspay;
    }

    public boolean isLeapEnabled() {
        return leapEnabled;
    }

    /**
     * Unlike every other switch here, this one is true when its key is absent.
     */
    public boolean isAirtelAddMoney() {
        return airtelAddMoney;
    }

    public boolean isAirtelAppsEnabled() {
        return airtel_apps;
    }

    public boolean isAirtelDialerEnabled() {
        return airtel_dialer;
    }

    public boolean isAirtelBackupEnabled() {
        return airtel_backup;
    }

    public boolean isEnableBill() {
        return enable_bill;
    }

    public boolean isAutopayEnabled() {
        return autopayEnabled;
    }
}
