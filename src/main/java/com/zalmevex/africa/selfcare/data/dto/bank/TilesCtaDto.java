/*
 * Holds a tile's action title and card CTA string parsed from JSON, and parcels them as two
 * strings with the title first.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TilesCtaDto implements Parcelable {
    private String mActionTitle;
    private String mCardCTA;


    public interface keys{
        String actionTitle = "actionTitle";
        String cardCTA = "cardCTA";
    }

    public String getActionTitle() {
        return mActionTitle;
    }

    public String getCardCTA() {
        return mCardCTA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(mActionTitle);
        dest.writeString(mCardCTA);

    }

    public static final Parcelable.Creator<TilesCtaDto> CREATOR = new Parcelable.Creator<TilesCtaDto>() {

        @Override
        public TilesCtaDto createFromParcel(Parcel source) {
            return new TilesCtaDto(source);
        }

        @Override
        public TilesCtaDto[] newArray(int size) {
            return new TilesCtaDto[size];
        }
    };

    /**
     * The object must be non-null, because optString is called on it with no check; a missing key
     * gives optString's default text.
     */
    public TilesCtaDto(JSONObject object) {
        mActionTitle = object.optString(keys.actionTitle);
        mCardCTA = object.optString(keys.cardCTA);
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, title first and then the card
     * CTA.
     */
    private TilesCtaDto(Parcel source) {

        mActionTitle = source.readString();
        mCardCTA = source.readString();
    }
}
