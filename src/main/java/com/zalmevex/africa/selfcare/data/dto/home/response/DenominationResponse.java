/*
 * Parses a list of denominations from a JSON object into Denomination items that can be handled
 * through the PackItem interface. Each denomination reads its amount, display text, link, currency
 * and pack details independently. It fills {key} placeholders in its proposition text from other
 * fields of the same JSON object. PackItem members with no source in the JSON return fixed values,
 * and their setters do nothing.
 */
package com.zalmevex.africa.selfcare.data.dto.home.response;

import android.net.Uri;

import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import com.zalmevex.africa.selfcare.data.dto.PackDto;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PackItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DenominationResponse {

    public ArrayList<Denomination> denominations;

    public DenominationResponse(JSONObject jsonObject) {
        parse(jsonObject);
    }

    /**
     * A null object leaves denominations null, because the field is only assigned after a
     * successful parse.
     */
    private void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // The whole array is parsed inside one try. A missing "denominations" key, or any element
        // that is not an object, discards the list entirely, and denominations stays null rather
        // than holding partial results.
        try {
            JSONArray jsonArray = jsonObject.
                    getJSONArray(Key.denominations);

            ArrayList<Denomination> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(new Denomination(jsonArray.getJSONObject(i)));
            }
            setDenominations(list);
        } catch (JSONException ignored) {

        }
    }

    public ArrayList<Denomination> getDenominations() {
        return denominations;
    }

    public void setDenominations(ArrayList<Denomination> denominations) {
        this.denominations = denominations;
    }

    public interface Key {
        String denominations = "denominations";
    }

    /**
     * Price is stored in the denomination field, so getPrice and setPrice read and write the same
     * value.
     */
    public static class Denomination implements PackItem {
        public double denomination;
        public String proposition;
        public String displayValue;
        public String currency;
        public Uri uri;
        public PackDto packDto;

        public Denomination(JSONObject jsonObject) {
            parse(jsonObject);
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }


        public String getDisplayValue() {
            return displayValue;
        }

        public void setDisplayValue(String displayValue) {
            this.displayValue = displayValue;
        }

        public void setPackDto(PackDto packDto) {
            this.packDto = packDto;
        }

        public PackDto getPackDto() {
            return packDto;
        }

        @Override
        public double getPrice() {
            return denomination;
        }

        /**
         * Fixed answers: a denomination is never subscribed, has no subtitle or pack id, and its
         * provider id is the empty string. The matching setters discard their input.
         */
        @Override
        public boolean isSubscribed() {
            return false;
        }

        @Override
        public void setSubtitle(String subtitle) {

        }

        @Override
        public void setSubscribed(boolean subscribed) {

        }

        @Override
        public void setPrice(double price) {
            this.denomination = price;
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getPackId() {
            return null;
        }

        @Override
        public void setPackId(String packId) {

        }

        @Override
        public String getProposition() {
            return proposition;
        }

        @Override
        public void setProposition(String proposition) {
            this.proposition = proposition;
        }

        @Override
        public String getProvId() {
            return "";
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        /**
         * Each key is read in its own try, so a missing or mistyped key leaves only that field
         * unset and the remaining fields are still filled.
         */
        public void parse(JSONObject jsonObject) {
            try {
                // "amt" is read as a double, so a fractional amount such as 9.5 is kept.
                setPrice(jsonObject.getDouble(Key.amt));
            } catch (JSONException ignored) {

            }

            try {
                setDisplayValue(jsonObject.getString(Key.value));
            } catch (JSONException ignored) {

            }

            try {
                setUri(Uri.parse(jsonObject.getString(Key.uri)));
            } catch (JSONException ignored) {

            }

            try {
                // Placeholders like {key} are filled with the value of that key
                String proposition = jsonObject.getString(Key.proposition);
                // The non-greedy match keeps placeholders apart: in "{a} and {b}" it finds "{a}"
                // and "{b}" instead of one span from the first "{" to the last "}".
                Pattern p = Pattern.compile("\\{.*?\\}");
                Matcher matcher = p.matcher(proposition);
                // The matcher scans the original text, so a substituted value that itself contains
                // braces is not expanded again. Example: "Get {data} for {days}" with data "1GB"
                // and days "7" becomes "Get 1GB for 7". A placeholder whose key is absent stays as
                // written.
                while (matcher.find()) {
                    String string = matcher.group();
                    String key = string.replace("{", "").replace("}", "");
                    try {
                        String keyValue = jsonObject.getString(key);
                        // String.replace swaps every occurrence of the placeholder, so a repeated
                        // "{data}" is filled in one step.
                        String textWithoutCorlyBraces = proposition.replace(string, keyValue);
                        proposition = textWithoutCorlyBraces;
                    } catch (JSONException ignored) {

                    }
                }
                setProposition(proposition);
            } catch (JSONException ignored) {
            }
            try {
                // Overwrites the uri set earlier with the same text minus every "#" character. If
                // "uri" is missing, both reads fail and uri stays null.
                setUri(Uri.parse(jsonObject.getString(Key.uri).replace("#", "")));
            } catch (JSONException ignored) {

            }

            try {
                setCurrency(jsonObject.getString(Key.currency));
            } catch (JSONException ignored) {
            }

            // optJSONObject passes null when "packInfo" is absent or is not an object.
            setPackDto(PackDto.buildFetchedPack(jsonObject.optJSONObject(Key.packInfo)));

        }

        public interface Key {
            String value = "value";
            String amt = "amt";
            String uri = "uri";
            String proposition = "proposition";
            String currency = "currency";
            String packInfo = "packInfo";
        }
    }
}
