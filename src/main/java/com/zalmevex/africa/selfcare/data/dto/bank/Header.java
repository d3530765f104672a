/*
 * Parses an account header from JSON: a title, a URI and a list of calls to action. A two-line
 * title is split into the title and a second part that is used as both the phone number and the
 * account number. Each Parcelable side writes or reads the four strings and a counted CTA list in
 * the same order.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Header implements Parcelable{
    private String mUri;
    private String mTitle;
    private String mPhoneNumber;
    private String mAccountNumber;
    private ArrayList<CtaDto> mCtalist;

    public Header(JSONObject object) {
        if(object == null) return;
        mTitle = object.optString(Keys.title);
        mUri = object.optString(Keys.uri);
        // The split happens at the first newline only. For "Savings\n123" the title becomes
        // "Savings" and both phone and account number become "123", while for "A\nB\nC" the second
        // part is "B\nC". A title without a newline leaves both numbers null.
        if(mTitle!=null && mTitle.contains("\n")) {
            mPhoneNumber = mTitle.substring(mTitle.indexOf("\n")+1);
            mAccountNumber = mPhoneNumber;
            mTitle = mTitle.substring(0,mTitle.indexOf("\n"));
        }
        JSONArray ctasArray = object.optJSONArray(Keys.ctas);
        // The list is created before the array is checked, so after JSON parsing it is non-null
        // and empty when ctas is absent.
        mCtalist = new ArrayList<>();
        if(ctasArray!=null) {
            for(int i=0;i<ctasArray.length();i++) {

                try {
                    mCtalist.add(new CtaDto(ctasArray.getJSONObject(i)));
                } catch (JSONException e) {
                    // entries that are not objects are skipped
                }
            }
        }

    }

    public interface Keys {
        String title = "title";
        String uri = "uri";
        String ctas = "ctas";
    }

    public ArrayList<CtaDto> getCtalist() {
        return mCtalist;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUri() {
        return mUri;
    }

    public String getmAccountNumber() {
        return mAccountNumber;
    }

    public String getmPhoneNumber() {
        return mPhoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mUri);
        // The account number is written before the phone number, and the Parcel constructor reads
        // them in that same order.
        dest.writeString(mAccountNumber);
        dest.writeString(mPhoneNumber);

        // mCtalist is null only when the JSON constructor got a null object. In that case a count
        // of 0 is written and the list reads back empty.
        if(mCtalist!=null ) {
            int len = mCtalist.size();
            dest.writeInt(len);
            for(int i=0;i<len;i++) {
                dest.writeParcelable(mCtalist.get(i), flags);
            }
        } else {
            dest.writeInt(0);
        }
    }

    private Header(Parcel in) {
        mTitle = in.readString();
        mUri = in.readString();
        mAccountNumber = in.readString();
        mPhoneNumber = in.readString();

        int len = in.readInt();
        mCtalist = new ArrayList<CtaDto>();
        for(int i=0;i<len;i++) {
            mCtalist.add((CtaDto)in.readParcelable(CtaDto.class.getClassLoader()));
        }

    }

    public static final Parcelable.Creator<Header> CREATOR = new Parcelable.Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel source) {
            return new Header(source);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };
}
