/*
 * Holds one circle's numeric id, bsb id, name, bsb name and alias, filled from an operator JSON
 * entry, restored from a parcel, or set by hand for the shared ALLINDIA entry. writeToParcel and
 * the Parcel constructor use the same field order, so a field added to one must be added at the
 * same place in the other.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Circles implements Parcelable {

    private int CircleId;
    private String bsbCircleId;
    private String CircleName;
    private String bsbCircleName;
    private String CircleAlias;

    public static final Creator<Circles> CREATOR = new Creator<Circles>() {
        @Override
        public Circles createFromParcel(Parcel in) {
            return new Circles(in);
        }

        @Override
        public Circles[] newArray(int size) {
            return new Circles[size];
        }
    };

    public int getCircleId() {
        return CircleId;
    }

    public void setCircleId(int circleId) {
        CircleId = circleId;
    }

    /**
     * Only the name is returned, so a printed or concatenated Circles shows its circle name; on an
     * instance from the no-argument constructor it is null until a name is assigned.
     */
    @Override
    public String toString() {
        return CircleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CircleId);
        dest.writeString(bsbCircleId);
        dest.writeString(CircleName);
        dest.writeString(bsbCircleName);
        dest.writeString(CircleAlias);
    }

    public Circles() {

    }

    /**
     * Reads a circle entry of an operator response; circleId and circleName are required.
     */
    public Circles(JSONObject jsonObject) throws JSONException {
        // getInt and getString throw JSONException when circleId or circleName is absent, while
        // optString turns each missing optional key into an empty string.
        CircleId = jsonObject.getInt("circleId");
        bsbCircleId = jsonObject.optString("bsbCircleId");
        CircleName = jsonObject.getString("circleName");
        bsbCircleName = jsonObject.optString("bsbCircleName");
        CircleAlias = jsonObject.optString("circleAlias");
    }

    public Circles(Parcel in) {
        CircleId = in.readInt();
        bsbCircleId = in.readString();
        CircleName = in.readString();
        bsbCircleName = in.readString();
        CircleAlias = in.readString();
    }

    public static final Circles ALLINDIA = new Circles();

    static {
        // Integer.MIN_VALUE is the id of the ALLINDIA entry; because it is one shared instance, a
        // setCircleId call on it is seen by every holder.
        ALLINDIA.CircleId = Integer.MIN_VALUE;
        ALLINDIA.CircleAlias = "ALLINDIA";
        ALLINDIA.CircleName = "All India";
        ALLINDIA.bsbCircleId = "";
        ALLINDIA.bsbCircleName = "";
    }
}
