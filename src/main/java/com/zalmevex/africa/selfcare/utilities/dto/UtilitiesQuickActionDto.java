/*
 * One quick action in the utilities grid, built from a JSON object or from a Parcel. The JSON path
 * copies the strings and the visibility flag, then maps the category tag, ignoring case, to a
 * radio option id from R, and leaves -1 for an empty or unknown tag. The Parcel path restores the
 * stored id instead of mapping the tag again.
 */
package com.zalmevex.africa.selfcare.utilities.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentedex.smartcash.R;

import java.util.Locale;

import org.json.JSONObject;

public class UtilitiesQuickActionDto implements Parcelable {

    public String uri;
    public String title;
    public boolean visible;

    public String iconUri;
    public String icon;
    public String svgNameEnabled;
    public String svgNameDisabled;

    public boolean selected;

    public String tag;

    public int tagId;

    /**
     * jsonObject must not be null. optString gives an empty string for a missing key and
     * optBoolean gives false; selected is not read from JSON and starts false.
     */
    public UtilitiesQuickActionDto(JSONObject jsonObject) {
        this.uri = jsonObject.optString("uri");
        this.title = jsonObject.optString("title");
        // The JSON key "show" fills visible.
        this.visible = jsonObject.optBoolean("show");

        this.iconUri = jsonObject.optString("iconUri");
        this.icon = jsonObject.optString("icon");
        this.svgNameDisabled = jsonObject.optString("svg_name_disabled");
        this.svgNameEnabled = jsonObject.optString("svg_name_enabled");

        this.tag = jsonObject.optString("tag");

        // -1 when the tag is empty or not known
        tagId = -1;
        if (!TextUtils.isEmpty(tag)) {
            switch (tag.toUpperCase(Locale.US)) {

                // The first nine tags pick utility options, MOBILE through LANDLINE pick postpaid
                // options, and the last four pick prepaid ones.
                case "ELECTRICITY":
                    tagId = R.id.id_radio_opt_utility_electricity;
                    break;
                case "WATER":
                    tagId = R.id.id_radio_opt_utility_water;
                    break;
                case "PAYTV":
                    tagId = R.id.id_radio_opt_utility_paytv;
                    break;
                case "PAYSOLAR":
                    tagId = R.id.id_radio_opt_utility_paysolar;
                    break;
                case "INSURANCE":
                    tagId = R.id.id_radio_opt_utility_insurance;
                    break;
                case "GAS":
                    tagId = R.id.id_radio_opt_utility_gas;
                    break;
                case "URA":
                    tagId = R.id.id_radio_opt_utility_ura;
                    break;
                case "SCHOOLFEES":
                    tagId = R.id.id_radio_opt_utility_schoolfees;
                    break;
                case "OTHERS":
                    tagId = R.id.id_radio_opt_utility_others;
                    break;
                case "MOBILE":
                    tagId = R.id.id_radio_opt_postpaid_mobile;
                    break;
                case "DATACARD":
                    tagId = R.id.id_radio_opt_postpaid_datacard;
                    break;
                case "BROADBAND":
                    tagId = R.id.id_radio_opt_postpaid_broadband;
                    break;
                case "LANDLINE":
                    tagId = R.id.id_radio_opt_postpaid_landline;
                    break;
                case "PREPAID_MOBILE":
                    tagId = R.id.id_radio_opt_prepaid_mobile;
                    break;
                case "PREPAID_DATACARD":
                    tagId = R.id.id_radio_opt_prepaid_datacard;
                    break;
                case "DTH":
                    tagId = R.id.id_radio_opt_prepaid_dth;
                    break;
                case "PREPAID_BUNDLE":
                    tagId = R.id.id_radio_opt_prepaid_bundle;
                    break;
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(title);

        // visible is written as an int and selected as a byte; the reader must use readInt and
        // readByte at the same positions, or every later field shifts.
        dest.writeInt(visible?1:0);

        dest.writeString(iconUri);
        dest.writeString(icon);
        dest.writeString(svgNameEnabled);
        dest.writeString(svgNameDisabled);

        // tagId goes before tag, and the Parcel constructor reads them in that order, using the
        // stored id rather than mapping the tag again.
        dest.writeInt(tagId);
        dest.writeString(tag);

        dest.writeByte((byte) (selected?1:0));
    }

    /**
     * Mirrors writeToParcel field by field; visible is true only for exactly 1, while selected is
     * true for any nonzero byte.
     */
    private UtilitiesQuickActionDto(Parcel in) {
        uri = in.readString();
        title = in.readString();

        visible = in.readInt() == 1;

        iconUri = in.readString();
        icon = in.readString();
        svgNameEnabled = in.readString();
        svgNameDisabled = in.readString();

        tagId = in.readInt();
        tag = in.readString();

        selected = in.readByte() != 0;
    }

    /**
     * The raw Creator type makes createFromParcel return Object; the declared field type fixes
     * what callers receive.
     */
    public static final Parcelable.Creator<UtilitiesQuickActionDto> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new UtilitiesQuickActionDto(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new UtilitiesQuickActionDto[size];
        }
    };
}
