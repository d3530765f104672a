/*
 * Holds one dialog button, a title and a URL, parsed from JSON and passed between components as a
 * Parcelable that writes and reads the two strings in the same order.
 */
package com.zalmevex.africa.selfcare.data.dto.bankdialog;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ButtonsDTO implements Parcelable {
    private String btnTitle,url;

    public interface keys{
        String BTN_TITLE = "btn_title";
        String URL = "url";
    }

    public static final Creator<ButtonsDTO> CREATOR = new Creator<ButtonsDTO>() {
        @Override
        public ButtonsDTO createFromParcel(Parcel in) {
            return new ButtonsDTO(in);
        }

        @Override
        public ButtonsDTO[] newArray(int size) {
            return new ButtonsDTO[size];
        }
    };

    public ButtonsDTO(JSONObject object){
        // A null JSON entry gives a button with both fields null instead of throwing, which
        // DialogDTO depends on for array elements that are not objects.
        if(object==null)return;
        this.btnTitle=object.optString(keys.BTN_TITLE);
        this.url=object.optString(keys.URL);
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.btnTitle);
        dest.writeString(this.url);
    }


    /**
     * Reads title then URL, matching writeToParcel.
     */
    public ButtonsDTO(Parcel in) {
        this.btnTitle=in.readString();
        this.url=in.readString();
    }
}
