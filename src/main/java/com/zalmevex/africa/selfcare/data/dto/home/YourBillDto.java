/*
 * Holds one shared, lazily created list of bill items parsed from a response's data.biller array
 * and keeps that list sorted by nickname. parse replaces the list wholesale, while remove and
 * update find an item by id and change the list or the item in place, so both expect parse to have
 * run first. rank and the expanded flag are view state set from outside. All three fields travel
 * through a Parcel in the order rank, list, flag.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YourBillDto implements Parcelable {

    public interface Keys {
        String meta             = "meta";
        String data             = "data";
        String biller           = "biller";
        String customerId       = "customerId";
        String id               = "id";
        String rank             = "rank";
        String actions          = "actions";
    }

    private static YourBillDto instance;
    /**
     * Every call returns the same object, created on the first call; objects rebuilt through the
     * Parcel constructor are separate from it.
     */
    public static YourBillDto getInstance() {
        if (null == instance) {
            instance = new YourBillDto();
        }
        return instance;
    }

    private List<YourBillItemDto> billDtoList;
    private boolean isExpanded;
    private int rank;

    private YourBillDto() {}

    public List<YourBillItemDto> getBillDtoList() {
        return billDtoList;
    }

    public int getRank() {
        return rank;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void parse(JSONObject jsonObject) {

        // A missing or JSON-null data key empties the current list, but a data object without a
        // biller array returns early and keeps the previous list as it was.
        if (null == jsonObject || jsonObject.isNull(Keys.data)) {
            if (null != billDtoList) { billDtoList.clear(); }
            return;
        }

        JSONObject dataObj = jsonObject.optJSONObject(Keys.data); if (null == dataObj) { return; }
        JSONArray billsArray = dataObj.optJSONArray(Keys.biller); if (null == billsArray) { return; }

        billDtoList = new ArrayList<>();
        for (int i=0; i < billsArray.length(); i++) {
            // JSON-null entries are skipped, so the list can be shorter than the array.
            if (!billsArray.isNull(i)) {
                YourBillItemDto itemDto = new YourBillItemDto(billsArray.optJSONObject(i));
                billDtoList.add(itemDto);
            }
        }
        // Sorting uses YourBillItemDto.compareTo, which ignores case, so nicknames "b" and "A" end
        // up in the order "A", "b".
        Collections.sort(billDtoList);
    }

    public boolean remove(String id) {
        boolean result = false;
        // Only the first item with a matching id is removed, and the loop breaks at once so the
        // iteration does not go on over the changed list.
        for (YourBillItemDto itemDto : billDtoList) {
            if (itemDto.getId().equals(id)) {
                result = billDtoList.remove(itemDto);
                break;
            }
        }
        return result;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean update(JSONObject jsonObject) {
        boolean result = false;
        if (null == jsonObject || jsonObject.isNull(Keys.data)) {
            return result;
        }
        JSONObject dataObj = jsonObject.optJSONObject(Keys.data);
        // A missing id reads as an empty string, which ends the update with false; otherwise the
        // whole response goes to the first item with a matching id.
        String id = dataObj.optString(YourBillItemDto.Keys.id); if (ValidationUtils.isEmpty(id)) { return result; }

        for (YourBillItemDto itemDto : billDtoList) {
            if (itemDto.getId().equals(id)) {
                result = itemDto.update(jsonObject); break;
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the reads in the Parcel constructor.
        dest.writeInt(rank);
        dest.writeTypedList(billDtoList);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
    }

    public YourBillDto(Parcel in) {
        rank = in.readInt();
        billDtoList = in.createTypedArrayList(YourBillItemDto.CREATOR);
        isExpanded = in.readByte() != 0;
    }

    public static final Creator<YourBillDto> CREATOR = new Creator<YourBillDto>() {
        @Override
        public YourBillDto createFromParcel(Parcel in) {
            return new YourBillDto(in);
        }

        @Override
        public YourBillDto[] newArray(int size) {
            return new YourBillDto[size];
        }
    };
}
