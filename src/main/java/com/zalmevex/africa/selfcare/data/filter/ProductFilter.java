/*
 * Narrows and searches lists of ProductDto: it strips products from a ProductsResponse, finds the
 * index of a product by line-of-business type or by number, and collects products whose account
 * matches. Each method works only on the list passed in or held by the response, and nothing is
 * kept between calls.
 */
package com.zalmevex.africa.selfcare.data.filter;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;

import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.dto.product.ProductsResponse;

import java.util.ArrayList;

public class ProductFilter implements IDataFilter<ProductsResponse> {

    /**
     * Edits the response's own product list in place and returns the same object, so callers
     * holding that list see the removals; a null response or an empty list comes back unchanged.
     */
    public ProductsResponse filterAccountProduct(ProductsResponse productsResponse) {
        if (productsResponse == null || ValidationUtils.isEmpty(productsResponse.getProductList())) {
            return productsResponse;
        }

        ArrayList<ProductDto> productList = productsResponse.getProductList();
        ProductDto productDto = null;

        // Only the first primary-account product is removed, because the loop stops at the first
        // match.
        for (ProductDto productDto1 : productList) {
            if (productDto1.getAccountSummary().isPrimaryAccount()) {
                productDto = productDto1;
                break;
            }
        }
        if (productDto != null) {
            productList.remove(productDto);
        }

         // Matches are gathered in a separate list and removed afterwards, because removing from
         // productList while iterating it with for-each would throw
         // ConcurrentModificationException.
         ArrayList<ProductDto> hideHomesProducts= new ArrayList<>();
        for (ProductDto productDto1 : productList) {
            if (productDto1.getAccountSummary().isRegHomesPart()) {
                hideHomesProducts.add(productDto1);
            }
        }
        if (hideHomesProducts.size() > 0) {
            for (ProductDto productDto1 : hideHomesProducts) {
                productList.remove(productDto1);
            }
        }

        return productsResponse; // return filtered data
    }

    @Override
    public ProductsResponse getFilteredData(ProductsResponse data) {
        return null;
    }

    /*
     * Getting position of product by given lob type
     * */
    public int getPositionByLob(ArrayList<ProductDto> productList, SubscriptionType lobType) {
        if (ValidationUtils.isEmpty(productList)) return 0;
        int position = 0;
        // Returns the index of the first product of the given type, or the list size when none
        // matches; with [PREPAID, POSTPAID] and POSTPAID the result is 1, and with no match it is
        // 2.
        for (ProductDto c : productList) {
            if (c.getLobType() != lobType) {
                position++;
            } else {
                break;
            }
        }
        return position;
    }

    /*
     * Getting position of product by given account number
     * */
    public int getPositionByNumber(ArrayList<ProductDto> productList, String number) {
        if (ValidationUtils.isEmpty(productList)) return 0;
        int position = 0;
        for (ProductDto c : productList) {
            // The comparison is called on number and ignores case, so number must be non-null; as
            // with the lob search, no match yields the list size.
            if (!number.equalsIgnoreCase(c.getAccountSummary().getSiNumber())) {
                position++;
            } else {
                break;
            }
        }
        return position;
    }

    // get products with exact account
    public ArrayList<ProductDto> getProductsByAccount(ArrayList<ProductDto> list, String account) {
        // Always returns a new list, which is empty when the input list or the account is empty;
        // products with an empty account number are skipped.
        ArrayList<ProductDto> productsRes = new ArrayList<>();
        if (!ValidationUtils.isEmpty(list) && !TextUtils.isEmpty(account)) {

            for (ProductDto productDto : list) {
                String accountNo = productDto.getAccountSummary().getAccount();
                if (!TextUtils.isEmpty(accountNo)
                        && account.equalsIgnoreCase(accountNo)) {
                    productsRes.add(productDto);
                }
            }
        }
        return productsRes;
    }
}
