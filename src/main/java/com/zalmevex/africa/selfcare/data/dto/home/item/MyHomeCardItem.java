/*
 * Builds a home card's view data from a single JSON object. That object supplies the product list,
 * the numeric and text fields, and a CardItem parsed from the same object. After parsing, the
 * first product is attached as a tag to the card's main actions, and a coach mark is added to any
 * header action with the manage-account icon. The order inside parseData matters, because both
 * tagging steps read the CardItem set just before them and tagProduct reads the product list set
 * at the start.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductsResponse;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.data.dto.view.ViewData;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyHomeCardItem extends ViewData<CardItem> {
    public interface Keys {
        String rank = "rank";
        String members = "noOfMembers";
        String discount = "discount";
        String homeId = "homeId";
        String outstandingAmt = "outstandingAmt";
    }

    /**
     * Defaults to -1 when the JSON has no rank key, while the other int fields default to 0.
     */
    private int rank;

    private int noOfMembers;

    private String discount;

    private int homeId;

    private String outstandingAmt;
    private ArrayList<ProductDto> productList;

    public MyHomeCardItem(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    /**
     * Reads header actions from the current view data, so a CardItem must already be set or this
     * throws. The icon match ignores case, and each matching action gets its own new CoachMarkDto
     * with BOTTOM orientation.
     */
    private void tagCoachMarks() {
        CardItem cardItem = getViewData();
        ArrayList<ActionButtonInfo> actions = cardItem.getHeaderActions();
        if(!ValidationUtils.isEmpty(actions)){
            for (ActionButtonInfo actionButtonInfo: actions ) {
                final String iconName = actionButtonInfo.getIconName();
                if(!TextUtils.isEmpty(iconName) && "home_manage_account_icon".equalsIgnoreCase(iconName)){
                    CoachMarkDto coachMarkDto = new CoachMarkDto();
                    coachMarkDto.setLabel(ResourceUtils.getString(R.string.manage_accounts));
                    coachMarkDto.setIconResId(R.drawable.vector_coachmark_tap_hand_right_inclined);
                    coachMarkDto.setOrientation(CoachMarkDto.Orientation.BOTTOM);
                    actionButtonInfo.setCoachMarkDto(coachMarkDto);
                }
            }
        }
    }

    public String getDiscount() {
        return discount;
    }

    public int getHomeId() {
        return homeId;
    }

    public int getNoOfMembers() {
        return noOfMembers;
    }

    public String getOutstandingAmt() {
        return outstandingAmt;
    }

    public ArrayList<ProductDto> getProductList() {
        return productList;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Each call replaces the products, fields and card, then reruns both tagging passes on the new
     * card. For example, with no products in the JSON, tagProduct returns at once and only coach
     * marks are attached.
     */
    public void parseData(JSONObject jsonObject) {
        ProductsResponse productsResponse = new ProductsResponse(jsonObject);
        setProductList( productsResponse.getProductList());
        setRank(jsonObject.optInt(Keys.rank,-1));
        setNoOfMembers(jsonObject.optInt(Keys.members));
        setDiscount(jsonObject.optString(Keys.discount));
        setHomeId(jsonObject.optInt(Keys.homeId));
        setOutstandingAmt(jsonObject.optString(Keys.outstandingAmt));
        CardItem cardItem = new CardItem(jsonObject);
        setViewData(cardItem);
        tagProduct();
        tagCoachMarks();
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setNoOfMembers(int noOfMembers) {
        this.noOfMembers = noOfMembers;
    }

    public void setOutstandingAmt(String outstandingAmt) {
        this.outstandingAmt = outstandingAmt;
    }

    public void setProductList(ArrayList<ProductDto> productList) {
        this.productList = productList;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Does nothing when the product list is null or empty. Otherwise the first product becomes the
     * tag, along with the account-card view id, on up to four actions: the first header CTA, the
     * header action, the content action and the first footer CTA.
     */
    public void tagProduct(){
        CardItem cardItem = getViewData();
        if(ValidationUtils.isEmpty(productList)){
            return;
        }
        ProductDto productDto = productList.get(0);
        ArrayList<ActionButtonInfo> cta = cardItem.getHeaderActions();
        // If the first header CTA is null, the method returns here. The header, content and footer
        // actions are then left untagged as well.
        if (!ValidationUtils.isEmpty(cta) && cta.size() >= 1) {
            ActionButtonInfo actionButtonInfo1 = cta.get(0);
            if(actionButtonInfo1 == null){
                return;
            }
            actionButtonInfo1.setTag(productDto);
            actionButtonInfo1.setResId(R.id.cta_account_card);
        }
        ActionButtonInfo headerAction = cardItem.getHeaderActionInfo();
        if(headerAction != null){
            headerAction.setTag(productDto);
            headerAction.setResId(R.id.cta_account_card);
        }
        ActionButtonInfo contentAction = cardItem.getContentViewActionInfo();
        if(contentAction != null){
            contentAction.setTag(productDto);
            contentAction.setResId(R.id.cta_account_card);
        }
        ArrayList<ActionButtonInfo> footerCta = cardItem.getFooterActions();
        if (!ValidationUtils.isEmpty(footerCta) && footerCta.size() >= 1) {
            ActionButtonInfo actionButtonInfo2 = footerCta.get(0);
            // A null first footer CTA ends the method, and since this is the last step nothing
            // else is skipped.
            if(actionButtonInfo2 == null){
                return;
            }
            actionButtonInfo2.setTag(productDto);
            actionButtonInfo2.setResId(R.id.cta_account_card);
        }

    }

}
