/*
 * Builds one account card from a JSON object. The same object feeds the product list, the
 * denominations, optional redesign flags, the rank, the first combo plan and a CardItem that holds
 * the card's header, content and footer actions. Once these are set, parse links the actions to
 * the first product and adds a coach mark to the manage-accounts header button, so both tagging
 * steps need the CardItem to be stored first. parse does not read the operators, the main-card
 * objects or the unread count; they stay unset until their setters are called.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.ComboPlanCardDto;
import com.zalmevex.africa.selfcare.data.dto.OperatorInfo;
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto;
import com.zalmevex.africa.selfcare.data.dto.home.response.DenominationResponse;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductsResponse;
import com.zalmevex.africa.selfcare.data.dto.product.RedesignDto;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.data.dto.view.ViewData;
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.AccountMainCardsDto;
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.GSMMainAccountCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountCardItem extends ViewData<CardItem> {
    public interface Keys {
        String comboPlans = "comboPlans";
        String rank = "rank";
    }

    /**
     * Filled from ProductsResponse during parse; tagProduct uses only its first element.
     */
    public ArrayList<ProductDto> productList;
    public ArrayList<DenominationResponse.Denomination> denominations;
    public List<OperatorInfo> operatorList;
    private AccountMainCardsDto accountMainCardsDto;
    private GSMMainAccountCard gsmMainAccountCard;
    public ComboPlanCardDto mComboPlanCardDto;
    private RedesignDto mRedesignDto;
    /**
     * Kept apart from CardItem's unreadCount, which comes from the accounts array; parse copies
     * neither value into the other.
     */
    private int unreadCount;
    private int rank;

    public AccountCardItem(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {

        if (null == jsonObject) {
            return;
        }

        // Each redesign flag defaults to false when absent; without a useNewDesign object,
        // getRedesignDto returns null.
        JSONObject useNewDesignObj = jsonObject.optJSONObject("useNewDesign");
        if (null != useNewDesignObj) {
            mRedesignDto = new RedesignDto();
            mRedesignDto.setShowBrowsePlan(useNewDesignObj.optBoolean("browsePlans", false));
            mRedesignDto.setShowPrepaidBalance(useNewDesignObj.optBoolean("prepaidBalance", false));
        }

        setProductList(new ProductsResponse(jsonObject).getProductList());
        setDenominations(new DenominationResponse(jsonObject).getDenominations());
        // Must run before tagProduct and tagCoachMarks, which read the actions back from this
        // CardItem.
        setViewData(new CardItem(jsonObject));

        // Rank falls back to -1 when the key is missing or not numeric.
        setRank(jsonObject.optInt(AccountCardItem.Keys.rank, -1));

        if (jsonObject.has(Keys.comboPlans)) {
            JSONArray comboPlansArray = jsonObject.optJSONArray(Keys.comboPlans);
            // Only the first combo plan is kept, and an empty array leaves mComboPlanCardDto null.
            if (null != comboPlansArray && comboPlansArray.length() > 0) {
                mComboPlanCardDto = new ComboPlanCardDto(comboPlansArray.optJSONObject(0));
            }
        }

        tagProduct();
        tagCoachMarks();
    }

    /**
     * Changes the ActionButtonInfo objects held in the CardItem's header list; a null or empty
     * list does nothing.
     */
    private void tagCoachMarks() {
        CardItem cardItem = getViewData();
        ArrayList<ActionButtonInfo> buttonInfos = cardItem.getHeaderActions();
        if (!ValidationUtils.isEmptyList(buttonInfos)) {
            for (ActionButtonInfo buttonInfo : buttonInfos) {
                String iconName = buttonInfo.getIconName();
                // Each header action whose icon name matches "home_manage_account_icon", ignoring
                // case, gets its own new coach mark with the manage-accounts label, a hand icon
                // and BOTTOM orientation; other actions are not changed.
                if (!TextUtils.isEmpty(iconName) && "home_manage_account_icon".equalsIgnoreCase(iconName)) {

                    CoachMarkDto coachMarkDto = new CoachMarkDto();
                    coachMarkDto.setLabel(ResourceUtils.getString(R.string.manage_accounts));
                    coachMarkDto.setIconResId(R.drawable.vector_coachmark_tap_hand_right_inclined);
                    coachMarkDto.setOrientation(CoachMarkDto.Orientation.BOTTOM);
                    buttonInfo.setCoachMarkDto(coachMarkDto);

                }
            }
        }
    }

    public AccountMainCardsDto getAccountMainCardsDto() {
        return accountMainCardsDto;
    }

    public ComboPlanCardDto getComboPlanCardDto() {
        return mComboPlanCardDto;
    }

    public ArrayList<DenominationResponse.Denomination> getDenominations() {
        return denominations;
    }

    public GSMMainAccountCard getGsmMainAccountCard() {
        return gsmMainAccountCard;
    }

    public List<OperatorInfo> getOperatorList() {
        return operatorList;
    }

    public ArrayList<ProductDto> getProductList() {
        return productList;
    }

    public int getRank() {
        return rank;
    }

    public RedesignDto getRedesignDto() { return mRedesignDto; }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAccountMainCardsDto(AccountMainCardsDto accountMainCardsDto) {
        this.accountMainCardsDto = accountMainCardsDto;
    }

    public void setDenominations(ArrayList<DenominationResponse.Denomination> denominations) {
        this.denominations = denominations;
    }

    public void setGsmMainAccountCard(GSMMainAccountCard gsmMainAccountCard) {
        this.gsmMainAccountCard = gsmMainAccountCard;
    }

    public void setOperatorList(List<OperatorInfo> operatorList) {
        this.operatorList = operatorList;
    }

    public void setProductList(ArrayList<ProductDto> productList) {
        this.productList = productList;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Nothing is tagged unless productList has items. The first product becomes the tag of the
     * first header CTA, the header action, the content action and the first footer CTA, and each
     * also gets the cta_account_card id.
     */
    public void tagProduct() {

        CardItem cardItem = getViewData();

        if (!ValidationUtils.isEmptyList(productList)) {
            ProductDto dto = productList.get(0);

            // Header ctas
            ArrayList<ActionButtonInfo> buttonInfos = cardItem.getHeaderActions();
            if (!ValidationUtils.isEmptyList(buttonInfos) && buttonInfos.size() >= 1) {
                // A null first header CTA returns from the method, which leaves the header action,
                // the content action and the footer CTA untagged.
                ActionButtonInfo internal = buttonInfos.get(0); if (null == internal) { return; }
                internal.setTag(dto);
                internal.setResId(R.id.cta_account_card);
            }

            // Header CTA
            ActionButtonInfo walletAmountCta = cardItem.getHeaderActionInfo();
            // The single header action built from the whole header object is tagged apart from the
            // header CTA list.
            if (walletAmountCta != null) {
                walletAmountCta.setTag(dto);
                walletAmountCta.setResId(R.id.cta_account_card);
            }

            // Content view CTAS
            ActionButtonInfo contentCta = cardItem.getContentViewActionInfo();
            if (contentCta != null) {
                contentCta.setTag(dto);
                contentCta.setResId(R.id.cta_account_card);
            }

            // Footer ctas
            buttonInfos = cardItem.getFooterActions();
            if (!ValidationUtils.isEmptyList(buttonInfos) && buttonInfos.size() >= 1) {
                // The same early return; at this point only the footer CTA is left untagged.
                ActionButtonInfo internal = buttonInfos.get(0); if (null == internal) { return; }
                internal.setTag(dto);
                internal.setResId(R.id.cta_account_card);
            }
        }
    }
}
