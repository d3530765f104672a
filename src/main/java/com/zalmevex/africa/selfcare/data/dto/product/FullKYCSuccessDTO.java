/*
 * Holds one offer entry, an image URL and its text, read from a JSON object and passed between
 * components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FullKYCSuccessDTO implements Parcelable {

    private String offerText;
    private String imgUrl;

    /**
     * response must not be null, since parseData reads from it directly; missing keys give empty
     * strings.
     */
    public FullKYCSuccessDTO(JSONObject response) {

        parseData(response);
    }

    private void parseData(JSONObject response) {
        this.imgUrl = response.optString(Keys.IMAGE_URL);
        this.offerText = response.optString(Keys.TEXT);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOfferText() {
        return offerText;
    }

    /**
     * Only the text can be replaced after construction; the image URL is fixed once parsed.
     */
    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    /**
     * Reads the image URL before the offer text, the same order writeToParcel writes and the
     * reverse of the field declarations.
     */
    public FullKYCSuccessDTO(Parcel in) {
        imgUrl = in.readString();
        offerText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(offerText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FullKYCSuccessDTO> CREATOR = new Creator<FullKYCSuccessDTO>() {
        @Override
        public FullKYCSuccessDTO createFromParcel(Parcel in) {
            return new FullKYCSuccessDTO(in);
        }

        @Override
        public FullKYCSuccessDTO[] newArray(int size) {
            return new FullKYCSuccessDTO[size];
        }
    };

    public interface Keys {
        String ID = "id";
        String TEXT = "text";
        String IMAGE_URL = "imageUrl";
    }
}
