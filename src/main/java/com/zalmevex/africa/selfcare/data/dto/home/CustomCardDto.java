/*
 * Home-screen card model built from a JSONObject: title, tile id, description, icon, view data,
 * navigators, a mandatory flag and an install identifier. The same JSON object is also given to
 * CustomCardViewData, which parses the card's footer actions. When footer actions exist, the URI
 * of the last one is copied into a separate content-view action.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import android.net.Uri;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.main.core.base.navigation.Navigator;

import com.zalmevex.africa.selfcare.data.dto.home.item.CustomCardViewData;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomCardDto {
    public String tileId;
    public String description;
    public String title;
    public String iconUrl;
    /**
     * parse never sets this field; only setUri does, so it stays null for cards built from JSON.
     */
    public Uri uri;
    public CustomCardViewData cardItem;
    public Navigator[] eNavigators;
    public boolean isMandatory;
    public String installIdentifier;

    public CustomCardDto() {
    }

    public CustomCardDto(JSONObject cardObject) {
        parse(cardObject);
    }

    private void parse(JSONObject cardObject) {
        if (cardObject == null) {
            return;
        }
        setTitle(cardObject.optString(Key.title));
        setTileId(cardObject.optString(Key.tileId));
        setDescription(cardObject.optString(Key.description));
        setIconUrl(cardObject.optString(Key.cardIconUrl));
        // setCardItem has to run before the following getCardItem calls, because they read the
        // item created here.
        setCardItem(new CustomCardViewData(cardObject));
        ArrayList<ActionButtonInfo> actions = getCardItem().getFooterActions();
        if (!ValidationUtils.isEmpty(actions)) {
            ActionButtonInfo contentViewActionInfo = new ActionButtonInfo();
            // Only the URI of the last footer action is copied. With three actions, the
            // content-view action gets the URI of the third.
            contentViewActionInfo.setUri(actions.get(actions.size() - 1).getUri());
            getCardItem().setContentViewActionInfo(contentViewActionInfo);
        }
        eNavigators = Navigator.getNavigators(cardObject.optJSONArray(Key.navigators));
        // The flag defaults to false when the key is missing.
        isMandatory = cardObject.optBoolean(Key.isMandatory, false);
        installIdentifier = cardObject.optString(Key.installIdentifier);
    }

    public CustomCardViewData getCardItem() {
        return cardItem;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInstallIdentifier() {
        return installIdentifier;
    }

    public Navigator[] getNavigators() {
        return eNavigators;
    }

    public String getTileId() {
        return tileId;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setCardItem(CustomCardViewData customCardViewData) {
        this.cardItem = customCardViewData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTileId(String tileId) {
        this.tileId = tileId;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public interface Key {
        String navigators = "navigators";
        String title = "title";
        String description = "description";
        String tile_type = "tile_type";
        String ctas = "ctas";
        String tileId = "tileId";
        String cardIconUrl = "cardIconUrl";
        String isMandatory = "isMandatory";
        String installIdentifier = "installIdentifier";
    }


}
