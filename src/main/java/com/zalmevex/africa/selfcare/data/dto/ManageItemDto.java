/*
 * Turns the services array of a response into TextItem options, each with an action type, a title
 * and an optional call-to-action. It exposes them either as a plain list or as card items.
 */
package com.zalmevex.africa.selfcare.data.dto;

import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.cards.ItemList;
import app.core.shared.common.home.section.HomeSection;

import com.zalmevex.africa.selfcare.data.dto.view.TextItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageItemDto {

    public interface Keys {
        String services = "services";
        String actionType = "actionType";
        String actionMetaData = "actionMetaData";
        String cta = "cta";
        String title = "title";
    }

    /**
     * Initialised empty so getOptions never returns null, even when services is absent.
     */
    private ArrayList<TextItem> options = new ArrayList<>();

    public ManageItemDto(JSONObject serviceResponse) {
        parse(serviceResponse);
    }

    private void parse(JSONObject serviceResponse) {
        JSONArray optionArray = serviceResponse.optJSONArray(Keys.services);
        if (optionArray != null) {
            for (int i = 0; i < optionArray.length(); i++) {
                JSONObject objectData = optionArray.optJSONObject(i);
                if (objectData != null) {
                    TextItem textItem = new TextItem(objectData.optString(Keys.actionType), objectData.optString(Keys.title));
                    // isNull is true both for a missing key and for a JSON null, so neither case
                    // sets a cta.
                    if (!objectData.isNull(Keys.actionMetaData)) {
                        JSONObject obj = objectData.optJSONObject(Keys.actionMetaData);
                        if (obj != null) {
                            textItem.setCta(obj.optString(Keys.cta));
                        }
                    }
                    options.add(textItem);

                }
            }
        }
    }

    public ArrayList<TextItem> getOptions() {
        return options;
    }

    public ItemList getFeedList() {
        ItemList itemList = new ItemList();
        for (TextItem item : options) {
            // Each call builds a new ItemList with one MANAGE_SERVICE card per option, in array
            // order.
            itemList.add(new CardItem2(HomeSection.GridItemKind.MANAGE_SERVICE.name(), item));
        }
        return itemList;
    }
}
