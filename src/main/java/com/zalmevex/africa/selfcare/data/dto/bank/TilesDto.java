/*
 * Builds a card model from a JSON object (four strings plus an optional list of call-to-action
 * entries) and moves it between Android components as a Parcelable. Both the Parcel constructor
 * and writeToParcel must keep one field order: title, description, icon URL, URI, then a count
 * followed by that many TilesCtaDto parcelables. The action list is left null rather than empty
 * whenever there are no entries, and both ways of building the object keep that rule.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TilesDto implements Parcelable {
    /**
     * JSON field names read by the JSON constructor; the uri key fills mCardUri.
     */
    public interface keys{
        String title = "title";
        String description = "description";
        String cardIconUrl = "cardIconUrl";
        String uri = "uri";
        String ctas = "ctas";
    }

    private String mTitle,mDescription,mCardIconUrl,mCardUri;
    /**
     * Null when the source had no actions, so callers must check for null before iterating.
     */
    private ArrayList<TilesCtaDto> mCtas;

    public String getCardIconUrl() {
        return mCardIconUrl;
    }

    public String getCardUri() {
        return mCardUri;
    }

    public ArrayList<TilesCtaDto> getCtas() {
        return mCtas;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmTitle() {
        return mTitle;
    }
    /**
     * The argument must be non-null, since it is dereferenced without a check; missing string keys
     * give empty strings through optString.
     */
    public TilesDto(JSONObject jsonObject){
        this.mTitle = jsonObject.optString(keys.title);
        this.mDescription = jsonObject.optString(keys.description);
        this.mCardIconUrl = jsonObject.optString(keys.cardIconUrl);
        this.mCardUri = jsonObject.optString(keys.uri);
        JSONArray jsonArray = jsonObject.optJSONArray(keys.ctas);
        // A missing key and an empty array both leave mCtas null, so a JSON list of zero items
        // also comes back from a parcel as null.
        if(jsonArray != null && jsonArray.length() > 0){
            mCtas = new ArrayList<TilesCtaDto>();
            for(int i = 0 ; i<  jsonArray.length(); i++){
                mCtas.add(new TilesCtaDto(jsonArray.optJSONObject(i)));
            }
        }
    }

    private TilesDto(Parcel in) {
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mCardIconUrl = in.readString();
        this.mCardUri = in.readString();
        //read ctas
        int length = in.readInt();
        if(length > 0){
            mCtas = new ArrayList<TilesCtaDto>();
            for(int i = 0 ; i < length ; i++){
                mCtas.add(in.<TilesCtaDto>readParcelable(TilesCtaDto.class.getClassLoader()));
            }
        }
    }
    public static final Creator<TilesDto> CREATOR = new Creator<TilesDto>() {
        @Override
        public TilesDto createFromParcel(Parcel in) {
            return new TilesDto(in);
        }

        @Override
        public TilesDto[] newArray(int size) {
            return new TilesDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mCardIconUrl);
        dest.writeString(mCardUri);
        // the count is always written, since the reader always reads it
        int length = mCtas == null ? 0 : mCtas.size();
        dest.writeInt(length);
        for (int i = 0; i < length; i++) {
            dest.writeParcelable(mCtas.get(i), flags);
        }

    }

}
