/*
 * Parses the products response into a list of product DTOs and a lookup by SI number, plus an
 * optional overflow menu from the header and a rank. Each account entry is built as a prepaid or
 * postpaid DTO according to its line type, and a primary account's circle id is saved to
 * preferences while the loop runs. All parsing happens once, from the constructor.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

import com.zalmevex.africa.selfcare.data.dto.OverflowDto;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PostpaidDto;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PrepaidDto;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsResponse {

    public ArrayList<ProductDto> productList;
    public HashMap<String, ProductDto> productNumberMap;
    private int rank;
    public OverflowDto mOverflowDto;

    public interface Keys {
        String accounts = "accounts";
        String lob = "lob";
        String primaryAccount = "primaryAccount";
        String popup = "popup";
        String accountSummary = "accountSummary";
        String bsbCircleId = "bsbCircleId";
        String header = "header";
        String rank = "rank";
        String overflow = "overflow";
    }

    public ProductsResponse(JSONObject responseJSONobject) {
        parserProductResponse(responseJSONobject);
    }

    public OverflowDto getOverflowDto() {
        return mOverflowDto;
    }

    public void parserProductResponse(JSONObject jObject) {
        if (jObject == null) {
            return;
        }
        try {
            JSONObject headerObject = jObject.optJSONObject(Keys.header);
            if (headerObject != null){
                // An overflow DTO is made only when header.overflow is a non-empty array;
                // otherwise mOverflowDto stays null.
                if (headerObject.optJSONArray(Keys.overflow) != null && headerObject.optJSONArray(Keys.overflow).length() > 0){
                    mOverflowDto =
                            new OverflowDto(headerObject.optJSONArray(Keys.overflow));
                }
            }
            // Rank falls back to -1 when the key is absent.
            setRank(jObject.optInt(Keys.rank, -1));
            // A missing accounts array throws before the collections are created, so productList
            // and productNumberMap stay null. A failure later in the loop keeps the products
            // parsed so far and drops the rest.
            JSONArray subAccountsArray = jObject.getJSONArray(Keys.accounts);

            productNumberMap = new HashMap<String, ProductDto>();
            productList = new ArrayList<ProductDto>();
            for (int i = 0; i < subAccountsArray.length(); i++) {
                ProductDto productDto = null;
                JSONObject productJSONObject = subAccountsArray.getJSONObject(i);
                final String lobName = productJSONObject.getString(Keys.lob);
                final SubscriptionType lobType = SubscriptionType.getLobType(lobName);
                // Only PREPAID and POSTPAID produce a product; any other line type leaves
                // productDto null, and the entry is not stored.
                switch (lobType) {
                    case PREPAID:
                        productDto = new PrepaidDto(productJSONObject);
                        break;
                    case POSTPAID:
                        productDto = new PostpaidDto(productJSONObject);
                        break;
                }
                if (productDto != null) {
                    // Products that share an SI number all stay in the list, but the map keeps
                    // only the last one.
                    productNumberMap.put(productDto.getSiNumber(), productDto);
                    productList.add(productDto);
                }

                // Checked for every entry, including skipped line types; with several primary
                // accounts, the last one's circle id is the one left stored.
                if (productJSONObject.optBoolean(Keys.primaryAccount)) {
                    final JSONObject accountSummaryJSONObject =
                            productJSONObject.optJSONObject(Keys.accountSummary);
                    if (accountSummaryJSONObject != null) {
                        final String circleId = accountSummaryJSONObject.optString(Keys.bsbCircleId);
                        PreferenceUtils.putString("registered_number_circle_key", circleId);
                    }
                }
            }
        } catch (JSONException e) {
        }

    }

    private void setRank(int rank) {
        this.rank = rank;
    }

    public ArrayList<ProductDto> getProductList() {
        return productList;
    }

    public HashMap<String, ProductDto> getProductNumberMap() {
        return productNumberMap;
    }

    public int getRank() {
        return rank;
    }
}
