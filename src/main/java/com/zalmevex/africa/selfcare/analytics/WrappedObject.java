/*
 * Carries a string value together with a tag that says how to read it, and moves both across
 * Android parcels. The value is always kept as text, whatever the tag says. writeToParcel and the
 * Parcel constructor must read and write the same fields in the same order: first the string, then
 * the tag's ordinal.
 */
package com.zalmevex.africa.selfcare.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public class WrappedObject implements Parcelable {

    private String value;
    private WrappedObjectType type;

    public WrappedObject(String value, WrappedObjectType type) {
        super();
        this.value = value;
        this.type = type;
    }

    public WrappedObjectType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public enum WrappedObjectType {
        STRING, INTEGER, FLOAT, DOUBLE, BOOLEAN, LONG, JSON_OBJECT, JSON_ARRAY
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        // A null type is written as -1, because ordinals start at 0 and so no real constant uses
        // -1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    public WrappedObject(Parcel in) {
        this.value = in.readString();
        int tmpType = in.readInt();
        // The ordinal is read back as an index into values(), so the constant order has to be the
        // same on the writing and reading sides. -1 becomes null again.
        this.type = tmpType == -1 ? null : WrappedObjectType.values()[tmpType];
    }

    public static final Parcelable.Creator<WrappedObject> CREATOR = new Parcelable.Creator<WrappedObject>() {
        @Override
        public WrappedObject createFromParcel(Parcel source) {
            return new WrappedObject(source);
        }

        @Override
        public WrappedObject[] newArray(int size) {
            return new WrappedObject[size];
        }
    };
}
