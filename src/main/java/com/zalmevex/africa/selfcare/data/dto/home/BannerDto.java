/*
 * Banner model that can be filled in two ways: from a JSONObject using the Key names, or through
 * Gson using the @SerializedName names. It can also be passed as a Parcelable. The two JSON paths
 * use different key names, for example "imgUrl" against "imageUrl" and "clickUrl" against "uri".
 * The parcel form keeps only the names of the navigators.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.main.core.base.navigation.Navigator;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class BannerDto implements Parcelable {
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("uri")
    private Uri uri;
    @SerializedName("bannerId")
    private String bannerId;
    @SerializedName("navigators")
    public Navigator[] navigators;
    @SerializedName("isExclusive")
    private boolean isExclusive;

    public BannerDto() {
    }

    public BannerDto(JSONObject bannerObject) {
        parse(bannerObject);
    }

    private void parse(JSONObject bannerObject) {
        // A null object leaves every field at its default, so the banner is not exclusive.
        if (bannerObject == null) {
            return;
        }
        setImageUrl(bannerObject.optString(Key.imgUrl));
        setBannerId(bannerObject.optString(Key.bannerId));
        // optString gives a default instead of throwing when the key is missing, so a Uri is
        // always parsed, even when there is no click URL.
        setUri(Uri.parse(bannerObject.optString(Key.clickUrl)));
        navigators = Navigator.getNavigators(bannerObject.optJSONArray(Key.navigators));
        // isExclusive is only ever set to true here and stays false otherwise.
        if (bannerObject.optBoolean(Key.exclusive, false)) {
            isExclusive = true;
        }
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Navigator[] getNavigators() {
        return navigators;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }


    ////// Parcelable /////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must exactly match the read order in BannerDto(Parcel): image URL, Uri,
        // banner id, navigator names, exclusive flag. Reordering one side corrupts every field
        // after it.
        dest.writeString(imageUrl);
        dest.writeParcelable(uri, flags);
        dest.writeString(bannerId);
        // Each navigator is flattened to its name. A null array is written as null, so reading it
        // back gives a null array again rather than an empty one.
        String[] navigatorNames = null;
        if (navigators != null) {
            navigatorNames = new String[navigators.length];
            for (int i = 0; i < navigators.length; i++)
                navigatorNames[i] = navigators[i].name;
        }
        dest.writeStringArray(navigatorNames);
        // The boolean is written as a byte, 1 or 0, and read back as true when the byte is not
        // zero.
        dest.writeByte((byte) (isExclusive ? 1 : 0));

    }

    private BannerDto(Parcel in) {
        imageUrl = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        bannerId = in.readString();
        String[] navigatorNames = in.createStringArray();
        if (navigatorNames != null) {
            navigators = new Navigator[navigatorNames.length];
            for (int i = 0; i < navigatorNames.length; i++)
                navigators[i] = new Navigator(navigatorNames[i]);
        }
        isExclusive = in.readByte() != 0;
    }

    public static final Creator<BannerDto> CREATOR = new Creator<BannerDto>() {
        @Override
        public BannerDto createFromParcel(Parcel in) {
            return new BannerDto(in);
        }

        @Override
        public BannerDto[] newArray(int size) {
            return new BannerDto[size];
        }
    };

    public interface Key {
        String imgUrl = "imgUrl";
        String clickUrl = "clickUrl";
        String bannerId = "bannerId";
        String navigators = "navigators";
        String exclusive = "exclusive";
    }
}
