/*
 * Wraps a wallet state API response. The JSON constructor reads the description from meta, the
 * current state and an optional AadhaarDetail from data, and the HTTP status code from the top
 * level. The Parcel constructor and writeToParcel copy the same four fields in one fixed order.
 * There are no setters, so values change only through these two constructors.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.network.response.ResponseConfig;

import org.json.JSONObject;

public class WalletStateResponseDto implements Parcelable {

    public interface Keys {
        String META = "meta";
        String STATUS = "status";
        String CODE = "code";
        String DESCRIPTION = "description";
        String DATA = "data";
        String CURRENT_STATE = "currentState";
        String AADHAAR_DETAIL = "aadhaarDetail";
        String HTTP_STATUS_CODE = "httpStatusCode";
    }

    private String description;
    private String state;
    private AadhaarDetail aadhaarDetail;
    private int httpStatusCode;

    public WalletStateResponseDto(JSONObject jsonObject) {
        // A null object leaves description, state and detail null and the status code at 0.
        if (jsonObject == null)
            return;
        parserResponse(jsonObject);
    }

    private void parserResponse(JSONObject jsonObject) {
        if (jsonObject.has(Keys.META)) {
            JSONObject metaJSON = jsonObject.optJSONObject(Keys.META);
            description = metaJSON.optString(Keys.DESCRIPTION);
        }

        if (jsonObject.optJSONObject(Keys.DATA) != null) {
            JSONObject dataJSON = jsonObject.optJSONObject(Keys.DATA);
            // A missing currentState key gives "" rather than null.
            state = dataJSON.optString(Keys.CURRENT_STATE);
            if (dataJSON.has(Keys.AADHAAR_DETAIL)) {
                // The whole response is passed here, not just the data block, with true as the
                // flag, where the registration DTO passes false.
                aadhaarDetail = new AadhaarDetail(jsonObject, true);
            }
        }
        if (jsonObject.has(Keys.HTTP_STATUS_CODE)) {
            // optInt returns 0 for a value it cannot read as a number, so 0 can mean either an
            // unreadable value or a missing key.
            httpStatusCode = jsonObject.optInt(Keys.HTTP_STATUS_CODE);
            ResponseConfig.WalletHttpStatusCode.getCode(String.valueOf(httpStatusCode));
        }
    }

    /**
     * Reads the four fields in exactly the order writeToParcel writes them.
     */
    public WalletStateResponseDto(Parcel in) {
        description = in.readString();
        state = in.readString();
        aadhaarDetail = in.readParcelable(AadhaarDetail.class.getClassLoader());
        httpStatusCode = in.readInt();
    }

    public static final Creator<WalletStateResponseDto> CREATOR = new Creator<WalletStateResponseDto>() {
        @Override
        public WalletStateResponseDto createFromParcel(Parcel in) {
            return new WalletStateResponseDto(in);
        }

        @Override
        public WalletStateResponseDto[] newArray(int size) {
            return new WalletStateResponseDto[size];
        }
    };

    public AadhaarDetail getAadhaarDetail() {
        return aadhaarDetail;
    }

    public String getDescription() {
        return description;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(state);
        dest.writeParcelable(aadhaarDetail, flags);
        dest.writeInt(httpStatusCode);
    }
}
