/*
 * Holds an image URL and offer text read from one JSON object, and carries them between Android
 * components as a Parcelable. The JSON constructor and the Parcel constructor fill the same two
 * fields, and the setter lets callers replace the text afterwards.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MinKYCSuccessDTO implements Parcelable {
    private String imgUrl;
    private String offerText;

    public interface Keys {
        String ID = "id";
        String IMAGE_URL = "imageUrl";
        String TEXT = "text";
    }

    public MinKYCSuccessDTO(JSONObject dataJsonObject) {
        // A null object leaves both fields null; otherwise, keys missing from the object give
        // optString's fallback instead of null.
        if (dataJsonObject == null) return;
        parseData(dataJsonObject);
    }

    private void parseData(JSONObject dataJsonObject) {
        imgUrl = dataJsonObject.optString(Keys.IMAGE_URL);
        offerText = dataJsonObject.optString(Keys.TEXT);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(offerText);
    }

    public MinKYCSuccessDTO(Parcel in) {
        imgUrl = in.readString();
        offerText = in.readString();
    }

    public static final Creator<MinKYCSuccessDTO> CREATOR = new Creator<MinKYCSuccessDTO>() {
        @Override
        public MinKYCSuccessDTO createFromParcel(Parcel in) {
            return new MinKYCSuccessDTO(in);
        }

        @Override
        public MinKYCSuccessDTO[] newArray(int size) {
            return new MinKYCSuccessDTO[size];
        }
    };
}
