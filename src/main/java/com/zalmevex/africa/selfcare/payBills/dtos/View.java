/*
 * Holds one field of a bill-payment form. Gson reads it from JSON, and it is passed between
 * Android components as a Parcelable. A View can own a ViewDetails whose views list holds more
 * View objects, so a form is a tree that Gson fills and that writeToParcel and the Parcel
 * constructor walk recursively. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. additionalProperties is in neither, so it is lost in a parcel round
 * trip.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class View implements Parcelable {
    /**
     * Rebuilds instances for readParcelable and for createTypedArrayList in ViewDetails; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<View> CREATOR = new Creator<View>() {
        @Override
        public View createFromParcel(Parcel in) {
            return new View(in);
        }

        @Override
        public View[] newArray(int size) {
            return new View[size];
        }
    };
    /**
     * These field initializers give the defaults when Gson builds the object through the
     * no-argument constructor and the JSON omits the key; the Parcel constructor overwrites each
     * of them.
     */
    @SerializedName("recentTransactionKey")
    private String recentTransactionKey = "";
    @SerializedName("length")
    private int length = Integer.MAX_VALUE;
    @SerializedName("array")
    private List<Array> array = new ArrayList<Array>();
    /**
     * Not written to the Parcel, so a View rebuilt from a Parcel starts with a new empty map.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();
    /**
     * A boxed Boolean, unlike the other flags; writeToParcel unboxes it.
     */
    @SerializedName("show")
    private Boolean show = true;
    @SerializedName("minAge")
    private int minAge = 18;

    @SerializedName("viewType")
    private String viewType;
    @SerializedName("autoSuggest")
    private boolean autoSuggest;
    @SerializedName("password")
    private boolean password;
    @SerializedName("mandatory")
    private boolean mandatory;
    @SerializedName("searchable")
    private boolean searchable;
    @SerializedName("key")
    private String key;
    @SerializedName("hint")
    private String hint;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("displayText")
    private String displayText;
    @SerializedName("regex")
    private String regex;
    @SerializedName("title")
    private String title;
    @SerializedName("prefetchURL")
    private String prefetchURL;
    @SerializedName("prefetchKeys")
    private String prefetchKeys;
    @SerializedName("prefetchdisplaytext")
    private String prefetchdisplaytext;
    @SerializedName("type")
    private int type;
    @SerializedName("amount")
    private int amount;
    @SerializedName("viewDetail")
    private ViewDetails viewDetail;
    /**
     * The JSON key id maps to viewId.
     */
    @SerializedName("id")
    private String viewId;
    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("textColor")
    private String textColor;
    @SerializedName("viewLayoutType")
    private String viewLayoutType;
    @SerializedName("switchOnValue")
    private String switchOnValue;
    @SerializedName("switchOffValue")
    private String switchOffValue;
    @SerializedName("inputType")
    private String inputType;

    /**
     * Reads in the same order writeToParcel writes. Adding, removing or moving a field in one
     * without the other shifts every later read and corrupts the object. Field initializers run
     * before this body, so additionalProperties is a fresh empty map here.
     */
    public View(Parcel in) {
        viewType = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        autoSuggest = in.readByte() != 0;
        password = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        searchable = in.readByte() != 0;
        key = in.readString();
        hint = in.readString();
        errorMessage = in.readString();
        displayText = in.readString();
        regex = in.readString();
        length = in.readInt();
        title = in.readString();
        prefetchURL = in.readString();
        prefetchKeys = in.readString();
        prefetchdisplaytext = in.readString();
        recentTransactionKey = in.readString();
        type = in.readInt();
        amount = in.readInt();
        // The ViewDetails class loader resolves the class name that writeParcelable stored; a null
        // viewDetail comes back as null.
        viewDetail = in.readParcelable(ViewDetails.class.getClassLoader());
        // Each element is rebuilt through Array.CREATOR, and a null list written by writeTypedList
        // reads back as null.
        array = in.createTypedArrayList(Array.CREATOR);
        viewId = in.readString();
        bgColor = in.readString();
        textColor = in.readString();
        viewLayoutType = in.readString();
        switchOnValue = in.readString();
        switchOffValue = in.readString();
        inputType = in.readString();
        show = in.readByte() != 0;
        minAge = in.readInt();
    }

    public View() {
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * Puts into the current map, so a duplicate name replaces the earlier value, and after
     * setAdditionalProperties(null) this throws NullPointerException.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public Boolean isShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Reads the same field as isAutoSuggest; getMandatory/isMandatory and getPassword/isPassword
     * are likewise pairs.
     */
    public boolean getAutoSuggest() {
        return autoSuggest;
    }

    public void setAutoSuggest(boolean autoSuggest) {
        this.autoSuggest = autoSuggest;
    }

    public List<Array> getArray() {
        return array;
    }

    public void setArray(List<Array> array) {
        this.array = array;
    }

    public ViewDetails getViewDetail() {
        return viewDetail;
    }

    public void setViewDetail(ViewDetails viewDetail) {
        this.viewDetail = viewDetail;
    }

    /**
     * viewId through inputType have getters only, so only Gson or the Parcel constructor can set
     * them.
     */
    public String getViewId() {
        return viewId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getViewLayoutType() {
        return viewLayoutType;
    }

    public String getSwitchOnValue() {
        return switchOnValue;
    }

    public String getSwitchOffValue() {
        return switchOffValue;
    }

    public String getInputType() {
        return inputType;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


    public boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean getPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public boolean isAutoSuggest() {
        return autoSuggest;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isPassword() {
        return password;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrefetchURL() {
        return prefetchURL;
    }

    public void setPrefetchURL(String prefetchURL) {
        this.prefetchURL = prefetchURL;
    }

    public String getPrefetchKeys() {
        return prefetchKeys;
    }

    public void setPrefetchKeys(String prefetchKeys) {
        this.prefetchKeys = prefetchKeys;
    }

    public String getPrefetchdisplaytext() {
        return prefetchdisplaytext;
    }

    public void setPrefetchdisplaytext(String prefetchdisplaytext) {
        this.prefetchdisplaytext = prefetchdisplaytext;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getRecentTransactionKey() {
        return recentTransactionKey;
    }

    public void setRecentTransactionKey(String recentTransactionKey) {
        this.recentTransactionKey = recentTransactionKey;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(viewType);
        parcel.writeByte((byte) (autoSuggest ? 1 : 0));
        parcel.writeByte((byte) (password ? 1 : 0));
        parcel.writeByte((byte) (mandatory ? 1 : 0));
        parcel.writeByte((byte) (searchable ? 1 : 0));
        parcel.writeString(key);
        parcel.writeString(hint);
        parcel.writeString(errorMessage);
        parcel.writeString(displayText);
        parcel.writeString(regex);
        parcel.writeInt(length);
        parcel.writeString(title);
        parcel.writeString(prefetchURL);
        parcel.writeString(prefetchKeys);
        parcel.writeString(prefetchdisplaytext);
        parcel.writeString(recentTransactionKey);
        parcel.writeInt(type);
        parcel.writeInt(amount);
        // Recurses into ViewDetails, which writes its child View list in turn, so deep form trees
        // give large parcels.
        parcel.writeParcelable(viewDetail, i);
        parcel.writeTypedList(array);
        parcel.writeString(viewId);
        parcel.writeString(bgColor);
        parcel.writeString(textColor);
        parcel.writeString(viewLayoutType);
        parcel.writeString(switchOnValue);
        parcel.writeString(switchOffValue);
        parcel.writeString(inputType);
        // Unboxes show, so a null show throws NullPointerException here.
        parcel.writeByte((byte) (show ? 1 : 0));
        parcel.writeInt(minAge);
    }
}
