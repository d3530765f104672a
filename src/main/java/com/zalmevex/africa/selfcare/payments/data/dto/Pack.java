package com.zalmevex.africa.selfcare.payments.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One purchasable pack as the payment flow carries it. PackDto reads it field by field: a type,
 * b id, c offer index, d subtype, e DA type, f offer id, g price, h currency, i fulfillment flag,
 * k category id, l incoming, m SMS count and n additional details.
 */
public class Pack implements Parcelable {

    public int a;
    public String b, c, d, e, f, g, h, i, k, l, m, n;

    public Pack() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match Pack(Parcel): the type, then the strings from b to n.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(k);
        dest.writeString(l);
        dest.writeString(m);
        dest.writeString(n);
    }

    protected Pack(Parcel in) {
        a = in.readInt();
        b = in.readString();
        c = in.readString();
        d = in.readString();
        e = in.readString();
        f = in.readString();
        g = in.readString();
        h = in.readString();
        i = in.readString();
        k = in.readString();
        l = in.readString();
        m = in.readString();
        n = in.readString();
    }

    public static final Parcelable.Creator<Pack> CREATOR = new Parcelable.Creator<Pack>() {
        @Override
        public Pack createFromParcel(Parcel source) {
            return new Pack(source);
        }

        @Override
        public Pack[] newArray(int size) {
            return new Pack[size];
        }
    };
}
