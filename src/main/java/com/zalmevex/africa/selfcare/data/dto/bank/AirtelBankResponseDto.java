/*
 * Parses the bank screen response: a meta block with code, description and status, and a data
 * block with banners, an account card, quick actions and tiles. Everything under data is optional
 * and is left null when absent. writeToParcel and the Parcel constructor exchange the fields in
 * one fixed order. On read, the quick actions are rebuilt with the AIRTEL_BANK product, just as
 * the JSON constructor builds them.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AccountUtils;

import com.zalmevex.africa.selfcare.data.dto.home.BannerDto;
import com.zalmevex.africa.selfcare.data.dto.home.CustomCardDto;
import com.zalmevex.africa.selfcare.data.dto.home.QuickActionDto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirtelBankResponseDto implements Parcelable {

    private String code, description, mBannerResolution;
    private int status;
    private ArrayList<BannerDto> mBannerList;
    private AccountCardDto mAccountCard;
    private QuickActionDto quickActionDto;
    // QuickActionDto is not Parcelable: its source JSON is parcelled and it is built again on read.
    private String quickActionJson;
    private ArrayList<CustomCardDto> mTilesList;




    public AirtelBankResponseDto(JSONObject response) {
        if(response==null) return;
        // meta is read only when the key is present. When meta has no status, optInt gives a
        // status of 0.
        if(response.has(keys.META)) {
            JSONObject metaObject = response.optJSONObject(keys.META);
            code = metaObject.optString(keys.CODE);
            description = metaObject.optString(keys.DESCRIPTION);
            status = metaObject.optInt(keys.STATUS);
        }
        // data must be a JSON object. When it is missing or of another type, the banners, card,
        // quick actions and tiles all stay null.
        if(response.optJSONObject(keys.DATA) != null) {
            JSONObject dataObject = response.optJSONObject(keys.DATA);
            mBannerResolution = dataObject.optString(keys.bannerResolution);
            JSONArray bannerArray = dataObject.optJSONArray(keys.banners);
            if(bannerArray!=null) {
                mBannerList = new ArrayList<BannerDto>();
                for(int i=0;i<bannerArray.length();i++) {

                   // Banner entries that are not objects are skipped, so the list may hold fewer
                   // items than the array.
                   if(bannerArray.optJSONObject(i)!=null) {
                       mBannerList.add(new BannerDto(bannerArray.optJSONObject(i)));
                   }
                }
            }

            // The card is built only when data.card is an object, and AccountCardDto itself keeps
            // only its header-less defaults when that object has no header.
            if(dataObject.optJSONObject(keys.card) !=null ) {
                mAccountCard = new AccountCardDto(dataObject.optJSONObject(keys.card));
            }

            // Built from the whole data object and tagged with the AIRTEL_BANK tab, so it exists
            // whenever "data" is an object.
            quickActionJson = dataObject.toString();
            quickActionDto = new QuickActionDto(dataObject, AirtelProduct.AIRTEL_BANK);
            // For tiles
            JSONArray tilesArray = dataObject.optJSONArray(keys.tiles);
            // Tiles stay null when the array is absent, and entries that are not objects are
            // skipped.
            if (tilesArray != null) {
                mTilesList = new ArrayList<>();
                for (int i = 0; i < tilesArray.length(); i++) {
                    if (tilesArray.optJSONObject(i) != null) {
                        mTilesList.add(new CustomCardDto(tilesArray.optJSONObject(i)));
                    }
                }
            }

        }

    }

    public AccountCardDto getAccountCard() {
        return mAccountCard;
    }

    public ArrayList<BannerDto> getBannerList() {
        return mBannerList;
    }

    public String getBannerResolution() {
        return mBannerResolution;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public QuickActionDto getQuickActionDto() {
        return quickActionDto;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<CustomCardDto> getTilesList() {
        return mTilesList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
        dest.writeInt(status);
        dest.writeString(mBannerResolution);
        // writeTypedList pairs with createTypedArrayList on read, so a null banner list is written
        // as null and read back as null.
        dest.writeTypedList(mBannerList);
        dest.writeParcelable(mAccountCard, flags);
        dest.writeString(quickActionJson);
        // Tiles go through the generic writeList, so each CustomCardDto is written with its class
        // information and read back with CustomCardDto's class loader.
        dest.writeList(mTilesList);

    }
    public AirtelBankResponseDto(Parcel in) {
        code = in.readString();
        description = in.readString();
        status = in.readInt();
        mBannerResolution = in.readString();
        mBannerList = in.createTypedArrayList(BannerDto.CREATOR);
        mAccountCard = in.readParcelable(AccountCardDto.class.getClassLoader());
        quickActionJson = in.readString();
        // A parse failure is swallowed and leaves quickActionDto null. A null string, which is
        // written when data was absent, also leaves it null.
        if (quickActionJson != null) {
            try {
                quickActionDto = new QuickActionDto(new JSONObject(quickActionJson), AirtelProduct.AIRTEL_BANK);
            } catch (JSONException ignored) {
            }
        }
        // The tiles list is created before reading, so after a round trip getTilesList never
        // returns null, even if it was null before writing.
        mTilesList = new ArrayList<>();
        in.readList(mTilesList, CustomCardDto.class.getClassLoader());
    }

    public static final Parcelable.Creator<AirtelBankResponseDto> CREATOR = new Parcelable.Creator<AirtelBankResponseDto>() {
        @Override
        public AirtelBankResponseDto createFromParcel(Parcel source) {
            return new AirtelBankResponseDto(source);
        }

        @Override
        public AirtelBankResponseDto[] newArray(int size) {
            return new AirtelBankResponseDto[size];
        }
    };

    public interface keys {
        String META = "meta";
        String DATA = "data";
        String DESCRIPTION = "description";
        String STATUS = "status";
        String CODE = "code";
        String bannerResolution = "bannerResolution";
        String banners = "banners";
        String card = "card";
        String dob = "dob";
        String accountNumber = "accountNumber";
        String email = "email";
        String tiles = "tiles";
    }

}
