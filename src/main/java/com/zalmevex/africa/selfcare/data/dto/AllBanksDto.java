/*
 * Builds a sorted list of BankDto from the "walletResponse" array. It then wraps each bank, in
 * that sorted order, in an OptionInfo tagged "bank". Parsing runs once, from the constructor.
 */
package com.zalmevex.africa.selfcare.data.dto;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parse the All Banks json response.
 */
public class AllBanksDto {
    public interface Keys {
        String walletResponse = "walletResponse";
    }

    public AllBanksDto(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    /**
     * Stays null if "walletResponse" is missing or not an array.
     */
    public ArrayList<BankDto> bankList;
    /**
     * Initialized at declaration, so it is already empty and non-null when the constructor calls
     * parseData. A second parseData call would append to this list while bankList is replaced.
     */
    public ArrayList<OptionInfo> optionList = new ArrayList<>();

    public ArrayList<BankDto> getBanks() {
        return bankList;
    }

    public ArrayList<OptionInfo> getOptionList() {
        return optionList;
    }

    public void parseData(JSONObject json) {
        try {
            JSONArray mJsonArray = json.getJSONArray(Keys.walletResponse);
            bankList = new ArrayList<>();
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mCategoryObj = mJsonArray.getJSONObject(i);
                try {
                    // An entry whose construction throws JSONException or NullPointerException is
                    // skipped, and the remaining banks still load.
                    BankDto mBanksDto = new BankDto(mCategoryObj);
                    bankList.add(mBanksDto);

                } catch (JSONException | NullPointerException e) {
                    // NOP
                }
            }
            // Uses BankDto's natural ordering. optionList is built after the sort, so it follows
            // the sorted order.
            Collections.sort(bankList);
            for (int i = 0; i < bankList.size(); i++) {
                OptionInfo categoryOptionInfo = new OptionInfo<>("bank", bankList.get(i));
                optionList.add(categoryOptionInfo);
            }
        } catch (JSONException ignored) {
            // NOP
        }
    }


}
