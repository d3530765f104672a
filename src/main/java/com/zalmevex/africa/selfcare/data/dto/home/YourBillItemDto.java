/*
 * Models one bill entry built from a JSON object. parse reads ids, names, five reference slots, an
 * amount, a due date and flags that are true only for exact marker strings. Items sort by
 * nickname, which YourBillDto relies on when it sorts its list, and update later rewrites just the
 * id and nickname from a response's data object. isEditable is set only through its setter, yet it
 * travels through the Parcel with the parsed fields.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class YourBillItemDto implements Parcelable, Comparable<YourBillItemDto> {

    public interface Keys {
        String data             = "data";
        String id               = "id";
        String category         = "category";
        String subCategory      = "subCategory";
        String dueDate          = "billDueDate";
        String customerId       = "customerId";
        String billerAccountId  = "billerAccountId";
        String channel          = "channel";
        String amount           = "amount";
        String billerName       = "billerName";
        String nickName         = "nickName";
        String expDateLimit     = "expDateLimit";
        String billStatus       = "billStatus";
        String isRegNPay        = "isRegNPay";
        String mybillAbl        = "mybillAbl";
        String onlineBillFetch  = "onlBillFetch";
        String reference        = "reference";
        String ucId             = "ucId";
        String partialPay       = "partialPay";
        String Y                = "Y";
        String COLON            = ":";
        String ONE              = "1";
        String paid             = "paid";
        String isBBPS           = "isBBPS";
        String bbpsStatus       = "bbpsStatus";
    }

    private String category;
    private String subCategory;
    private String id, billerId;
    private Date dueDate;
    private int amount;
    private String billerName, nickName;
    private int expDateLimit;
    private String billStatus;
    private boolean isRegNPay, isBillPaid;
    private boolean mybillAbl;
    private boolean isOnlineBillFetch;
    /**
     * After parse, refList holds one entry per reference slot, while refLabelList holds labels
     * only for slots that carried a colon.
     */
    private List<String> refList, refLabelList;
    /**
     * Number of reference keys read, reference1 through reference5.
     */
    private final int refMaxValue = 5;
    private boolean isEditable;
    private boolean isPartialPay;
    private boolean isBBPS;
    private boolean bbpsStatus;


    /**
     * A null object leaves every field at its default, with both reference lists null.
     */
    public YourBillItemDto(JSONObject jsonObject) {
        parse(jsonObject);
    }

    public int getAmount() {
        return amount;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillerId() {
        return billerId;
    }
    public String getBillerName() {
        return billerName;
    }

    public String getCategory() {
        return category;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public int getExpDateLimit() {
        return expDateLimit;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getRefLabelList() {
        return refLabelList;
    }

    public List<String> getRefList() {
        return refList;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public boolean isBBPS() {
        return isBBPS;
    }

    public boolean isBbpsStatus() {
        return bbpsStatus;
    }

    public boolean isBillPaid() {
        return isBillPaid;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isMybillAbl() {
        return mybillAbl;
    }

    public boolean isOnlineBillFetch() {
        return isOnlineBillFetch;
    }

    public boolean isPartialPay() {
        return isPartialPay;
    }

    public boolean isRegNPay() {
        return isRegNPay;
    }

    public void parse(JSONObject jsonObject) {
        if (null == jsonObject) { return; }
        // optString never returns null, so after parse these String fields are never null; a
        // missing key gives an empty string.
        id = jsonObject.optString(Keys.id);
        billerId = jsonObject.optString(Keys.ucId);
        category = jsonObject.optString(Keys.category);
        subCategory = jsonObject.optString(Keys.subCategory);
        billerName = jsonObject.optString(Keys.billerName);
        refList = new ArrayList<>();
        refLabelList = new ArrayList<>();
        for (int i = 1; i <= refMaxValue; i++) {
            // Keys are built by appending the slot number, so slot 3 reads "reference3".
            String ref = jsonObject.optString(Keys.reference + i);
            // A reference may come as "value:label"
            if (!ValidationUtils.isEmpty(ref) && ref.contains(Keys.COLON)) {
                // The -1 limit keeps trailing empty parts, so "1234:" gives value "1234" and label
                // ""; with more colons, as in "a:b:c", only "a" and "b" are kept.
                String[] array = ref.split(Keys.COLON, -1);
                refList.add(array[0]);
                refLabelList.add(array[1]);
            } else {
                // Slots without a colon, including missing ones that read as "", still add an
                // entry, so refList ends with exactly five items.
                refList.add(ref);
            }
        }
        // These flag checks are exact and case-sensitive: isRegNPay, mybillAbl and the two BBPS
        // flags need "1", while online fetch and partial pay need "Y"; any other value, including
        // a missing key, gives false.
        isRegNPay = jsonObject.optString(Keys.isRegNPay).equals(Keys.ONE);
        // optInt gives 0 when the amount is missing or not numeric, and a decimal such as 12.5
        // becomes 12.
        amount = jsonObject.optInt(Keys.amount);
        billStatus = jsonObject.optString(Keys.billStatus);
        // isBillPaid is worked out once here; setBillStatus does not recompute it later.
        isBillPaid = billStatus.equalsIgnoreCase(Keys.paid);
        nickName = jsonObject.optString(Keys.nickName);
        mybillAbl = jsonObject.optString(Keys.mybillAbl).equals(Keys.ONE);
        isOnlineBillFetch = jsonObject.optString(Keys.onlineBillFetch).equals(Keys.Y);
        expDateLimit = jsonObject.optInt(Keys.expDateLimit);
        isPartialPay = jsonObject.optString(Keys.partialPay).equals(Keys.Y);
        // The date pattern comes from the app's string resources; a missing date or one that fails
        // to parse leaves dueDate as it was, which is null for a new item.
        String billDueDate = jsonObject.optString(Keys.dueDate); if (!ValidationUtils.isEmpty(billDueDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat(App.instance.getString(R.string.date_format_15));
            try { dueDate = sdf.parse(billDueDate); } catch (ParseException e) { }
        }

        isBBPS = jsonObject.optString(Keys.isBBPS).equals(Keys.ONE);
        bbpsStatus = jsonObject.optString(Keys.bbpsStatus).equals(Keys.ONE);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBBPS(boolean BBPS) {
        isBBPS = BBPS;
    }

    public void setBbpsStatus(boolean bbpsStatus) {
        this.bbpsStatus = bbpsStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setExpDateLimit(int expDateLimit) {
        this.expDateLimit = expDateLimit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineBillFetch(boolean onlineBillFetch) {
        isOnlineBillFetch = onlineBillFetch;
    }

    public void setPartialPay(boolean partialPay) {
        isPartialPay = partialPay;
    }

    public void setRefLabelList(List<String> refLabelList) {
        this.refLabelList = refLabelList;
    }

    public void setRefList(List<String> refList) {
        this.refList = refList;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public boolean update(JSONObject jsonObject) {
        // Only data.id and data.nickName are copied and the result is always true; a missing key
        // sets that field to an empty string, and every other field keeps its parsed value.
        JSONObject dataObj = jsonObject.optJSONObject(Keys.data);
        id = dataObj.optString(Keys.id);
        nickName = dataObj.optString(Keys.nickName);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor exactly.
        dest.writeString(id);
        dest.writeString(category);
        dest.writeString(subCategory);
        dest.writeString(billerName);
        dest.writeString(billStatus);
        dest.writeByte((byte) (isBillPaid ? 1 : 0));
        dest.writeString(nickName);
        dest.writeString(billerId);
        dest.writeByte((byte) (isRegNPay ? 1 : 0));
        dest.writeByte((byte) (mybillAbl ? 1 : 0));
        dest.writeByte((byte) (isOnlineBillFetch ? 1 : 0));
        dest.writeByte((byte) (isPartialPay ? 1 : 0));
        dest.writeInt(amount);
        dest.writeStringList(refList);
        dest.writeStringList(refLabelList);
        dest.writeByte((byte) (isBBPS ? 1 : 0));
        dest.writeByte((byte) (bbpsStatus ? 1 : 0));
        // The Date goes through Java serialization, so a null dueDate is written and read back as
        // null.
        dest.writeSerializable(dueDate);
        dest.writeInt(expDateLimit);
        dest.writeByte((byte) (isEditable ? 1 : 0));
    }

    /**
     * Reads fields in the same order writeToParcel writes them; moving one line on either side
     * shifts every later read.
     */
    public YourBillItemDto(Parcel in) {
        id = in.readString();
        category = in.readString();
        subCategory = in.readString();
        billerName = in.readString();
        billStatus = in.readString();
        isBillPaid = in.readByte() != 0;
        nickName = in.readString();
        billerId = in.readString();
        isRegNPay = in.readByte() != 0;
        mybillAbl = in.readByte() != 0;
        isOnlineBillFetch = in.readByte() != 0;
        isPartialPay = in.readByte() != 0;
        amount = in.readInt();
        // A list that was null when written, as for an item built from a null object, comes back
        // as null here.
        refList = in.createStringArrayList();
        refLabelList = in.createStringArrayList();
        isBBPS = in.readByte() != 0;
        bbpsStatus = in.readByte() != 0;
        dueDate = (Date) in.readSerializable();
        expDateLimit = in.readInt();
        isEditable = in.readByte() != 0;
    }

    /**
     * YourBillDto's Parcel constructor uses this to rebuild each entry of its list.
     */
    public static final Creator<YourBillItemDto> CREATOR = new Creator<YourBillItemDto>() {
        @Override
        public YourBillItemDto createFromParcel(Parcel in) {
            return new YourBillItemDto(in);
        }

        @Override
        public YourBillItemDto[] newArray(int size) {
            return new YourBillItemDto[size];
        }
    };

    @Override
    public int compareTo(YourBillItemDto o) {
        // Comparison ignores case, so "alpha" sorts before "Beta"; when the other item or either
        // nickname is null, this item is always reported as the smaller one.
        if (getNickName() != null && o != null && o.getNickName() != null) {
            return getNickName().compareToIgnoreCase(o.getNickName());
        }
        return -1;
    }
}
