/*
 * Parses pack catalogue responses into a list of CategorizedPacksDto, picking one of five parsers
 * by the integer pack type given at construction. It can carry the type and the list through a
 * Parcel. Types 1 and 5 build at most one category from the whole object, types 2 and 4 read a
 * "category" array under "businessOutput", and type 3 reads a "packs" array when "code" is "0".
 * Parse errors are logged through AppLogger and never rethrown, so afterwards the list may be
 * null, empty or partial.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllPacksDto implements android.os.Parcelable {

    private static final String LOG_TAG = "CategorizedPacksDto";

    public interface HFIKeys {
        public static final String businessOutput = "businessOutput";
        public static final String hfiCircle = "hfiCircle";
        public static final String bsbCircle = "bsbCircle";
        public static final String bsbPackType = "bsbPackType";
        public static final String category = "category";
    }

    public interface OTTKeys {
        public static final String packs = "packs";
    }

    /**
     * Null until a parser or initList assigns it; an unknown pack type, or a failure before a
     * parser creates the list, leaves it null.
     */
    private ArrayList<CategorizedPacksDto> categorizedPackList = null;

    private int mPackType;

    public AllPacksDto() {
    }

    /**
     * mPackType is stored before the switch, so getPackType returns the given value even when
     * parsing fails or no case matches. For example, type 7 gives an object with type 7 and a null
     * list.
     */
    public AllPacksDto(JSONObject jsonObject, int packType) {

        mPackType = packType;
        switch (packType) {

            case 1:
                parseMAMOData(jsonObject);
                break;

            case 2:
                parseHFIData(jsonObject);
                break;

            case 3:
                parseOTTData(jsonObject);
                break;

            case 4:
                parseHFIDataV2(jsonObject, packType);
                break;

            case 5:
                parseMAMODataV2(jsonObject, packType);
                break;

            default:
                break;
        }

    }

    /**
     * Gives a caller of the no-argument constructor an empty list instead of null; an existing
     * list is kept as is.
     */
    public void initList() {
        if (categorizedPackList == null) {
            categorizedPackList = new ArrayList<>();
        }
    }

    /**
     * This method parses the HFI JSONObject details.
     *
     * @param jsonObject The JSONObject details of HFI.
     */
    private void parseHFIData(JSONObject jsonObject) {
        JSONObject jsobHFI = null;
        try {

            jsobHFI = jsonObject.getJSONObject(HFIKeys.businessOutput);

            // getString throws if either key is absent, which jumps to the outer catch before any
            // category is read.
            String hfiCircle = jsobHFI.getString(HFIKeys.hfiCircle);
            String hfiPackType = jsobHFI.getString(HFIKeys.bsbPackType);

            if (jsobHFI.has(HFIKeys.category)) {

                JSONArray categoryArray = jsobHFI.getJSONArray(HFIKeys.category);
                // Sized to the array length. A category that fails to build is logged and left
                // out, so the list can end up shorter than the array.
                categorizedPackList = new ArrayList<>(categoryArray.length());
                for (int i = 0; i < categoryArray.length(); ++i) {
                    try {

                        CategorizedPacksDto categorizedPack = CategorizedPacksDto
                                .buildFromHFIJson(categoryArray.getJSONObject(i));
                        categorizedPackList.add(categorizedPack);

                    } catch (JSONException | IllegalArgumentException e) {
                        AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
                    }
                }
            }

        } catch (JSONException | NullPointerException e) {
            AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * This method parses internet json into the categorized pack list
     *
     * @param jsonObject The JSONObject details of HFI.
     * @param packType   The pack type passed on to each category.
     */
    private void parseHFIDataV2(JSONObject jsonObject, int packType) {
        JSONArray categoryArray = null;
        try {
            JSONObject jsobHFI = jsonObject.getJSONObject(HFIKeys.businessOutput);
            categoryArray = jsobHFI.getJSONArray(HFIKeys.category);
            // Created before the loop, so a present "category" array whose entries are all
            // rejected still yields an empty, non-null list.
            categorizedPackList = new ArrayList<>(categoryArray.length());

            for (int i = 0; i < categoryArray.length(); ++i) {

                try {
                    CategorizedPacksDto categorizedPack = new CategorizedPacksDto()
                            .buildFromHFIV2Json(categoryArray.getJSONObject(i), packType);


                    // A category named "Roaming" in any letter case is always kept; any other is
                    // kept only when its expandable bundle map has at least one entry. For
                    // example, "roaming" with an empty map is kept, while "Data" with an empty map
                    // is dropped.
                    if (categorizedPack.getCategoryName() != null
                            && categorizedPack.getCategoryName().equalsIgnoreCase("Roaming")) {
                        categorizedPackList.add(categorizedPack);

                    } else {
                        if (categorizedPack.getExpandableBundleMap().size() > 0) {
                            categorizedPackList.add(categorizedPack);
                        }
                    }

                } catch (JSONException | IllegalArgumentException e) {
                    AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
                }
            }


        } catch (JSONException | NullPointerException e) {
            AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
        }
    }


    /**
     * This method parses MAMO response
     *
     * @param jsonObject The JSONObject details of MAMO.
     */
    private void parseMAMOData(JSONObject jsonObject) {
        try {
            // The list is created before the build call, so if buildFromMAMOJson throws, the
            // result is an empty list rather than null.
            categorizedPackList = new ArrayList<>(1);
            categorizedPackList.add(CategorizedPacksDto.buildFromMAMOJson(jsonObject));

        } catch (JSONException | NullPointerException | IllegalArgumentException e) {
            AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
        }
    }


    private void parseMAMODataV2(JSONObject jsonObject, int packType) {
        try {
            categorizedPackList = new ArrayList<>(1);
            CategorizedPacksDto categorizedPack = new CategorizedPacksDto()
                    .buildFromMAMOV2Json(jsonObject, packType);


            // Same bundle-map rule as the internet V2 parser but without the Roaming exception, so
            // an empty map leaves the list empty.
            if (categorizedPack.getExpandableBundleMap().size() > 0) {
                categorizedPackList.add(categorizedPack);
            }

        } catch (JSONException | NullPointerException | IllegalArgumentException e) {
            AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * This method parses the OTT JSONObject details.
     *
     * @param jsonObject The JSONObject details of OTT.
     */
    private void parseOTTData(JSONObject jsonObject) {
        try {
            // A "code" other than "0" leaves the list null. A missing "code" throws and is logged.
            if (jsonObject.getString("code").equalsIgnoreCase("0")) {
                JSONArray jsonOTT = jsonObject.getJSONArray(OTTKeys.packs);

                categorizedPackList = new ArrayList<>(jsonOTT.length());
                for (int i = 0; i < jsonOTT.length(); ++i) {
                    try {

                        CategorizedPacksDto categorizedPack = CategorizedPacksDto
                                .buildFromOTTJson(jsonOTT.getJSONObject(i));
                        categorizedPackList.add(categorizedPack);

                    } catch (JSONException | IllegalArgumentException e) {
                        AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            AppLogger.logThrowable(LOG_TAG, e.getMessage(), e);
        }

    }

    public ArrayList<CategorizedPacksDto> getCategorizedPackList() {
        return categorizedPackList;
    }

    public int getPackType() {
        return mPackType;
    }

    public AllPacksDto(Parcel in) {
        // Reads the pack type and then the typed list, matching the order in writeToParcel.
        mPackType = in.readInt();
        categorizedPackList = in.createTypedArrayList(CategorizedPacksDto.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPackType);
        dest.writeTypedList(categorizedPackList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AllPacksDto> CREATOR = new Creator<AllPacksDto>() {
        @Override
        public AllPacksDto createFromParcel(Parcel in) {
            return new AllPacksDto(in);
        }

        @Override
        public AllPacksDto[] newArray(int size) {
            return new AllPacksDto[size];
        }
    };
}
