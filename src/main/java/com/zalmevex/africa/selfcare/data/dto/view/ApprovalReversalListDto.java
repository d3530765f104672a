/*
 * Turns the reversalList array of a JSON object into a list of ApprovalReversalDto items and
 * passes that list between components as a Parcelable. The public constructor goes through parse.
 * The private Parcel constructor rebuilds the list through ApprovalReversalDto.CREATOR.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.data.dto.ApprovalReversalDto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalReversalListDto implements Parcelable {

    private List<ApprovalReversalDto> approvalReversalDtoList;

    /**
     * If parse throws a JSONException, nothing is assigned and the list field stays null, so
     * getApprovalReversalDtoList can return null for malformed input.
     */
    public ApprovalReversalListDto(JSONObject jsonObject) {
        try {
            this.approvalReversalDtoList = parse(jsonObject);
        } catch (JSONException e) {
        }
    }

    public List<ApprovalReversalDto> getApprovalReversalDtoList() {
        return approvalReversalDtoList;
    }

    public ArrayList<ApprovalReversalDto> parse(JSONObject jsonObject) throws JSONException {
        ArrayList<ApprovalReversalDto> approvalReversalDtos = new ArrayList<>();
        // A missing reversalList key gives an empty list, not null. getJSONArray throws if the key
        // exists but holds something other than an array.
        JSONArray approvalDtoList = jsonObject.has(keys.reversalList) ? jsonObject.getJSONArray(keys.reversalList) : null;
        if (approvalDtoList != null) {
            for (int i = 0; i < approvalDtoList.length(); i++) {
                // Each element must be a JSON object. One non-object element makes getJSONObject
                // throw, which abandons the whole list rather than skipping that item.
                approvalReversalDtos.add(new ApprovalReversalDto(approvalDtoList.getJSONObject(i)));
            }
        }
        return approvalReversalDtos;
    }

    public interface keys {

        String reversalList = "reversalList";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the item count and then each item. createTypedArrayList in the
        // Parcel constructor must read them back in the same way.
        dest.writeTypedList(this.approvalReversalDtoList);
    }

    private ApprovalReversalListDto(Parcel in) {
        this.approvalReversalDtoList = in.createTypedArrayList(ApprovalReversalDto.CREATOR);
    }

    public static final Creator<ApprovalReversalListDto> CREATOR = new Creator<ApprovalReversalListDto>() {
        @Override
        public ApprovalReversalListDto createFromParcel(Parcel source) {
            return new ApprovalReversalListDto(source);
        }

        @Override
        public ApprovalReversalListDto[] newArray(int size) {
            return new ApprovalReversalListDto[size];
        }
    };

}
