/*
 * Bill record passed between components as a Parcelable, with nested child records of the same
 * type, and ordered by nickname through compareTo. The Parcel constructor and writeToParcel share
 * one field order that differs from the declaration order, so both must change together.
 */
package com.zalmevex.africa.selfcare.utilities.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RegisterNPayBillDto implements Parcelable, Comparable{

    public String accountId;

    public String accountName;

    public String billNumber;

    public String payeeName;

    public String nickname;

    public String category;

    public String alias;

    public String currency;

    public String region;

    public String statusMessage;

    public boolean autoPay;

    public boolean enabled;

    public boolean pending;

    public boolean confirmed;

    public boolean verified;

    public boolean pinned;

    public boolean locked;

    public List<String> tags;

    public List<String> secondaryTags;

    public int sortOrder;

    public int maxAmount;

    public List<RegisterNPayBillDto> children;

    public boolean expanded;


    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean is one byte, and
     * any nonzero value means true.
     */
    public RegisterNPayBillDto(Parcel in) {
        this.accountId = in.readString();
        this.accountName = in.readString();

        this.billNumber = in.readString();
        this.payeeName = in.readString();
        this.category = in.readString();

        this.autoPay = in.readByte()!=0;

        this.nickname = in.readString();
        this.alias = in.readString();

        this.verified = in.readByte()!=0;
        this.enabled = in.readByte()!=0;
        this.pending = in.readByte()!=0;
        this.pinned = in.readByte()!=0;

        this.sortOrder = in.readInt();

        // A tag list written as null comes back null, not empty.
        this.tags = in.createStringArrayList();
        this.secondaryTags = in.createStringArrayList();

        this.confirmed = in.readByte()!=0;
        this.locked = in.readByte()!=0;

        this.currency = in.readString();
        this.region = in.readString();

        this.maxAmount = in.readInt();
        this.statusMessage = in.readString();
        // Children are rebuilt recursively through CREATOR, so each nested record must follow this
        // same layout.
        this.children = in.createTypedArrayList(RegisterNPayBillDto.CREATOR);
        this.expanded = in.readByte()!=0;
    }

    public static final Creator<RegisterNPayBillDto> CREATOR = new Creator<RegisterNPayBillDto>() {
        @Override
        public RegisterNPayBillDto createFromParcel(Parcel in) {
            return new RegisterNPayBillDto(in);
        }

        @Override
        public RegisterNPayBillDto[] newArray(int size) {
            return new RegisterNPayBillDto[size];
        }
    };

    /**
     * Compares nicknames ignoring case, so "alpha" against "Beta" gives a negative result. If
     * either nickname is null, or other is null, it returns -1 regardless of order. Any argument
     * that is not a RegisterNPayBillDto throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        RegisterNPayBillDto other = (RegisterNPayBillDto) another;
        if (nickname != null && other != null && other.nickname != null) {
            return nickname.compareToIgnoreCase(other.nickname);
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout rather than declaration order: ids and names, the auto-pay byte, nickname
        // and alias, four flags, sortOrder, two tag lists, two more flags, currency and region,
        // maxAmount, status message, children, then expanded.
        dest.writeString(accountId);
        dest.writeString(accountName);

        dest.writeString(billNumber);
        dest.writeString(payeeName);
        dest.writeString(category);

        dest.writeByte((byte)(autoPay?1:0));

        dest.writeString(nickname);
        dest.writeString(alias);

        dest.writeByte((byte)(verified?1:0));
        dest.writeByte((byte)(enabled?1:0));
        dest.writeByte((byte)(pending?1:0));
        dest.writeByte((byte)(pinned?1:0));

        dest.writeInt(sortOrder);

        dest.writeStringList(tags);
        dest.writeStringList(secondaryTags);

        dest.writeByte((byte)(confirmed?1:0));
        dest.writeByte((byte)(locked?1:0));

        dest.writeString(currency);
        dest.writeString(region);

        dest.writeInt(maxAmount);
        dest.writeString(statusMessage);

        dest.writeTypedList(children);
        dest.writeByte((byte)(expanded?1:0));
    }
}
