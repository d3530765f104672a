/*
 * Describes a dialog (icon URL, title, description, bottom text, a button list and a cancellable
 * flag) built either from a JSON object or from a Parcel. The JSON constructor fills each field
 * with org.json defaults and builds one ButtonsDTO per array element. writeToParcel and the Parcel
 * constructor must stay in the same order: four strings, the typed button list, then the flag.
 */
package com.zalmevex.africa.selfcare.data.dto.bankdialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogDTO implements Parcelable {
    private String iconURL,title,description,bottomText;
    private ArrayList<ButtonsDTO> arrListBtns;
    /**
     * Kept as an int rather than a boolean; optInt gives 0 when the key is missing or not numeric.
     */
    private int isCancellable;

    public ArrayList<ButtonsDTO> getArrListBtns() {
        return arrListBtns;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getDescription() {
        return description;
    }

    public String getIconURL() {
        return iconURL;
    }

    public int getIsCancellable() {
        return isCancellable;
    }

    public String getTitle() {
        return title;
    }

    public interface keys{
        String ICON_URL = "iconurl";
        String TITLE = "title";
        String DESCRIPTION = "description";
        String BOTTOM_TEXT = "bottomtext";
        String BUTTONS = "buttons";
        String CANCELLABLE = "cancellable";
    }

    public static final Creator<DialogDTO> CREATOR = new Creator<DialogDTO>() {
        @Override
        public DialogDTO createFromParcel(Parcel in) {
            return new DialogDTO(in);
        }

        @Override
        public DialogDTO[] newArray(int size) {
            return new DialogDTO[size];
        }
    };

    public DialogDTO(JSONObject object) {
        // A null object leaves every string and the list null and the flag 0.
        if(object==null)return;
        this.iconURL=object.optString(keys.ICON_URL);
        this.title=object.optString(keys.TITLE);
        this.description=object.optString(keys.DESCRIPTION);
        this.bottomText= object.optString(keys.BOTTOM_TEXT);
        this.isCancellable=object.optInt(keys.CANCELLABLE);
        JSONArray jsonArray= object.optJSONArray(keys.BUTTONS);
        // Unlike TilesDto, an empty array still gives an empty, non-null list; elements that are
        // not objects become buttons with null fields.
        if (jsonArray != null) {
            arrListBtns =new ArrayList<ButtonsDTO>();
            for (int i=0;i<jsonArray.length();i++){
                arrListBtns.add(new ButtonsDTO(jsonArray.optJSONObject(i)));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconURL);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(bottomText);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(arrListBtns);
        dest.writeInt(isCancellable);
    }


    public DialogDTO(Parcel in) {
        this.iconURL=in.readString();
        this.title=in.readString();
        this.description=in.readString();
        this.bottomText=in.readString();
        // buttons are written before the cancellable flag
        this.arrListBtns=in.createTypedArrayList(ButtonsDTO.CREATOR);
        this.isCancellable=in.readInt();
    }
}
