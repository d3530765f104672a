package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One call-to-action of a main card: its title, deep-link uri and the name of its drawable. A null
 * object leaves all three null; absent keys give "".
 */
public class Cta_ implements Parcelable {

    public interface Keys {
        String title = "title";
        String uri = "uri";
        String imageName = "imageName";
    }

    private String title;
    private String uri;
    private String imageName;

    public Cta_(JSONObject jsonObject) {
        if (jsonObject != null) {
            title = jsonObject.optString(Keys.title);
            uri = jsonObject.optString(Keys.uri);
            imageName = jsonObject.optString(Keys.imageName);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * The order must match Cta_(Parcel): title, uri, then image name.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(uri);
        dest.writeValue(imageName);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<Cta_> CREATOR = new Creator<Cta_>() {

        public Cta_ createFromParcel(Parcel in) {
            return new Cta_(in);
        }

        public Cta_[] newArray(int size) {
            return (new Cta_[size]);
        }

    };

    public Cta_(Parcel in) {
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.uri = ((String) in.readValue((String.class.getClassLoader())));
        this.imageName = ((String) in.readValue((String.class.getClassLoader())));
    }
}
