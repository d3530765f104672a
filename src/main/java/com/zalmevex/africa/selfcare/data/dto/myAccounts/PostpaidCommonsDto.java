/*
 * Builds the postpaid account part of a product on top of ProductDto. The first constructor lets
 * the base class read the product JSON, then copies billing amounts, account identifiers, billing
 * dates and a data balance display value from a separate account-details object. Amounts stay as
 * the strings the JSON carries, except one derived total formatted from two numeric amounts. Dates
 * become long values through AlertIdUtils.parseTimestamp. The Parcel constructor and writeToParcel
 * handle the same fields in the same order after the base class, so adding a field means changing
 * both in step.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;

import org.json.JSONObject;

public class PostpaidCommonsDto extends ProductDto {
    /**
     * JSON key names for the account-details object and its nested data balance object;
     * PostpaidDto declares its own Keys, which hides this one inside that class.
     */
    public interface Keys {
        String dataBalanceInfo = "dataBalanceInfo";
        String dueDate = "dueDate";
        String fromDate = "fromDate";
        String lastBilledAmount = "lastBilledAmount";
        String outstandingAmt = "outstandingAmt";
        String serviceInstance = "serviceInstance";
        String toDate = "toDate";
        String unbillAmt = "unbillAmt";
        String creditLimit = "creditLimit";
        String accountNo = "accountNo";
        String displayTotal = "displayTotal";
        String displayUnit = "displayUnit";
    }

    public String outstandingAmt;
    public String unbillAmt;
    public String lastBilledAmount;
    public long dueDate;
    public long fromDate;
    public long toDate;
    public String serviceInstance;
    public String accountNo;

    /**
     * Derived sum of the outstanding and unbilled amounts as a two-decimal string; no single JSON
     * key supplies it.
     */
    public String totalOutstandingAmt;

    /**
     * These two come from the nested dataBalanceInfo object and stay null when that object is
     * absent.
     */
    public String displayData;
    public String displayDataUnit;

    public String creditLimit;

    /**
     * The base constructor runs first on product, then account details are read from the second
     * object, which may be null; in that case every field declared here keeps its default.
     */
    public PostpaidCommonsDto(JSONObject product, JSONObject postpaidAccountObject) {
        super(product);
        parsePostpaidAccountDetails(postpaidAccountObject);
    }

    /**
     * Missing string keys give the empty string from optString rather than null, so once this
     * object is present the getters return "" for absent keys.
     */
    private void parsePostpaidAccountDetails(JSONObject postpaid) {
        if (postpaid == null) {
            return;
        }
        setServiceInstance(postpaid.optString(Keys.serviceInstance));
        setAccountNo(postpaid.optString(Keys.accountNo));
        setUnbillAmt(postpaid.optString(Keys.unbillAmt));
        setOutstandingAmt(postpaid.optString(Keys.outstandingAmt));
        setDueDate(AlertIdUtils.parseTimestamp(postpaid.optString(Keys.dueDate)));
        setFromDate(AlertIdUtils.parseTimestamp(postpaid.optString(Keys.fromDate)));
        setToDate(AlertIdUtils.parseTimestamp(postpaid.optString(Keys.toDate)));

        // The outstandingAmt and unbillAmt keys are read a second time, as numbers, to build the
        // total; for example 120.5 and 30.25 give "150.75".
        setTotalOutstandingAmt(postpaid.optDouble(Keys.outstandingAmt), postpaid.optDouble(Keys.unbillAmt));

        setLastBilledAmount(postpaid.optString(Keys.lastBilledAmount));

        setDataBalance(postpaid.optJSONObject(Keys.dataBalanceInfo));

        setCreditLimit(postpaid.optString(Keys.creditLimit));
    }

    private void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * Only displayTotal and displayUnit are taken; both fields are left untouched when the nested
     * object is missing.
     */
    private void setDataBalance(JSONObject dataBalance) {
        if (dataBalance == null)
            return;
        displayData = dataBalance.optString(Keys.displayTotal);
        displayDataUnit = dataBalance.optString(Keys.displayUnit);
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getDisplayData() {
        return displayData;
    }

    public String getDisplayDataUnit() {
        return displayDataUnit;
    }

    public long getDueDate() {
        return dueDate;
    }

    public long getFromDate() {
        return fromDate;
    }

    public String getLastBilledAmount() {
        return lastBilledAmount;
    }

    public String getOutstandingAmt() {
        return outstandingAmt;
    }

    public String getServiceInstance() {
        return serviceInstance;
    }

    public long getToDate() {
        return toDate;
    }

    public String getTotalOutstandingAmt() {
        return totalOutstandingAmt;
    }

    public String getUnbillAmt() {
        return unbillAmt;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public void setLastBilledAmount(String lastBilledAmount) {
        this.lastBilledAmount = lastBilledAmount;
    }

    public void setOutstandingAmt(String outstandingAmt) {
        this.outstandingAmt = outstandingAmt;
    }

    public void setServiceInstance(String serviceInstance) {
        this.serviceInstance = serviceInstance;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    /**
     * Adds the two numbers before formatting, so the sum is rounded to two decimals only once; on
     * any exception the field keeps its previous value and the inputs are logged with debug info.
     */
    public void setTotalOutstandingAmt(double outstandingAmt, double unbillAmt) {
        try {
            this.totalOutstandingAmt = String.format("%.2f", (outstandingAmt + unbillAmt));
        } catch (Exception e) {
            AppLogger.logError(getClass().getSimpleName(), "outstandingAmt: " + outstandingAmt + "unbillAmt: " + unbillAmt + e.getMessage() + AccountUtils.getDebugInfo());
        }
    }

    public void setUnbillAmt(String unbillAmt) {
        this.unbillAmt = unbillAmt;
    }

    /**
     * Base fields are written first; the order of writes below must match the reads in the Parcel
     * constructor, since Parcel values are read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.serviceInstance);
        dest.writeString(this.accountNo);
        dest.writeString(this.unbillAmt);
        dest.writeString(this.outstandingAmt);
        dest.writeLong(this.dueDate);
        dest.writeLong(this.fromDate);
        dest.writeLong(this.toDate);
        dest.writeString(this.totalOutstandingAmt);
        dest.writeString(this.lastBilledAmount);
        dest.writeString(this.displayData);
        dest.writeString(this.displayDataUnit);
        dest.writeString(this.creditLimit);
    }

    /**
     * Reads fields in the same order writeToParcel writes them, after the base class has consumed
     * its own part.
     */
    public PostpaidCommonsDto(Parcel in) {
        super(in);
        this.serviceInstance = in.readString();
        this.accountNo = in.readString();
        this.unbillAmt = in.readString();
        this.outstandingAmt = in.readString();
        this.dueDate = in.readLong();
        this.fromDate = in.readLong();
        this.toDate = in.readLong();
        this.totalOutstandingAmt = in.readString();
        this.lastBilledAmount = in.readString();
        this.displayData = in.readString();
        this.displayDataUnit = in.readString();
        this.creditLimit = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate objects of this exact class from a
     * parcel.
     */
    public static final Parcelable.Creator<PostpaidCommonsDto> CREATOR = new Parcelable.Creator<PostpaidCommonsDto>() {
        @Override
        public PostpaidCommonsDto createFromParcel(Parcel source) {
            return new PostpaidCommonsDto(source);
        }

        @Override
        public PostpaidCommonsDto[] newArray(int size) {
            return new PostpaidCommonsDto[size];
        }
    };
}
