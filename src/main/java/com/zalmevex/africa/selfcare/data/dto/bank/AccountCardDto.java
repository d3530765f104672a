/*
 * Builds an account card from a JSON object: a Header, balance and interest strings from a nested
 * account object, an optional balance info dialog, and three lists of actions and calls to action.
 * The JSON constructor fills only what is present, so any absent array leaves its list null. On
 * the parcel side each list is written as a count followed by its items and read back in the same
 * order, so a null list comes back as an empty one. setRetainInfo lets callers replace the dialog
 * after parsing.
 */
package com.zalmevex.africa.selfcare.data.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountCardDto implements Parcelable{
    private Header header;
    private String mCurrentBalance;
    private String mInterestRate;
    private InfoDialogDto mRetainInfo;
    /**
     * mActionsList is filled from the accountCtas array and mQuickActionsList from the
     * denominations array.
     */
    private ArrayList<AccountActions> mQuickActionsList, mActionsList;
    private ArrayList<CtaDto> mCtasList;


    public ArrayList<CtaDto> getCtasList() {
        return mCtasList;
    }

    public Header getHeader() {
        return header;
    }
    public ArrayList<AccountActions> getQuickActionsList() {
        return mQuickActionsList;
    }

    public InfoDialogDto getRetainInfo() {
        return mRetainInfo;
    }
    public ArrayList<AccountActions> getmActionsList() {
        return mActionsList;
    }


    public String getmCurrentBalance() {
        return mCurrentBalance;
    }

    public String getmInterestRate() {
        return mInterestRate;
    }

    /**
     * Replaces the info dialog; whatever is set here is what writeToParcel sends last.
     */
    public void setRetainInfo(InfoDialogDto mRetainInfo) {
        this.mRetainInfo = mRetainInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCurrentBalance);
        dest.writeString(mInterestRate);
        dest.writeParcelable(header, flags);

        // Each list is written as its size followed by the items. A null list writes a size of 0,
        // so the reader still creates a non-null, empty list.
        if(mActionsList!=null ) {
            int len = mActionsList.size();
            dest.writeInt(len);
            for(int i=0;i<len;i++) {
                dest.writeParcelable(mActionsList.get(i), flags);
            }
        } else {
            dest.writeInt(0);
        }
        if(mQuickActionsList!=null ) {
            int len = mQuickActionsList.size();
            dest.writeInt(len);
            for(int i=0;i<len;i++) {
                dest.writeParcelable(mQuickActionsList.get(i), flags);
            }
        } else {
            dest.writeInt(0);
        }

        if(mCtasList!=null ) {
            int len = mCtasList.size();
            dest.writeInt(len);
            for(int i=0;i<len;i++) {
                dest.writeParcelable(mCtasList.get(i), flags);
            }
        } else {
            dest.writeInt(0);
        }

        // The dialog is written after the three lists, which matches the read order in the Parcel
        // constructor.
        dest.writeParcelable(mRetainInfo, flags);
    }

    /**
     * Reads the two strings, the header, the three counted lists (actions, quick actions, CTAs)
     * and then the dialog, in the order writeToParcel wrote them. Every list is created here even
     * when its count is 0.
     */
    private AccountCardDto(Parcel in) {
        mCurrentBalance = in.readString();
        mInterestRate = in.readString();
        header = in.readParcelable(Header.class.getClassLoader());
        int len = in.readInt();
        mActionsList = new ArrayList<AccountActions>();
        for(int i=0;i<len;i++) {
            mActionsList.add((AccountActions)in.readParcelable(AccountActions.class.getClassLoader()));
        }

        len = in.readInt();
        mQuickActionsList = new ArrayList<AccountActions>();
        for(int i=0;i<len;i++) {
            mQuickActionsList.add((AccountActions)in.readParcelable(AccountActions.class.getClassLoader()));
        }

        len = in.readInt();
        mCtasList = new ArrayList<CtaDto>();
        for(int i=0;i<len;i++) {
            mCtasList.add((CtaDto)in.readParcelable(CtaDto.class.getClassLoader()));
        }

        mRetainInfo = in.readParcelable(InfoDialogDto.class.getClassLoader());
    }

    public static final Parcelable.Creator<AccountCardDto> CREATOR = new Parcelable.Creator<AccountCardDto>() {
        @Override
        public AccountCardDto createFromParcel(Parcel source) {
            return new AccountCardDto(source);
        }

        @Override
        public AccountCardDto[] newArray(int size) {
            return new AccountCardDto[size];
        }
    };

    /**
     * headers, accounts, accountCtas, ctas and denominations are read from the card object itself,
     * while currentBalance, interestRate and balanceInfo are read from its nested account object.
     */
    public interface keys {
        String headers = "header";
        String accounts = "account";
        String currentBalance = "currentBalance";
        String interestRate = "interestRate";
        String accountCtas  = "accountCtas";
        String denominations = "denominations";
        String ctas = "ctas";
        String balanceInfo = "balanceInfo";
    }

    public AccountCardDto(JSONObject data) {

        if (data != null) {
            // Without a header object the constructor stops here, so the balance, dialog and all
            // three lists stay null even if their keys are present.
            if (data.optJSONObject(keys.headers) == null) return;
            header = new Header(data.optJSONObject(keys.headers));
            JSONObject account = data.optJSONObject(keys.accounts);
            if(account!=null) {
                mCurrentBalance = account.optString(keys.currentBalance);
                mInterestRate = account.optString(keys.interestRate);
                // The info dialog is built only when account.balanceInfo is a JSON object;
                // otherwise mRetainInfo stays null until setRetainInfo is called.
                if(account.optJSONObject(keys.balanceInfo)!=null){
                    mRetainInfo = new InfoDialogDto(account.optJSONObject(keys.balanceInfo));
                }
            }
            JSONArray accountCtaArray = data.optJSONArray(keys.accountCtas);
            if(accountCtaArray!=null) {
                mActionsList = new ArrayList<>();
                // Entries that are not JSON objects are skipped, so a list can be shorter than its
                // array. For example, an array of three entries with one string among them gives
                // two actions.
                for(int i=0;i<accountCtaArray.length();i++) {
                    JSONObject object = accountCtaArray.optJSONObject(i);
                    if(object!=null) {
                        mActionsList.add(new AccountActions(accountCtaArray.optJSONObject(i)));
                    }
                }
            }

            JSONArray ctasArray = data.optJSONArray(keys.ctas);
            if(ctasArray!=null) {
                mCtasList = new ArrayList<>();
                for(int i=0;i<ctasArray.length();i++) {
                    JSONObject object = ctasArray.optJSONObject(i);
                    if(object!=null) {
                        mCtasList.add(new CtaDto(ctasArray.optJSONObject(i)));
                    }
                }
            }

            // Denominations are parsed into the same AccountActions shape as accountCtas and
            // become the quick action list.
            JSONArray denominationArray = data.optJSONArray(keys.denominations);
            if(denominationArray!=null) {
                mQuickActionsList = new ArrayList<>();
                for(int i=0;i<denominationArray.length();i++) {
                    JSONObject object = denominationArray.optJSONObject(i);
                    if(object!=null) {
                        mQuickActionsList.add(new AccountActions(denominationArray.optJSONObject(i)));
                    }
                }
            }


        }
    }


}
