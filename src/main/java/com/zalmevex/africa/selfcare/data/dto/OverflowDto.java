package com.zalmevex.africa.selfcare.data.dto;

import com.zalmevex.africa.selfcare.data.dto.home.item.OverflowItem;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The entries of a card header's "overflow" menu.
 */
public class OverflowDto {

    private final ArrayList<OverflowItem> items = new ArrayList<>();

    /**
     * Null slots are skipped; a null array gives an empty menu.
     */
    public OverflowDto(JSONArray overflowArray) {
        if (overflowArray == null) {
            return;
        }
        for (int i = 0; i < overflowArray.length(); i++) {
            if (!overflowArray.isNull(i)) {
                items.add(new OverflowItem(overflowArray.optJSONObject(i)));
            }
        }
    }

    public ArrayList<OverflowItem> getItems() {
        return items;
    }
}
