/*
 * Holds a customer's profile fields. An instance is filled either from a JSON object through parse
 * or from an Android Parcel, and it can be written back to a Parcel so it can be passed between
 * components. The JSON constructor delegates to parse, which reads each key named in Key. The
 * Parcel constructor and writeToParcel must handle the nine fields in the same order, and CREATOR
 * is what the platform calls to rebuild instances from that stream.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInfo implements Parcelable {
    /**
     * Android looks up this static field to unmarshal instances. createFromParcel hands the parcel
     * to the Parcel constructor, and newArray allocates an array of nulls of the given size.
     */
    public static final Creator<ProfileInfo> CREATOR = new Creator<ProfileInfo>() {
        @Override
        public ProfileInfo createFromParcel(Parcel in) {
            return new ProfileInfo(in);
        }

        @Override
        public ProfileInfo[] newArray(int size) {
            return new ProfileInfo[size];
        }
    };
    String emailId;
    String title;
    String segmentTitle;
    String serviceFirstName;
    String refNo;
    String customerSegment;
    int numberOfProducts;
    String segmentImageUrl;
    boolean getAirtelMoney;

    /**
     * The argument must not be null: parse only catches JSONException, so a null object fails with
     * a NullPointerException on the first getString call.
     */
    public ProfileInfo(JSONObject jsonObject) {
        parse(jsonObject);
    }

    public String getCustomerSegment() {
        return customerSegment;
    }

    public String getEmailId() {
        return emailId;
    }

    public int getNumberOfProducts() {
        return numberOfProducts;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getSegmentImageUrl() {
        return segmentImageUrl;
    }

    public String getSegmentTitle() {
        return segmentTitle;
    }

    public String getServiceFirstName() {
        return serviceFirstName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGetAirtelMoney() {
        return getAirtelMoney;
    }

    /**
     * Each key is read in its own try block, so a missing or wrongly typed value skips only that
     * field. A skipped field keeps its current value, which on a freshly built instance is null, 0
     * or false.
     */
    public void parse(JSONObject jsonObject) {
        try {
            setEmailId(jsonObject.getString(Key.emailId));
        } catch (JSONException e) {
        }
        try {
            setTitle(jsonObject.getString(Key.title));
        } catch (JSONException e) {
        }
        try {
            setSegmentTitle(jsonObject.getString(Key.segmentTitle));
        } catch (JSONException e) {
        }
        try {
            setServiceFirstName(jsonObject.getString(Key.serviceFirstName));
        } catch (JSONException e) {
        }
        try {
            setRefNo(jsonObject.getString(Key.refNo));
        } catch (JSONException e) {
        }
        try {
            setCustomerSegment(jsonObject.getString(Key.customerSegment));
        } catch (JSONException e) {
        }
        // The count is fetched with getString, which in Android's org.json also turns a JSON
        // number into text. Both "numberOfProducts": 3 and "numberOfProducts": "3" therefore reach
        // StringUtils.parseInt as "3".
        try {
            setNumberOfProducts(StringUtils.parseInt(jsonObject.getString(Key.numberOfProducts)));
        } catch (JSONException e) {
        }
        try {
            setSegmentImageUrl(jsonObject.getString(Key.segmentImageUrl));
        } catch (JSONException e) {
        }
        try {
            setGetAirtelMoney(jsonObject.getBoolean(Key.getAirtelMoney));
        } catch (JSONException e) {
        }
    }

    public void setCustomerSegment(String customerSegment) {
        this.customerSegment = customerSegment;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGetAirtelMoney(boolean getAirtelMoney) {
        this.getAirtelMoney = getAirtelMoney;
    }

    public void setNumberOfProducts(int numberOfProducts) {
        this.numberOfProducts = numberOfProducts;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setSegmentImageUrl(String segmentImageUrl) {
        this.segmentImageUrl = segmentImageUrl;
    }

    public void setSegmentTitle(String segmentTitle) {
        this.segmentTitle = segmentTitle;
    }

    public void setServiceFirstName(String serviceFirstName) {
        this.serviceFirstName = serviceFirstName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back exactly. The
     * boolean goes out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(emailId);
        parcel.writeString(title);
        parcel.writeString(segmentTitle);
        parcel.writeString(serviceFirstName);
        parcel.writeString(refNo);
        parcel.writeString(customerSegment);
        parcel.writeInt(numberOfProducts);
        parcel.writeString(segmentImageUrl);
        parcel.writeByte((byte) (getAirtelMoney ? 1 : 0));
    }

    /**
     * Reads must mirror writeToParcel one for one: adding, removing or reordering a field on one
     * side only shifts every later value.
     */
    public ProfileInfo(Parcel in) {
        emailId = in.readString();
        title = in.readString();
        segmentTitle = in.readString();
        serviceFirstName = in.readString();
        refNo = in.readString();
        customerSegment = in.readString();
        numberOfProducts = in.readInt();
        segmentImageUrl = in.readString();
        getAirtelMoney = in.readByte() != 0;
    }

    /**
     * Interface fields are implicitly public static final, so these act as the JSON key constants
     * that parse looks up.
     */
    public interface Key {
        String emailId = "emailId";
        String title = "title";
        String segmentTitle = "segmentTitle";
        String serviceFirstName = "serviceFirstName";
        String refNo = "refNo";
        String customerSegment = "customerSegment";
        String numberOfProducts = "numberOfProducts";
        String segmentImageUrl = "segmentImageUrl";
        String getAirtelMoney = "getAirtelMoney";
    }
}
