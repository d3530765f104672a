/*
 * Builds a prepaid product from JSON on top of ProductDto: an overall data total, a list of data
 * balances, the main account balance and dates, and the first combo plan. The constructor parses
 * each section, and each one is optional; an absent section leaves its fields at their defaults.
 * All data balances are kept in one list, and those whose type contains a 2G, 3G or 4G name are
 * also held in a separate field for that generation. Parcel writes and reads cover the base class
 * first and then this class's fields in one fixed order.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.DataType;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import com.zalmevex.africa.selfcare.data.dto.ComboPlanCardDto;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.AccountDABalance;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrepaidDto extends ProductDto {

    /**
     * JSON key names for the prepaid sections and for each entry in the data balance list;
     * isInternet is read from list entries, not from the main account object.
     */
    public interface Keys {

        //Main Account Keys
        String mainAccountInfo = "mainAccountInfo";
        String balance = "balance";
        String balanceStr = "balanceStr";
        String activationTime = "activationTime";
        String expireTime = "expireTime";
        String currency = "currency";
        String circle = "circle";
        String isInternet = "isInternet";
        String comboPlan = "comboPlans";

        //Account Data Balance Keys
        String dataBalanceInfo = "dataBalanceInfo";
        String type = "typeId";
        String total = "total";
        String expiry = "expiry";
        String unit = "unit";
        String mainAccount = "mainAccount";

        String displayString = "displayString";

        String maxAvailable = "maxAvailable";

        String resolution = "resolution";
        String title = "title";
        String subTitle = "subTitle";
        String bgImage = "bgImage";

        //Account Data Balance List Keys
        String accountDABalances = "accDABalancesList";
    }

    /**
     * Never set from JSON; only setIsMainAccount changes it, and its value survives parcelling.
     */
    private boolean isMainAccount;
    //AccountDAList
    public ArrayList<AccountDABalance> accountDABalancesList;
    private AccountDABalance dataBalance4g;
    private AccountDABalance dataBalance3g;
    private AccountDABalance dataBalance2g;
    private long activationTime;
    private long expireTime;
    private String currency;
    private String circle;
    /**
     * Boxed so that a balance that was never set stays null, which is the case when
     * mainAccountInfo is absent; getBalance maps null to -1.0.
     */
    private Double balance;
    private double accountDATotal;
    private String accountDAUnit;

    /**
     * Null unless the combo plan array has at least one element.
     */
    private ComboPlanCardDto mComboPlanCardDto;

    /**
     * The list must exist before parseAccountDABalances runs, since that method adds to it; it
     * stays empty when the balance array is missing.
     */
    public PrepaidDto(JSONObject product) {
        super(product);
        this.accountDABalancesList = new ArrayList<>();
        parseAccountTotalData(product.optJSONObject(Keys.dataBalanceInfo));
        parseAccountDABalances(product.optJSONArray(Keys.accountDABalances));
        parsePrepaidMainAccountInfo(product.optJSONObject(Keys.mainAccountInfo));
        parseComboPlanData(product.optJSONArray(Keys.comboPlan));

    }


    /**
     * Each element becomes an AccountDABalance. typeId is read with getString, which throws
     * JSONException when the key is absent, and a non-object element throws from getJSONObject in
     * the same way. All other keys fall back to opt defaults: 0 for total, expiry and
     * maxAvailable, false for isInternet and "" for strings.
     */
    private void parseAccountDABalances(JSONArray dABalancesArray) {
        if (dABalancesArray == null) {
            return;
        }
        for (int i = 0; i < dABalancesArray.length(); i++) {
            try {
                JSONObject dA = dABalancesArray.getJSONObject(i);
                AccountDABalance dABalances = new AccountDABalance();
                dABalances.setAccountDAType(dA.getString(Keys.type));
                dABalances.setAccountDATotal(dA.optInt(Keys.total));
                dABalances.setAccountDAExpiry(dA.optLong(Keys.expiry));
                dABalances.setAccountUnit(dA.optString(Keys.unit));

                dABalances.setDisplayString(dA.optString(Keys.displayString));
                dABalances.setInternet(dA.optBoolean(Keys.isInternet, false));
                dABalances.setTitle(dA.optString(Keys.title));
                dABalances.setSubTitle(dA.optString(Keys.subTitle));
                dABalances.setBgImageURL(dA.optString(Keys.bgImage));

                dABalances.setResolution(dA.optString(Keys.resolution));
                dABalances.setMaxAvailable(dA.optInt(Keys.maxAvailable));

                // Every parsed entry is added to the list, whether or not its type matches a
                // generation below.
                accountDABalancesList.add(dABalances);

                // Checks run 2G, then 3G, then 4G using contains, so a type containing more than
                // one name lands only in the first matching field; a later entry of the same
                // generation replaces an earlier one.
                if (dABalances.getAccountDAType().contains(DataType.DATA_2G.getName())) {
                    setDataBalance2g(dABalances);
                } else if (dABalances.getAccountDAType().contains(DataType.DATA_3G.getName())) {
                    setDataBalance3g(dABalances);
                } else if (dABalances.getAccountDAType().contains(DataType.DATA_4G.getName())) {
                    setDataBalance4g(dABalances);
                }

            } catch (JSONException exception) {
                // entries without a type are skipped
            }
        }

    }

    /**
     * optDouble returns NaN when total is missing, and optString gives "" when unit is missing.
     */
    private void parseAccountTotalData(JSONObject dataBalanceInfo) {
        if (dataBalanceInfo == null) {
            return;
        }
        accountDATotal = dataBalanceInfo.optDouble(Keys.total);
        accountDAUnit = dataBalanceInfo.optString(Keys.unit);
    }

    /**
     * Only the element at index 0 is used; any further combo plans are ignored.
     */
    private void parseComboPlanData(JSONArray comboPlanList) {

        if (comboPlanList != null && comboPlanList.length() >= 1) {
            JSONObject comboPlan = comboPlanList.optJSONObject(0);
            mComboPlanCardDto = new ComboPlanCardDto(comboPlan);
        }

    }

    /**
     * A balance string such as "12.50" becomes 12.5; an absent, empty or unparsable balanceStr is
     * stored as -1.0, the same value getBalance returns when no balance was ever set.
     */
    private void parsePrepaidMainAccountInfo(JSONObject mainAccountInfo) {
        if (mainAccountInfo == null) {
            return;
        }
        String balanceString = mainAccountInfo.optString(Keys.balanceStr);
        double balanceValue = -1.0;
        int defaultInt = AlertIdUtils.DEFAULT_INT;
        if (!TextUtils.isEmpty(balanceString)) {
            try {
                balanceValue = Double.valueOf(balanceString);
            } catch (NumberFormatException exception) {
                // unparsable balance keeps the default
            }
        }
        setBalance(balanceValue);
        setActivationTime(AlertIdUtils.parseTimestamp(mainAccountInfo.optString(Keys.activationTime)));
        setExpireTime(AlertIdUtils.parseTimestamp(mainAccountInfo.optString(Keys.expireTime)));
        setCurrency(mainAccountInfo.optString(Keys.currency));
        setCircle(mainAccountInfo.optString(Keys.circle));
    }

    public ArrayList<AccountDABalance> getAccountDABalancesList() {
        return accountDABalancesList;
    }

    public double getAccountDATotal() {
        return accountDATotal;
    }

    public String getAccountDAUnit() {
        return accountDAUnit;
    }

    public long getActivationTime() {
        return activationTime;
    }

    /**
     * Returns -1.0 when setBalance was never called, matching the fallback used while parsing.
     */
    public double getBalance() {
        return (balance == null) ? -1.0 : balance;
    }

    public String getCircle() {
        return circle;
    }

    public ComboPlanCardDto getComboPlanCardDto() {
        return mComboPlanCardDto;
    }

    public String getCurrency() {
        return currency;
    }

    public AccountDABalance getDataBalance2g() {
        return dataBalance2g;
    }

    public AccountDABalance getDataBalance3g() {
        return dataBalance3g;
    }

    public AccountDABalance getDataBalance4g() {
        return dataBalance4g;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isMainAccount() {
        return isMainAccount;
    }

    public void setActivationTime(long activationTime) {
        this.activationTime = activationTime;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDataBalance2g(AccountDABalance dataBalance2g) {
        this.dataBalance2g = dataBalance2g;
    }

    public void setDataBalance3g(AccountDABalance dataBalance3g) {
        this.dataBalance3g = dataBalance3g;
    }

    public void setDataBalance4g(AccountDABalance dataBalance4g) {
        this.dataBalance4g = dataBalance4g;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsMainAccount(boolean isMainAccount) {
        this.isMainAccount = isMainAccount;
    }

    /**
     * The order of writes must match the reads in the Parcel constructor. getBalance is written
     * instead of the boxed field, so a null balance comes back as -1.0 after unparcelling. The
     * three generation balances are written separately from the list, so after a round trip they
     * are new objects and no longer the same instances as the list entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.accountDABalancesList);
        dest.writeByte(this.isMainAccount ? (byte) 1 : (byte) 0);
        dest.writeLong(this.activationTime);
        dest.writeLong(this.expireTime);
        dest.writeString(this.currency);
        dest.writeString(this.circle);
        dest.writeDouble(this.getBalance());
        dest.writeParcelable(this.dataBalance4g, 0);
        dest.writeParcelable(this.dataBalance3g, 0);
        dest.writeParcelable(this.dataBalance2g, 0);
        dest.writeDouble(this.accountDATotal);
        dest.writeString(this.accountDAUnit);
        dest.writeParcelable(this.mComboPlanCardDto, flags);
    }


    /**
     * Reads in write order after the base class; balance is always non-null afterwards, because
     * readDouble returns a primitive that is then boxed.
     */
    public PrepaidDto(Parcel in) {
        super(in);
        this.accountDABalancesList = in.createTypedArrayList(AccountDABalance.CREATOR);
        this.isMainAccount = in.readByte() != 0;
        this.activationTime = in.readLong();
        this.expireTime = in.readLong();
        this.currency = in.readString();
        this.circle = in.readString();
        this.balance = in.readDouble();
        this.dataBalance4g = in.readParcelable(AccountDABalance.class.getClassLoader());
        this.dataBalance3g = in.readParcelable(AccountDABalance.class.getClassLoader());
        this.dataBalance2g = in.readParcelable(AccountDABalance.class.getClassLoader());
        this.accountDATotal = in.readDouble();
        this.accountDAUnit = in.readString();
        this.mComboPlanCardDto = in.readParcelable(ComboPlanCardDto.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate PrepaidDto instances, with their list and nested parcelables, from a
     * parcel.
     */
    public static final Parcelable.Creator<PrepaidDto> CREATOR = new Parcelable.Creator<PrepaidDto>() {
        @Override
        public PrepaidDto createFromParcel(Parcel source) {
            return new PrepaidDto(source);
        }

        @Override
        public PrepaidDto[] newArray(int size) {
            return new PrepaidDto[size];
        }
    };
}
