/*
 * Card view data that builds its action list from a JSON array of CTAs. Any search CTA is pulled
 * out into a separate edit-text action instead of becoming a button.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.data.dto.view.CtaType;
import com.zalmevex.africa.selfcare.data.dto.view.CustomCardCTAInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomCardViewData extends CardItem {

    /**
     * Set only while getCtaList runs and sees a search CTA. It stays null when there is none, and
     * a later search CTA in the same array replaces an earlier one.
     */
    public CustomCardCTAInfo editTextAction;

    public CustomCardViewData(JSONObject jsonObject) {
       super(jsonObject);
    }

    /**
     * Returns null for a null array, otherwise the non-search CTAs as buttons in array order.
     * Entries that throw JSONException are skipped, so the list can be shorter than the array.
     */
    @Override
    public ArrayList<ActionButtonInfo> getCtaList(JSONArray actions) {
        if (null == actions) {
            return null;
        }
       ArrayList<ActionButtonInfo> list = new ArrayList<>();
        for (int index = 0; index < actions.length(); index++) {
            try {
                JSONObject item = actions.getJSONObject(index);
                CtaType ctaType = CtaType.typeOf(item);
                // A search CTA becomes the edit text action; every other CTA is a button
                switch (ctaType) {
                    case SEARCH:
                        setEditTextAction(new CustomCardCTAInfo(item));
                        break;
                    default:
                        list.add(new ActionButtonInfo(item));
                }
            } catch (JSONException ignore) {
            }
        }
        return list;
    }

    public CustomCardCTAInfo getEditTextAction() {
        return editTextAction;
    }

    public void setEditTextAction(CustomCardCTAInfo editTextAction) {
        this.editTextAction = editTextAction;
    }

}
