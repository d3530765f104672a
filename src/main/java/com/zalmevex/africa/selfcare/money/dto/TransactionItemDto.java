/*
 * Models one row of a transaction history list, built from one of several JSON shapes or restored
 * from a Parcel. The JSON constructors pick a parser by account type (IMT, SI, otherwise a default
 * parser, with a separate constructor for the SOA shape), then turn mTimeStamp into the display
 * date. Display getters such as getHeading and getSubheading1 then combine the parsed fields with
 * string resources, the session's account type and the account type chosen at construction. Items
 * sort newest first by mTimeStamp, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.zalmevex.africa.selfcare.session.SessionState;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.DateTimeUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.PackDto;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionItemDto implements Parcelable, Comparable<TransactionItemDto>{


    public String mTransactionId;
    public String date;
    public String type;
    public String description;
    public String amount;
    public String status;
    public String color;
    public String mVia;
    public String vpa;
    public String userName;
    /**
     * Chosen at construction; it selects the parser and the wording of every display getter.
     */
    public TransactionHistoryDto.AccountType mAccountType;
    /**
     * Long.MIN_VALUE marks "no timestamp"; pasreData and the SOA constructor format a date only
     * when it no longer holds that value.
     */
    public long mTimeStamp = Long.MIN_VALUE;
    /**
     * Set only by the three-argument JSON constructor. It changes how the default parser reads the
     * date and id, and which heading branches apply. It is not written to the Parcel, so restored
     * items have it false.
     */
    private boolean isInMillis;
    private ContactDto contactDto;
    private boolean showDateHeader;
    private boolean showBottomLine;
    private String transactionStatus;
    public String paymentTitle;
    private boolean isRecieptAvailable;
    private String trackingId;
    private String mobileNumber;
    private String emitterTicket;
    private String prid;
    private String narration;
    private String itemPosition;
    /**
     * Filled only by the SOA parser and not written to the Parcel, so it is null after restoring
     * from a Parcel.
     */
    private String paymentSuccess;
    private int paymentFilterId;
    private String paymentProposition;
    private String currencyCode;
    private int unit;
    private PackDto packDTO;
    private boolean isRepeat;
    private boolean isRollBack;

    /**
     * Compared with transactionStatus, ignoring case, in getTransactionStatusColor.
     */
    public static final String IN_PROCESS = "IN PROCESS";
    public static final String SUCCESS = "SUCCESS";

    /**
     * JSON field names, grouped by the response shape that uses them; amount, status,
     * currencyCode, paymentFilterId, paymentProposition and unit are shared by several parsers.
     */
    public interface Keys {
        // Common Parameters
        String amount = "amount";
        String description = "description";
        String status = "status";

        // MyAirtel Transaction Parameters
        String currencyCode = "currencyCode";
        String transactionStatus = "transactionStatus";
        String paymentId = "paymentId";
        String paymentDate = "paymentDate";
        String paymentDateNew = "paymentDateNew";
        String paymentAmount = "paymentAmount";
        String paymentMode = "paymentMode";
        String paymentReference = "paymentReference";
        String paymentType = "paymentType";
        String paymentTitle = "paymentTitle";
        String isRecieptAvailable = "recieptAvailable";
        String paymentTrackingId = "paymentTrackingId";
        String paymentFilterId = "paymentFilterId";
        String paymentProposition = "paymentProposition";
        String packDTO ="prepaidPackDto";
        String isRepeat = "isRepeat";
        String isRollBack = "isRollBack";
        String unit = "unit";

        // SOA Transaction Parameters
        String TRAN_ID = "TRAN_ID";
        String TRAN_DATE = "TRAN_DATE";
        String CR_DR_INDICATOR = "CR_DR_INDICATOR";
        String TRAN_PARTICULARS = "TRAN_PARTICULARS";
        String TRAN_AMT = "TRAN_AMT";
        String color = "color";
        String vpa = "benVPA";
        String username = "benName";
        String paymentSuccess = "PAYMENT_STATUS";

        String id = "id";
        String date = "date";

        // IMT Transaction Parameters

        String transactionDateTime = "transactionDateTime";
        String bankTransactionId = "bankTransactionId";
        String type = "type";
        String beneficiaryMobileNumber = "beneficiaryMobileNumber";
        String emitterTicket = "emitterTicket";

        // Standing Instruction Parameters

        String prid = "prid";
        String tranStatus = "tranStatus";
        String narration = "tranNarration";
        String tranDateTime = "tranDateTime";

    }

    /**
     * Leaves mTimeStamp at Long.MIN_VALUE and other fields at their defaults; values come later
     * through setters.
     */
    public TransactionItemDto() {
    }

    /**
     * Chooses the string resource used as the heading format. For the first switch case, type "DR"
     * gives a debit string and anything else a credit string, and a session account type of
     * "bwfull" (any case) picks account wording over wallet wording; type must be non-null there.
     * SI and every other unlisted type fall to the NONE title. mAccountType must be non-null,
     * since switching on null throws.
     */
    private int getAccountBasedStringFormat() {
        switch (mAccountType) {
            case AIRTELMONEY:
                if (type.equals("DR")) {
                    if(SessionState.getInstance().getAccountType().equalsIgnoreCase("bwfull")) {
                        return R.string.debited_from_your_account;
                    } else {
                        return R.string.debited_from_your_wallet;
                    }
                }
                if(SessionState.getInstance().getAccountType().equalsIgnoreCase("bwfull")) {
                    return R.string.credited_to_your_account;
                } else {
                    return R.string.credited_to_your_wallet;
                }

            case PREPAID:
                return R.string.transaction_history_title_prepaid;

            case IMT:
                return R.string.debited_via_imt;

            default:
                return R.string.transaction_history_title_NONE;
        }
    }


    public ContactDto getContactDto() {
        return contactDto;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setPaymentFilterId(int paymentFilterId) {
        this.paymentFilterId = paymentFilterId;
    }

    public int getPaymentFilterId() {
        return paymentFilterId;
    }

    public void setPaymentProposition(String paymentProposition) {
        this.paymentProposition = paymentProposition;
    }

    public String getPaymentProposition() {
        return paymentProposition;
    }

    public void setRollBack(boolean isRollBack) {
        this.isRollBack = isRollBack;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isRollBack() {

        return isRollBack;
    }

    public int getUnit() {

        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setContactDto(ContactDto contactDto) {
        this.contactDto = contactDto;
    }

    public boolean isShowDateHeader() {
        return showDateHeader;
    }

    public void setShowDateHeader(boolean showDateHeader) {
        this.showDateHeader = showDateHeader;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public boolean isRecieptAvailable() {
        return isRecieptAvailable;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    public String getEmitterTicket() {
        return emitterTicket;
    }

    public String getPaymentSuccess() {
        return paymentSuccess;
    }



    public PackDto getPack() {
        return this.packDTO;
    }

    public void setPack(PackDto packDTO) {
        this.packDTO = packDTO;
    };


    /**
     * Returns a resolved colour int: -1 when transactionStatus is empty, the in-progress colour
     * for IN_PROCESS, green for SUCCESS, and red_cl for every other value, matched ignoring case.
     */
    public int getTransactionStatusColor() {

        if(ValidationUtils.isEmpty(transactionStatus)){
            return -1;
        }
        if(transactionStatus.equalsIgnoreCase(IN_PROCESS)) {
            return App.instance.getResources().getColor(R.color.order_in_progress);
        }else if(transactionStatus.equalsIgnoreCase(SUCCESS)) {
            return App.instance.getResources().getColor(R.color.green_success);
        }
        return App.instance.getResources().getColor(R.color.red_cl);
    }

    /**
     * Builds a heading only for SI items with a non-null amount and isInMillis false; every other
     * item gets null.
     */
    public String getSIHeading() {
        double amt = 0;
        // An unparsable amount leaves amt at 0 instead of failing, so the heading shows zero.
        try {
            amt = Double.parseDouble(amount);
        } catch (Exception ignore) {
        }

        if(amount != null && !isInMillis && (mAccountType == TransactionHistoryDto.AccountType.SI)) {
            // For SI the format comes from the default case of getAccountBasedStringFormat, and
            // the narration is appended after a single space.
            String string = App.instance.getResources().getString(getAccountBasedStringFormat(), amt);
            string += " " + narration;
            return string;
        }
        return null;


    }

    public long getmTimeStamp() {
        return mTimeStamp;
    }

    public void setmTimeStamp(long mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    /**
     * Chooses one of three headings. With isInMillis false and a non-null amount, a non-empty
     * paymentProposition puts paymentTitle before the formatted amount. With a null amount, a
     * non-empty paymentTitle is used alone. Every other case gives just the formatted amount. The
     * amount is passed as String.valueOf(amt), so "250" appears as "250.0" and an unparsable one
     * as "0.0".
     */
    public String getHeading() {
        double amt = 0;
        try {
            amt = Double.parseDouble(amount);
        } catch (Exception ignore) {
        }
        String strAmount = (amt % 1 == 0) ? ((Integer) (int) amt).toString() : ((Double) amt).toString();
        if(amount != null && !isInMillis && !ValidationUtils.isEmpty(paymentProposition)) {

            return paymentTitle +" "+ ValidationUtils.formatString(App.appContext, getAccountBasedStringFormat(), String.valueOf(amt));

        }else if(amount == null && !isInMillis && !ValidationUtils.isEmpty(paymentTitle)){
            return paymentTitle;

        }
        else
            return ValidationUtils.formatString(App.appContext, getAccountBasedStringFormat(), String.valueOf(amt));

    }

    /**
     * Formats dynamic_currency_proposition with a name, currencyCode and amount, using userName
     * for the first account type and paymentProposition for every other. It writes "" back into
     * userName, currencyCode, amount and paymentProposition when they are empty, so after it runs
     * a null amount no longer reaches getHeading's title-only branch.
     */
    public String getHeadingDummy() {
        if (ValidationUtils.isEmpty(userName)){
            userName = "";
        }
        if (ValidationUtils.isEmpty(currencyCode)){
            currencyCode = "";
        }
        if (ValidationUtils.isEmpty(amount)){
            amount = "";
        }
        if (ValidationUtils.isEmpty(paymentProposition)){
            paymentProposition = "";
        }
        if(mAccountType ==TransactionHistoryDto.AccountType.AIRTELMONEY){
            return ResourceUtils.getFormattedString(R.string.dynamic_currency_proposition,userName,currencyCode,amount);
        }else {
            return ResourceUtils.getFormattedString(R.string.dynamic_currency_proposition,paymentProposition,currencyCode,amount);
        }
    }

    /**
     * Tests in order. The first account type and UPI show mTransactionId as a transaction id, and
     * PREPAID shows it as an order id only when it is non-blank. IMT shows emitterTicket, any
     * other item with a non-blank emitterTicket gets the bare mTransactionId, and SI shows prid.
     * Because the emitterTicket test precedes the SI test, an SI item carrying an emitterTicket
     * returns the bare id. A blank PREPAID id falls through to the later tests, and null is
     * returned when none match.
     */
    public String getSubheading1() {
        if (mAccountType == TransactionHistoryDto.AccountType.AIRTELMONEY) {
            return App.instance.getResources().getString(R.string.message_transaction_id_equals, mTransactionId);
        } else if (mAccountType == TransactionHistoryDto.AccountType.UPI) {
            return App.instance.getResources().getString(R.string.message_transaction_id_equals, mTransactionId);
        } else if (!ValidationUtils.isBlank(mTransactionId)  && mAccountType == TransactionHistoryDto.AccountType.PREPAID) {
            return App.instance.getResources().getString(R.string.message_order_id_equals, mTransactionId);
        }
        else if (mAccountType == TransactionHistoryDto.AccountType.IMT) {
            return String.format(ResourceUtils.getString(R.string.message_imt_id_equals), emitterTicket);
        } else if (!ValidationUtils.isBlank(emitterTicket)) {
            return mTransactionId;
        }else if(mAccountType == TransactionHistoryDto.AccountType.SI){
            return App.instance.getResources().getString(R.string.message_transaction_id_equals, prid);
        }
        return null;
    }


    /**
     * Returns "" when mVia is blank. For isInMillis items with a userName, types other than the
     * first append " at " and the name, e.g. "card at Shop". All other cases show mVia alone in
     * the via string.
     */
    public String getSubheading2() {
        if(!ValidationUtils.isBlank(mVia)) {
            if (isInMillis && !ValidationUtils.isEmpty(userName)) {
                if(mAccountType == TransactionHistoryDto.AccountType.AIRTELMONEY) {
                    return App.instance.getResources().getString(R.string.message_transactionhistory_via, mVia);
                } else
                    return App.instance.getResources().getString(R.string.message_transactionhistory_via, mVia + " at " + userName);
            }
            return App.instance.getResources().getString(R.string.message_transactionhistory_via, mVia);
        }
        return "";
    }

    public String getUpiSubheading2() {
        if (!ValidationUtils.isBlank(mVia)) {
            return mVia;
        }
        return "";
    }

    /**
     * Fills the sent_to resource with mobileNumber, which only the IMT parser sets.
     */
    public String getSubImtHeading2() {
        String imtSubHeading2 = String.format(ResourceUtils.getString(R.string.sent_to), mobileNumber);
        return imtSubHeading2;
    }

    /**
     * Parses with the given account type and millisecond flag. A JSONException, which the default
     * parser raises when paymentMode is absent, is swallowed and leaves an item holding only the
     * account type and the flag, with no formatted date.
     */
    public TransactionItemDto(JSONObject jsonObject, TransactionHistoryDto.AccountType accountType, boolean isInMillis) {
        this.isInMillis = isInMillis;
        mAccountType = accountType;
        try {
            pasreData(jsonObject);
        } catch (JSONException ignore) {

        }
    }

    /**
     * Same as above with isInMillis left false, so the default parser treats paymentDate as
     * seconds and reads the id from paymentReference.
     */
    public TransactionItemDto(JSONObject jsonObject, TransactionHistoryDto.AccountType accountType) {
        mAccountType = accountType;
        try {
            pasreData(jsonObject);
        } catch (JSONException ignore) {

        }
    }
   /**
    * Reads the SOA shape whatever the second argument is, then sets the account type that
    * getAccountBasedStringFormat and getSubheading1 handle as their first case. parseSoaJsonObject
    * does not read mAccountType, so setting it afterwards is enough.
    */
   public TransactionItemDto(JSONObject jsonObject,boolean isP2P) {
        parseSoaJsonObject(jsonObject);
        mAccountType = TransactionHistoryDto.AccountType.AIRTELMONEY;
        // Formats a date only when a timestamp was set; whether one is set depends on what
        // DateTimeUtils.parseTimestamp returned for TRAN_DATE.
        if (mTimeStamp != Long.MIN_VALUE) {
            date = DateFormat.format(ResourceUtils.getString(R.string.date_format_5), new Date(mTimeStamp)).toString();
        }
    }

    /**
     * IMT rows: the id comes from bankTransactionId and the timestamp from transactionDateTime
     * parsed with date_time_format_5. Through the opt accessors, missing strings become "" and
     * missing numbers 0.
     */
    private void parseImtJsonObject(JSONObject jsonObject) {
        mTransactionId = jsonObject.optString(Keys.bankTransactionId);
        mTimeStamp = DateTimeUtils.parseTimestamp(jsonObject.optString(Keys.transactionDateTime), ResourceUtils.getString(R.string.date_time_format_5));
        amount = jsonObject.optString(Keys.amount);
        status = jsonObject.optString(Keys.status);
        mobileNumber = jsonObject.optString(Keys.beneficiaryMobileNumber);
        emitterTicket = jsonObject.optString(Keys.emitterTicket);
        paymentFilterId = jsonObject.optInt(Keys.paymentFilterId);
        currencyCode = jsonObject.optString(Keys.currencyCode);
        paymentProposition = jsonObject.optString(Keys.paymentProposition);
        unit= jsonObject.optInt(Keys.unit);

    }

    /**
     * Default parser. paymentMode is read with getString, so a missing value throws JSONException
     * before any field is set; every other field is optional.
     */
    private void parseMyAirtelJsonObject(JSONObject jsonObject) throws JSONException {

        mVia = jsonObject.getString(Keys.paymentMode);
        // optLong yields 0 when paymentDate is absent, never Long.MIN_VALUE, so pasreData always
        // formats a date on this path and replaces the paymentDateNew value stored in date below.
        mTimeStamp = jsonObject.optLong(Keys.paymentDate);
        mTransactionId = jsonObject.optString(Keys.paymentId);

        //When the date is not in milliseconds it comes in seconds,
        //and the id is taken from the payment reference instead.
        if (!isInMillis) {
            // Converts seconds to milliseconds, e.g. 1500 becomes 1500000.
            mTimeStamp *= 1000L;
            mTransactionId = jsonObject.optString(Keys.paymentReference);
        }

        type = jsonObject.optString(Keys.paymentType);
        date = jsonObject.optString(Keys.paymentDateNew);

        // amount and transactionStatus stay null when the key is absent or JSON null, which
        // getHeading's title-only branch depends on; the other strings default to "".
        amount = (jsonObject.isNull(Keys.paymentAmount)) ? null : jsonObject.optString(Keys.paymentAmount, null);
        currencyCode = jsonObject.optString(Keys.currencyCode);
        transactionStatus = (jsonObject.isNull(Keys.transactionStatus)) ? null : jsonObject.optString(Keys.transactionStatus, null);
        paymentTitle=jsonObject.optString(Keys.paymentTitle);
        isRecieptAvailable=jsonObject.optBoolean(Keys.isRecieptAvailable);
        trackingId=jsonObject.optString(Keys.paymentTrackingId);
        userName = jsonObject.optString(Keys.username);
        paymentFilterId = jsonObject.optInt(Keys.paymentFilterId);
        paymentProposition=jsonObject.optString(Keys.paymentProposition);
        // PackDto.buildFetchedPack receives null when prepaidPackDto is absent or not an object.
        packDTO= PackDto.buildFetchedPack(jsonObject.optJSONObject(Keys.packDTO));
        isRepeat = jsonObject.optBoolean(Keys.isRepeat);
        isRollBack = jsonObject.optBoolean(Keys.isRollBack);
        unit= jsonObject.optInt(Keys.unit);
    }


    /**
     * SI rows: amount is read as an int and stored as text, so a missing amount becomes "0" and
     * 12.75 becomes "12".
     */
    private void parseSIJsonObject(JSONObject jsonObject) {
        mTimeStamp = DateTimeUtils.parseTimestamp(jsonObject.optString(Keys.tranDateTime), ResourceUtils.getString(R.string.date_time_format_5));
        amount = String.valueOf(jsonObject.optInt(Keys.amount));
        prid = jsonObject.optString(Keys.prid);
        transactionStatus = jsonObject.optString(Keys.tranStatus);
        narration = jsonObject.optString(Keys.narration);
        paymentFilterId = jsonObject.optInt(Keys.paymentFilterId);
        currencyCode = jsonObject.optString(Keys.currencyCode);
        paymentProposition = jsonObject.optString(Keys.paymentProposition);
        unit= jsonObject.optInt(Keys.unit);


    }


    /**
     * SOA rows: CR_DR_INDICATOR feeds type, which getAccountBasedStringFormat compares with "DR",
     * and TRAN_PARTICULARS feeds mVia for the subheading.
     */
    private void parseSoaJsonObject(JSONObject jsonObject) {
        mTransactionId = jsonObject.optString(Keys.TRAN_ID);
        mTimeStamp = DateTimeUtils.parseTimestamp(jsonObject.optString(Keys.TRAN_DATE), ResourceUtils.getString(R.string.date_time_format_5));
        type = jsonObject.optString(Keys.CR_DR_INDICATOR);
        mVia = jsonObject.optString(Keys.TRAN_PARTICULARS);
        amount = jsonObject.optString(Keys.TRAN_AMT);
        status = jsonObject.optString(Keys.status);
        color = jsonObject.optString(Keys.color);
        vpa = jsonObject.optString(Keys.vpa);
        userName = jsonObject.optString(Keys.username);
        paymentSuccess=jsonObject.optString(Keys.paymentSuccess);
        paymentFilterId = jsonObject.optInt(Keys.paymentFilterId);
        paymentProposition = jsonObject.optString(Keys.paymentProposition);
        unit= jsonObject.optInt(Keys.unit);
    }

    /**
     * Dispatches on mAccountType, which the caller must set first; every type other than IMT and
     * SI, null included, goes to the default parser. The date is then formatted from mTimeStamp
     * with date_format_5.
     */
    private void pasreData(JSONObject jsonObject) throws JSONException {
        if (mAccountType == TransactionHistoryDto.AccountType.IMT) {
            parseImtJsonObject(jsonObject);
        } else if (mAccountType == TransactionHistoryDto.AccountType.SI) {
            parseSIJsonObject(jsonObject);
        } else {
            parseMyAirtelJsonObject(jsonObject);
        }

        if (mTimeStamp != Long.MIN_VALUE) {
            date = DateFormat.format(ResourceUtils.getString(R.string.date_format_5), new Date(mTimeStamp)).toString();
        }
    }

    /**
     * Three-way comparison returning -1, 0 or 1 without subtracting, so values near Long.MIN_VALUE
     * cannot overflow.
     */
    public int compare(long past, long future) {
        return (past < future) ? -1 : ((past == future) ? 0 : 1);
    }

    public String getUserName() {
        return userName;
    }


    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }


    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVpa() {
        return vpa;
    }

    public String getmVia() {
        return mVia;
    }

    public String getmTransactionId() {
        return mTransactionId;
    }

    public void setItemPosition(String itemPosition) {
        this.itemPosition = itemPosition;
    }

    public String getItemPosition() {
        return itemPosition;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one to one, so adding
     * or moving a field needs the same change in both. isInMillis and paymentSuccess are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTransactionId);
        dest.writeString(this.date);
        dest.writeString(this.type);
        dest.writeString(this.description);
        dest.writeString(this.amount);
        dest.writeString(this.status);
        dest.writeString(this.color);
        dest.writeString(this.mVia);
        dest.writeString(this.vpa);
        dest.writeString(this.userName);
        // The account type is written as its ordinal, or -1 for null, so reordering the
        // AccountType constants changes how written parcels decode.
        dest.writeInt(this.mAccountType == null ? -1 : this.mAccountType.ordinal());
        dest.writeLong(this.mTimeStamp);
        dest.writeParcelable(this.contactDto, flags);
        // Each boolean is written as one byte, 1 or 0.
        dest.writeByte(this.showDateHeader ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showBottomLine ? (byte) 1 : (byte) 0);
        dest.writeString(this.transactionStatus);
        dest.writeString(this.paymentTitle);
        dest.writeByte(this.isRecieptAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.trackingId);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.emitterTicket);
        dest.writeString(this.prid);
        dest.writeString(this.narration);
        dest.writeString(this.itemPosition);
        dest.writeInt(this.paymentFilterId);
        dest.writeString(this.currencyCode);
        dest.writeString(this.paymentProposition);
        dest.writeInt(this.unit);
        dest.writeParcelable(this.packDTO, flags);
        dest.writeByte(this.isRepeat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRollBack ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    public TransactionItemDto(Parcel in) {
        this.mTransactionId = in.readString();
        this.date = in.readString();
        this.type = in.readString();
        this.description = in.readString();
        this.amount = in.readString();
        this.status = in.readString();
        this.color = in.readString();
        this.mVia = in.readString();
        this.vpa = in.readString();
        this.userName = in.readString();
        int tmpMAccountType = in.readInt();
        // -1 restores null, and any other value indexes AccountType.values().
        this.mAccountType = tmpMAccountType == -1 ? null : TransactionHistoryDto.AccountType.values()[tmpMAccountType];
        this.mTimeStamp = in.readLong();
        // The class loader lets the nested Parcelable's class be found while reading.
        this.contactDto = in.readParcelable(ContactDto.class.getClassLoader());
        this.showDateHeader = in.readByte() != 0;
        this.showBottomLine = in.readByte() != 0;
        this.transactionStatus = in.readString();
        this.paymentTitle = in.readString();
        this.isRecieptAvailable = in.readByte() != 0;
        this.trackingId = in.readString();
        this.mobileNumber = in.readString();
        this.emitterTicket = in.readString();
        this.prid = in.readString();
        this.narration = in.readString();
        this.itemPosition = in.readString();
        this.paymentFilterId = in.readInt();
        this.currencyCode = in.readString();
        this.paymentProposition = in.readString();
        this.unit = in.readInt();
        this.packDTO = in.readParcelable(PackDto.class.getClassLoader());
        this.isRepeat = in.readByte() != 0;
        this.isRollBack = in.readByte() != 0;
    }

    /**
     * Required by Parcelable to rebuild single items and arrays.
     */
    public static final Creator<TransactionItemDto> CREATOR = new Creator<TransactionItemDto>() {
        @Override
        public TransactionItemDto createFromParcel(Parcel source) {
            return new TransactionItemDto(source);
        }

        @Override
        public TransactionItemDto[] newArray(int size) {
            return new TransactionItemDto[size];
        }
    };

    /**
     * Passes the other item first, so larger timestamps sort earlier. With this item at 2000 and
     * the other at 1000, compare(1000, 2000) is -1 and this item comes first. Items still at
     * Long.MIN_VALUE sort last.
     */
    @Override
    public int compareTo(TransactionItemDto transactionItemDto) {
        return compare(transactionItemDto.getmTimeStamp(), this.getmTimeStamp());
    }
}
