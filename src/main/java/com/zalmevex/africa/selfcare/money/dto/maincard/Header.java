/*
 * Describes a card header: a title, two link strings, and two lists holding Cta_ actions and
 * OverflowItem entries. The JSON constructor parses only a non-null object; otherwise it leaves
 * the strings null and the lists empty. The Parcel constructor restores the fields in the order
 * that writeToParcel emits them. Card builds one of these from its header key.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Header implements Parcelable {

    private String LOG_TAG = Header.class.getSimpleName();

    public interface Keys {
        String title = "title";
        String uri = "uri";
        String iuri = "iuri";
        String ctas = "ctas";
        String overflow = "overflow";
    }

    private String title;
    private String uri;
    private String iuri;
    private List<Cta_> ctas = new ArrayList<>();
    private List<OverflowItem> overflow = new ArrayList<>();

    public Header(JSONObject jsonObject) {
        if (jsonObject != null)
            parse(jsonObject);
    }

    /**
     * The strings come from optString, so they are non-null after parsing even when their keys are
     * absent. Each list is filled in its own try block, so a failure while reading ctas does not
     * stop overflow from being read.
     */
    private void parse(JSONObject jsonObject) {
        setTitle(jsonObject.optString(Keys.title));
        setUri(jsonObject.optString(Keys.uri));
        setIuri(jsonObject.optString(Keys.iuri));

        // A missing array makes optJSONArray return null and the length call throw; the exception
        // is logged and the list stays empty.
        try {
            JSONArray ctasJson = jsonObject.optJSONArray(Keys.ctas);
            for (int i = 0; i < ctasJson.length(); i++) {
                ctas.add(new Cta_((JSONObject) ctasJson.get(i)));
            }
        } catch (Exception e) {
            AppLogger.d(LOG_TAG, e.getMessage());
        }

        try {
            JSONArray overflowArray = jsonObject.optJSONArray(Keys.overflow);
            // getJSONObject throws on an element that is not an object; the loop stops there, and
            // the items already added remain.
            for (int i = 0; i < overflowArray.length(); i++) {
                overflow.add(new OverflowItem(overflowArray.getJSONObject(i)));
            }
        } catch (Exception e) {
            AppLogger.d(LOG_TAG, e.getMessage());
        }
    }

    public List<Cta_> getCtas() {
        return ctas;
    }

    public String getIuri() {
        return iuri;
    }

    public List<OverflowItem> getOverflow() {
        return overflow;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public void setCtas(List<Cta_> ctas) {
        this.ctas = ctas;
    }

    public void setIuri(String iuri) {
        this.iuri = iuri;
    }

    public void setOverflow(List<OverflowItem> overflow) {
        this.overflow = overflow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(uri);
        dest.writeValue(iuri);
        dest.writeList(ctas);
        dest.writeList(overflow);
    }

    public final static Parcelable.Creator<Header> CREATOR = new Creator<Header>() {
        @SuppressWarnings({ "unchecked" })
        public Header createFromParcel(Parcel in) {
            return new Header(in);
        }
        public Header[] newArray(int size) {
            return (new Header[size]);
        }
    };

    /**
     * The reads mirror writeToParcel: three strings, then ctas, then overflow. readList adds into
     * the lists from the field initializers, so those initializers must stay in place.
     */
    public Header(Parcel in) {
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.uri = ((String) in.readValue((String.class.getClassLoader())));
        this.iuri = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.ctas, (Cta_.class.getClassLoader()));
        in.readList(this.overflow, (OverflowItem.class.getClassLoader()));
    }

    /**
     * Leaves the strings null and both lists empty.
     */
    public Header() {

    }

}
