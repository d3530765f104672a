/*
 * Turns a card's JSON into action buttons and display data. The header object gives a header
 * action, its own CTA list and an optional overflow. The root gives the footer CTAs and a content
 * action, and the first accounts entry supplies lob and the unread count. The fields are public
 * and are also reached through getters, which AccountCardItem uses to tag actions after parsing.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import com.zalmevex.africa.selfcare.data.dto.OverflowDto;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.data.dto.view.OffersInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardItem {

    public ActionButtonInfo contentViewActionInfo;
    public ArrayList<ActionButtonInfo> footerActions;
    public ActionButtonInfo headerActionInfo;
    public ArrayList<ActionButtonInfo> headerActions;
    /**
     * Stays 0 unless the first accounts entry carries an unreadCount.
     */
    public int unreadCount = 0;
    public String lob;
    public OffersInfo offersInfo;
    public OverflowDto mOverflowDto;

    /**
     * Leaves every field null and unreadCount at 0; setHeaderTitle can then supply a header that
     * has only a title.
     */
    public CardItem() {
    }

    public CardItem(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {

        if (null == jsonObject) {
            return;
        }

        JSONObject headerObject = jsonObject.optJSONObject(Key.header);
        JSONObject offerObject = jsonObject.optJSONObject(Key.offers);
        JSONArray accountsJsonArray = jsonObject.optJSONArray(Key.accounts);

        if (null != headerObject) {
            headerActionInfo = new ActionButtonInfo(headerObject);
            // headerActions is null when the header has no ctas array, and an empty list when the
            // array is empty.
            setHeaderActions(getCtaList(headerObject.optJSONArray(Key.ctas)));
            if (headerObject.has(Key.overflow)) {
                // An overflow dto is created only for a non-empty array; an empty array or a value
                // that is not an array leaves mOverflowDto null.
                if (null != headerObject.optJSONArray(Key.overflow)
                        && headerObject.optJSONArray(Key.overflow).length() > 0) {
                    mOverflowDto = new OverflowDto(headerObject.optJSONArray(Key.overflow));
                }
            }
        }

        if (null != accountsJsonArray) {
            // Only the first accounts entry is read; a missing lob reads as an empty string and a
            // missing unreadCount as 0.
            JSONObject accountsJsonObject = accountsJsonArray.optJSONObject(0);
            if (null != accountsJsonObject) {
                lob = accountsJsonObject.optString(Key.lob);
                unreadCount = accountsJsonObject.optInt(Key.unreadCount);
            }
        }

        // The offers data is read from the singular "offer" key.
        if (null != offerObject) {
            offersInfo = new OffersInfo(offerObject);
        }

        setFooterActions(getCtaList(jsonObject.optJSONArray(Key.ctas)));
        // A content action is always assigned, even when there is no content object, in which case
        // the ActionButtonInfo constructor receives null.
        setContentViewActionInfo(new ActionButtonInfo(jsonObject.optJSONObject(Key.content)));
    }

    public ActionButtonInfo getContentViewActionInfo() {
        return contentViewActionInfo;
    }

    public ArrayList<ActionButtonInfo> getCtaList(JSONArray carouselJsonArray) {
        if (null == carouselJsonArray) {
            return null;
        }

        ArrayList<ActionButtonInfo> list = new ArrayList<>();
        for (int count = 0; count < carouselJsonArray.length(); count++) {
            // getJSONObject throws for entries that are not objects, and those entries are
            // skipped, so three entries of which one is a string give two actions.
            try {
                list.add(new ActionButtonInfo(carouselJsonArray.getJSONObject(count)));
            } catch (JSONException e) {

            }
        }
        return list;
    }

    public ArrayList<ActionButtonInfo> getFooterActions() {
        return footerActions;
    }

    public ActionButtonInfo getHeaderActionInfo() {
        return headerActionInfo;
    }

    public ArrayList<ActionButtonInfo> getHeaderActions() {
        return headerActions;
    }

    public String getLob() {
        return lob;
    }

    public OffersInfo getOffersInfo() {
        return offersInfo;
    }

    public OverflowDto getOverflowDto() {
        return mOverflowDto;
    }

    public void setContentViewActionInfo(ActionButtonInfo contentViewActionInfo) {
        this.contentViewActionInfo = contentViewActionInfo;
    }

    public void setFooterActions(ArrayList<ActionButtonInfo> footerActions) {
        this.footerActions = footerActions;
    }

    public void setHeaderActions(ArrayList<ActionButtonInfo> headerActions) {
        this.headerActions = headerActions;
    }

    public void setHeaderTitle(String title) {
        // Replaces any parsed header action with a new one that carries only the title.
        headerActionInfo = new ActionButtonInfo();
        headerActionInfo.setTitle(title);
    }

    public void setmOverflowDto(OverflowDto overflowDto) {
        this.mOverflowDto = overflowDto;
    }

    public interface Key {
        String accounts = "accounts";
        String content = "content";
        String ctas = "ctas";
        String header = "header";
        String lob = "lob";
        String offers = "offer";
        String overflow = "overflow";
        String title = "title";
        String unreadCount = "unreadCount";
        String uri = "uri";
    }
}
