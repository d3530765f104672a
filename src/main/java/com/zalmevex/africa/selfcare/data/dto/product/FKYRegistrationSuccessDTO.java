/*
 * Extracts a result code and a description from the meta object of a registration response and
 * carries them as a Parcelable.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FKYRegistrationSuccessDTO implements Parcelable {
    /**
     * Both fields start as empty strings, so the getters return "" rather than null when the
     * response is null or lacks meta, code or description.
     */
    private String description = "";
    private String errorCode = "";

    public FKYRegistrationSuccessDTO(JSONObject response) {
        if(response == null)
            return;

        parserResponse(response);
    }

    /**
     * Each value is copied only when its key exists inside meta, so a meta object holding just a
     * code keeps the description at its empty default.
     */
    private void parserResponse(JSONObject response) {
        if(response.has(Keys.META)){
            JSONObject jsonObject = response.optJSONObject(Keys.META);
            if(jsonObject.has(Keys.KEY_CDOE)){
                errorCode = jsonObject.optString(Keys.KEY_CDOE);
            }
            if(jsonObject.has(Keys.DESCRIPTION)){
                description = jsonObject.optString(Keys.DESCRIPTION);
            }

        }
    }

    public String getDescription() {
        return description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Reads description before errorCode, matching the order writeToParcel uses.
     */
    public FKYRegistrationSuccessDTO(Parcel in) {
        description = in.readString();
        errorCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(errorCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FKYRegistrationSuccessDTO> CREATOR = new Creator<FKYRegistrationSuccessDTO>() {
        @Override
        public FKYRegistrationSuccessDTO createFromParcel(Parcel in) {
            return new FKYRegistrationSuccessDTO(in);
        }

        @Override
        public FKYRegistrationSuccessDTO[] newArray(int size) {
            return new FKYRegistrationSuccessDTO[size];
        }
    };

    public interface Keys {
        String META = "meta";
        String DESCRIPTION = "description";
        String KEY_CDOE = "code";
        String DATA = "data";
    }
}
