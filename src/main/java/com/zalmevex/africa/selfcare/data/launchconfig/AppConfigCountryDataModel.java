/*
 * Holds one country's launch settings: the JSONObject constructor calls parse, which looks up each
 * entry under a name from Keys and stores it through the matching setter, and other code reads the
 * values back through getters. Bad input never aborts construction, because every lookup uses an
 * opt call with a fallback and any exception stops parsing and is only logged. The model is
 * Parcelable, so writeToParcel and the Parcel constructor must visit the fields in the same order,
 * and CREATOR connects that constructor to the Android framework.
 */
package com.zalmevex.africa.selfcare.data.launchconfig;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
* Class is used to parse country wise app config json
*/


public class AppConfigCountryDataModel implements Parcelable {
    /**
     * Tag passed to AppLogger when parse fails; it evaluates to the simple class name,
     * AppConfigCountryDataModel, and is set before any constructor body runs, so parse can always
     * use it.
     */
    private String LOG_TAG = AppConfigCountryDataModel.class.getSimpleName();

    /**
     * Integer codes from the "tabs" array in their JSON order, duplicates kept; the list starts
     * empty and stays empty when the key is missing or not an array.
     */
    private List<Integer> tabs = new ArrayList<>();
    /**
     * Integer amounts from the "denomination" array, filled the same way as tabs, so JSON order
     * and duplicates are kept here too.
     */
    private List<Integer> denomination = new ArrayList<>();
    /**
     * Plain text settings; after a JSON parse each one that parse reads holds the entry's text, or
     * an empty string when the key is missing, because optString without a fallback returns "".
     * Length settings such as phoneNumberLength are kept as strings, so any numeric use needs a
     * conversion by the caller.
     */
    private String country, pgUrl, customerCare, code, agentNumberLength, currencyIconUrl, agentNumberRegex,
            tncUrl, tillNumberRegex, simSerialNumberRegex, appBackendUrl, storeLocator, countryCode, phoneNumberRegex,
            optionalPhoneNumberRegex, tillNumberLength, currency, defaultLang, simSerialNumberLength,
            phoneNumberLength, mNumber;

    /**
     * The annotation only matters when this class goes through Gson; parse reads the same "portNo"
     * entry itself through Keys.port.
     */
    @SerializedName("portNo")
    private String mPort;

    /**
     * Feature switches parsed from text; the fallback passed in parse is true for isGSMEnabled and
     * false for the other three.
     */
    private boolean isAMEnabled, isGSMEnabled, enableLeap, enableCallator;
    /**
     * The initial values 16 and 19 hold until parse or the Parcel constructor assigns these
     * fields.
     */
    private int voutcherScratchNumber = 16, voucherSerialNumber = 19;
    /**
     * Primary limits stored as doubles; parse reads each with optDouble and a fallback of 0, so a
     * missing or non-numeric entry gives 0.0, while a numeric string such as "50.5" is coerced to
     * 50.5.
     */
    private double minRecharge = 0, maxRecharge = 0, minP2P = 0, minRechargeOther = 0, maxRechargeOther = 0, maxP2P = 0;

    /**
     * More primary min and max pairs, one pair per transaction kind, parsed the same way with 0 as
     * the fallback; nothing here checks that a minimum stays at or below its maximum.
     */
    private double minP2B = 0, maxP2B = 0,
            maxP2OTC = 0, minP2OTC = 0,
            minP2A = 0, maxP2A = 0,
            minAgentCashout = 0, maxAgentCashout = 0,
            minATMWithdraw = 0, maxATMWithdraw = 0,
            minAddMoney = 0, maxAddMoney = 0,
            minMerchantPaycode = 0, maxMerchantPaycode = 0,
            minPayMerchant = 0, maxPayMerchant = 0;


    /**
     * Secondary counterparts of the primary limits, read from keys that start with "secondary" and
     * also falling back to 0. Only eight kinds have a secondary pair, so merchant paycode and pay
     * merchant have no secondary limits.
     */
    private double secondaryMinRecharge = 0, secondaryMaxRecharge = 0,
            secondaryMinP2P = 0, secondaryMaxP2P = 0,
            secondaryMinP2B = 0, secondaryMaxP2B = 0,
            secondaryMaxP2OTC = 0, secondaryMinP2OTC = 0,
            secondaryMinP2A = 0, secondaryMaxP2A = 0,
            secondaryMinAgentCashout = 0, secondaryMaxAgentCashout = 0,
            secondaryMinATMWithdraw = 0, secondaryMaxATMWithdraw = 0,
            secondaryMinAddMoney = 0, secondaryMaxAddMoney = 0;

    /**
     * Parsed as text with false as the fallback.
     */
    private boolean showViewBill;
    private String addMoneyUri;
    private boolean isP2AAllowed;

    /**
     * Kept as raw pattern text and never compiled in this class, so a malformed pattern only fails
     * where a caller compiles it.
     */
    private String voutcherScratchRegex, voucherSerialRegex;

    private String uri_ATV;
    /**
     * Me2u transfer limits as whole numbers; parse falls back to -1 for each, so after a JSON
     * parse -1 marks a missing entry, and the 0 initializers only remain if parse stops before
     * reaching them.
     */
    private int me2uTransferLimitMaxPercentage = 0,
            me2uTransferMaxLimit = 0,
            me2uTransferLimitMinPercentage = 0,
            me2uTransferMinLimit = 0;

    /**
     * All three start false and parse keeps false as the fallback for each.
     */
    private boolean me2uPINRequired = false, hideRecipientName = false, isTransferMoneyFlow = false;
    /**
     * Filled from the "allowOffnet" entry, not one named after the field, with 0 as the fallback.
     */
    private int interOps = 0;
    /**
     * True both as the initializer and as the fallback in parse, so the setting stays on unless
     * the config turns it off.
     */
    private boolean showVelmeDor = true;

    /**
     * Tab switches that default to true both here and in parse, so a config has to turn each tab
     * off explicitly.
     */
    private boolean myPlan = true, myBill = true, myUsage = true;

    private boolean postpaidEditEmail = false;
    /**
     * All four start false; parse gives each a fallback of false as well.
     */
    private boolean showAddonPacks = false, showPackPopup = false, isATV_Enable = false, showNotification = false;
    private String towerUri;
    /**
     * Read in parse with false as the fallback.
     */
    private boolean forcedMsisdnCheck = false;
    private boolean showSecurityQuestions = false, showSelfKycTab = false, showOtherKycTab = false;
    /**
     * No initializer, so the field starts false like any boolean field; parse keeps false as its
     * fallback.
     */
    private boolean enableSelfKyc;
    private String apikey;
    /**
     * commonHamburger has no initializer and starts false; allowAccountAddition starts false
     * explicitly.
     */
    private boolean commonHamburger, allowAccountAddition = false;
    private boolean showFavourites = false, captureSimSerial = false;

    /**
     * Builds the model from one country's JSON object and never throws for bad input, because
     * parse catches every Exception. A null object makes the first lookup throw, so the model
     * keeps only its field initializer values after the message is handed to AppLogger.e.
     */
    public AppConfigCountryDataModel(JSONObject jsonObject) {
        parse(jsonObject);
    }

    /**
     * Copies entries into fields in a fixed sequence; the sequence only matters on failure, since
     * an exception skips every later setter and leaves those fields at their initializer values.
     * Text uses optString, numbers use optDouble or optInt with explicit fallbacks, and flags are
     * read as text and handed to StringUtils.parseBoolean with a per-field fallback, so both a
     * JSON true and the string "true" reach it as the text "true".
     */
    private void parse(JSONObject jsonObject) {
        try {
            // Each optString call here returns an empty string for a missing key, never null, so
            // these fields are non-null after a successful parse.
            setCountry(jsonObject.optString(Keys.country));
            setPgUrl(jsonObject.optString(Keys.pgUrl));
            setTowerUri(jsonObject.optString(Keys.towerUri));
            setCustomerCare(jsonObject.optString(Keys.customerCare));
            setCode(jsonObject.optString(Keys.code));
            setCurrencyIconUrl(jsonObject.optString(Keys.currencyIconUrl));
            setTncUrl(jsonObject.optString(Keys.tncUrl));
            setAppBackendUrl(jsonObject.optString(Keys.appBackendUrl));
            setStoreLocator(jsonObject.optString(Keys.storeLocator));
            setCountryCode(jsonObject.optString(Keys.countryCode));
            setCurrency(jsonObject.optString(Keys.currency));
            setDefaultLang(jsonObject.optString(Keys.defaultLang));
            setIsAMEnabled(StringUtils.parseBoolean(jsonObject.optString(Keys.isAMEnabled), false));
            // True is passed as the fallback here, unlike the other switches in this group, so a
            // config without IsGSMEnabled still turns GSM on.
            setGSMEnabled(StringUtils.parseBoolean(jsonObject.optString(Keys.IsGSMEnabled), true));
            setEnableLeap(StringUtils.parseBoolean(jsonObject.optString(Keys.enableLeap), false));
            setEnableCallator(StringUtils.parseBoolean(jsonObject.optString(Keys.enableCallator), false));
            // The port is kept as text, so a JSON number such as 8080 is stored as the string
            // "8080".
            setmPort(jsonObject.optString(Keys.port));
            setAgentNumberLength(jsonObject.optString(Keys.agentNumberLength));
            setAgentNumberRegex(jsonObject.optString(Keys.agentNumberRegex));
            setTillNumberRegex(jsonObject.optString(Keys.tillNumberRegex));
            setTillNumberLength(jsonObject.optString(Keys.tillNumberLength));
            setPhoneNumberRegex(jsonObject.optString(Keys.phoneNumberRegex));
            setOptionalPhoneNumberRegex(jsonObject.optString(Keys.optionalPhoneNumberRegex));
            setPhoneNumberLength(jsonObject.optString(Keys.phoneNumberLength));
            setSimSerialNumberRegex(jsonObject.optString(Keys.simSerialNumberRegex));
            setSimSerialNumberLength(jsonObject.optString(Keys.simSerialNumberLength));
            // optInt without a fallback yields 0 when the key is missing or its value is not
            // numeric; a numeric string such as "16" is coerced to 16.
            setVoutcherScratchNumber(jsonObject.optInt(Keys.voutcherScratchNumber));
            setVoutcherScratchRegex(jsonObject.optString(Keys.voutcherScratchRegex));
            setVoucherSerialNumber(jsonObject.optInt(Keys.voucherSerialNumber));
            setVoucherSerialRegex(jsonObject.optString(Keys.voucherSerialRegex));

            // Each limit uses optDouble with a fallback of 0; for example "500" as a string
            // becomes 500.0, and "abc" becomes 0.0.
            setMaxRecharge(jsonObject.optDouble(Keys.maxRecharge, 0));
            setMinRecharge(jsonObject.optDouble(Keys.minRecharge, 0));

            setMaxP2P(jsonObject.optDouble(Keys.maxP2P, 0));
            setMinP2P(jsonObject.optDouble(Keys.minP2P, 0));

            // From here the pairs are read minimum first, which has no effect on the result
            // because each call targets its own key and field.
            setMinP2B(jsonObject.optDouble(Keys.minP2B, 0));
            setMaxP2B(jsonObject.optDouble(Keys.maxP2B, 0));

            setMinP2OTC(jsonObject.optDouble(Keys.minP2OTC, 0));
            setMaxP2OTC(jsonObject.optDouble(Keys.maxP2OTC, 0));

            setMinP2A(jsonObject.optDouble(Keys.minP2A, 0));
            setMaxP2A(jsonObject.optDouble(Keys.maxP2A, 0));

            setMinAgentCashout(jsonObject.optDouble(Keys.minAgentCashout, 0));
            setMaxAgentCashout(jsonObject.optDouble(Keys.maxAgentCashout, 0));

            setMinATMWithdraw(jsonObject.optDouble(Keys.minATMWithdraw, 0));
            setMaxATMWithdraw(jsonObject.optDouble(Keys.maxATMWithdraw, 0));

            setMinAddMoney(jsonObject.optDouble(Keys.minAddMoney, 0));
            setMaxAddMoney(jsonObject.optDouble(Keys.maxAddMoney, 0));

            setMinMerchantPaycode(jsonObject.optDouble(Keys.minMerchantPaycode, 0));
            setMaxMerchantPaycode(jsonObject.optDouble(Keys.maxMerchantPaycode, 0));

            setMinPayMerchant(jsonObject.optDouble(Keys.minPayMerchant, 0));
            setMaxPayMerchant(jsonObject.optDouble(Keys.maxPayMerchant, 0));

            //secondary
            setSecondaryMaxRecharge(jsonObject.optDouble(Keys.secondaryMaxRecharge, 0));
            // Secondary limits follow the same pattern as the primary ones: optDouble with 0 as
            // the fallback, one key per field.
            setSecondaryMinRecharge(jsonObject.optDouble(Keys.secondaryMinRecharge, 0));

            setSecondaryMaxP2P(jsonObject.optDouble(Keys.secondaryMaxP2P, 0));
            setSecondaryMinP2P(jsonObject.optDouble(Keys.secondaryMinP2P, 0));

            setSecondaryMinP2B(jsonObject.optDouble(Keys.secondaryMinP2B, 0));
            setSecondaryMaxP2B(jsonObject.optDouble(Keys.secondaryMaxP2B, 0));

            setSecondaryMinP2OTC(jsonObject.optDouble(Keys.secondaryMinP2OTC, 0));
            setSecondaryMaxP2OTC(jsonObject.optDouble(Keys.secondaryMaxP2OTC, 0));

            setSecondaryMinP2A(jsonObject.optDouble(Keys.secondaryMinP2A, 0));
            setSecondaryMaxP2A(jsonObject.optDouble(Keys.secondaryMaxP2A, 0));

            setSecondaryMinAgentCashout(jsonObject.optDouble(Keys.secondaryMinAgentCashout, 0));
            setSecondaryMaxAgentCashout(jsonObject.optDouble(Keys.secondaryMaxAgentCashout, 0));

            setSecondaryMinATMWithdraw(jsonObject.optDouble(Keys.secondaryMinATMWithdraw, 0));
            setSecondaryMaxATMWithdraw(jsonObject.optDouble(Keys.secondaryMaxATMWithdraw, 0));

            setSecondaryMinAddMoney(jsonObject.optDouble(Keys.secondaryMinAddMoney, 0));
            setSecondaryMaxAddMoney(jsonObject.optDouble(Keys.secondaryMaxAddMoney, 0));

            // Parsed as text with false as the fallback.
            setShowViewBill(StringUtils.parseBoolean(jsonObject.optString(Keys.showViewBill), false));

            //me2u transfer limits
            setMe2uTransferLimitMaxPercentage(jsonObject.optInt(Keys.me2uTransferLimitMaxPercentage, -1));
            // Each me2u limit falls back to -1 rather than 0, so a caller can tell a missing limit
            // from a configured zero; a fractional value such as 12.7 is truncated to 12 by
            // optInt.
            setMe2uTransferMaxLimit(jsonObject.optInt(Keys.me2uTransferMaxLimit, -1));
            setMe2uTransferLimitMinPercentage(jsonObject.optInt(Keys.me2uTransferLimitMinPercentage, -1));
            setMe2uTransferMinLimit(jsonObject.optInt(Keys.me2uTransferMinLimit, -1));
            // PIN requirement and name hiding both fall back to false.
            setMe2uPINRequired(StringUtils.parseBoolean(jsonObject.optString(Keys.me2uPINRequired), false));
            setHideRecipientName(StringUtils.parseBoolean(jsonObject.optString(Keys.hideRecipientName), false));
            // The JSON name is allowOffnet but the value lands in interOps; a missing or
            // non-numeric entry gives 0.
            setInterOps(jsonObject.optInt(Keys.allowOffnet, 0));
            // True is the fallback here, so the setting stays on when the key is absent.
            setShowVelmeDor(StringUtils.parseBoolean(jsonObject.optString(Keys.showVelmeDor), true));

            // Parsed as text with false as the fallback.
            setTransferMoneyFlow(StringUtils.parseBoolean(jsonObject.optString(Keys.isTransferMoneyFlow), false));

            //Tab wise view control
            setMyPlan(StringUtils.parseBoolean(jsonObject.optString(Keys.myPlan), true));
            // Like myPlan, myBill and myUsage fall back to true, so the tabs show unless the
            // config turns them off.
            setMyBill(StringUtils.parseBoolean(jsonObject.optString(Keys.myBill), true));
            setMyUsage(StringUtils.parseBoolean(jsonObject.optString(Keys.myUsage), true));

            // From here on every flag falls back to false.
            setPostpaidEditEmail(StringUtils.parseBoolean(jsonObject.optString(Keys.postpaidEditEmail), false));

            setShowAddonPacks(StringUtils.parseBoolean(jsonObject.optString(Keys.showAddonPacks), false));


            setEnableSelfKyc(StringUtils.parseBoolean(jsonObject.optString(Keys.enableSelfKyc), false));
            setForcedMsisdnCheck(StringUtils.parseBoolean(jsonObject.optString(Keys.forcedMsisdnCheck), false));

            setShowPackPopup(StringUtils.parseBoolean(jsonObject.optString(Keys.showPackPopup), false));

            // Account addition, notifications and favourites each fall back to false.
            setAllowAccountAddition(StringUtils.parseBoolean(jsonObject.optString(Keys.allowAccountAddition), false));
            setShowNotification(StringUtils.parseBoolean(jsonObject.optString(Keys.showNotification), false));
            setShowFavourites(StringUtils.parseBoolean(jsonObject.optString(Keys.showFavourites), false));
            // The key constant is singular, showSecurityQuestion, while the field and setter are
            // plural.
            setShowSecurityQuestions(StringUtils.parseBoolean(jsonObject.optString(Keys.showSecurityQuestion), false));
            setShowSelfKycTab(StringUtils.parseBoolean(jsonObject.optString(Keys.showSelfKycTab), false));
            setShowOtherKycTab(StringUtils.parseBoolean(jsonObject.optString(Keys.showOtherKycTab), false));

            setCaptureSimSerial(StringUtils.parseBoolean(jsonObject.optString(Keys.captureSimSerial), false));

            // The ATV switch and its URI are read one after the other, but neither lookup depends
            // on the other.
            setAtvEnabled(StringUtils.parseBoolean(jsonObject.optString(Keys.isATV_Enable), false));
            setAtvUri(jsonObject.optString(Keys.uri_ATV));
            setIsAMEnabled(StringUtils.parseBoolean(jsonObject.optString(Keys.isAMEnabled), false));
            setCommonHamburger(StringUtils.parseBoolean(jsonObject.optString(Keys.commonHamburger), false));

            // The key is read as plain text and stored unchanged; writeToParcel later copies it
            // into the Parcel with the other strings.
            setApikey(jsonObject.optString(Keys.apikey));

            // Parsed as text with false as the fallback.
            setIsP2AAllowed(StringUtils.parseBoolean(jsonObject.optString(Keys.isP2AAllowed), false));

            // optJSONArray returns null when the key is missing or holds something other than an
            // array, which skips the loop and leaves tabs empty; otherwise values are appended in
            // array order.
            JSONArray jsonArrayTabs = jsonObject.optJSONArray(Keys.tabs);
            if (jsonArrayTabs != null) {
                for (int i = 0; i < jsonArrayTabs.length(); i++) {
                    // optInt(i) coerces numeric strings and gives 0 for anything else, so
                    // ["1","x",3] produces the list 1, 0, 3.
                    tabs.add(jsonArrayTabs.optInt(i));
                }
            }

            // Same handling as tabs: a missing or non-array entry leaves denomination empty.
            JSONArray jsonArrayDenomination = jsonObject.optJSONArray(Keys.denomination);
            if (jsonArrayDenomination != null) {
                for (int i = 0; i < jsonArrayDenomination.length(); i++) {
                    // Non-numeric elements become 0 and numeric strings are coerced, exactly as
                    // for tabs.
                    denomination.add(jsonArrayDenomination.optInt(i));
                }
            }

        } catch (Exception e) {
            // Any exception ends parsing here, including a NullPointerException from a null
            // object; only the message goes to AppLogger, and the constructor still returns the
            // partly filled model.
            AppLogger.e(LOG_TAG, e.getMessage());
        }
    }

    public String getAddMoneyUri() {
        return addMoneyUri;
    }

    /**
     * The getters return the stored fields directly and do no parsing or checks of their own.
     */
    public String getAgentNumberLength() {
        return agentNumberLength;
    }

    public String getAgentNumberRegex() {
        return agentNumberRegex;
    }

    public String getApikey() {
        return apikey;
    }

    public String getAppBackendUrl() {
        return appBackendUrl;
    }

    public String getAtvUri() {
        return uri_ATV;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public String getCustomerCare() {
        return customerCare;
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show up in this model and in
     * any later writeToParcel.
     */
    public List<Integer> getDenomination() {
        return denomination;
    }

    /**
     * Autoboxes the primitive field, so the result is never null even though the return type is
     * Boolean.
     */
    public Boolean getEnableLeap() {
        return enableLeap;
    }

    public Boolean getEnableCallator() {
        return enableCallator;
    }

    /**
     * Boxed like getEnableLeap; true after parsing a config that omits IsGSMEnabled.
     */
    public Boolean getGSMEnabled() {
        return isGSMEnabled;
    }

    /**
     * Raw integer from the allowOffnet entry; 0 when that entry is missing.
     */
    public int getInterOps() {
        return interOps;
    }

    /**
     * Returns the boxed primitive, never null.
     */
    public Boolean getIsAMEnabled() {
        return isAMEnabled;
    }

    public boolean getIsP2AAllowed() {
        return isP2AAllowed;
    }

    /**
     * Limit getters return 0.0 when the config gave no usable value, so callers cannot tell an
     * unset limit from a configured zero.
     */
    public double getMaxATMWithdraw() {
        return maxATMWithdraw;
    }

    public double getMaxAddMoney() {
        return maxAddMoney;
    }

    public double getMaxAgentCashout() {
        return maxAgentCashout;
    }

    public double getMaxMerchantPaycode() {
        return maxMerchantPaycode;
    }

    public double getMaxP2A() {
        return maxP2A;
    }

    public double getMaxP2B() {
        return maxP2B;
    }

    public double getMaxP2OTC() {
        return maxP2OTC;
    }

    public double getMaxP2P() {
        return maxP2P;
    }

    public double getMaxPayMerchant() {
        return maxPayMerchant;
    }

    public double getMaxRecharge() {
        return maxRecharge;
    }

    public double getMaxRechargeOther() {
        return maxRechargeOther;
    }

    /**
     * After a JSON parse, -1 here and in the three getters below means the entry was missing or
     * non-numeric.
     */
    public int getMe2uTransferLimitMaxPercentage() {
        return me2uTransferLimitMaxPercentage;
    }

    public int getMe2uTransferLimitMinPercentage() {
        return me2uTransferLimitMinPercentage;
    }

    public int getMe2uTransferMaxLimit() {
        return me2uTransferMaxLimit;
    }

    public int getMe2uTransferMinLimit() {
        return me2uTransferMinLimit;
    }

    public double getMinATMWithdraw() {
        return minATMWithdraw;
    }

    public double getMinAddMoney() {
        return minAddMoney;
    }

    public double getMinAgentCashout() {
        return minAgentCashout;
    }

    public double getMinMerchantPaycode() {
        return minMerchantPaycode;
    }

    public double getMinP2A() {
        return minP2A;
    }

    public double getMinP2B() {
        return minP2B;
    }

    public double getMinP2OTC() {
        return minP2OTC;
    }

    public double getMinP2P() {
        return minP2P;
    }

    public double getMinPayMerchant() {
        return minPayMerchant;
    }

    public double getMinRecharge() {
        return minRecharge;
    }

    public double getMinRechargeOther() {
        return minRechargeOther;
    }

    public String getOptionalPhoneNumberRegex() {
        return optionalPhoneNumberRegex;
    }

    public String getPgUrl() {
        return pgUrl;
    }

    public String getPhoneNumberLength() {
        return phoneNumberLength;
    }

    public String getPhoneNumberRegex() {
        return phoneNumberRegex;
    }

    /**
     * Secondary limit getters follow the same rule: 0.0 means no usable value was configured.
     */
    public double getSecondaryMaxATMWithdraw() {
        return secondaryMaxATMWithdraw;
    }

    public double getSecondaryMaxAddMoney() {
        return secondaryMaxAddMoney;
    }

    public double getSecondaryMaxAgentCashout() {
        return secondaryMaxAgentCashout;
    }

    public double getSecondaryMaxP2A() {
        return secondaryMaxP2A;
    }

    public double getSecondaryMaxP2B() {
        return secondaryMaxP2B;
    }

    public double getSecondaryMaxP2OTC() {
        return secondaryMaxP2OTC;
    }

    public double getSecondaryMaxP2P() {
        return secondaryMaxP2P;
    }

    public double getSecondaryMaxRecharge() {
        return secondaryMaxRecharge;
    }

    public double getSecondaryMinATMWithdraw() {
        return secondaryMinATMWithdraw;
    }

    public double getSecondaryMinAddMoney() {
        return secondaryMinAddMoney;
    }

    public double getSecondaryMinAgentCashout() {
        return secondaryMinAgentCashout;
    }

    public double getSecondaryMinP2A() {
        return secondaryMinP2A;
    }

    public double getSecondaryMinP2B() {
        return secondaryMinP2B;
    }

    public double getSecondaryMinP2OTC() {
        return secondaryMinP2OTC;
    }

    public double getSecondaryMinP2P() {
        return secondaryMinP2P;
    }

    public double getSecondaryMinRecharge() {
        return secondaryMinRecharge;
    }

    public String getSimSerialNumberLength() {
        return simSerialNumberLength;
    }

    public String getSimSerialNumberRegex() {
        return simSerialNumberRegex;
    }

    public String getStoreLocator() {
        return storeLocator;
    }

    /**
     * Returns the live tabs list, so a caller that adds or removes entries changes this model
     * directly.
     */
    public List<Integer> getTabs() {
        return tabs;
    }

    public String getTillNumberLength() {
        return tillNumberLength;
    }

    public String getTillNumberRegex() {
        return tillNumberRegex;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public String getTowerUri() {
        return towerUri;
    }

    /**
     * Holds the parsed voucherSerialNumber entry, 0 if the key was missing after a JSON parse.
     */
    public int getVoucherSerialNumber() {
        return voucherSerialNumber;
    }

    public String getVoucherSerialRegex() {
        return voucherSerialRegex;
    }

    public int getVoutcherScratchNumber() {
        return voutcherScratchNumber;
    }

    public String getVoutcherScratchRegex() {
        return voutcherScratchRegex;
    }

    public String getmNumber() {
        return mNumber;
    }

    public String getmPort() {
        return mPort;
    }

    /**
     * Named without the usual is prefix but returns the same kind of flag as the other boolean
     * getters.
     */
    public boolean hideRecipientName() {
        return hideRecipientName;
    }

    public boolean isAllowAccountAddition() {
        return allowAccountAddition;
    }

    public boolean isAtvEnabled() {
        return isATV_Enable;
    }

    public boolean isCaptureSimSerial() {
        return captureSimSerial;
    }

    public boolean isCommonHamburger() {
        return commonHamburger;
    }

    public boolean isEnableSelfKyc() {
        return enableSelfKyc;
    }

    public boolean isForcedMsisdnCheck() {
        return forcedMsisdnCheck;
    }

    public boolean isMe2uPINRequired() {
        return me2uPINRequired;
    }

    public boolean isMyBill() {
        return myBill;
    }

    public boolean isMyPlan() {
        return myPlan;
    }

    public boolean isMyUsage() {
        return myUsage;
    }

    public boolean isPostpaidEditEmail() {
        return postpaidEditEmail;
    }

    public boolean isShowAddonPacks() {
        return showAddonPacks;
    }

    public boolean isShowFavourites() {
        return showFavourites;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowOtherKycTab() {
        return showOtherKycTab;
    }

    public boolean isShowPackPopup() {
        return showPackPopup;
    }

    public boolean isShowSecurityQuestions() {
        return showSecurityQuestions;
    }

    public boolean isShowVelmeDor() {
        return showVelmeDor;
    }

    public boolean isShowSelfKycTab() {
        return showSelfKycTab;
    }

    public boolean isShowViewBill() {
        return showViewBill;
    }

    public boolean isTransferMoneyFlow() {
        return isTransferMoneyFlow;
    }

    /**
     * Setters assign the value as given with no validation, so any string, limit or flag can be
     * overridden after parsing.
     */
    public void setAddMoneyUri(String addMoneyUri) {
        this.addMoneyUri = addMoneyUri;
    }

    public void setAgentNumberLength(String agentNumberLength) {
        this.agentNumberLength = agentNumberLength;
    }

    public void setAgentNumberRegex(String agentNumberRegex) {
        this.agentNumberRegex = agentNumberRegex;
    }

    public void setAllowAccountAddition(boolean allowAccountAddition) {
        this.allowAccountAddition = allowAccountAddition;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setAppBackendUrl(String appBackendUrl) {
        this.appBackendUrl = appBackendUrl;
    }

    public void setAtvEnabled(boolean atv_Enable) {
        isATV_Enable = atv_Enable;
    }

    public void setAtvUri(String uri_ATV) {
        this.uri_ATV = uri_ATV;
    }

    public void setCaptureSimSerial(boolean captureSimSerial) {
        this.captureSimSerial = captureSimSerial;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonHamburger(boolean commonHamburger) {
        this.commonHamburger = commonHamburger;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyIconUrl(String currencyIconUrl) {
        this.currencyIconUrl = currencyIconUrl;
    }

    public void setCustomerCare(String customerCare) {
        this.customerCare = customerCare;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    /**
     * Stores the given list itself, so the caller and the model share that list afterwards.
     */
    public void setDenomination(List<Integer> denomination) {
        this.denomination = denomination;
    }

    /**
     * Takes a Boolean and unboxes it into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setEnableLeap(Boolean enableLeap) {
        this.enableLeap = enableLeap;
    }

    public void setEnableCallator(Boolean enableCallator) {
        this.enableCallator = enableCallator;
    }

    public void setEnableSelfKyc(boolean enableSelfKyc) {
        this.enableSelfKyc = enableSelfKyc;
    }

    public void setForcedMsisdnCheck(boolean forcedMsisdnCheck) {
        this.forcedMsisdnCheck = forcedMsisdnCheck;
    }

    /**
     * Unboxes into a primitive, so a null argument throws a NullPointerException.
     */
    public void setGSMEnabled(Boolean GSMEnabled) {
        isGSMEnabled = GSMEnabled;
    }

    public void setHideRecipientName(boolean hideRecipientName) {
        this.hideRecipientName = hideRecipientName;
    }

    public void setInterOps(int interOps) {
        this.interOps = interOps;
    }

    /**
     * Called twice during parse with the same key and fallback; it also unboxes, so null cannot be
     * stored.
     */
    public void setIsAMEnabled(Boolean AMEnabled) {
        isAMEnabled = AMEnabled;
    }

    public void setIsP2AAllowed(boolean p2AAllowed) {
        isP2AAllowed = p2AAllowed;
    }

    public void setMaxATMWithdraw(double maxATMWithdraw) {
        this.maxATMWithdraw = maxATMWithdraw;
    }

    public void setMaxAddMoney(double maxAddMoney) {
        this.maxAddMoney = maxAddMoney;
    }

    public void setMaxAgentCashout(double maxAgentCashout) {
        this.maxAgentCashout = maxAgentCashout;
    }

    public void setMaxMerchantPaycode(double maxMerchantPaycode) {
        this.maxMerchantPaycode = maxMerchantPaycode;
    }

    public void setMaxP2A(double maxP2A) {
        this.maxP2A = maxP2A;
    }

    public void setMaxP2B(double maxP2B) {
        this.maxP2B = maxP2B;
    }

    public void setMaxP2OTC(double maxP2OTC) {
        this.maxP2OTC = maxP2OTC;
    }

    public void setMaxP2P(double maxP2P) {
        this.maxP2P = maxP2P;
    }

    public void setMaxPayMerchant(double maxPayMerchant) {
        this.maxPayMerchant = maxPayMerchant;
    }

    public void setMaxRecharge(double maxRecharge) {
        this.maxRecharge = maxRecharge;
    }

    public void setMe2uPINRequired(boolean me2uPINRequired) {
        this.me2uPINRequired = me2uPINRequired;
    }

    public void setMe2uTransferLimitMaxPercentage(int me2uTransferLimitMaxPercentage) {
        this.me2uTransferLimitMaxPercentage = me2uTransferLimitMaxPercentage;
    }

    public void setMe2uTransferLimitMinPercentage(int me2uTransferLimitMinPercentage) {
        this.me2uTransferLimitMinPercentage = me2uTransferLimitMinPercentage;
    }

    public void setMe2uTransferMaxLimit(int me2uTransferMaxLimit) {
        this.me2uTransferMaxLimit = me2uTransferMaxLimit;
    }

    public void setMe2uTransferMinLimit(int me2uTransferMinLimit) {
        this.me2uTransferMinLimit = me2uTransferMinLimit;
    }

    public void setMinATMWithdraw(double minATMWithdraw) {
        this.minATMWithdraw = minATMWithdraw;
    }

    public void setMinAddMoney(double minAddMoney) {
        this.minAddMoney = minAddMoney;
    }

    public void setMinAgentCashout(double minAgentCashout) {
        this.minAgentCashout = minAgentCashout;
    }

    public void setMinMerchantPaycode(double minMerchantPaycode) {
        this.minMerchantPaycode = minMerchantPaycode;
    }

    public void setMinP2A(double minP2A) {
        this.minP2A = minP2A;
    }

    public void setMinP2B(double minP2B) {
        this.minP2B = minP2B;
    }

    public void setMinP2OTC(double minP2OTC) {
        this.minP2OTC = minP2OTC;
    }

    public void setMinP2P(double minP2P) {
        this.minP2P = minP2P;
    }

    public void setMinPayMerchant(double minPayMerchant) {
        this.minPayMerchant = minPayMerchant;
    }

    public void setMinRecharge(double minRecharge) {
        this.minRecharge = minRecharge;
    }

    public void setMyBill(boolean myBill) {
        this.myBill = myBill;
    }

    public void setMyPlan(boolean myPlan) {
        this.myPlan = myPlan;
    }

    public void setMyUsage(boolean myUsage) {
        this.myUsage = myUsage;
    }

    public void setOptionalPhoneNumberRegex(String optionalPhoneNumberRegex) {
        this.optionalPhoneNumberRegex = optionalPhoneNumberRegex;
    }

    public void setPgUrl(String pgUrl) {
        this.pgUrl = pgUrl;
    }

    public void setPhoneNumberLength(String phoneNumberLength) {
        this.phoneNumberLength = phoneNumberLength;
    }

    public void setPhoneNumberRegex(String phoneNumberRegex) {
        this.phoneNumberRegex = phoneNumberRegex;
    }

    public void setPostpaidEditEmail(boolean postpaidEditEmail) {
        this.postpaidEditEmail = postpaidEditEmail;
    }

    public void setSecondaryMaxATMWithdraw(double secondaryMaxATMWithdraw) {
        this.secondaryMaxATMWithdraw = secondaryMaxATMWithdraw;
    }

    public void setSecondaryMaxAddMoney(double secondaryMaxAddMoney) {
        this.secondaryMaxAddMoney = secondaryMaxAddMoney;
    }

    public void setSecondaryMaxAgentCashout(double secondaryMaxAgentCashout) {
        this.secondaryMaxAgentCashout = secondaryMaxAgentCashout;
    }

    public void setSecondaryMaxP2A(double secondaryMaxP2A) {
        this.secondaryMaxP2A = secondaryMaxP2A;
    }

    public void setSecondaryMaxP2B(double secondaryMaxP2B) {
        this.secondaryMaxP2B = secondaryMaxP2B;
    }

    public void setSecondaryMaxP2OTC(double secondaryMaxP2OTC) {
        this.secondaryMaxP2OTC = secondaryMaxP2OTC;
    }

    public void setSecondaryMaxP2P(double secondaryMaxP2P) {
        this.secondaryMaxP2P = secondaryMaxP2P;
    }

    public void setSecondaryMaxRecharge(double secondaryMaxRecharge) {
        this.secondaryMaxRecharge = secondaryMaxRecharge;
    }

    public void setSecondaryMinATMWithdraw(double secondaryMinATMWithdraw) {
        this.secondaryMinATMWithdraw = secondaryMinATMWithdraw;
    }

    public void setSecondaryMinAddMoney(double secondaryMinAddMoney) {
        this.secondaryMinAddMoney = secondaryMinAddMoney;
    }

    public void setSecondaryMinAgentCashout(double secondaryMinAgentCashout) {
        this.secondaryMinAgentCashout = secondaryMinAgentCashout;
    }

    public void setSecondaryMinP2A(double secondaryMinP2A) {
        this.secondaryMinP2A = secondaryMinP2A;
    }

    public void setSecondaryMinP2B(double secondaryMinP2B) {
        this.secondaryMinP2B = secondaryMinP2B;
    }

    public void setSecondaryMinP2OTC(double secondaryMinP2OTC) {
        this.secondaryMinP2OTC = secondaryMinP2OTC;
    }

    public void setSecondaryMinP2P(double secondaryMinP2P) {
        this.secondaryMinP2P = secondaryMinP2P;
    }

    public void setSecondaryMinRecharge(double secondaryMinRecharge) {
        this.secondaryMinRecharge = secondaryMinRecharge;
    }

    public void setShowAddonPacks(boolean showAddonPacks) {
        this.showAddonPacks = showAddonPacks;
    }

    public void setShowFavourites(boolean showFavourites) {
        this.showFavourites = showFavourites;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setShowOtherKycTab(boolean showOtherKycTab) {
        this.showOtherKycTab = showOtherKycTab;
    }

    public void setShowPackPopup(boolean showPackPopup) {
        this.showPackPopup = showPackPopup;
    }

    public void setShowSecurityQuestions(boolean showSecurityQuestions) {
        this.showSecurityQuestions = showSecurityQuestions;
    }

    public void setShowVelmeDor(boolean showVelmeDor) {
        this.showVelmeDor = showVelmeDor;
    }

    public void setShowSelfKycTab(boolean showSelfKycTab) {
        this.showSelfKycTab = showSelfKycTab;
    }

    public void setShowViewBill(boolean showViewBill) {
        this.showViewBill = showViewBill;
    }

    public void setSimSerialNumberLength(String simSerialNumberLength) {
        this.simSerialNumberLength = simSerialNumberLength;
    }

    public void setSimSerialNumberRegex(String simSerialNumberRegex) {
        this.simSerialNumberRegex = simSerialNumberRegex;
    }

    public void setStoreLocator(String storeLocator) {
        this.storeLocator = storeLocator;
    }

    /**
     * Replaces the list reference; the model then works on the caller's list.
     */
    public void setTabs(List<Integer> tabs) {
        this.tabs = tabs;
    }

    public void setTillNumberLength(String tillNumberLength) {
        this.tillNumberLength = tillNumberLength;
    }

    public void setTillNumberRegex(String tillNumberRegex) {
        this.tillNumberRegex = tillNumberRegex;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public void setTowerUri(String towerUri) {
        this.towerUri = towerUri;
    }

    public void setTransferMoneyFlow(boolean transferMoneyFlow) {
        isTransferMoneyFlow = transferMoneyFlow;
    }

    public void setVoucherSerialNumber(int voucherSerialNumber) {
        this.voucherSerialNumber = voucherSerialNumber;
    }

    public void setVoucherSerialRegex(String voucherSerialRegex) {
        this.voucherSerialRegex = voucherSerialRegex;
    }

    public void setVoutcherScratchNumber(int voutcherScratchNumber) {
        this.voutcherScratchNumber = voutcherScratchNumber;
    }

    public void setVoutcherScratchRegex(String voutcherScratchRegex) {
        this.voutcherScratchRegex = voutcherScratchRegex;
    }

    public void setmNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public void setmPort(String mPort) {
        this.mPort = mPort;
    }

    /**
     * Returns 0 because nothing in the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists go first; writeList records each element with its type so readList can
        // restore the Integers.
        dest.writeList(this.tabs);
        dest.writeList(this.denomination);
        // Strings are written in this exact order, which differs from the field declaration order
        // and must match the reads.
        dest.writeString(this.country);
        dest.writeString(this.pgUrl);

        dest.writeString(this.customerCare);
        dest.writeString(this.code);

        dest.writeString(this.agentNumberLength);
        dest.writeString(this.currencyIconUrl);
        dest.writeString(this.agentNumberRegex);
        dest.writeString(this.tncUrl);
        dest.writeString(this.tillNumberRegex);
        dest.writeString(this.simSerialNumberRegex);
        dest.writeString(this.appBackendUrl);
        dest.writeString(this.storeLocator);
        dest.writeString(this.countryCode);
        dest.writeString(this.phoneNumberRegex);
        dest.writeString(this.optionalPhoneNumberRegex);
        dest.writeString(this.tillNumberLength);
        dest.writeString(this.currency);
        // Four switches sit between strings here; the reader turns any non-zero byte back into
        // true.
        dest.writeByte(this.isAMEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGSMEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableLeap ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableCallator ? (byte) 1 : (byte) 0);
        dest.writeString(this.defaultLang);
        dest.writeString(this.simSerialNumberLength);
        dest.writeString(this.phoneNumberLength);
        dest.writeString(this.mNumber);
        // maxRecharge is written before minRecharge, and the constructor reads them in the same
        // max-then-min order.
        dest.writeDouble(this.maxRecharge);
        dest.writeDouble(this.minRecharge);
        dest.writeDouble(this.maxP2P);
        dest.writeDouble(this.minP2P);
        // The two voucher lengths go out as ints, followed by the port and the two voucher
        // patterns as strings.
        dest.writeInt(this.voutcherScratchNumber);
        dest.writeInt(this.voucherSerialNumber);
        dest.writeString(this.mPort);
        dest.writeString(this.voutcherScratchRegex);
        dest.writeString(this.voucherSerialRegex);

        // These pairs go minimum first, unlike recharge and P2P above, and P2A comes before P2OTC;
        // the constructor follows the same sequence.
        dest.writeDouble(this.minP2B);
        dest.writeDouble(this.maxP2B);
        dest.writeDouble(this.minP2A);
        dest.writeDouble(this.maxP2A);
        dest.writeDouble(this.minP2OTC);
        dest.writeDouble(this.maxP2OTC);
        dest.writeDouble(this.minAgentCashout);
        dest.writeDouble(this.maxAgentCashout);
        dest.writeDouble(this.minATMWithdraw);
        dest.writeDouble(this.maxATMWithdraw);
        dest.writeDouble(this.minAddMoney);
        dest.writeDouble(this.maxAddMoney);
        dest.writeDouble(this.minMerchantPaycode);
        dest.writeDouble(this.maxMerchantPaycode);
        dest.writeDouble(this.minPayMerchant);
        dest.writeDouble(this.maxPayMerchant);

        //secondary numbers
        dest.writeDouble(this.secondaryMinRecharge);
        // Secondary recharge is written min first, the reverse of the primary recharge pair.
        dest.writeDouble(this.secondaryMaxRecharge);

        dest.writeDouble(this.secondaryMinP2P);
        dest.writeDouble(this.secondaryMaxP2P);

        dest.writeDouble(this.secondaryMinP2B);
        dest.writeDouble(this.secondaryMaxP2B);

        // The one secondary pair written maximum first; the constructor reads the maximum first
        // too, so the two stay aligned.
        dest.writeDouble(this.secondaryMaxP2OTC);
        dest.writeDouble(this.secondaryMinP2OTC);

        dest.writeDouble(this.secondaryMinP2A);
        dest.writeDouble(this.secondaryMaxP2A);

        dest.writeDouble(this.secondaryMinAgentCashout);
        dest.writeDouble(this.secondaryMaxAgentCashout);

        dest.writeDouble(this.secondaryMinATMWithdraw);
        dest.writeDouble(this.secondaryMaxATMWithdraw);

        dest.writeDouble(this.secondaryMinAddMoney);
        dest.writeDouble(this.secondaryMaxAddMoney);
        // showViewBill is a single byte placed between the secondary limits and the me2u ints.
        dest.writeByte(this.showViewBill ? (byte) 1 : (byte) 0);
        // The four me2u limits go out as ints, so -1 markers from parse survive the round trip.
        dest.writeInt(this.me2uTransferLimitMaxPercentage);
        dest.writeInt(this.me2uTransferMaxLimit);
        dest.writeInt(this.me2uTransferLimitMinPercentage);
        dest.writeInt(this.me2uTransferMinLimit);
        dest.writeByte(this.me2uPINRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideRecipientName ? (byte) 1 : (byte) 0);
        // interOps is an int written among boolean bytes; the reader must take an int at this
        // position.
        dest.writeInt(this.interOps);
        dest.writeByte(this.showVelmeDor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTransferMoneyFlow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.myPlan ? (byte) 1 : (byte) 0);
        dest.writeByte(this.myBill ? (byte) 1 : (byte) 0);
        dest.writeByte(this.myUsage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.postpaidEditEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showAddonPacks ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSelfKyc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forcedMsisdnCheck ? (byte) 1 : (byte) 0);
        // showNotification precedes showPackPopup here, the reverse of the parse order; what
        // matters is that the constructor reads them in this same order.
        dest.writeByte(this.showNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPackPopup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowAccountAddition ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showFavourites ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSelfKycTab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showOtherKycTab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.captureSimSerial ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isATV_Enable ? (byte) 1 : (byte) 0);
        // A string sits between two boolean bytes here, so the reader has to switch from readByte
        // to readString at this point.
        dest.writeString(this.uri_ATV);
        dest.writeByte(this.commonHamburger ? (byte) 1 : (byte) 0);
        dest.writeString(this.apikey);
        // addMoneyUri is the last value written and must stay the last one read.
        dest.writeString(this.addMoneyUri);

    }

    /**
     * Rebuilds a model from a Parcel filled by writeToParcel, reading each value in exactly the
     * written order. parse is not called, so nothing is logged and no JSON fallbacks apply; each
     * field gets whatever the Parcel holds at that position.
     */
    public AppConfigCountryDataModel(Parcel in) {
        // readList adds into the list it is given, so a fresh empty target must exist before
        // reading.
        this.tabs = new ArrayList<>();
        this.denomination = new ArrayList<>();
        // The loader is handed to readList for resolving the stored element types; both lists hold
        // Integer values.
        in.readList(this.tabs, Integer.class.getClassLoader());
        in.readList(this.denomination, Integer.class.getClassLoader());
        // Strings are read back in the same sequence writeToParcel used, starting with country and
        // pgUrl.
        this.country = in.readString();
        this.pgUrl = in.readString();
        this.customerCare = in.readString();
        this.code = in.readString();
        this.agentNumberLength = in.readString();
        this.currencyIconUrl = in.readString();
        this.agentNumberRegex = in.readString();
        this.tncUrl = in.readString();
        this.tillNumberRegex = in.readString();
        this.simSerialNumberRegex = in.readString();
        this.appBackendUrl = in.readString();
        this.storeLocator = in.readString();
        this.countryCode = in.readString();
        this.phoneNumberRegex = in.readString();
        this.optionalPhoneNumberRegex = in.readString();
        this.tillNumberLength = in.readString();
        this.currency = in.readString();
        // Each byte is compared with 0, so 1 becomes true and 0 false.
        this.isAMEnabled = in.readByte() != 0;
        this.isGSMEnabled = in.readByte() != 0;
        this.enableLeap = in.readByte() != 0;
        this.enableCallator = in.readByte() != 0;
        this.defaultLang = in.readString();
        this.simSerialNumberLength = in.readString();
        this.phoneNumberLength = in.readString();
        this.mNumber = in.readString();
        // Recharge and P2P are read maximum first, matching the writes.
        this.maxRecharge = in.readDouble();
        this.minRecharge = in.readDouble();
        this.maxP2P = in.readDouble();
        this.minP2P = in.readDouble();
        // Two ints, then the port and the two voucher patterns as strings, in the written order.
        this.voutcherScratchNumber = in.readInt();
        this.voucherSerialNumber = in.readInt();
        this.mPort = in.readString();
        this.voutcherScratchRegex = in.readString();
        this.voucherSerialRegex = in.readString();

        // These pairs are read minimum first, with P2A before P2OTC, mirroring writeToParcel.
        this.minP2B = in.readDouble();
        this.maxP2B = in.readDouble();
        this.minP2A = in.readDouble();
        this.maxP2A = in.readDouble();
        this.minP2OTC = in.readDouble();
        this.maxP2OTC = in.readDouble();
        this.minAgentCashout = in.readDouble();
        this.maxAgentCashout = in.readDouble();
        this.minATMWithdraw = in.readDouble();
        this.maxATMWithdraw = in.readDouble();
        this.minAddMoney = in.readDouble();
        this.maxAddMoney = in.readDouble();
        this.minMerchantPaycode = in.readDouble();
        this.maxMerchantPaycode = in.readDouble();
        this.minPayMerchant = in.readDouble();
        this.maxPayMerchant = in.readDouble();

        //secondary
        this.secondaryMinRecharge = in.readDouble();
        this.secondaryMaxRecharge = in.readDouble();

        this.secondaryMinP2P = in.readDouble();
        this.secondaryMaxP2P = in.readDouble();

        this.secondaryMinP2B = in.readDouble();
        this.secondaryMaxP2B = in.readDouble();

        // Maximum first for this pair only, matching the write side.
        this.secondaryMaxP2OTC = in.readDouble();
        this.secondaryMinP2OTC = in.readDouble();

        this.secondaryMinP2A = in.readDouble();
        this.secondaryMaxP2A = in.readDouble();

        this.secondaryMinAgentCashout = in.readDouble();
        this.secondaryMaxAgentCashout = in.readDouble();

        this.secondaryMinATMWithdraw = in.readDouble();
        this.secondaryMaxATMWithdraw = in.readDouble();

        this.secondaryMinAddMoney = in.readDouble();
        this.secondaryMaxAddMoney = in.readDouble();
        // One byte for showViewBill before the me2u ints.
        this.showViewBill = in.readByte() != 0;

        // The four me2u ints come back in write order, so a -1 set by parse is preserved.
        this.me2uTransferLimitMaxPercentage = in.readInt();
        this.me2uTransferMaxLimit = in.readInt();
        this.me2uTransferLimitMinPercentage = in.readInt();
        this.me2uTransferMinLimit = in.readInt();
        this.me2uPINRequired = in.readByte() != 0;
        this.hideRecipientName = in.readByte() != 0;

        // An int read between boolean bytes, matching the write of interOps.
        this.interOps = in.readInt();
        this.showVelmeDor = in.readByte() != 0;

        this.isTransferMoneyFlow = in.readByte() != 0;

        // Tab switches and the flags after them are single bytes in the same order they were
        // written.
        this.myPlan = in.readByte() != 0;
        this.myBill = in.readByte() != 0;
        this.myUsage = in.readByte() != 0;
        this.postpaidEditEmail = in.readByte() != 0;
        this.showAddonPacks = in.readByte() != 0;
        this.enableSelfKyc = in.readByte() != 0;

        this.forcedMsisdnCheck = in.readByte() != 0;
        this.showNotification = in.readByte() != 0;
        this.showPackPopup = in.readByte() != 0;
        this.allowAccountAddition = in.readByte() != 0;
        this.showFavourites = in.readByte() != 0;
        this.showSelfKycTab = in.readByte() != 0;
        this.showOtherKycTab = in.readByte() != 0;

        this.captureSimSerial = in.readByte() != 0;
        this.isATV_Enable = in.readByte() != 0;
        // Switches from bytes to a string for uri_ATV, then back to a byte for commonHamburger.
        this.uri_ATV = in.readString();
        this.commonHamburger = in.readByte() != 0;
        this.apikey = in.readString();
        // The final read matches the final write, so the whole Parcel is consumed in step.
        this.addMoneyUri = in.readString();
    }

    /**
     * Android requires a public static field with this name on a Parcelable class; the framework
     * calls createFromParcel to rebuild a model and newArray to size arrays of models.
     */
    public static final Creator<AppConfigCountryDataModel> CREATOR = new Creator<AppConfigCountryDataModel>() {
        @Override
        public AppConfigCountryDataModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new AppConfigCountryDataModel(source);
        }

        @Override
        public AppConfigCountryDataModel[] newArray(int size) {
            // Allocates an array of nulls for the framework to fill.
            return new AppConfigCountryDataModel[size];
        }
    };

    /**
     * JSON field names in one country's config object. Lookups are case-sensitive, and several
     * names differ from the Java names; keep them exactly as listed. storeLocator is
     * "StoreLocator", isAMEnabled is "IsAMEnabled", enableCallator is "callator_permissions", port is
     * "portNo", towerUri is "4gTowerUri", and apikey is "x-atv-apikey". A changed value does not
     * fail loudly: every read is an opt call, so the field just falls back to its default.
     */
    public interface Keys {
        String country = "country";
        String pgUrl = "pgUrl";
        String customerCare = "customerCare";
        String code = "code";
        String agentNumberLength = "agentNumberLength";
        String currencyIconUrl = "currencyIconUrl";
        String agentNumberRegex = "agentNumberRegex";
        String tncUrl = "tncUrl";
        String tillNumberRegex = "tillNumberRegex";
        String simSerialNumberRegex = "simSerialNumberRegex";
        String appBackendUrl = "appBackendUrl";
        String storeLocator = "StoreLocator";
        String countryCode = "countryCode";
        String phoneNumberRegex = "phoneNumberRegex";
        String optionalPhoneNumberRegex = "optionalPhoneNumberRegex";
        String tillNumberLength = "tillNumberLength";
        String currency = "currency";
        /**
         * Lookups are exact, so this key has to be spelled in the config exactly as written here.
         */
        String voutcherScratchNumber = "voutcherScratchNumber";
        String voucherSerialNumber = "voucherSerialNumber";

        String isAMEnabled = "IsAMEnabled";
        /**
         * Starts with a capital I, and the constant name keeps that capital too.
         */
        String IsGSMEnabled = "IsGSMEnabled";
        String enableLeap = "enableLeap";
        /**
         * The enableCallator field is read from this key, not one named after the field.
         */
        String enableCallator = "callator_permissions";
        String defaultLang = "defaultLang";

        String simSerialNumberLength = "simSerialNumberLength";
        String phoneNumberLength = "phoneNumberLength";


        /**
         * Values under the min and max keys may be JSON numbers or numeric strings, since parse
         * reads them with optDouble.
         */
        String maxRecharge = "maxRecharge";
        String minRecharge = "minRecharge";

        String maxP2P = "maxP2P";
        String minP2P = "minP2P";
        /**
         * The same "portNo" name appears in the Gson annotation on the mPort field.
         */
        String port = "portNo";
        String voutcherScratchRegex = "voutcherScratchRegex";
        String voucherSerialRegex = "voucherSerialRegex";

        String minP2B = "minP2B";
        String maxP2B = "maxP2B";
        String maxP2OTC = "maxP2OTC";
        String minP2OTC = "minP2OTC";
        String minP2A = "minP2A";
        String maxP2A = "maxP2A";
        String minAgentCashout = "minAgentCashout";
        String maxAgentCashout = "maxAgentCashout";
        String minATMWithdraw = "minATMWithdraw";
        String maxATMWithdraw = "maxATMWithdraw";
        String minAddMoney = "minAddMoney";
        String maxAddMoney = "maxAddMoney";
        String minMerchantPaycode = "minMerchantPaycode";
        String maxMerchantPaycode = "maxMerchantPaycode";
        String minPayMerchant = "minPayMerchant";
        String maxPayMerchant = "maxPayMerchant";

        //secondary values
        String secondaryMinP2P = "secondaryMinP2P";
        /**
         * Secondary keys are grouped minimums first, then maximums; parse looks each one up by
         * constant, so the grouping has no effect.
         */
        String secondaryMinP2B = "secondaryMinP2B";
        String secondaryMinP2OTC = "secondaryMinP2OTC";
        String secondaryMinP2A = "secondaryMinP2A";
        String secondaryMinRecharge = "secondaryMinRecharge";
        String secondaryMinAgentCashout = "secondaryMinAgentCashout";
        String secondaryMinATMWithdraw = "secondaryMinATMWithdraw";
        String secondaryMinAddMoney = "secondaryMinAddMoney";


        String secondaryMaxP2P = "secondaryMaxP2P";
        String secondaryMaxP2B = "secondaryMaxP2B";
        String secondaryMaxP2OTC = "secondaryMaxP2OTC";
        String secondaryMaxP2A = "secondaryMaxP2A";
        String secondaryMaxRecharge = "secondaryMaxRecharge";
        String secondaryMaxAgentCashout = "secondaryMaxAgentCashout";
        String secondaryMaxATMWithdraw = "secondaryMaxATMWithdraw";
        String secondaryMaxAddMoney = "secondaryMaxAddMoney";

        String showViewBill = "showViewBill";

        /**
         * parse reads the me2u keys with optInt and a fallback of -1, so their values must be
         * whole numbers or numeric strings.
         */
        String me2uTransferLimitMaxPercentage = "me2uTransferLimitMaxPercentage";
        String me2uTransferMaxLimit = "me2uTransferMaxLimit";
        String me2uTransferLimitMinPercentage = "me2uTransferLimitMinPercentage";
        String me2uTransferMinLimit = "me2uTransferMinLimit";
        String me2uPINRequired = "me2uPINRequired";
        String hideRecipientName = "hideRecipientName";

        /**
         * Must hold a JSON array; any other type under this key is ignored and tabs stays empty.
         */
        String tabs = "tabs";

        /**
         * Same rule as tabs: only an array is read, element by element.
         */
        String denomination = "denomination";

        /**
         * Its value goes to the interOps field through setInterOps, not to a field named after the
         * key.
         */
        String allowOffnet = "allowOffnet";
        String showVelmeDor = "showVelmeDor";

        String isTransferMoneyFlow = "isTransferMoneyFlow";

        String myPlan = "myPlan";
        String myBill = "myBill";
        String myUsage = "myUsage";

        String postpaidEditEmail = "postpaidEditEmail";
        String showAddonPacks = "showAddonPacks";

        String towerUri = "4gTowerUri";
        String enableSelfKyc = "enableSelfKyc";
        String forcedMsisdnCheck = "forcedMsisdnCheck";
        String showPackPopup = "showPackPopup";
        String allowAccountAddition = "allowAccountAddition";
        String showNotification = "showNotification";
        String showFavourites = "showFavourites";
        /**
         * Singular key name; its value goes to the plural showSecurityQuestions field.
         */
        String showSecurityQuestion = "showSecurityQuestion";
        String showSelfKycTab = "showSelfKycTab";
        String showOtherKycTab = "showOtherKycTab";
        String captureSimSerial = "captureSimSerial";

        String isATV_Enable = "isATV_Enable";
        String uri_ATV = "uri_ATV";
        String commonHamburger = "commonHamburger";
        String apikey = "x-atv-apikey";

        /**
         * parse reads this flag as text with false as the fallback.
         */
        String isP2AAllowed = "isP2AAllowed";

        String addMoneyUri = "addMoneyUri";
    }
}
