/*
 * Turns a products response into a card. The overflow data and product list are taken from the
 * response. A non-empty list produces a CardItem with the accounts title, the overflow data and a
 * single add-account footer button. An empty or null list leaves the view data null.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import android.net.Uri;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.analytics.AnalyticsTracker;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.OverflowDto;
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductsResponse;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.data.dto.view.ViewData;

import java.util.ArrayList;

public class ProductsCardItem extends ViewData<CardItem> {

    public OverflowDto mOverflowDto;
    /**
     * mOverflowDto must be assigned before setProductList, because building the card copies it
     * into the CardItem.
     */
    public ProductsCardItem(ProductsResponse productsResponse) {
        mOverflowDto = productsResponse.getOverflowDto();
        setProductList(productsResponse.getProductList());
    }

    /**
     * This field can be written directly, but only setProductList rebuilds the card. Assigning it
     * directly leaves the view data unchanged.
     */
    public ArrayList<ProductDto> productsList;


    private CardItem getCardItem() {


        // The results of these postpaid comparisons are not used
        if (null != productsList) {
            for (ProductDto dto : productsList) {
                if (null != dto) {
                    String lobType = dto.getLobType().getLobDisplayName();
                    lobType.equalsIgnoreCase(SubscriptionType.POSTPAID.name());
                }
            }
        }

        if (null != AccountUtils.getCurrentAccountType()) {
            AccountUtils.getCurrentAccountType().equalsIgnoreCase(SubscriptionType.POSTPAID.name());
        }


        CardItem cardItem = new CardItem();
        cardItem.setmOverflowDto(mOverflowDto);
        String title = ResourceUtils.getString(R.string.my_accounts);
        cardItem.setHeaderTitle(title);

        Uri actionUri;
        String text;
        // The footer URI is built from the "add_account" action name and the add-product request
        // code read from resources, with 0 as the last argument.
        actionUri = AnalyticsTracker.buildUri("add_account", ResourceUtils.getInteger(R.integer.request_code_add_product), 0);
        text = ResourceUtils.getString(R.string.add_account);

        ArrayList<ActionButtonInfo> ctaList = new ArrayList<>();
        ActionButtonInfo footerView = new ActionButtonInfo(text, actionUri);
        ctaList.add(footerView);
        cardItem.setFooterActions(ctaList);
        // The CardItem was created with the no-argument constructor, so this header action is
        // non-null only if that constructor supplies one. When it exists, it gets a coach mark
        // with TOP orientation.
        ActionButtonInfo headerCTA = cardItem.getHeaderActionInfo();
        if (headerCTA != null) {
            CoachMarkDto coachMarkDto = new CoachMarkDto();
            coachMarkDto.setLabel(ResourceUtils.getString(R.string.all_accounts));
            coachMarkDto.setIconResId(R.drawable.vector_coachmark_arrow_down);
            coachMarkDto.setOrientation(CoachMarkDto.Orientation.TOP);
            headerCTA.setCoachMarkDto(coachMarkDto);
        }
        return cardItem;
    }

    public ArrayList<ProductDto> getProductList() {
        return productsList;
    }

    /**
     * Each call builds a fresh card, so a later call with an empty or null list clears previously
     * set view data to null.
     */
    public void setProductList(ArrayList<ProductDto> productList) {
        this.productsList = productList;
        CardItem cardItem = null;
        if(!ValidationUtils.isEmpty(productList)){
            cardItem = getCardItem();
        }
        setViewData(cardItem);
    }
}
