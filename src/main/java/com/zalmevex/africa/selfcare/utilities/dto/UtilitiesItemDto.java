/*
 * Utilities section item built from JSON or from a Parcel. Both paths fill the list of quick
 * actions, then buildGridItems turns each action into a grid card. The grid list itself is not
 * parcelled; the Parcel constructor rebuilds it from the actions after reading.
 */
package com.zalmevex.africa.selfcare.utilities.dto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.a.a.a.o.t.HomeSection.GridItemKind;
import b.a.a.a.o0.GridCardItem;
import b.a.a.a.o0.ItemList;

import com.zalmevex.africa.selfcare.data.dto.BillPayDto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilitiesItemDto implements Parcelable {

    public BillPayDto billPay;
    public ItemList gridItems = new ItemList();
    /**
     * Starts at -1 for items built from JSON; the Parcel path restores whatever value was written.
     */
    public int selectedIndex = -1;
    public int rank;
    public Bundle extras;

    public List<UtilitiesQuickActionDto> quickActions = new ArrayList<>();

    public DontKeepDataDto dontKeepData;

    public UtilitiesItemDto(JSONObject j) {
        // Rank is read only when an "actions" array exists: with {"actions":[]} and no "rank" it
        // becomes -1, while with no "actions" key it keeps the int default 0.
        if (j != null && !j.isNull("actions")) {
            JSONArray jsonArray = j.optJSONArray("actions");
            if (jsonArray != null) {
                quickActions.clear();

                rank = j.optInt("rank", -1);

                for (int i = 0; i < jsonArray.length(); i++) {
                    // JSON null entries are skipped, so quickActions can be shorter than the
                    // array.
                    if (!jsonArray.isNull(i)) {
                        JSONObject obj = jsonArray.optJSONObject( i );
                        UtilitiesQuickActionDto dto = new UtilitiesQuickActionDto( obj );
                        quickActions.add( dto );
                    }
                }
            }
        }

        buildGridItems();
    }

    /**
     * Clears and refills the same gridItems instance with one card per action, in list order, so
     * callers holding that list see the rebuilt contents. Being final, it cannot be overridden by
     * subclasses, which keeps the constructors' call to it fixed.
     */
    public final ItemList buildGridItems() {
        if (quickActions == null) {
            return gridItems;
        }

        gridItems.clear();

        for (int i = 0; i < quickActions.size(); i++) {
            gridItems.add(new GridCardItem(GridItemKind.UTILITIES_GRID_ITEM.name(), quickActions.get(i)));
        }

        return gridItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(rank);
        dest.writeBundle(extras);
        dest.writeParcelable(dontKeepData, flags);

        dest.writeInt(selectedIndex);
        dest.writeParcelable(billPay, flags);

        // gridItems is not written here; the reader recreates it from quickActions.
        dest.writeList(quickActions);
    }

    public UtilitiesItemDto(Parcel in) {
        rank = in.readInt();
        extras = in.readBundle();
        dontKeepData = in.readParcelable(DontKeepDataDto.class.getClassLoader());

        selectedIndex = in.readInt();
        billPay = in.readParcelable(BillPayDto.class.getClassLoader());

        // Reads into the list created by the field initializer, appending the parcelled actions.
        in.readList(quickActions, UtilitiesQuickActionDto.class.getClassLoader());

        buildGridItems();
    }

    public static final Parcelable.Creator<UtilitiesItemDto> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new UtilitiesItemDto(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new UtilitiesItemDto[size];
        }
    };

}
