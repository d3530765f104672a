/*
 * Unwraps the data object of a dialog response into a DialogDTO and carries it as a Parcelable.
 */
package com.zalmevex.africa.selfcare.data.dto.bankdialog;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DialogResponse implements Parcelable {
    private DialogDTO dialogDTO;

    public interface keys{
        String DATA="data";
    }



    public static final Creator<DialogResponse> CREATOR = new Creator<DialogResponse>() {
        @Override
        public DialogResponse createFromParcel(Parcel in) {
            return new DialogResponse(in);
        }

        @Override
        public DialogResponse[] newArray(int size) {
            return new DialogResponse[size];
        }
    };


    public DialogResponse(JSONObject object){
        if (object==null)return;
        // With the key absent the DTO stays null; if the key holds a non-object, optJSONObject
        // gives null and a DialogDTO with empty fields is still created.
        if (object.has(keys.DATA)){
            dialogDTO = new DialogDTO(object.optJSONObject(keys.DATA));
        }
    }



    public DialogDTO getDialogDTO() {
        return dialogDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null DTO is written as a null marker, so the Parcel constructor reads it back as null.
        dest.writeParcelable(dialogDTO,flags);
    }


    public DialogResponse(Parcel in) {
        this.dialogDTO = in.readParcelable(DialogDTO.class.getClassLoader());
    }
}
