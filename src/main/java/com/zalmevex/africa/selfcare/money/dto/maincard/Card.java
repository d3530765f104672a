/*
 * Models a card built from JSON: a pure-OTT flag, a list of Account entries, a Header and a list
 * of Cta_ actions. parse hands each nested object to that class's own JSON constructor, and the
 * Parcel path mirrors writeToParcel field by field. The lists start empty from their initializers,
 * so a null JSON object yields empty lists with a null flag and a null header.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Card implements Parcelable {

    private String LOG_TAG = Card.class.getSimpleName();

    public interface Keys {
        String isPureOttUser = "isPureOttUser";
        String account = "account";
        String header = "header";
        String ctas = "ctas";
    }

    private Boolean isPureOttUser;
    private List<Account> account = new ArrayList<>();
    private Header header;
    private List<Cta_> ctas = new ArrayList<>();

    public Card(JSONObject jsonObject) {
        if (jsonObject != null)
            parse(jsonObject);
    }

    /**
     * When an array key is missing, optJSONArray returns null and the length call throws; the
     * catch logs this and the list stays empty. An element that is not an object stops the loop at
     * that point, and the elements added before it are kept.
     */
    private void parse(JSONObject jsonObject) {
        setIsPureOttUser(jsonObject.optBoolean(Keys.isPureOttUser));

        try {
            JSONArray accounts = jsonObject.optJSONArray(Keys.account);
            for (int i = 0; i < accounts.length(); i++) {
                account.add(new Account((JSONObject) accounts.get(i)));
            }
        } catch (Exception e) {
            AppLogger.d(LOG_TAG, e.getMessage());
        }

        // A Header is always built, even when the key is missing; Header skips parsing when it is
        // given null.
        setHeader(new Header(jsonObject.optJSONObject(Keys.header)));

        try {
            JSONArray ctasJson = jsonObject.optJSONArray(Keys.ctas);
            for (int i = 0; i < ctasJson.length(); i++) {
                ctas.add(new Cta_((JSONObject) ctasJson.get(i)));
            }
        } catch (Exception e) {
            AppLogger.d(LOG_TAG, e.getMessage());
        }
    }

    public List<Account> getAccount() {
        return account;
    }

    public List<Cta_> getCtas() {
        return ctas;
    }

    public Header getHeader() {
        return header;
    }

    public Boolean getIsPureOttUser() {
        return isPureOttUser;
    }

    public void setAccount(List<Account> account) {
        this.account = account;
    }

    public void setCtas(List<Cta_> ctas) {
        this.ctas = ctas;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setIsPureOttUser(Boolean isPureOttUser) {
        this.isPureOttUser = isPureOttUser;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isPureOttUser);
        dest.writeList(account);
        dest.writeValue(header);
        dest.writeList(ctas);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<Card> CREATOR = new Creator<Card>() {

        @SuppressWarnings({"unchecked"})
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        public Card[] newArray(int size) {
            return (new Card[size]);
        }

    };

    /**
     * readList appends into the lists created by the field initializers, which run before this
     * constructor body. The reads follow the order used in writeToParcel.
     */
    public Card(Parcel in) {
        this.isPureOttUser = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        in.readList(this.account, (Account.class.getClassLoader()));
        this.header = ((Header) in.readValue((Header.class.getClassLoader())));
        in.readList(this.ctas, (Cta_.class.getClassLoader()));
    }


}
