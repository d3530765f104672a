/*
 * Extends the postpaid account data with usage, bill mode, feature flag and amount-due sections,
 * each read from its own optional object inside the product JSON. The constructor hands the
 * account-details object to PostpaidCommonsDto, then parses each section in turn; a missing
 * section leaves its fields at their defaults. Total data is derived in setTotalData by adding
 * deltaData to the available amount when deltaData is set, so deltaData has to be assigned before
 * that call. Parcel writes and reads cover the superclass fields first and then this class's
 * fields in one fixed order.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import org.json.JSONObject;

public class PostpaidDto extends PostpaidCommonsDto implements PostpaidData {

    /**
     * ebillStatus value that isModeEbill treats as electronic billing; the comparison is exact and
     * case-sensitive.
     */
    private static final String EMAIL = "EMAIL";

    public static final String NO_DATA_VALUE = "-1.0";

    /**
     * Key names for the sections of the product JSON and their contents; inside this class this
     * interface hides PostpaidCommonsDto.Keys.
     */
    public interface Keys {
        String postpaidAccountDetails = "postpaidAccountDetails";
        String postpaid3GUsage = "postpaid3GUsage";
        String postpaidBillMode = "postpaidBillMode";
        String featureConfiguration = "featureConfiguration";
        String amountDue = "amountDue";

        // Usage details keys
        String usageType = "usageType";
        String usedData = "usedData";
        String unUsedData = "unUsedData";
        String availableData = "availableData";
        String deltaData = "deltaData";
        String allDataBalances = "allDataBalances";
        String finalTotalData = "finalTotalData";
        String finalAvailableData = "finalAvailableData";
        String finalUsedData = "finalUsedData";
        String builtinData = "builtinData";
        String oldRolloverData = "oldRolloverData";
        String builtinText = "builtinText";
        String oldRolloverText = "oldRolloverText";
        String usgMap = "usgMap";

        // Bill Mode details keys
        String emailId = "emailId";
        String ebillStatus = "ebillStatus";

        // Feature Configuration Key
        String canShowHomeClaimJourney = "canShowHomeClaimJourney";

        //General Keys
        String errorMessage = "errorMessage";
        String amount = "amount";

        String postpaidCreditLimit = "postpaidCreditLimit";
        String creditLimit = "creditLimit";
    }

    private String usageType3g;
    private String usedData;
    private String unUsedData;
    private String availableData;
    private String deltaData;
    private String billMode;
    private String emailId;

    private String amountDue;

    private boolean canShowHomeClaimJourney;

    private String allDataBalances;

    private String finalTotalData;
    private String finalAvailableData;
    private String finalUsedData;

    /**
     * These four come from the nested usgMap object inside the usage section and stay null when
     * usgMap is absent.
     */
    private String currentPlanData;
    private String oldRolloverData;
    private String currentText;
    private String rolloverText;

    /**
     * Sections are parsed in this order: account details through the superclass, then usage, bill
     * mode, feature configuration and amount due; each later section reads only its own JSON
     * object.
     */
    public PostpaidDto(JSONObject product) {
        super(product, product.optJSONObject(Keys.postpaidAccountDetails));
        parsePostpaid3gUsage(product.optJSONObject(Keys.postpaid3GUsage));
        parseBillMode(product.optJSONObject(Keys.postpaidBillMode));
        parseFeatureConfiguration(product.optJSONObject(Keys.featureConfiguration));
        parseAmountDue(product.optJSONObject(Keys.amountDue));
    }

    /**
     * Only the amount key is read; amountDue stays null when the section is missing, and becomes
     * the empty string when the section exists without that key.
     */
    private void parseAmountDue(JSONObject amountDueObject) {

        if (amountDueObject == null) {
            return;
        }

        amountDue = amountDueObject.optString(Keys.amount);
    }

    /**
     * ebillStatus is stored as billMode, which isModeEbill later compares with EMAIL.
     */
    private void parseBillMode(JSONObject billMode) {

        if (billMode == null) {
            return;
        }

        this.billMode = billMode.optString(Keys.ebillStatus);
        this.emailId = billMode.optString(Keys.emailId);
    }

    private void parseFeatureConfiguration(JSONObject featureConfiguration) {

        if (featureConfiguration == null) {
            return;
        }

        // optBoolean returns false when the key is missing or cannot be read as a boolean, so the
        // flag defaults to off.
        this.canShowHomeClaimJourney = featureConfiguration.optBoolean(Keys.canShowHomeClaimJourney);
    }

    private void parsePostpaid3gUsage(JSONObject postpaidCommonsDto) {
        if (postpaidCommonsDto == null) {
            return;
        }
        // deltaData must be assigned before the setTotalData call below, because setTotalData
        // reads this field to decide whether to add it to the available amount.
        deltaData = postpaidCommonsDto.optString(Keys.deltaData);
        usageType3g = postpaidCommonsDto.optString(Keys.usageType);
        unUsedData = postpaidCommonsDto.optString(Keys.unUsedData);
        usedData = postpaidCommonsDto.optString(Keys.usedData);
        allDataBalances = postpaidCommonsDto.optString(Keys.allDataBalances);
        // availableData is stored through setTotalData, so getTotalData returns the sum with
        // deltaData rather than the raw value whenever deltaData is non-empty.
        setTotalData(postpaidCommonsDto.optString(Keys.availableData));
        finalTotalData = postpaidCommonsDto.optString(Keys.finalTotalData);
        finalAvailableData = postpaidCommonsDto.optString(Keys.finalAvailableData);
        finalUsedData = postpaidCommonsDto.optString(Keys.finalUsedData);
        // usgMap is optional; without it the four plan and rollover fields remain null.
        JSONObject usgMapObj = postpaidCommonsDto.optJSONObject(Keys.usgMap);
        if (usgMapObj != null) {
            currentPlanData = usgMapObj.optString(Keys.builtinData);
            oldRolloverData = usgMapObj.optString(Keys.oldRolloverData);
            currentText = usgMapObj.optString(Keys.builtinText);
            rolloverText = usgMapObj.optString(Keys.oldRolloverText);
        }
    }

    public boolean canShowHomeClaimJourney() {
        return canShowHomeClaimJourney;
    }

    @Override
    public String getAllDataBalances() {
        return allDataBalances;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public String getCurrentPlanData() {
        return currentPlanData;
    }

    public String getCurrentText() {
        return currentText;
    }

    @Override
    public String getDeltaData() {
        return deltaData;
    }

    public String getEbillMode() {
        return billMode;
    }

    /**
     * Lowercases the stored address when it is non-empty; a null or empty value is returned
     * unchanged.
     */
    public String getEbillRegisteredEmail() {
        return (!ValidationUtils.isNullOrEmpty(emailId)) ? emailId.toLowerCase() : emailId;
    }

    public String getFinalAvailableData() {
        return finalAvailableData;
    }

    public String getFinalTotalData() {
        return finalTotalData;
    }

    public String getFinalUsedData() {
        return finalUsedData;
    }

    public String getOld_Rollover_Data() {
        return oldRolloverData;
    }

    public String getRolloverText() {
        return rolloverText;
    }

    @Override
    public String getTotalData() {
        return availableData;
    }

    @Override
    public String getUnUsedData() {
        return unUsedData;
    }

    public String getUsageType3g() {
        return usageType3g;
    }

    @Override
    public String getUsedData() {
        return usedData;
    }

    /**
     * True only when billMode is non-empty and equals EMAIL exactly; for example "email" gives
     * false.
     */
    public boolean isModeEbill() {
        return (!ValidationUtils.isNullOrEmpty(billMode)) && (billMode.equals(EMAIL));
    }

    /**
     * Makes isModeEbill return true without touching the stored emailId.
     */
    public void setBillModeAsEbill() {
        this.billMode = EMAIL;
    }

    public void setCanShowHomeClaimJourney(boolean canShowHomeClaimJourney) {
        this.canShowHomeClaimJourney = canShowHomeClaimJourney;
    }

    @Override
    public void setDeltaData(String deltaData) {
        this.deltaData = deltaData;
    }

    /**
     * When deltaData is non-empty, both strings are parsed with AlertIdUtils.parseFloat and summed
     * with one decimal, so "2.0" with a delta of "0.5" gives "2.5". With deltaData null or empty
     * the input is stored unchanged. Calling setDeltaData afterwards does not recompute
     * availableData, so the order of these calls matters.
     */
    @Override
    public void setTotalData(final String totalData) {
        String data = totalData;
        if (!ValidationUtils.isNullOrEmpty(deltaData)) {
            float total = AlertIdUtils.parseFloat(totalData);
            data = String.format("%.1f", (total + AlertIdUtils.parseFloat(deltaData)));
        }
        availableData = data;
    }

    @Override
    public void setUnUsedData(String unUsedData) {
        this.unUsedData = unUsedData;
    }

    public void setUsageType3g(String usageType3g) {
        this.usageType3g = usageType3g;
    }

    @Override
    public void setUsedData(String usedData) {
        this.usedData = usedData;
    }

    /**
     * Superclass fields go first; the boolean is written as one byte, 1 for true and 0 for false,
     * and every write here must stay in step with the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.usageType3g);
        dest.writeString(this.usedData);
        dest.writeString(this.unUsedData);
        dest.writeString(this.availableData);
        dest.writeString(this.deltaData);
        dest.writeString(this.billMode);
        dest.writeString(this.emailId);
        dest.writeString(this.allDataBalances);
        dest.writeString(this.finalTotalData);
        dest.writeString(this.finalAvailableData);
        dest.writeString(this.finalUsedData);
        dest.writeString(this.currentPlanData);
        dest.writeString(this.oldRolloverData);
        dest.writeString(this.currentText);
        dest.writeString(this.rolloverText);
        dest.writeString(this.amountDue);
        dest.writeByte(this.canShowHomeClaimJourney ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in write order; availableData is restored directly instead of through
     * setTotalData, so deltaData is not added a second time.
     */
    public PostpaidDto(Parcel in) {
        super(in);
        this.usageType3g = in.readString();
        this.usedData = in.readString();
        this.unUsedData = in.readString();
        this.availableData = in.readString();
        this.deltaData = in.readString();
        this.billMode = in.readString();
        this.emailId = in.readString();
        this.allDataBalances = in.readString();
        this.finalTotalData = in.readString();
        this.finalAvailableData = in.readString();
        this.finalUsedData = in.readString();
        this.currentPlanData = in.readString();
        this.oldRolloverData = in.readString();
        this.currentText = in.readString();
        this.rolloverText = in.readString();
        this.amountDue = in.readString();
        this.canShowHomeClaimJourney = in.readByte() != 0;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A separate CREATOR makes unparcelling yield a PostpaidDto with its extra fields rather than
     * an instance of the superclass.
     */
    public static final Parcelable.Creator<PostpaidDto> CREATOR = new Parcelable.Creator<PostpaidDto>() {
        @Override
        public PostpaidDto createFromParcel(Parcel source) {
            return new PostpaidDto(source);
        }

        @Override
        public PostpaidDto[] newArray(int size) {
            return new PostpaidDto[size];
        }
    };
}
