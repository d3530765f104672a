/*
 * Describes one biller form field as Gson reads it from the JSON keys in the annotations, and
 * passes it between screens as a Parcelable. Only key has a setter; every other value is fixed
 * once Gson or the parcel constructor fills it. A parcel holds no names, so the parcel constructor
 * must read the thirteen values in exactly the order that writeToParcel writes them.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a biller form (lookup, process or bouquet field) as the biller details describe it.
 */
public class Fields implements Parcelable {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("type")
    private String type;

    @SerializedName("parentHierarchy")
    private String parentHierarchy;

    /**
     * The boxed types let a value that the JSON leaves out stay null instead of becoming 0 or
     * false.
     */
    @SerializedName("length")
    private Integer length;

    @SerializedName("displayOrder")
    private Integer displayOrder;

    @SerializedName("show")
    private Boolean show;

    @SerializedName("mandatory")
    private Boolean mandatory;

    @SerializedName("isEditable")
    private Boolean isEditable;

    @SerializedName("isCustomerParameterField")
    private Boolean isCustomerParameterField;

    /** Lowest and highest value the field accepts, as text (the amount field's limits). */
    @SerializedName("fieldMin")
    private String fieldMin;

    @SerializedName("fieldMax")
    private String fieldMax;

    /**
     * Returns the raw text as received; it is null when the JSON has no fieldMin.
     */
    public String getFieldMin() {
        return fieldMin;
    }

    public String getFieldMax() {
        return fieldMax;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getType() {
        return type;
    }

    public String getParentHierarchy() {
        return parentHierarchy;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    /**
     * Unlike the other getters, these two use the is prefix, but they still return a Boolean
     * object that may be null, and unboxing a null into a boolean throws.
     */
    public Boolean isEditable() {
        return isEditable;
    }

    public Boolean isCustomerParameterField() {
        return isCustomerParameterField;
    }

    /**
     * Gson builds instances through this empty constructor, so every value stays null until it is
     * set.
     */
    public Fields() {
    }

    protected Fields(Parcel in) {
        key = in.readString();
        name = in.readString();
        displayText = in.readString();
        type = in.readString();
        parentHierarchy = in.readString();
        // readValue is used for the boxed values because writeValue records a type tag or null, so
        // a missing length comes back as null rather than 0.
        length = (Integer) in.readValue(Integer.class.getClassLoader());
        displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        show = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEditable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCustomerParameterField = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // fieldMin and fieldMax are read last, after the six boxed values, which matches their
        // place in writeToParcel.
        fieldMin = in.readString();
        fieldMax = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(displayText);
        dest.writeString(type);
        dest.writeString(parentHierarchy);
        dest.writeValue(length);
        dest.writeValue(displayOrder);
        dest.writeValue(show);
        dest.writeValue(mandatory);
        dest.writeValue(isEditable);
        dest.writeValue(isCustomerParameterField);
        dest.writeString(fieldMin);
        dest.writeString(fieldMax);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild Fields from a parcel;
     * newArray returns an array filled with nulls.
     */
    public static final Creator<Fields> CREATOR = new Creator<Fields>() {
        @Override
        public Fields createFromParcel(Parcel in) {
            return new Fields(in);
        }

        @Override
        public Fields[] newArray(int size) {
            return new Fields[size];
        }
    };
}
