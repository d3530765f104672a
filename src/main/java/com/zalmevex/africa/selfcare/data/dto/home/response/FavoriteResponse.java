/*
 * Builds a sorted list of favourites from a JSON array of past-transaction entries, turning each
 * entry into a FavoriteDto whose payload depends on its category. P2P, PREPAID, UTILITY and P2B
 * entries carry a contact, POSTPAID carries a prepaid recharge, P2M a bank payment and PAYOTC a
 * utility recharge. Server category names are first folded onto list categories, and most cases
 * drop entries that yield neither a number nor a name. A malformed entry is skipped without
 * affecting the others. Callers then read subsets through getFilteredList and
 * getRecentListBySubCategory, which also flag the first item of each subset.
 */
package com.zalmevex.africa.selfcare.data.dto.home.response;

import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import core.app.base.common.config.FavoriteCategory;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import core.app.base.common.util.ContactFactory;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.Billers;
import com.zalmevex.africa.selfcare.data.dto.Circles;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.data.dto.home.FavoriteDto;
import com.zalmevex.africa.selfcare.money.dto.BankPaymentDto;
import com.zalmevex.africa.selfcare.money.dto.PrepaidRechargeDto;
import com.zalmevex.africa.selfcare.money.dto.UtilityDto;
import com.zalmevex.africa.selfcare.money.dto.UtilityRechargeDto;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteResponse {
    /**
     * The reference is final, but its contents are filled by parse, and it is the very list passed
     * to the second constructor.
     */
    public final ArrayList<FavoriteDto> list;

    /**
     * Starts from an empty list so parse can append to it.
     */
    public FavoriteResponse(JSONArray jsonArray) {
        this(new ArrayList<>());
        parse(jsonArray);
    }

    public ArrayList<FavoriteDto> getList() {
        return list;
    }

    public FavoriteResponse(ArrayList<FavoriteDto> list) {
        this.list = list;
    }

    private void parse(JSONArray jsonArray) {
        if (jsonArray == null) {
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {

            if (jsonArray.isNull(i))
                continue;

            // The try sits inside the loop, so a JSONException from one entry drops only that
            // entry. "category" and "lastTranAmount" are required; the other fields fall back to
            // empty strings or zero.
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                FavoriteCategory category = FavoriteCategory.get(jsonObject.getString("category"));
                String amount = jsonObject.getString("lastTranAmount");
                String lastTranDate = jsonObject.optString("lastTranDate");
                String currencyCode = jsonObject.optString("currencyCode");
                int transactedCount = jsonObject.optInt("transactedCount", 0);
                String name = jsonObject.optString("benName");

                // Map server categories onto the ones used by the list
                if (category == FavoriteCategory.PREPAID_RECHARGE)
                    category = FavoriteCategory.PREPAID;
                else if (category == FavoriteCategory.POSTPAID_BILL)
                    category = FavoriteCategory.POSTPAID;
                else if (category == FavoriteCategory.PREPAID_BUNDLES)
                    category = FavoriteCategory.PREPAID;
                else if (category == FavoriteCategory.P2M)
                    category = FavoriteCategory.P2M;
                else if (category == FavoriteCategory.P2B)
                    category = FavoriteCategory.P2B;


                // After mapping, PREPAID_RECHARGE and PREPAID_BUNDLES both arrive here as PREPAID
                // and POSTPAID_BILL as POSTPAID. Categories with no case below add nothing.
                switch (category) {
                    case P2P: {
                        // The number comes from reference.label and is normalised before the
                        // contact is built, with benName as its name.
                        String msisdn = jsonObject.getJSONObject("reference").getString("label");
                        if (!TextUtils.isEmpty(msisdn)) {
                            msisdn = AlertIdUtils.normalizeNumber(msisdn);
                            ContactDto contactDto = ContactFactory.createContact(msisdn, name);
                            // An entry is kept only if the contact has a number or a name; with
                            // both empty, the break leaves the switch without adding it. The
                            // UTILITY, PREPAID and P2B cases apply the same rule.
                            if (ValidationUtils.isEmpty(contactDto.getNumber()) && ValidationUtils.isEmpty(contactDto.getDisplayName()))
                                break;
                            list.add(new FavoriteDto(amount, category.name(), lastTranDate, contactDto, null, null, null, null, transactedCount, currencyCode));
                        }
                    }
                    break;
                    case POSTPAID: {
                        // getFavoriteDto returns null on any parse failure, so such entries are
                        // skipped. Otherwise the entry is kept only when its recharge contact has
                        // a name or a number.
                        FavoriteDto favDto = getFavoriteDto(jsonObject);
                        if (favDto != null && !(ValidationUtils.isEmpty(favDto.getPrepaidRechargeDto().getContactDto().getDisplayName())
                                && ValidationUtils.isEmpty(favDto.getPrepaidRechargeDto().getContactDto().getNumber()))) {
                            list.add(favDto);
                        }
                    }
                    break;
                    case UTILITY: {
                        // The account number is read from reference.label, like the P2P number,
                        // and the saved entry carries only the contact built from it.
                        String accountNumber = jsonObject.getJSONObject("reference").getString("label");

                        String subCat = jsonObject.optString("biller");
                        String billerCode = jsonObject.optString("subCategory").toUpperCase();
                        Billers billers = new Billers(jsonObject, subCat, null);

                        if (!TextUtils.isEmpty(accountNumber)) {
                            accountNumber = AlertIdUtils.normalizeNumber(accountNumber);
                            ContactDto contactDto = ContactFactory.createContact(accountNumber, name);
                            if (ValidationUtils.isEmpty(contactDto.getNumber()) && ValidationUtils.isEmpty(contactDto.getDisplayName()))
                                break;
                            list.add(new FavoriteDto(amount, category.name(), lastTranDate, contactDto, null, null, null, null, transactedCount, currencyCode));
                        }
                    }
                    break;
                    case PAYOTC: {
                        String[] refdata = {"", "", "", "", ""};
                        for (int j = 0; j < 5; j++) {
                            try {
                                refdata[j] = jsonObject.getJSONObject("reference").getString("label");
                            } catch (JSONException e) {
                                break;
                            }
                        }

                        String biller = jsonObject.optString("biller");
                        // Upper-cased so the sub-category switch matches regardless of case; for
                        // example, "water" selects the WATER icon.
                        String subCategory = jsonObject.optString("subCategory").toUpperCase();
                        String lable = jsonObject.
                                getJSONObject("reference").getString("label");

                        Billers billers = new Billers();
                        UtilityDto utilityDto;
                        switch (subCategory) {
                            case "ELECTRICITY":
                                utilityDto = new UtilityDto(
                                        ResourceUtils.getDrawable(R.drawable.vector_electricity_active),
                                        biller,
                                        refdata);
                                break;
                            case "GAS":
                                utilityDto = new UtilityDto(
                                        ResourceUtils.getDrawable(R.drawable.vector_gas_active),
                                        biller,
                                        refdata);
                                break;
                            case "WATER":
                                utilityDto = new UtilityDto(
                                        ResourceUtils.getDrawable(R.drawable.vector_water_active),
                                        biller,
                                        refdata);
                                break;
                            case "INSURANCE":
                                utilityDto = new UtilityDto(
                                        ResourceUtils.getDrawable(R.drawable.vector_insurance_active),
                                        biller,
                                        refdata);
                                break;
                            // Unknown sub-categories fall back to the electricity icon.
                            default:
                                utilityDto = new UtilityDto(
                                        ResourceUtils.getDrawable(R.drawable.vector_electricity_active),
                                        biller,
                                        refdata);
                        }

                        UtilityRechargeDto utilityRechargeDto = new UtilityRechargeDto(billers, subCategory, utilityDto);
                        // Kept only when the utility recharge contact has a number or a name.
                        if (!(ValidationUtils.isEmpty(utilityRechargeDto.getContactDto().getNumber())
                                && ValidationUtils.isEmpty(utilityRechargeDto.getContactDto().getDisplayName())))
                            list.add(new FavoriteDto(amount, category.name(), lastTranDate, null, null, null, null, utilityRechargeDto, transactedCount, currencyCode));

                    }
                    break;
                    case PREPAID: {
                        // Unlike the other cases, the prepaid number is read from reference.value
                        // rather than reference.label.
                        String msisdn = jsonObject.getJSONObject("reference").getString("value");

                        if (!TextUtils.isEmpty(msisdn)) {
                            msisdn = AlertIdUtils.normalizeNumber(msisdn);
                            ContactDto contactDto = ContactFactory.createContact(msisdn, name);
                            if (ValidationUtils.isEmpty(contactDto.getDisplayName()) && ValidationUtils.isEmpty(contactDto.getNumber()))
                                break;
                            list.add(new FavoriteDto(amount, category.name(), lastTranDate, contactDto, null, null, null, null, transactedCount, currencyCode));
                        }
                    }
                    break;
                    case P2M: {
                        // All four reference objects are required here, so if any is missing, the
                        // JSONException drops the whole entry. No empty-name check is made for
                        // P2M.
                        String accoutnNumber = jsonObject.getJSONObject("reference").getString("value");
                        String reference = jsonObject.getJSONObject("reference2").getString("value");
                        String reference2 = jsonObject.getJSONObject("reference3").getString("value");
                        String sortCode = jsonObject.getJSONObject("reference4").getString("value");

                        String bankName = jsonObject.getString("biller");
                        // isImps is true only when subCategory equals "IMPS" ignoring case, and it
                        // is handed to BankPaymentDto as the string "true" or "false".
                        boolean isImps = jsonObject.optString("subCategory").equalsIgnoreCase("IMPS");
                        BankPaymentDto bankPaymentDto = new BankPaymentDto(sortCode, accoutnNumber, String.valueOf(isImps), reference, reference2, bankName, ResourceUtils.getDrawable(R.drawable.vector_paymentsbank_tab_inactive));
                        list.add(new FavoriteDto(amount, category.name(), lastTranDate, null, bankPaymentDto, null, null, null, transactedCount, currencyCode));
                    }
                    break;
                    case P2B: {
                        String accountNumber = jsonObject.getJSONObject("reference").getString("label");
                        if (!TextUtils.isEmpty(accountNumber)) {
                            accountNumber = AlertIdUtils.normalizeNumber(accountNumber);
                            ContactDto contactDto = ContactFactory.createContact(accountNumber, name);
                            if (ValidationUtils.isEmpty(contactDto.getDisplayName()) && ValidationUtils.isEmpty(contactDto.getNumber()))
                                break;
                            list.add(new FavoriteDto(amount, category.name(), lastTranDate, contactDto, null, null, null, null, transactedCount, currencyCode));
                        }
                    }
                    break;
                    default:
                        break;
                }
            } catch (JSONException ignored) {
            }
        }
        // Collections.sort uses FavoriteDto's natural ordering, so that class must stay
        // Comparable.
        if (!ValidationUtils.isEmptyList(list))
            Collections.sort(list);
    }


    /**
     * Builds the POSTPAID payload: a PrepaidRechargeDto holding the biller, an optional circle and
     * a contact, wrapped in a FavoriteDto. Any exception, including a missing required key, is
     * logged and turns into a null return.
     */
    private FavoriteDto getFavoriteDto(JSONObject jsonObject) {
        try {
            String fullName = jsonObject.optString("benName");
            String msisdn = jsonObject.getJSONObject("reference").getString("label");
            String category = jsonObject.getString("category");
            // Category names are compared ignoring case here, unlike the enum lookup in parse;
            // other names pass through unchanged.
            if (category.equalsIgnoreCase("PREPAID_RECHARGE"))
                category = FavoriteCategory.PREPAID.name();
            else if (category.equalsIgnoreCase("POSTPAID_BILL"))
                category = FavoriteCategory.POSTPAID.name();
            else if (category.equalsIgnoreCase("PREPAID_BUNDLES"))
                category = FavoriteCategory.PREPAID.name();
            else if (category.equalsIgnoreCase("P2M"))
                category = FavoriteCategory.P2M.name();

            String amount = jsonObject.getString("lastTranAmount");
            String lastTransactionDate = jsonObject.optString("lastTranDate");
            String currencyCode = jsonObject.optString("currencyCode");
            int transacctedCount = jsonObject.optInt("transactedCount", 0);
            String billerCode = jsonObject.optString("biller");
            String billerCodeDesc = jsonObject.optString("subCategory").toUpperCase();
            // Without BillerCircleMapping, the biller name stays null and Billers is built without
            // it.
            JSONObject billerObj = jsonObject.has("BillerCircleMapping") ? jsonObject.getJSONObject("BillerCircleMapping").getJSONObject("biller") : null;
            String billername = null;
            if (billerObj != null) {
                billername = billerObj.getString("billerName");
            }
            PrepaidRechargeDto prepaidRechargeDto;
            ContactDto contactDto = null;
            Circles circle = null;
            Billers billers = new Billers(jsonObject, billerCode, billername);
            switch (billerCodeDesc) {
                case "MOBILE":
                    // For MOBILE, the circle is read from BillerCircleMapping, so a MOBILE entry
                    // lacking that object throws and yields null. The contact comes from the
                    // normalised number alone via ContactFactory.getContact.
                    circle = new Circles(jsonObject.getJSONObject("BillerCircleMapping").getJSONObject("circle"));
                    msisdn = AlertIdUtils.normalizeNumber(msisdn);
                    contactDto = ContactFactory.getContact(App.instance.getApplicationContext(), msisdn);
                    break;
                default:
                    // Other sub-categories build the contact from the label as given and from
                    // benName, without normalising the number.
                    contactDto = ContactFactory.createContact(msisdn, fullName);
            }

            prepaidRechargeDto = new PrepaidRechargeDto(billers, circle, billerCodeDesc, contactDto);

            return new FavoriteDto(amount, category, lastTransactionDate, null, null, prepaidRechargeDto, null, null, transacctedCount, currencyCode);

        } catch (Exception e) {
            AppLogger.d("PARSER", "[exception] " + e.getMessage());
        }

        return null;
    }

    /**
     * Matches the stored category name ignoring case and returns a new list holding the same
     * FavoriteDto objects. setFirstItem therefore also marks the object in the main list, and
     * nothing here clears a flag set by an earlier call.
     */
    public ArrayList<FavoriteDto> getFilteredList(String category) {
        ArrayList<FavoriteDto> filteredList = new ArrayList<>();
        for (FavoriteDto favoriteDto : list) {
            if (favoriteDto.getCategory().equalsIgnoreCase(category))
                filteredList.add(favoriteDto);
        }


        if (filteredList.size() > 0)
            filteredList.get(0).setFirstItem(true);

        return filteredList;
    }

    /**
     * Filters by favoriIte as getFilteredList does, then keeps only PREPAID, POSTPAID and UTILITY
     * entries; for example, favoriIte "P2P" yields an empty list. Every filtered item shares one
     * category, ignoring case, so the result is either the whole filtered list or empty.
     */
    public ArrayList<FavoriteDto> getRecentListBySubCategory(String favoriIte, String subCategory) {
        ArrayList<FavoriteDto> list = new ArrayList<>();

        ArrayList<FavoriteDto> filteredList = getFilteredList(favoriIte);

        for (FavoriteDto item : filteredList) {
            if (item.getCategory().equalsIgnoreCase("PREPAID")) {
                list.add(item);
            } else if (item.getCategory().equalsIgnoreCase("POSTPAID")) {
                list.add(item);
            } else if (item.getCategory().equalsIgnoreCase("UTILITY")) {
                list.add(item);
            }
        }

        if (list.size() > 0)
            list.get(0).setFirstItem(true);

        return list;
    }

    public interface Key {
        String favoritelist = "favoritelist";
        String favorite = "favorite";
    }

}
