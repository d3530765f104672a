/*
 * Turns an "actions" JSON array into grid card items for a quick-action section. It keeps a full
 * list and a list of the first nine, plus the rank, an expanded flag and an optional AirtelProduct
 * state. The state is passed on to each GridActionItem.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import app.core.shared.common.home.section.HomeSection;
import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.cards.ItemList;
import com.zalmevex.africa.selfcare.utils.AccountUtils;

import com.zalmevex.africa.selfcare.data.dto.home.item.GridActionItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuickActionDto {

    private AirtelProduct state;
    private ItemList list;
    private ItemList topNineItemList;
    private int rank;
    private boolean isExpanded;

    public QuickActionDto(JSONObject jsonObject) {
        // This constructor leaves state null and gives each GridActionItem a null state.
        parse(jsonObject,null);
    }

    private void parse(JSONObject jsonObject, AirtelProduct state) {
        // Both lists are created before the early return, so getList and getTopNineItem never
        // return null after construction, even for null JSON.
        ItemList actionList = new ItemList();
        setList(actionList);
        topNineItemList = new ItemList();
        // org.json's isNull is true for a missing key as well as an explicit null. In that case
        // rank stays 0, because setRank below is skipped.
        if (jsonObject == null || jsonObject.isNull(Keys.actions)) {
            return;
        }
        JSONArray actions = jsonObject.optJSONArray(Keys.actions);
        // The rank defaults to -1 when the key is missing.
        setRank(jsonObject.optInt(Keys.rank, -1));

        for (int i = 0; i < actions.length(); i++) {
            if (actions.isNull(i)) {
                continue;
            }

            JSONObject actionObj = actions.optJSONObject(i);
            CardItem2<GridActionItem> cardItem = new CardItem2<>(HomeSection.GridItemKind.GRID_ITEM.name(), new GridActionItem(actionObj,state));
            // The check uses the array index, not the count of items added. If entry 2 is null and
            // skipped, the top list holds at most 8 items.
            if (i < 9) {
                this.topNineItemList.add(cardItem);
            }
            actionList.add(cardItem);
        }
    }

    public ItemList getList() {
        return list;
    }

    public int getRank() {
        return rank;
    }

    public AirtelProduct getState() {
        return state;
    }

    public ItemList getTopNineItem() {
        return topNineItemList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

    public void setList(ItemList list) {
        this.list = list;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public QuickActionDto(JSONObject contentObj,AirtelProduct state) {
        // state is set before parse so the same value reaches every item created.
        this.state = state;
        parse(contentObj,state);
    }

    public interface Keys{
        String actions = "actions";
        String rank = "rank";
    }
}
