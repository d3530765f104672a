/*
 * Holds one pay-bills entry that Gson fills from JSON by the annotated names and that Android
 * passes between components as a Parcelable. The fields carry display text, icons, amounts,
 * visibility flags and a nested ViewDetails. writeToParcel and the Parcel constructor move the
 * same fields in one fixed order, and CREATOR rebuilds an instance from that stream.
 * additionalParams travels only through JSON and its setter, never through the parcel.
 */
package com.zalmevex.africa.selfcare.payBills.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Array implements Parcelable {
    /**
     * Called by the platform when unparcelling; newArray only allocates an array of the requested
     * size with null slots.
     */
    public static final Parcelable.Creator<Array> CREATOR = new Parcelable.Creator<Array>() {
        @Override // android.os.Parcelable.Creator
        public Array createFromParcel(Parcel parcel) {
            return new Array(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Array[] newArray(int i) {
            return new Array[i];
        }
    };
    @SerializedName("isKYCUpdated")
    private Boolean isKYCUpdated;
    @SerializedName("isOthers")
    private Boolean isOthers;
    @SerializedName("additionalParams")
    private List<KeyValuePair> additionalParams;
    @SerializedName("amount")
    private int amount;
    @SerializedName("displayText")
    private String displayText;
    @SerializedName("isPostpaid")
    private boolean isPostpaid;
    @SerializedName("key")
    private String key;
    @SerializedName("svgIcon")
    private String svgIcon;
    @SerializedName("svgIconDisabled")
    private String svgIconDisabled;
    @SerializedName("title")
    private String title;
    @SerializedName("isFavourites")
    private boolean isFavourites;
    /**
     * -1 is the value when JSON omits maxAmount or the no-argument constructor is used, and it
     * stays -1 across a parcel round trip as a plain int.
     */
    @SerializedName("maxAmount")
    private int maxAmount = -1;
    /**
     * show and the three boxed showFor flags start true, so an entry counts as visible until JSON
     * or a setter turns a flag off.
     */
    @SerializedName("show")
    private boolean show = true;
    @SerializedName("showForAM")
    private Boolean showForAM = true;
    @SerializedName("showForResident")
    private Boolean showForResident = true;
    @SerializedName("showForNonResident")
    private Boolean showForNonResident = true;
    @SerializedName("titleLeft")
    private String titleLeft;
    @SerializedName("titleRight")
    private String titleRight;
    @SerializedName("value")
    private String value;
    @SerializedName("viewDetail")
    private ViewDetails viewDetail;

    /**
     * Gives isOthers and isKYCUpdated a non-null false and both icons an empty string, so
     * writeToParcel can unbox the flags even when JSON never set them.
     */
    public Array() {
        Boolean bool = Boolean.FALSE;
        this.isOthers = bool;
        this.isKYCUpdated = bool;
        this.svgIcon = "";
        this.svgIconDisabled = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only shifts every later read. The defaults set first are overwritten by the reads, and
     * additionalParams is not in the stream, so it stays null.
     */
    public Array(Parcel parcel) {
        Boolean bool = Boolean.FALSE;
        this.isOthers = bool;
        this.isKYCUpdated = bool;
        this.svgIcon = "";
        this.svgIconDisabled = "";
        this.value = parcel.readString();
        this.key = parcel.readString();
        this.title = parcel.readString();
        this.svgIcon = parcel.readString();
        this.svgIconDisabled = parcel.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        this.show = parcel.readByte() != 0;
        this.isPostpaid = parcel.readByte() != 0;
        // The ViewDetails class loader lets readParcelable find that class's CREATOR; a viewDetail
        // written as null comes back as null.
        this.viewDetail = (ViewDetails) parcel.readParcelable(ViewDetails.class.getClassLoader());
        this.displayText = parcel.readString();
        this.titleLeft = parcel.readString();
        this.titleRight = parcel.readString();
        this.amount = parcel.readInt();
        this.maxAmount = parcel.readInt();
        // Boxed flags come back as Boolean.TRUE or Boolean.FALSE, never null, after unparcelling.
        this.showForAM = Boolean.valueOf(parcel.readByte() != 0);
        this.showForResident = Boolean.valueOf(parcel.readByte() != 0);
        this.showForNonResident = Boolean.valueOf(parcel.readByte() != 0);
        this.isOthers = Boolean.valueOf(parcel.readByte() != 0);
        this.isFavourites = parcel.readByte() != 0;
        this.isKYCUpdated = Boolean.valueOf(parcel.readByte() != 0);
    }

    public List<KeyValuePair> getAdditionalParams() {
        return this.additionalParams;
    }

    /**
     * Boxes the primitive, so the result is never null; an amount missing from JSON reads as 0.
     */
    public Integer getAmount() {
        return Integer.valueOf(this.amount);
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public Boolean getKYCUpdated() {
        return this.isKYCUpdated;
    }

    public String getKey() {
        return this.key;
    }

    public int getMaxAmount() {
        return this.maxAmount;
    }

    public Boolean getOthers() {
        return this.isOthers;
    }

    public String getSvgIcon() {
        return this.svgIcon;
    }

    public String getSvgIconDisabled() {
        return this.svgIconDisabled;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleLeft() {
        return this.titleLeft;
    }

    public String getTitleRight() {
        return this.titleRight;
    }

    public String getValue() {
        return this.value;
    }

    public ViewDetails getViewDetail() {
        return this.viewDetail;
    }

    /**
     * Boxes the primitive flag, so callers get false rather than null when JSON omits
     * isFavourites.
     */
    public Boolean isFavourites() {
        return Boolean.valueOf(this.isFavourites);
    }

    public boolean isPostpaid() {
        return this.isPostpaid;
    }

    public boolean isShow() {
        return this.show;
    }

    public Boolean isShowForAM() {
        return this.showForAM;
    }

    public Boolean isShowForNonResident() {
        return this.showForNonResident;
    }

    public Boolean isShowForResident() {
        return this.showForResident;
    }

    public void setAdditionalParams(List<KeyValuePair> list) {
        this.additionalParams = list;
    }

    /**
     * Unboxes num, so passing null throws NullPointerException.
     */
    public void setAmount(Integer num) {
        this.amount = num;
    }

    public void setAmount(int i) {
        this.amount = i;
    }

    public void setDisplayText(String str) {
        this.displayText = str;
    }

    public void setIsFavourites(Boolean bool) {
        // Does not change the stored favourite flag.
    }

    public void setKYCUpdated(Boolean bool) {
        this.isKYCUpdated = bool;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setMaxAmount(int i) {
        this.maxAmount = i;
    }

    public void setOthers(Boolean bool) {
        this.isOthers = bool;
    }

    public void setPostpaid(boolean z) {
        this.isPostpaid = z;
    }

    public void setShow(boolean z) {
        this.show = z;
    }

    public void setShowForAM(Boolean bool) {
        this.showForAM = bool;
    }

    public void setShowForNonResident(Boolean bool) {
        this.showForNonResident = bool;
    }

    public void setShowForResident(Boolean bool) {
        this.showForResident = bool;
    }

    public void setSvgIcon(String str) {
        this.svgIcon = str;
    }

    public void setSvgIconDisabled(String str) {
        this.svgIconDisabled = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTitleLeft(String str) {
        this.titleLeft = str;
    }

    public void setTitleRight(String str) {
        this.titleRight = str;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public void setViewDetail(ViewDetails viewDetails) {
        this.viewDetail = viewDetails;
    }

    /**
     * The string form is the title alone and is null when no title is set.
     */
    @Override
    public String toString() {
        return this.title;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. Primitive booleans become bytes 1 or 0, so
     * isFavourites true and isKYCUpdated false end the stream with bytes 1, 0.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.value);
        parcel.writeString(this.key);
        parcel.writeString(this.title);
        parcel.writeString(this.svgIcon);
        parcel.writeString(this.svgIconDisabled);
        parcel.writeByte(this.show ? (byte) 1 : 0);
        parcel.writeByte(this.isPostpaid ? (byte) 1 : 0);
        // The flags i are passed on to the nested ViewDetails write.
        parcel.writeParcelable(this.viewDetail, i);
        parcel.writeString(this.displayText);
        parcel.writeString(this.titleLeft);
        parcel.writeString(this.titleRight);
        parcel.writeInt(this.amount);
        parcel.writeInt(this.maxAmount);
        // These unbox the Boolean fields, so showForAM, showForResident, showForNonResident,
        // isOthers and isKYCUpdated must be non-null here or a NullPointerException is thrown;
        // both constructors set all five.
        parcel.writeByte(this.showForAM.booleanValue() ? (byte) 1 : 0);
        parcel.writeByte(this.showForResident.booleanValue() ? (byte) 1 : 0);
        parcel.writeByte(this.showForNonResident.booleanValue() ? (byte) 1 : 0);
        parcel.writeByte(this.isOthers.booleanValue() ? (byte) 1 : 0);
        parcel.writeByte(this.isFavourites ? (byte) 1 : 0);
        parcel.writeByte(this.isKYCUpdated.booleanValue() ? (byte) 1 : 0);
    }
}
