/*
 * Holds a result made of a card URL, a numeric status, a message and two flags for an incorrect
 * PIN and a blocked user. It is filled from a JSON object and passed through a parcel that writes
 * the five values in declaration order. success() reduces the status to a pass or fail check.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ShowVCNDto implements Parcelable{
    private String cardURL;
    /**
     * The status stays 0 when the JSON object is null or has no status, and success() treats 0 as
     * failure.
     */
    private int status=0 ;
    private String message;
    private boolean isIncorrectPIN;
    private boolean isUserBlocked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardURL);
        dest.writeInt(status);
        dest.writeString(message);
        // Each flag is written as a single byte and read back as true for any non-zero byte.
        dest.writeByte((byte) (isIncorrectPIN ? 1 : 0));
        dest.writeByte((byte) (isUserBlocked?1:0));
    }

    public interface keys {
        String cardURL ="cardURL";
        String status = "status";
        String message = "message";
        String isIncorrectPIN = "isIncorrectPIN";
        String isUserBlocked = "isUserBlocked";
    }

    public ShowVCNDto(JSONObject data) {
        // On a null object every field keeps its default: null strings, status 0 and false flags.
        if (data == null) return;
        cardURL = data.optString(keys.cardURL);
        status = data.optInt(keys.status);
        message = data.optString(keys.message);
        isIncorrectPIN = data.optBoolean(keys.isIncorrectPIN);
        isUserBlocked = data.optBoolean(keys.isUserBlocked);
    }

    private ShowVCNDto(Parcel in) {
        cardURL = in.readString();
        status = in.readInt();
        message = in.readString();
        isIncorrectPIN = in.readByte()!=0;
        isUserBlocked = in.readByte()!=0;
    }

    public static final Parcelable.Creator<ShowVCNDto> CREATOR = new Parcelable.Creator<ShowVCNDto>() {

        @Override
        public ShowVCNDto createFromParcel(Parcel source) {
            return new ShowVCNDto(source);
        }

        @Override
        public ShowVCNDto[] newArray(int size) {
            return new ShowVCNDto[size];
        }
    };

    /**
     * Returns true only for a status of exactly 200, so 201 or 0 both give false.
     */
    public boolean success(){
        boolean success=false;
        if(status==200){
            success=true;
        }
        return success;
    }

    public String getCardURL() {
        return cardURL;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIncorrectPIN() {
        return isIncorrectPIN;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }
}
